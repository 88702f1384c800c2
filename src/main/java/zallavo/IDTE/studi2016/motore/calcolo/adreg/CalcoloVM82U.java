/*
 * Turns posizione into two numeric vectors for this Calcolo subclass. getAD sums material fields
 * into groups and returns nine values, splitting two precious-mineral fields by the percentage in
 * Z03501. getRegressione derives sixteen cost, staff and revenue values, including versions of
 * CVPROD and VBS passed through MIN with several caps. The class also supplies seven fixed group
 * descriptions and the module choices: the Fisher discriminant, per-cluster regression matrices,
 * the ConCrisi ventile loader, and the 2013 variants of all three aggi modules. No instance fields
 * are declared, so each call rebuilds its vector from posizione.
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
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM82U extends Calcolo {

    public CalcoloVM82U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<Double>();

        /**
         * Variabili Dinamiche
         */
        double D02101 = getDoubleValue("D02101");
        double D02201 = getDoubleValue("D02201");
        double D02301 = getDoubleValue("D02301");

        double D03201 = getDoubleValue("D03201");
        double D03601 = getDoubleValue("D03601");

        double D02001 = getDoubleValue("D02001");
        double D02401 = getDoubleValue("D02401");
        double D02501 = getDoubleValue("D02501");

        double D02601 = getDoubleValue("D02601");
        double D02701 = getDoubleValue("D02701");
        double D02801 = getDoubleValue("D02801");
        double D03101 = getDoubleValue("D03101");
        double D03301 = getDoubleValue("D03301");
        double D03401 = getDoubleValue("D03401");

        double D02901 = getDoubleValue("D02901");
        double D03001 = getDoubleValue("D03001");

        double D01101 = getDoubleValue("D01101");
        double D01201 = getDoubleValue("D01201");
        double D01301 = getDoubleValue("D01301");
        double D01401 = getDoubleValue("D01401");
        double D01501 = getDoubleValue("D01501");
        double D01601 = getDoubleValue("D01601");
        double D01901 = getDoubleValue("D01901");

        double D01701 = getDoubleValue("D01701");
        double D01801 = getDoubleValue("D01801");

        /**
         * Variabili Statiche
         */
        double Z03501 = getDoubleValue("Z03501");
        double Z02501 = getDoubleValue("Z02501");

        // Each sum is added right after it is computed, so vector order follows code order, from
        // ACCIAIO at index 0 to Z02501 at index 8.
        double ACCIAIO = D02101 + D02201 + D02301;
        variabiliAD.add(ACCIAIO);

        double ALLUMINIO = D03201 + D03601;
        variabiliAD.add(ALLUMINIO);

        double METALLI_FERROSI = D02001 + D02401 + D02501;
        variabiliAD.add(METALLI_FERROSI);

        double METALLI_NON_FERROSI = D02601 + D02701 + D02801 + D03101 + D03301 + D03401;
        variabiliAD.add(METALLI_NON_FERROSI);

        double METALLI_PREZIOSI = D02901 + D03001;
        variabiliAD.add(METALLI_PREZIOSI);

        double MINERALI_NON_PREZIOSI = D01101 + D01201 + D01301 + D01401 + D01501 + D01601 + D01901;
        variabiliAD.add(MINERALI_NON_PREZIOSI);

        // The two shares always add back to D01701 + D01801. Example: a total of 1000 with Z03501
        // = 30 gives 700 here and 300 below. A Z03501 above 100 makes this share negative.
        double MIN_PREZ_NOPRIV = ((D01701 + D01801) * (100 - Z03501)) / 100d;
        variabiliAD.add(MIN_PREZ_NOPRIV);

        double MIN_PREZ_PRIV = ((D01701 + D01801) * Z03501) / 100d;
        variabiliAD.add(MIN_PREZ_PRIV);

        variabiliAD.add(Z02501);
        return variabiliAD;
    }

    @Override
    public Vector<Double> getRegressione() throws Exception {
        /**
         * Variabili DINAMICHE
         */
        Vector<Double> variabiliReg = new Vector<Double>();

        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);

        double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

        TOTSER_CAN_OMAG_LIB totser_can_omag_lib = new TOTSER_CAN_OMAG_LIB(posizione);
        double TOTSER_CAN_OMAG_LIB_EURO = totser_can_omag_lib.getTOTSER_CAN_OMAG_LIB();

        CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
        // This is the plain getter, not the MAX one, and its value is subtracted in
        // TOT_COSTI_NOSPSDIP.
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

        CVPROD cvProd = new CVPROD(posizione);
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

        // Only KNNUCV equal to "-1", ignoring case, keeps CVPROD and adds KNMACV, with no sign
        // check on KNMACV. Every other case, an absent KNNUCV included, replaces CVPROD with
        // getDoubleValue("KNNUCV"). Example: CVPROD 1000, KNNUCV "-1" and KNMACV 200 give 1200,
        // while KNNUCV "800" gives 800.
        if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        } else {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        // Example: CVPROD 500000, AL_COSTI_SPS 80000 and CE_SPS_DIP 30000 give 550000.
        double TOT_COSTI_NOSPSDIP = CVPROD_POS_EURO + AL_COSTI_SPS_EURO - CE_SPS_DIP_EURO;

        VBS vbs = new VBS(posizione);
        double VBS_EURO = vbs.getVBS_EURO();

        /**
         * Variabili STATICHE
         */
        double POND = getPonderazioneMesi();

        // The same differential file and key field are read here, with false as the last argument.
        // The rounded value is used only for SOCI_COL_RETR.
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP3,
                "B00101", new String[]{"B00101"}, false);
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);

        double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(POND);
        // Example: SOCI_COL_N 2 with df2ret 1.25 gives 2.5.
        double SOCI_COL_RETR = SOCI_COL_N * df2ret;

        /**
         * Inserimento variabili in vettore
         */
        variabiliReg.add(AL_COSTI_SPS_EURO);
        variabiliReg.add(CE_SPS_DIP_EURO);

        // The MIN values use CVPROD_POS_EURO after the KN adjustment above, so an override by
        // KNNUCV flows into them too.
        double CVMIN_1000000 = MIN(CVPROD_POS_EURO, 1000000);
        variabiliReg.add(CVMIN_1000000);

        double CVMIN_1300000 = MIN(CVPROD_POS_EURO, 1300000);
        variabiliReg.add(CVMIN_1300000);

        variabiliReg.add(CVPROD_POS_EURO);
        variabiliReg.add(SOCI_COL_N);
        variabiliReg.add(SOCI_COL_RETR);
        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliReg.add(TOT_COSTI_NOSPSDIP);

        // The VBS terms differ only in exponent and in the MIN cap applied before the power, and
        // VBS_03_POND_EURO and VBS_LOG1 use VBS uncapped. A VBS of 0 gives 0 for each term, while
        // a negative VBS makes the fractional powers NaN.
        double VBS_02_POND_EURO_500000 = Math.pow(MIN(VBS_EURO, 500000), 0.2) * POND;
        variabiliReg.add(VBS_02_POND_EURO_500000);

        double VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * POND;
        variabiliReg.add(VBS_03_POND_EURO);

        double VBS_03_POND_EURO_700000 = Math.pow(MIN(VBS_EURO, 700000), 0.3) * POND;
        variabiliReg.add(VBS_03_POND_EURO_700000);

        double VBS_04_POND_EURO_500000 = Math.pow(MIN(VBS_EURO, 500000), 0.4) * POND;
        variabiliReg.add(VBS_04_POND_EURO_500000);

        double VBS_04_POND_EURO_600000 = Math.pow(MIN(VBS_EURO, 600000), 0.4) * POND;
        variabiliReg.add(VBS_04_POND_EURO_600000);

        double VBS_04_POND_EURO_800000 = Math.pow(MIN(VBS_EURO, 800000), 0.4) * POND;
        variabiliReg.add(VBS_04_POND_EURO_800000);

        // Adding 1 keeps a zero VBS at 0. Example: VBS 99999 with POND 1 gives 5.
        double VBS_LOG1 = Math.log10(VBS_EURO + 1) * POND;
        variabiliReg.add(VBS_LOG1);

        return variabiliReg;
    }

    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // A new array of seven descriptions is returned on each call, always in this order.
        return new String[]{
                "Grossisti con offerta generalmente ampia",
                "Grossisti con offerta prevalente di metalli preziosi che acquistano generalmente da privati e svolgono perlopiù attività di compro-oro",
                "Grossisti con offerta prevalente di minerali",
                "Grossisti con offerta prevalente di metalli e leghe ferrosi",
                "Grossisti con offerta prevalente di acciai",
                "Grossisti con offerta prevalente di alluminio e sue leghe",
                "Grossisti con offerta prevalente di metalli e leghe non ferrosi"
        };
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDirettoConCrisi(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        // This module is built without a reference to the calculation, unlike the coefficient
        // module below.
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

    /**
     * Separation is limited to the regression side, and the numbers below pick which regression
     * variables it touches.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // If variables are inserted or moved in getRegressione, recheck these two numbers against
        // its order.
        return new int[]{6,7};
    }
}
