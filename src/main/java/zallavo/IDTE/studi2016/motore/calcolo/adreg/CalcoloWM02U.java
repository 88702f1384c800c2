/*
 * Builds the two numeric input vectors that a sector model for butcher shops needs for one record
 * held in the inherited posizione table. getAD assembles the discriminant-analysis variables and
 * getRegressione the regression variables. Each vector identifies a variable only by its position,
 * so inserting or reordering an add shifts every later entry. Values come from base-class
 * accessors, which read single fields or the repeated local-unit frames, and from accounting
 * helper classes built on the same posizione. The remaining overrides choose the strategy objects
 * the base class uses for discriminant, matrix, ventili, aggi and scorporo handling.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.motore.modelEntity.CalcoloSet;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM02U extends Calcolo {

    public CalcoloWM02U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<Double>();

        // Every raw field used by the derived variables is read once here by key; CTR_VEN is
        // declared here but filled on the next line.
        double D00101 = getDoubleValue("D00101"),
                D00102 = getDoubleValue("D00102"),
                D00201 = getDoubleValue("D00201"),
                D00202 = getDoubleValue("D00202"),
                D00301 = getDoubleValue("D00301"),
                D00302 = getDoubleValue("D00302"),
                D00401 = getDoubleValue("D00401"),
                D00402 = getDoubleValue("D00402"),
                D00501 = getDoubleValue("D00501"),
                D00601 = getDoubleValue("D00601"),
                D01001 = getDoubleValue("D01001"),
                D01101 = getDoubleValue("D01101"),
                D03701 = getDoubleValue("D03701"),
                E00401 = getDoubleValue("E00401"),
                Z00101 = getDoubleValue("Z00101"),
                Z00301 = getDoubleValue("Z00301"),
                CTR_VEN;

        // CTR_VEN drives every single- versus multiple-unit branch below: 1 selects the ULV_
        // values, more than 1 sets FL_MULTIPUNTO and uses the MLV_ maximum, and 0 leaves all of
        // them at zero.
        CTR_VEN = getUnitaLocaliCompilate(new String[]{"B00301"});
        // The first five entries are raw values, added before any derived variable.
        variabiliAD.add(D00401);
        variabiliAD.add(D00402);
        variabiliAD.add(D01001);
        variabiliAD.add(D01101);
        variabiliAD.add(E00401);

        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
        // The weighted headcount becomes ADD_ULV only when exactly one unit is present; with zero
        // or several units the entry stays 0.0.
        double ADD_N = numeroAddettiA12.getADD_N_2(getPonderazioneMesi(), isCodFisc());
        double ADD_ULV = 0.0;
        if (CTR_VEN == 1) {
            ADD_ULV = ADD_N;
        }
        variabiliAD.add(ADD_ULV);

        // Squared terms are scaled down by 100, e.g. D00501 = 30 and D00601 = 20 give 50 * 50 /
        // 100 = 25.
        double CARBIA_QUADR = (D00501 + D00601) * (D00501 + D00601) / 100;
        variabiliAD.add(CARBIA_QUADR);

        double CARNE_FRESCA_QUADR = Z00301 * Z00301 / 100;
        variabiliAD.add(CARNE_FRESCA_QUADR);

        double EQUINA_QUADR = D00401 * D00401 / 100;
        variabiliAD.add(EQUINA_QUADR);

        double FL_INSACCATI = 0;
        // The flag depends only on the sum, so any positive total sets it, even when one of the
        // two fields is zero.
        if ((D01001 + D01101) > 0) {
            FL_INSACCATI = 1;
        }
        variabiliAD.add(FL_INSACCATI);

        double FL_MULTIPUNTO = 0;
        if (CTR_VEN > 1) {
            FL_MULTIPUNTO = 1;
        }
        variabiliAD.add(FL_MULTIPUNTO);

        // Each MACE_ value multiplies a pair of fields and divides by 100, e.g. 40 * 50 / 100 =
        // 20. MACE_BOVINA is never added on its own and only feeds MACE_QUADR.
        double MACE_OVINA = D00301 * D00302 / 100;
        variabiliAD.add(MACE_OVINA);

        double MACE_BOVINA = D00101 * D00102 / 100;
        double MACE_SUINA = D00201 * D00202 / 100;

        // The three MACE_ values are summed before squaring, so this entry is not the sum of their
        // separate squares.
        double MACE_QUADR = (MACE_OVINA + MACE_BOVINA + MACE_SUINA) * (MACE_OVINA + MACE_BOVINA + MACE_SUINA) / 100;
        variabiliAD.add(MACE_QUADR);
        variabiliAD.add(MACE_SUINA);

        double QZ_MERCE_CARNE_PRONTA_QUADR = Z00101 * Z00101 / 100;
        variabiliAD.add(QZ_MERCE_CARNE_PRONTA_QUADR);

        // RICAVI_GEST_BANCHI_TZ_BIS takes D03701 only when the B00801 code is 2 or 3. For one unit
        // the code is read from frame 0; for several units it is the maximum returned by
        // getMaxUnitaLocali. For example, two units coded 1 and 3 give a maximum of 3, so D03701
        // is used.
        double RICAVI_GEST_BANCHI_TZ_BIS = 0;
        double ULV_LOCA_DETT_4_POLI = 0;
        if (CTR_VEN == 1) {
            ULV_LOCA_DETT_4_POLI = getDoubleValueQuadroMultiplo("B00801", 0);
        }

        double MLV_LOCA_DETT_4_POLI = 0;
        if (CTR_VEN > 1) {
            MLV_LOCA_DETT_4_POLI = getMaxUnitaLocali("B00301", "B00801");
        }

        if (ULV_LOCA_DETT_4_POLI == 2 || MLV_LOCA_DETT_4_POLI == 2 || ULV_LOCA_DETT_4_POLI == 3 || MLV_LOCA_DETT_4_POLI == 3) {
            RICAVI_GEST_BANCHI_TZ_BIS = D03701;
        }

        variabiliAD.add(RICAVI_GEST_BANCHI_TZ_BIS);

        double RICAVI_GEST_BANCHI_TZ_BIS_QUADR = (RICAVI_GEST_BANCHI_TZ_BIS) * (RICAVI_GEST_BANCHI_TZ_BIS) / 100;
        variabiliAD.add(RICAVI_GEST_BANCHI_TZ_BIS_QUADR);

        // Both surface sums are taken only for a single unit, so with several units these two
        // entries stay 0.0.
        double ULV_MAG_MQ = 0.0;
        if (CTR_VEN == 1) {
            ULV_MAG_MQ = getSommaUnitaLocali("B00401");
        }
        variabiliAD.add(ULV_MAG_MQ);

        double ULV_VEN_MQ = 0.0;
        if (CTR_VEN == 1) {
            ULV_VEN_MQ = getSommaUnitaLocali("B00301");
        }
        variabiliAD.add(ULV_VEN_MQ);

        return variabiliAD;
    }

    @Override
    public Vector<Double> getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<>();

        double D03501 = getDoubleValue("D03501");

        ALTS_CAN_OMAG_LIB_DIP alts_can_omag_lib_dip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
        double ALTS_CAN_OMAG_LIB_EURO = alts_can_omag_lib_dip.getALTS_CAN_OMAG_LIB_DIP_EURO();

        TOTSER_CAN_OMAG_LIB totser_can_omag_lib = new TOTSER_CAN_OMAG_LIB(posizione);
        double TOTSER_CAN_OMAG_LIB_EURO = totser_can_omag_lib.getTOTSER_CAN_OMAG_LIB();

        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

        CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

        CE_SERVIZI ce_SERVIZI = new CE_SERVIZI(posizione);
        double CE_SERVIZI_EURO = ce_SERVIZI.getCE_SERVIZI_EURO();

        CVPROD cvProd = new CVPROD(posizione);
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        // When KNNUCV is the string "-1", KNMACV is added to the computed CVPROD value. Any other
        // value, including a missing key, discards the computed figure and uses the numeric value
        // of KNNUCV instead.
        if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
        } else {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        // Three territorial differentials are built from different files over the same fields
        // (municipality B00101, units B00301, share B00901). Each is divided by 100 and passed to
        // roundSas8 with 4 as its second argument; the same variable is reused for each file.
        double prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", new String[]{"B00301"}, "B00901");
        double DF2AFVE = CalcoliUtili.roundSas8((prodottoDifferenzialiComunali / 100), 4);

        prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP1, "B00101", new String[]{"B00301"}, "B00901");
        double DF2RET = CalcoliUtili.roundSas8((prodottoDifferenzialiComunali / 100), 4);

        prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "B00101", new String[]{"B00301"}, "B00901");
        double DF2RED = CalcoliUtili.roundSas8((prodottoDifferenzialiComunali / 100), 4);

        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
        double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(getPonderazioneMesi());
        // The associates count is scaled by the DF2RET differential rather than added raw.
        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;

        // Each P_CLC is the B00901 share summed over units whose territorial class in FILE_COMTR
        // equals the given bound. The values act as percentages in the CVP_CC products.
        double P_CLC1 = getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00901", 1, 1),
                P_CLC3 = getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00901", 3, 3),
                P_CLC4 = getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00901", 4, 4),
                P_CLC5 = getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00901", 5, 5),
                MED_PREZ = 0;

        int numQ = getNumeroQuadriMultipli();
        MED_PREZ = calcoloMED_PREZ(numQ);

        VBS vbs = new VBS(posizione);
        double VBS_EURO = vbs.getVBS_EURO();

        // The add order from here on fixes the position of each regression variable.
        variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
        variabiliReg.add(AL_COSTI_SPS_EURO);
        variabiliReg.add(CE_SERVIZI_EURO);
        variabiliReg.add(CE_SPS_DIP_EURO);

        double CVPROD_AFVE_EURO = 0.0;
        CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;
        variabiliReg.add(CVPROD_AFVE_EURO);
        variabiliReg.add(CVPROD_POS_EURO);

        double CVP_CC14 = 0.0;
        // For example, CVPROD 10000 with P_CLC1 30 and P_CLC4 20 gives 10000 * 0.5 = 5000.
        CVP_CC14 = CVPROD_POS_EURO * ((P_CLC1 + P_CLC4) / 100);
        variabiliReg.add(CVP_CC14);

        double CVP_CC35 = 0.0;
        CVP_CC35 = CVPROD_POS_EURO * ((P_CLC3 + P_CLC5) / 100);
        variabiliReg.add(CVP_CC35);

        double CVP_PREZ1112 = 0.0;
        // The price bands overlap: CVP_PREZ111213 covers both the 1112 and 13 bands. MED_PREZ 12.8
        // fills CVP_PREZ111213 and CVP_PREZ13, while 13.5 or more leaves all four bands at zero.
        if (MED_PREZ >= 10.5 && MED_PREZ < 12.5) {
            CVP_PREZ1112 = CVPROD_POS_EURO;
        }
        variabiliReg.add(CVP_PREZ1112);

        double CVP_PREZ111213 = 0.0;
        if (MED_PREZ >= 10.5 && MED_PREZ < 13.5) {
            CVP_PREZ111213 = CVPROD_POS_EURO;
        }
        variabiliReg.add(CVP_PREZ111213);

        double CVP_PREZ13 = 0.0;
        if (MED_PREZ >= 12.5 && MED_PREZ < 13.5) {
            CVP_PREZ13 = CVPROD_POS_EURO;
        }
        variabiliReg.add(CVP_PREZ13);

        double CVP_PREZ910 = 0.0;
        if (MED_PREZ < 10.5) {
            CVP_PREZ910 = CVPROD_POS_EURO;
        }
        variabiliReg.add(CVP_PREZ910);

        double CVP_VENFATT = 0.0;
        // The positive check avoids dividing by zero. The ratio over 0.6 is capped at 1: CVPROD
        // 10000 with D03501 3000 gives 0.5, hence 5000, while D03501 9000 caps at 10000.
        if (CVPROD_POS_EURO > 0) {
            CVP_VENFATT = CVPROD_POS_EURO * MIN((D03501 / CVPROD_POS_EURO) / (double) 0.6, 1);
        }
        variabiliReg.add(CVP_VENFATT);

        variabiliReg.add(SOCI_COL_RETR);
        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

        double TOT_COSTI = CVPROD_POS_EURO + TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
        double TOT_COSTI_98 = Math.pow(TOT_COSTI, 0.98);
        variabiliReg.add(TOT_COSTI_98);

        // MAX clamps totals below 1 to 1, so the logarithm is never below 0; a total of 1000 gives
        // 3, then scaled by DF2RED.
        double TOT_COSTI_LOG = Math.log10(MAX(TOT_COSTI, 1));
        double TOT_COSTI_LOG_REDD = TOT_COSTI_LOG * DF2RED;
        variabiliReg.add(TOT_COSTI_LOG_REDD);

        // VBS is weighted by getPonderazioneMesi, as ADD_N and SOCI_COL_N are.
        double VBS_POND_EURO = VBS_EURO * getPonderazioneMesi();

        variabiliReg.add(VBS_POND_EURO);

        return variabiliReg;
    }

    /**
     * Returns the average of provincial median prices, weighted by each unit's B00901 percentage.
     * For example, medians 10 and 14 with shares 60 and 40 give (600 + 560) / 100 = 11.6. With no
     * frames it returns 0, which falls in the MED_PREZ < 10.5 band, so CVP_PREZ910 then takes the
     * whole CVPROD value.
     */
    private double calcoloMED_PREZ(int numQ) throws Exception {
        int i = 0;
        double med_prez = 0;

        // The arrays hold at least 10 slots, but only the first numQ are filled and read.
        double[] perc = new double[Math.max(numQ, 10)];
        int[] mediane = new int[Math.max(numQ, 10)];
        String Comn = "";
        String provincia = null;

        if (numQ > 0) {   //se non ci sono quadri multipli non si esegue quindi non ho dati

            for (i = 0; i < numQ; i++) {
                Comn = getStringValueQuadroMultiplo("B00101", i);

                perc[i] = getDoubleValueQuadroMultiplo("B00901", i);
                provincia = getSiglaProvinciaDaCodiceCatastale(Comn);

                // Each unit's municipality code is mapped to its province, and the province's
                // median price comes from FILE_PREZZO_CARNI_PROVINCIE through CalcoloSet.
                mediane[i] = CalcoloSet.getMedianeProvincia(SystemPath.FILE_PREZZO_CARNI_PROVINCIE, provincia, mCorrispondenzaRisorseStudio);
            }

            for (i = 0; i < numQ; i++) {
                med_prez = med_prez + mediane[i] * perc[i];
            }
            // Dividing by 100 turns the percentage weights into fractions.
            med_prez = med_prez / 100;

            return med_prez;
        }
        return med_prez;
    }


    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        return new String[]{
                "Macellerie che trattano prevalentemente carni bianche",
                "Macellerie con più ampio assortimento",
                "Macellerie con offerta prevalente di carne fresca",
                "Macellerie che trattano prevalentemente carne equina",
                "Macellerie che affiancano all'attività di vendita la produzione propria di salumi e insaccati e/o di prosciutti stagionati",
                "Macellerie di più grandi dimensioni",
                "Macellerie con offerta prevalente di carne preparata pronta a cuocere",
                "Imprese che operano prevalentemente attraverso la gestione di banchi a servizio presso terzi (supermercati, ipermercati, ecc.)",
                "Macellerie che operano con più punti vendita",
                "Macellerie che effettuano generalmente la macellazione in proprio delle carni"
        };
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // Group assignment uses a Fisher discriminant function built on this calculator.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // Regression coefficients are loaded separately for each cluster.
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // The saving, computability and coefficient modules all follow the 2013 aggi
        // specification.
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
        // Values are split without approximation.
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // The split applies only to the regression side, not the discriminant variables.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // The number refers to a position in the vector built by getRegressione, so reordering the
        // adds there changes which variable is split.
        return new int[]{14};  //scorporo solo variabile di regressione scorporanda
    }
}
