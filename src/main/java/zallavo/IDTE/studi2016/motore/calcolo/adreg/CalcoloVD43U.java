/*
 * Supplies the per-model inputs for a Calcolo subclass. getAD gathers 33 values for the
 * discriminant step: most are read straight from posizione, plus a weighted employee count and two
 * surfaces summed over local units. getRegressione builds eight regression variables from the
 * accounting helpers, the workforce count and bounded powers of VBS_EURO. The other overrides
 * choose the implementation used for each calculation stage, building a new object on every call,
 * and name one regression variable for scorporo.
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

public class CalcoloVD43U extends Calcolo {

    /**
     * Hands the posizione table to Calcolo; the helper objects built later are given the same
     * inherited posizione field.
     */
    public CalcoloVD43U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        // Entries are added in a fixed order: 25 D and E fields, then ADD_N, the two surfaces, and
        // finally five Z fields, 33 in all. Position is the only thing that identifies each value.
        Vector<Double> variabiliAD = new Vector<Double>();

        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");
        double D00701 = getDoubleValue("D00701");
        double D01001 = getDoubleValue("D01001");
        double D01501 = getDoubleValue("D01501");
        double D01601 = getDoubleValue("D01601");
        double D01801 = getDoubleValue("D01801");
        double D01901 = getDoubleValue("D01901");
        double D02001 = getDoubleValue("D02001");
        double D02101 = getDoubleValue("D02101");
        double D02301 = getDoubleValue("D02301");
        double D02401 = getDoubleValue("D02401");
        double D02701 = getDoubleValue("D02701");
        double D02801 = getDoubleValue("D02801");
        double D02901 = getDoubleValue("D02901");
        double D03001 = getDoubleValue("D03001");
        double D03901 = getDoubleValue("D03901");
        double D04301 = getDoubleValue("D04301");
        double D04401 = getDoubleValue("D04401");
        double D05701 = getDoubleValue("D05701");
        double D05801 = getDoubleValue("D05801");
        double D05901 = getDoubleValue("D05901");
        double D06201 = getDoubleValue("D06201");
        double E01001 = getDoubleValue("E01001");
        double E01501 = getDoubleValue("E01501");
        // The month weighting is read once here and reused for ADD_N; getRegressione reads it
        // again on its own.
        double pond = getPonderazioneMesi();

        boolean isCodFisc = isCodFisc();

        NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);
        // The isCodFisc() result is passed alongside the weighting, so ADD_N can differ for the
        // same inputs depending on that flag.
        double ADD_N = numeroAddettiA16.getADD_N(pond, isCodFisc);
        // superfici cumulate sulle unita' locali
        double CUM_ESP_MQ = getSommaUnitaLocali("B00701");
        // Each surface comes from its own getSommaUnitaLocali call keyed by a field name.
        double CUM_PROD_MQ = getSommaUnitaLocali("B00401");


        double Z00201 = getDoubleValue("Z00201");
        double Z00401 = getDoubleValue("Z00401");
        double Z00801 = getDoubleValue("Z00801");
        double Z01001 = getDoubleValue("Z01001");
        double Z01701 = getDoubleValue("Z01701");


        variabiliAD.add(D00401);
        variabiliAD.add(D00501);
        variabiliAD.add(D00701);
        variabiliAD.add(D01001);
        variabiliAD.add(D01501);
        variabiliAD.add(D01601);
        variabiliAD.add(D01801);
        variabiliAD.add(D01901);
        variabiliAD.add(D02001);
        variabiliAD.add(D02101);
        variabiliAD.add(D02301);
        variabiliAD.add(D02401);
        variabiliAD.add(D02701);
        variabiliAD.add(D02801);
        variabiliAD.add(D02901);
        variabiliAD.add(D03001);
        variabiliAD.add(D03901);
        variabiliAD.add(D04301);
        variabiliAD.add(D04401);
        variabiliAD.add(D05701);
        variabiliAD.add(D05801);
        variabiliAD.add(D05901);
        variabiliAD.add(D06201);
        variabiliAD.add(E01001);
        variabiliAD.add(E01501);

        variabiliAD.add(ADD_N);
        variabiliAD.add(CUM_ESP_MQ);
        variabiliAD.add(CUM_PROD_MQ);

        variabiliAD.add(Z00201);
        variabiliAD.add(Z00401);
        variabiliAD.add(Z00801);
        variabiliAD.add(Z01001);
        variabiliAD.add(Z01701);

        return variabiliAD;
    }


    @Override
    public Vector<Double> getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();


        CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
        // This calls getMAX_CE_SPS_DIP_EURO, whereas CalcoloVD42U calls getCE_SPS_DIP_EURO. Here
        // the value enters the regression vector on its own instead of being folded into a cost
        // total.
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);

        CVPROD cvProd = new CVPROD(posizione);

        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        // KNMACV is added to the CVPROD value, and the sum then enters the regression directly.
        CVPROD_POS_EURO += getDoubleValue("KNMACV");


        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP1, "B00101",
                new String[]{"B00101"},
                true);

        // The comunal differential sum goes through CalcoliUtili.roundSas8 with 4 before it scales
        // SOCI_COL_N; for example, a count of 3 and a factor of 0.9 give 2.7.
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
        NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);
        double pond = getPonderazioneMesi();
        double SOCI_COL_N = numeroAddettiA16.getSOCI_COL_N(pond);
        double SOCI_COL_RETR = SOCI_COL_N * df2ret;

        TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
        // This uses getTOTSER_CAN_OMAG_LIB_2 rather than getTOTSER_CAN_OMAG_LIB, and the result is
        // a regression variable by itself.
        double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB_2();

        VBS vbs = new VBS(posizione);

        double VBS_EURO = vbs.getVBS_EURO();

        // The four bounded powers share the floor of 1000 but differ in cap and exponent. With
        // pond 1 and a VBS_EURO of 40000, which lies inside every bound, the 0.5 lines each give
        // 200 and the 0.4 lines each give about 69.3.
        double VBS_04_POND_EURO_1712000 = Math.pow(MIN(MAX(VBS_EURO, 1000), 1712000), 0.4) * pond;
        double VBS_04_POND_EURO_265000 = Math.pow(MIN(MAX(VBS_EURO, 1000), 265000), 0.4) * pond;
        double VBS_05_POND_EURO_678000 = Math.pow(MIN(MAX(VBS_EURO, 1000), 678000), 0.5) * pond;
        double VBS_05_POND_EURO_75000 = Math.pow(MIN(MAX(VBS_EURO, 1000), 75000), 0.5) * pond;


        // The eight entries are added in this fixed order, and the scorporo progressive below is
        // matched against these positions.
        variabiliReg.add(CE_SPS_DIP_EURO);
        variabiliReg.add(CVPROD_POS_EURO);
        variabiliReg.add(SOCI_COL_RETR);
        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliReg.add(VBS_04_POND_EURO_1712000);
        variabiliReg.add(VBS_04_POND_EURO_265000);
        variabiliReg.add(VBS_05_POND_EURO_678000);
        variabiliReg.add(VBS_05_POND_EURO_75000);

        return variabiliReg;
    }


    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // A new four-element array is built on each call, with one description per entry.
        return new String[]{
                "Imprese con ciclo di produzione completo che realizzano prodotti vari",
                "Imprese specializzate nella manutenzione ed installazione di prodotti vari",
                "Officine ortopediche che realizzano e commercializzano prodotti su misura/personalizzati e articoli in serie",
                "Officine ortopediche che realizzano e commercializzano prodotti su misura/personalizzati",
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
        // The single progressive 3 designates a regression variable by position, so reordering the
        // add calls in getRegressione changes which variable it points to.
        return new int[]{3};
    }
}
