/*
 * Builds the two input vectors of one sector calculation from the declaration data held in the
 * inherited `posizione` table. getAD reads declaration fields and local-unit panels into 37
 * discriminant variables. getRegressione combines accounting elements, municipal differentials,
 * territorial shares and month weighting into 21 regression variables. Every value in both vectors
 * is appended unconditionally, so each variable's position is fixed only by the order of the `add`
 * calls. The overriding methods choose the Fisher discriminant, the per-cluster regression loader,
 * the direct ventili loader and the 2013 aggi modules that the superclass `Calcolo` works with.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Sector calculation that fills the variable lists and module choices left open by `Calcolo`.
 */
public class CalcoloWM01U extends Calcolo {

    /**
     * Hands the position table to the superclass; every later read through `getDoubleValue`, the
     * unit-panel helpers and the accounting classes goes through that inherited `posizione`.
     */
    public CalcoloWM01U(Hashtable pos) throws Exception {
        super(pos);
    }

    /**
     * Builds a fixed 37-entry vector, with one `add` per variable and no branch skipping an `add`;
     * absent or inapplicable inputs show up as zeros, never as missing entries.
     */
    public Vector<Double> getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<Double>();
        double D00701 = getDoubleValue("D00701");
        double D00801 = getDoubleValue("D00801");
        double D01401 = getDoubleValue("D01401");
        double D01501 = getDoubleValue("D01501");
        double D01601 = getDoubleValue("D01601");
        double D01701 = getDoubleValue("D01701");
        double D01801 = getDoubleValue("D01801");
        double D01901 = getDoubleValue("D01901");
        double D02001 = getDoubleValue("D02001");
        double D02101 = getDoubleValue("D02101");
        double D02301 = getDoubleValue("D02301");
        double D02401 = getDoubleValue("D02401");
        double D02801 = getDoubleValue("D02801");
        double D02901 = getDoubleValue("D02901");
        double D03201 = getDoubleValue("D03201");
        double E00501 = getDoubleValue("E00501");
        double E00701 = getDoubleValue("E00701");
        double Z01701 = getDoubleValue("Z01701");
        double B19601 = getDoubleValue("B19601");
        double B19701 = getDoubleValue("B19701");
        double ADD_N;
        double CTR_VEN;
        double MLV_VEN_DETT_MQ;
        double MLV_CASSA_BARRE_N;
        double MLV_MAG_MQ;
        double MLV_UFF_MQ;
        double MLV_QBMLV;
        double MLV_v400;
        double ULV_VEN_DETT_MQ;
        double ULV_MAG_MQ;
        double ULV_UFF_MQ;
        double ULV_v400;
        double PREPARAZ_GASTR_CALC;
        double MERCE_ALCOL_SUPERALCOL_P;
        double QUAD_ALCOLSUPERALCOL_P;
        double FLAG_GRUPACQ_FRANC;
        double MERCE_OLIO_BEVANDE_P;
        double QUAD_OLIOBEVANDE_P;
        double MERCE_CAFFE_P;
        double QUAD_CAFFE_P;
        double MERCE_CONF_ALIM_SCAT_P;
        double QUAD_CONFALIMSCAT_P;
        double MACELLAZ_INSACCATI_P;
        double QUAD_MACELLAZ_INSACCATI_P;
        double MERCE_LATTE_P;
        double QUAD_LATTE_P;
        double QUAD_PANE_PASTICCERIA_P;
        double PANE_PASTICCERIA_SOM;
        double PANE_PASTICCERIA_CALC;
        double u_sta6;
        double u_sta180;
        double ulv_tip_disc;
        double QZ_RICAVI_PROD_BIOL_P;
        double QUAD_PROD_BIOL_P;
        NumeroAddettiA12 numAddA12 = new NumeroAddettiA12(posizione);
        // The employee count is weighted by the months of activity and depends on the tax-code
        // flag supplied by the superclass.
        ADD_N = numAddA12.getADD_N_2(getPonderazioneMesi(), isCodFisc());
        // `CTR_VEN` chooses which block is live: above 1 only the MLV variables carry values,
        // exactly 1 only the ULV variables do, and at 0 both blocks are zero.
        CTR_VEN = getUnitaLocaliCompilate(new String[]{"B00401"});
        variabiliAD.add(ADD_N);

        variabiliAD.add(E00501);

        variabiliAD.add(E00701);

        // Every MLV variable is forced to 0 unless `CTR_VEN` is above 1, so a single-unit
        // declaration never feeds the multi-unit block.
        MLV_VEN_DETT_MQ = CTR_VEN > 1 ? getSommaUnitaLocali("B00401") : 0;
        variabiliAD.add(MLV_VEN_DETT_MQ);

        MLV_CASSA_BARRE_N = CTR_VEN > 1 ? getSommaCondizionataUnitaLocali("B00301", "B00401") : 0;
        variabiliAD.add(MLV_CASSA_BARRE_N);

        // `B19601` is added once to the conditioned sum over all units, not once per unit;
        // `B19701` is treated the same way in the office line below.
        MLV_MAG_MQ = CTR_VEN > 1 ? getSommaCondizionataUnitaLocali("B00501", "B00401") + B19601 : 0;
        variabiliAD.add(MLV_MAG_MQ);

        MLV_UFF_MQ = CTR_VEN > 1 ? getSommaCondizionataUnitaLocali("B00601", "B00401") + B19701 : 0;
        variabiliAD.add(MLV_UFF_MQ);

        MLV_QBMLV = CTR_VEN > 1 ? 1 : 0;
        variabiliAD.add(MLV_QBMLV);

        // The flag needs both several units and a maximum `B00401` strictly above 400, so a
        // largest unit of exactly 400 gives 0.
        MLV_v400 = (CTR_VEN > 1 && getMaxUnitaLocali("B00401", "B00401") > 400) ? 1 : 0;
        variabiliAD.add(MLV_v400);

        ULV_VEN_DETT_MQ = CTR_VEN == 1 ? getSommaCondizionataUnitaLocali("B00401", "B00401") : 0;
        variabiliAD.add(ULV_VEN_DETT_MQ);

        ULV_MAG_MQ = 0;
        // Each panel with positive `B00401` overwrites the result, so the last such panel wins;
        // with panels B00401 = 50, 0, 80 and B00501 = 10, 20, 30 the result is 30 + B19601.
        for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
            if (getDoubleValueQuadroMultiplo("B00401", i) > 0) {
                ULV_MAG_MQ = getDoubleValueQuadroMultiplo("B00501", i) + B19601;
            }
        }
        // The loop runs whatever the unit count is, so this line discards its result unless there
        // is exactly one unit.
        ULV_MAG_MQ = (CTR_VEN == 1) ? ULV_MAG_MQ : 0;
        variabiliAD.add(ULV_MAG_MQ);

        ULV_UFF_MQ = 0;
        for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
            if (getDoubleValueQuadroMultiplo("B00401", i) > 0) {
                ULV_UFF_MQ = getDoubleValueQuadroMultiplo("B00601", i) + B19701;
            }
        }
        ULV_UFF_MQ = (CTR_VEN == 1) ? ULV_UFF_MQ : 0;
        variabiliAD.add(ULV_UFF_MQ);

        // With one unit of 450 square metres the flag is 1; at 400 or below, or with any other
        // unit count, it is 0.
        ULV_v400 = (CTR_VEN == 1 && ULV_VEN_DETT_MQ > 400) ? 1 : 0;
        variabiliAD.add(ULV_v400);

        PREPARAZ_GASTR_CALC = 0;
        // `D02401` is copied only when `D02801` + `D02901` is positive; `D02401` is also added raw
        // on the next line, so both variants sit side by side.
        if ((D02801 + D02901) > 0) {
            PREPARAZ_GASTR_CALC = D02401;
        }
        variabiliAD.add(PREPARAZ_GASTR_CALC);

        variabiliAD.add(D02401);

        MERCE_ALCOL_SUPERALCOL_P = D01701;
        variabiliAD.add(MERCE_ALCOL_SUPERALCOL_P);

        // Each squared share is divided by 100, which keeps it on the same 0–100 scale as the
        // share: 30 gives 9 and 100 gives 100.
        QUAD_ALCOLSUPERALCOL_P = (MERCE_ALCOL_SUPERALCOL_P * MERCE_ALCOL_SUPERALCOL_P / 100);
        variabiliAD.add(QUAD_ALCOLSUPERALCOL_P);

        FLAG_GRUPACQ_FRANC = 0;
        // The flag is 1 if either `D00701` or `D00801` is positive; only `D00701` is also passed
        // on as a raw value.
        if (D00701 > 0 || D00801 > 0) {
            FLAG_GRUPACQ_FRANC = 1;
        }
        variabiliAD.add(FLAG_GRUPACQ_FRANC);

        variabiliAD.add(D00701);

        MERCE_OLIO_BEVANDE_P = D01601;
        variabiliAD.add(MERCE_OLIO_BEVANDE_P);

        QUAD_OLIOBEVANDE_P = (MERCE_OLIO_BEVANDE_P * MERCE_OLIO_BEVANDE_P / 100);
        variabiliAD.add(QUAD_OLIOBEVANDE_P);

        MERCE_CAFFE_P = D02301;
        variabiliAD.add(MERCE_CAFFE_P);

        QUAD_CAFFE_P = (MERCE_CAFFE_P * MERCE_CAFFE_P / 100);
        variabiliAD.add(QUAD_CAFFE_P);

        MERCE_CONF_ALIM_SCAT_P = D02101;
        variabiliAD.add(MERCE_CONF_ALIM_SCAT_P);

        QUAD_CONFALIMSCAT_P = (MERCE_CONF_ALIM_SCAT_P * MERCE_CONF_ALIM_SCAT_P / 100);
        variabiliAD.add(QUAD_CONFALIMSCAT_P);

        MACELLAZ_INSACCATI_P = 0;
        // The two shares are summed before squaring, so 15 + 5 gives 20 here and 4 on the next
        // variable.
        MACELLAZ_INSACCATI_P = D01901 + D02001;
        variabiliAD.add(MACELLAZ_INSACCATI_P);

        QUAD_MACELLAZ_INSACCATI_P = (MACELLAZ_INSACCATI_P * MACELLAZ_INSACCATI_P / 100);
        variabiliAD.add(QUAD_MACELLAZ_INSACCATI_P);

        MERCE_LATTE_P = D01801;
        variabiliAD.add(MERCE_LATTE_P);

        QUAD_LATTE_P = (MERCE_LATTE_P * MERCE_LATTE_P / 100);
        variabiliAD.add(QUAD_LATTE_P);

        PANE_PASTICCERIA_CALC = 0;
        // The product of `D03201` and the bread/pastry share sum; e.g. `D03201` = 2 with shares 10
        // + 5 gives 30.
        PANE_PASTICCERIA_CALC = D03201 * (D01401 + D01501);
        variabiliAD.add(PANE_PASTICCERIA_CALC);

        PANE_PASTICCERIA_SOM = 0;
        PANE_PASTICCERIA_SOM = D01401 + D01501;
        variabiliAD.add(PANE_PASTICCERIA_SOM);

        QUAD_PANE_PASTICCERIA_P = 0;
        // A sum of 40 gives 1600 / 100 = 16.
        QUAD_PANE_PASTICCERIA_P = (PANE_PASTICCERIA_SOM * PANE_PASTICCERIA_SOM / 100);
        variabiliAD.add(QUAD_PANE_PASTICCERIA_P);

        //Variabili con forzatura
        double B00901 = getSommaCondizionataUnitaLocali("B00901", "B00401");
        // Only the values 1 or 2 set the flag; any other value, including 0, leaves it at 0.
        u_sta6 = (CTR_VEN == 1 && (B00901 == 1 || B00901 == 2)) ? 1 : 0;
        variabiliAD.add(u_sta6);

        double B00801 = getSommaCondizionataUnitaLocali("B00801", "B00401");
        // The interval is open at 0 and closed at 186: 186 gives 1, while 187 or 0 gives 0.
        u_sta180 = (CTR_VEN == 1 && B00801 > 0 && B00801 <= 186) ? 1 : 0;
        variabiliAD.add(u_sta180);

        double B01101 = getSommaCondizionataUnitaLocali("B01101", "B00401");
        // The flag needs an exact match on 4.
        ulv_tip_disc = (CTR_VEN == 1 && B01101 == 4) ? 1 : 0;
        variabiliAD.add(ulv_tip_disc);

        QZ_RICAVI_PROD_BIOL_P = Z01701;
        variabiliAD.add(QZ_RICAVI_PROD_BIOL_P);

        QUAD_PROD_BIOL_P = 0;
        // A share of 20 gives 400 / 100 = 4, consistent with the other squared shares.
        QUAD_PROD_BIOL_P = (QZ_RICAVI_PROD_BIOL_P * QZ_RICAVI_PROD_BIOL_P / 100);
        variabiliAD.add(QUAD_PROD_BIOL_P);

        return variabiliAD;
    }

    /**
     * Builds a fixed 21-entry vector; all components are computed first, then appended in the
     * order the later positions depend on.
     */
    public Vector<Double> getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();

        ALTS_CAN_OMAG_LIB_DIP alts_can_omag_lib_dip = new ALTS_CAN_OMAG_LIB_DIP(posizione);
        double R_ALTS_CAN_OMAG_LIB_EURO = alts_can_omag_lib_dip.getALTS_CAN_OMAG_LIB_DIP_EURO();

        CE_SPS_DIP ce_sps_dip = new CE_SPS_DIP(posizione, true);
        // Both the constructor and the getter take `true`, and the maximum-based amount is the one
        // used everywhere below.
        double R_CE_SPS_DIP_EURO = ce_sps_dip.getMAX_CE_SPS_DIP_EURO(true);

        CE_SERVIZI ce_servizi = new CE_SERVIZI(posizione);
        double R_CE_SERVIZI_EURO = ce_servizi.getCE_SERVIZI_EURO();

        CVPROD cvProd = new CVPROD(posizione);
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

        // When `KNNUCV` is present and equals "-1" in any case, `KNMACV` is added to the computed
        // value; otherwise, including when `KNNUCV` is absent, the computed value is replaced by
        // `getDoubleValue("KNNUCV")`.
        if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
        } else {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        //Incidenza canone di locazione
        double prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", new String[]{"B00401"}, "B01301");
        double DF2AFVE = CalcoliUtili.roundSas8(prodottoDifferenzialiComunali / 100, 4);

        //Incidenza stipendi
        prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP1, "B00101", new String[]{"B00101"}, "B01301");
        double DF2RET = CalcoliUtili.roundSas8(prodottoDifferenzialiComunali / 100, 4);

        // Num addetti per incidenza stipendi
        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
        double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(getPonderazioneMesi());
        // Partner and collaborator count scaled by the salary differential; e.g. 2 × 1.05 = 2.1.
        double SOCI_COL_RETR = SOCI_COL_N * DF2RET;

        //Percentuali per calcolo CC
        double P_CLC1 = this.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B01301", 1, 1);
        double P_CLC3 = this.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B01301", 3, 3);
        double P_CLC4 = this.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B01301", 4, 4);
        double P_CLC5 = this.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B01301", 5, 5);
        double P_CLC6 = this.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B01301", 6, 6);

        //VBS
        VBS vbs = new VBS(posizione);
        double VBS_EURO = vbs.getVBS_EURO();

        //Ponderazione
        double POND = getPonderazioneMesi();

        // Variabili regressioni
        double CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;
        variabiliReg.add(CVPROD_AFVE_EURO);

        // Each cap truncates the production value; with `CVPROD` 25000, `MIN_12` is 12000,
        // `MIN_20` is 20000 and `MIN_30` is 25000. The caps are appended in the non-ascending
        // order 100, 12, 14, 150, 20, 30, 50, 70.
        double CVPROD_MIN_100 = MIN(100000, CVPROD_POS_EURO);
        variabiliReg.add(CVPROD_MIN_100);

        double CVPROD_MIN_12 = MIN(12000, CVPROD_POS_EURO);
        variabiliReg.add(CVPROD_MIN_12);

        double CVPROD_MIN_14 = MIN(14000, CVPROD_POS_EURO);
        variabiliReg.add(CVPROD_MIN_14);

        double CVPROD_MIN_150 = MIN(150000, CVPROD_POS_EURO);
        variabiliReg.add(CVPROD_MIN_150);

        double CVPROD_MIN_20 = MIN(20000, CVPROD_POS_EURO);
        variabiliReg.add(CVPROD_MIN_20);

        double CVPROD_MIN_30 = MIN(30000, CVPROD_POS_EURO);
        variabiliReg.add(CVPROD_MIN_30);

        double CVPROD_MIN_50 = MIN(50000, CVPROD_POS_EURO);
        variabiliReg.add(CVPROD_MIN_50);

        double CVPROD_MIN_70 = MIN(70000, CVPROD_POS_EURO);
        variabiliReg.add(CVPROD_MIN_70);

        variabiliReg.add(CVPROD_POS_EURO);

        double CVP_CC14 = 0;
        // The territorial shares are percentages: `CVPROD` 200000 with `P_CLC1` 30 and `P_CLC4` 20
        // gives 200000 × 0.5 = 100000.
        CVP_CC14 = CVPROD_POS_EURO * ((P_CLC1 + P_CLC4) / 100);
        variabiliReg.add(CVP_CC14);

        double CVP_CC356 = 0;
        CVP_CC356 = CVPROD_POS_EURO * ((P_CLC3 + P_CLC5 + P_CLC6) / 100);
        variabiliReg.add(CVP_CC356);

        // Combined cost is these two components summed; each component is also appended separately
        // just after.
        double R_ALTS_CAN_OMAG_LIB_DIP_EURO = R_ALTS_CAN_OMAG_LIB_EURO + R_CE_SPS_DIP_EURO;
        variabiliReg.add(R_ALTS_CAN_OMAG_LIB_DIP_EURO);

        variabiliReg.add(R_ALTS_CAN_OMAG_LIB_EURO);

        variabiliReg.add(R_CE_SERVIZI_EURO);

        variabiliReg.add(R_CE_SPS_DIP_EURO);

        // Production value plus services, using `CVPROD_POS_EURO` after the `KNNUCV` override.
        double R_CVPROSE = CVPROD_POS_EURO + R_CE_SERVIZI_EURO;
        variabiliReg.add(R_CVPROSE);

        variabiliReg.add(SOCI_COL_RETR);

        double R_TOTSER_CAN_OMAG_LIB_EURO = R_ALTS_CAN_OMAG_LIB_EURO + R_CE_SERVIZI_EURO;
        variabiliReg.add(R_TOTSER_CAN_OMAG_LIB_EURO);

        // VBS scaled by the same month weighting used for the employee counts.
        double VBS_POND_EURO = VBS_EURO * POND;
        variabiliReg.add(VBS_POND_EURO);

        // Caps the employee cost at 50000, so 62000 gives 50000 and 30000 stays 30000.
        double SPSDIP_MIN_50 = MIN(50000, R_CE_SPS_DIP_EURO);
        variabiliReg.add(SPSDIP_MIN_50);

        return variabiliReg;
    }

    /**
     * Returns 22 fixed group descriptions; a new array is built on every call, so callers can
     * modify it without affecting later calls.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        return new String[]{
                "Discount di più grandi dimensioni",
                "Imprese che operano generalmente con più supermercati di più grandi dimensioni",
                "Negozi che vendono prevalentemente latte e prodotti lattiero-caseari",
                "Piccoli punti vendita con assortimento generalmente ampio",
                "Minimercati",
                "Negozi con assortimento generalmente focalizzato su prodotti di gastronomia",
                "Negozi con assortimento generalmente focalizzato su prodotti di salumeria",
                "Imprese che operano generalmente con più supermercati",
                "Supermercati di più grandi dimensioni",
                "Negozi che vendono prevalentemente prodotti biologici, macrobiotici e dietetici",
                "Discount",
                "Imprese che operano con più punti vendita di piccole dimensioni con assortimento generalmente ampio",
                "Negozi che vendono prevalentemente caffè torrefatto sfuso",
                "Imprese che operano generalmente con più minimercati",
                "Negozi che vendono prevalentemente confezioni alimentari e scatolame",
                "Negozi che vendono prevalentemente alcolici e superalcolici",
                "Minimercati generalmente associati a gruppi d'acquisto, unioni volontarie, consorzi, cooperative",
                "Negozi con assortimento generalmente focalizzato su pane, pasta fresca e prodotti da forno",
                "Negozi che vendono prevalentemente olio e bevande analcoliche",
                "Punti vendita stagionali",
                "Minimercati di più grandi dimensioni generalmente associati a gruppi d'acquisto, unioni volontarie, consorzi, cooperative",
                "Supermercati"
        };
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // The discriminant module receives this instance and so reaches `getAD` through it.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // The regression matrix loader also receives this instance, as per-cluster direct loading.
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        // The ventili loader is the direct variant bound to this instance.
        return new CaricatoreVentiliDiretto(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // Unlike the modules above, the aggi save module is created without a reference to this
        // calculation.
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        return new AggiCalcolabiliSpecificaTecnicaAggi2013();
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        // The scorporo coefficient module is the only aggi module built with this instance.
        return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        // The scorporo values are split with the no-approximation method.
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Scorporo is applied only on the regression side, which is why the progressive list below
        // refers to regression variables.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // The list holds a single progressive; reordering the `add` calls in `getRegressione`
        // changes which value sits at any given position.
        return new int[]{
                18
        };
    }
}
