/*
 * Builds the input vectors for one sector model from the answers held in the position table, and
 * names the parts the Calcolo base class uses for the rest of the calculation. getAD copies
 * fourteen answer fields unchanged into a positional vector. getRegressione derives eleven
 * regression variables from accounting elements and weights: a municipal differential (df2ret),
 * the month weighting (pond), the staff count, variable production costs with the KNNUCV/KNMACV
 * override, and revenue (VBS). The remaining overrides return fresh module instances, six group
 * descriptions, and the settings that control the splitting of values.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA17;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD01U extends Calcolo {

    /**
     * The hashtable goes straight to the Calcolo constructor; the methods below then read answers
     * through this.posizione and getDoubleValue, and never through the parameter itself.
     */
    public CalcoloWD01U(Hashtable posizioneQ18) throws Exception {
        super(posizioneQ18);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        // The vector is positional: each index holds one field, so the order of the adds defines
        // the layout seen by whoever reads the vector.
        Vector<Double> variabiliAD = new Vector<Double>();

        // Lettura variabili
        double D00301 = getDoubleValue("D00301");
        double D00401 = getDoubleValue("D00401");
        double D01001 = getDoubleValue("D01001");
        double D01301 = getDoubleValue("D01301");
        double D01401 = getDoubleValue("D01401");
        double D01501 = getDoubleValue("D01501");
        double D01601 = getDoubleValue("D01601");
        double D01701 = getDoubleValue("D01701");
        double D01801 = getDoubleValue("D01801");
        double D01901 = getDoubleValue("D01901");
        double D02001 = getDoubleValue("D02001");
        double D02201 = getDoubleValue("D02201");
        double D02301 = getDoubleValue("D02301");
        double D02501 = getDoubleValue("D02501");

        // Aggiunta al vettore delle variabili
        variabiliAD.add(D00301);
        variabiliAD.add(D00401);
        variabiliAD.add(D01001);
        variabiliAD.add(D01301);
        variabiliAD.add(D01401);
        variabiliAD.add(D01501);
        variabiliAD.add(D01601);
        variabiliAD.add(D01701);
        variabiliAD.add(D01801);
        variabiliAD.add(D01901);
        variabiliAD.add(D02001);
        variabiliAD.add(D02201);
        variabiliAD.add(D02301);
        variabiliAD.add(D02501);

        return variabiliAD;
    }

    @Override
    public Vector<Double> getRegressione() throws Exception {
        // Variables are derived step by step, and later terms depend on earlier ones: pond feeds
        // both the staff count and every VBS term, and the KNNUCV override must run before
        // TOT_COSTI is summed.
        Vector<Double> variabiliReg = new Vector<Double>();

        // --------------------------//
        // DEFINIZIONE DFRET2        //
        // --------------------------//
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP2, "B00101", new String[] {
                "B00101"}, false);
        // Variabili ausiliarie
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

        // --------------------------//
        // DEFINIZIONE PONDERAZIONE  //
        // --------------------------//
        // ponderazione mesi
        double pond = getPonderazioneMesi();

        // ======================= //
        // DEFINIZIONE DEL SOCI_COL//
        // ======================= //
        NumeroAddettiA17 numeroAddettiA17 = new NumeroAddettiA17(this.posizione);
        // pond is passed in here and multiplied into the VBS terms below, so the staff variable
        // and the revenue variables share the same month weighting; SOCI_COL_RETR is this count
        // times df2ret.
        double SOCI_COL_N = numeroAddettiA17.getSOCI_COL_N(pond);

        // --------------------------//
        // DEFINIZIONE SOCI_COL_RETR //
        // --------------------------//
        double SOCI_COL_RETR = SOCI_COL_N * df2ret;

        //-----------------------------------//
        // definizione del CVPROD_POS_EURO   //
        //-----------------------------------//
        CVPROD cvProd = new CVPROD(this.posizione);
        // This computed value holds only until the KNNUCV check below, which either adds to it or
        // replaces it outright.
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

        // in KNNUCV è presente il dato scelto
        // in KNMACV è presente il costo
        if (this.posizione.get("KNNUCV") != null && ((String) this.posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            // A KNNUCV answer of "-1" keeps the computed cost and adds the KNMACV amount on top.
            // The cast assumes the stored value is a String; any other type throws a
            // ClassCastException.
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        } else {
            // For any other KNNUCV value, including a missing key, the computed cost is discarded
            // and the numeric value of KNNUCV is used instead.
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        //-----------------------------------//
        // definizione di CE_SPS_DIP_EURO
        //-----------------------------------//
        TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(this.posizione);
        double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();
        CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(this.posizione, true);
        // AL_COSTI_SPS_EURO is this amount plus TOTSER_CAN_OMAG_LIB_EURO. The result therefore
        // appears three times below: exported on its own, included in TOT_COSTI, and removed again
        // in TOT_COSTI_NOSPSDIP. Example: with CVPROD 20000, TOTSER 5000 and CE_SPS_DIP 15000,
        // TOT_COSTI is 40000 and TOT_COSTI_NOSPSDIP is 25000.
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

        // CALCOLA AL_COSTI_SPS_EURO
        double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

        // TOT_COSTI_EURO
        double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

        // COSTIMIN
        double COSTIMIN_50000 = MIN(TOT_COSTI, 50000);
        // Math.pow with exponent 0.99 returns NaN when TOT_COSTI is negative, for example after a
        // negative KNNUCV replacement, and that NaN is exported unchanged.
        double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);

        // COSTI TOTALI NO SPSDIP
        double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;

        // --------------------------//
        // DEFINIZIONE VBS_EURO      //
        // --------------------------//
        VBS vbs = new VBS(this.posizione);
        double VBS_EURO = vbs.getVBS_EURO();

        // VBS ponderati per i mesi
        double VBS_02_POND_EURO = Math.pow(MAX(VBS_EURO,1500),0.2)*pond;
        // Each term raises the bounded revenue to a fixed power and then multiplies it by pond.
        // Example: a bounded VBS of 10000 gives 10000^0.5 = 100 for the 0.5 term, which becomes 50
        // when pond is 0.5.
        double VBS_04_POND_EURO = Math.pow(MAX(VBS_EURO,1500),0.4)*pond;
        double VBS_05_POND_EURO = Math.pow(MAX(VBS_EURO,1500),0.5)*pond;
        double VBS_07_POND_EURO = Math.pow(MAX(VBS_EURO,1500),0.7)*pond;
        // Unlike the four terms above, this term also applies MIN with 500000 after MAX with 1500,
        // so it is bounded on both sides before the 0.8 power.
        double VBS_08_POND_EURO_500000 = Math.pow(MIN(MAX(VBS_EURO,1500),500000),0.8)*pond;

        // ESPORTAZIONE DELLE VARIABILI
        variabiliReg.add(CE_SPS_DIP_EURO);
        // The adds follow alphabetical order of the variable names rather than the order of
        // computation; the index given by getElencoProgressiviVariabiliRegressioneDaScorporare is
        // tied to this ordering.
        variabiliReg.add(COSTIMIN_50000);
        variabiliReg.add(SOCI_COL_RETR);
        variabiliReg.add(TOT_COSTI);
        variabiliReg.add(TOT_COSTI_099);
        variabiliReg.add(TOT_COSTI_NOSPSDIP);
        variabiliReg.add(VBS_02_POND_EURO);
        variabiliReg.add(VBS_04_POND_EURO);
        variabiliReg.add(VBS_05_POND_EURO);
        variabiliReg.add(VBS_07_POND_EURO);
        variabiliReg.add(VBS_08_POND_EURO_500000);
        return variabiliReg;
    }

    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // Six descriptions in a fixed order; a description's position in the array is the only
        // thing that associates it with a group.
        String[] descrizioni= {"Imprese specializzate nella produzione di prodotti vari di confetteria",
                "Imprese specializzate nella produzione di prodotti a base di cacao e cioccolato",
                "Imprese specializzate nella produzione di gelati",
                "Imprese specializzate nella produzione di biscotteria e pasticceria secca e salata",
                "Imprese specializzate nella produzione di prodotti lievitati da forno",
                "Imprese specializzate nella produzione di pasticceria fresca"
        };
        return descrizioni;
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // This method and the module getters below build a new instance on every call. The
        // discriminant, matrix and ventili modules receive this instance, while the saving,
        // calculability and split-method modules are built with no arguments.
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
        // Only the regression variables are split, so the list of variables to split below refers
        // to getRegressione and not to getAD.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
        // The single entry 3 is tied to the order of the adds in getRegressione, so reordering
        // those adds changes which variable is split.
        return new int[] {3};
    }

}
