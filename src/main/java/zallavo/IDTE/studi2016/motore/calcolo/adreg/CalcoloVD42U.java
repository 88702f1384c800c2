/*
 * Supplies the per-model inputs for a Calcolo subclass. getAD reads five values from the posizione
 * table for the discriminant step, and getRegressione builds five regression variables from the
 * accounting helpers (CVPROD, TOTSER_CAN_OMAG_LIB, CE_SPS_DIP, VBS) and from NumeroAddettiA16. The
 * remaining overrides choose which implementation the base class uses for each calculation stage,
 * and each getter builds a new object on every call. One regression variable is marked for
 * scorporo.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVD42U extends Calcolo {

    /**
     * Hands the posizione table to Calcolo; the helper objects built in getRegressione are given
     * the same inherited posizione field, so every step works from one set of input values.
     */
    public CalcoloVD42U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        // The returned vector holds five entries in the order of the add calls below. Nothing else
        // labels them, so reordering the calls changes what each position holds.
        Vector<Double> variabiliAD = new Vector<Double>();

        double D00701 = getDoubleValue("D00701");
        double D03101 = getDoubleValue("D03101");

        double D02201 = getDoubleValue("D02201");
        double D02301 = getDoubleValue("D02301");
        double D02401 = getDoubleValue("D02401");
        double D02501 = getDoubleValue("D02501");
        double D02601 = getDoubleValue("D02601");
        double D02701 = getDoubleValue("D02701");
        double D02801 = getDoubleValue("D02801");
        double D02901 = getDoubleValue("D02901");

        // indicatore: 1 se almeno una delle fasi D022..D029 e' valorizzata
        double somma_FASI_INT_FABBLAV = D02201 + D02301 + D02401 + D02501 + D02601 + D02701 + D02801 + D02901;
        // A sum of 3 gives 1, while a sum of zero or a negative sum gives 0, so negative inputs
        // can cancel positive ones before the test.
        double FASI_INT_FABBLAV = somma_FASI_INT_FABBLAV > 0 ? 1 : 0;

        double Z00801 = getDoubleValue("Z00801");
        double Z00901 = getDoubleValue("Z00901");
        double Z01101 = getDoubleValue("Z01101");

        // A plain sum of three inputs that, unlike the flag above, keeps its magnitude.
        double MANUT_RIP_INST = Z00801 + Z00901 + Z01101;

        double Z00601 = getDoubleValue("Z00601");

        variabiliAD.add(D00701);
        variabiliAD.add(D03101);
        variabiliAD.add(FASI_INT_FABBLAV);
        variabiliAD.add(MANUT_RIP_INST);
        variabiliAD.add(Z00601);

        return variabiliAD;
    }

    @Override
    public Vector<Double> getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();

        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP1, "B00101",
                new String[]{"B00101"},
                true);

        // The comunal differential sum goes through CalcoliUtili.roundSas8 with 4 before it scales
        // SOCI_COL_N, so SOCI_COL_RETR is the count times that processed factor; for example, a
        // count of 2 and a factor of 1.25 give 2.5.
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
        NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);
        double SOCI_COL_N = numeroAddettiA16.getSOCI_COL_N(getPonderazioneMesi());
        double SOCI_COL_RETR = SOCI_COL_N * df2ret;

        CVPROD cvProd = new CVPROD(posizione);
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        // KNMACV is added after the CVPROD value is obtained, so TOT_COSTI below includes it.
        CVPROD_POS_EURO += getDoubleValue("KNMACV");

        TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
        double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();

        CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

        double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
        double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

        // Two powers of the same total enter the model as separate variables. A TOT_COSTI of 0
        // gives 0, and a negative total makes Math.pow return NaN because neither exponent is an
        // integer.
        double TOT_COSTI_093 = Math.pow(TOT_COSTI, 0.93);
        double TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);

        VBS vbs = new VBS(posizione);
        double VBS_EURO = vbs.getVBS_EURO();

        double pond = getPonderazioneMesi();
        // VBS_EURO goes through MAX with 500 and then MIN with the cap before the power is taken,
        // and each result is scaled by the month weighting. For example, a bounded value of 10000
        // gives 10000^0.5 = 100 on the next line, which becomes 50 with pond 0.5.
        double VBS_04_POND_EURO_987000 = Math.pow(MIN(MAX(VBS_EURO, 500), 987000), 0.4) * pond;
        double VBS_05_POND_EURO_120000 = Math.pow(MIN(MAX(VBS_EURO, 500), 120000), 0.5) * pond;

        variabiliReg.add(SOCI_COL_RETR);
        variabiliReg.add(TOT_COSTI_093);
        variabiliReg.add(TOT_COSTI_095);
        variabiliReg.add(VBS_04_POND_EURO_987000);
        variabiliReg.add(VBS_05_POND_EURO_120000);


        return variabiliReg;
    }


    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // A new two-element array is built on each call, with one description per entry.
        return new String[]{
                "Imprese specializzate nella installazione, manutenzione ed assistenza/riparazione di attrezzature ottiche",
                "Imprese che producono e lavorano articoli ottici",
        };
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // This and the following module getters return a new object per call; the ones given this
        // keep a reference back to this calculation.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        return new AggiCalcolabiliSpecificaTecnicaAggi2013();
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // The single progressive 1 identifies a regression variable by position, so changing the
        // order of the add calls in getRegressione changes which variable it designates.
        return new int[]{1};
    }
}
