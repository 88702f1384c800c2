/*
 * Turns one position's answers, kept in the posizione table passed to the constructor, into inputs
 * for a pharmacy sector study. getAD builds the fixed-order vector for the discriminant step.
 * getRegressione derives the monetary regression variables and registers the territorial weights
 * through impostaTerrPonderata. The other overrides plug in the modules the inherited Calcolo flow
 * uses: the Fisher discriminant, per-cluster direct regression matrices, direct ventili loading,
 * and the 2013 aggi modules, with scorporo applied only to regression progressive 7. applicaSconto
 * then lowers the expected and minimum revenue of an Esito by field D04901.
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
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF_WM04U;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.Esito;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM04U extends Calcolo implements IStudioConSconto {

    public CalcoloWM04U(Hashtable posizione) throws Exception {
        super(posizione);
    }


    @Override
    public Vector getAD() throws Exception {
        // The values are appended in a fixed order at the end, so each variable's place in the
        // returned vector depends on that order; inserting or moving an add shifts every later
        // position.
        Vector<Double> variabiliAD = new Vector<Double>();
        double B17101 =getDoubleValue("B17101");
        double B17201 =getDoubleValue("B17201");
        double D01101 =getDoubleValue("D01101");
        double D01501 =getDoubleValue("D01501");
        double D01601 =getDoubleValue("D01601");
        double D01901 =getDoubleValue("D01901");
        double D03101 =getDoubleValue("D03101");
        double pond = getPonderazioneMesi();
        boolean isCodFisc = isCodFisc();
        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
        // Employee count weighted by the month weighting pond, with a different computation
        // depending on the codice fiscale flag.
        double ADD_N = numeroAddettiA12.getADD_N(pond,isCodFisc);

        double CUM_LAB_MQ = getSommaUnitaLocali("B01001");

        // The flag is 1 only when the lookup over B00601 keyed by B01501 returns exactly 2; any
        // other result, including 1 or 0, gives 0.
        double CUM_LOCA_CCOM_SN = getQMConSommaMaxPrimo(new String[]{"B00601"}, "B01501") == 2 ? 1 : 0 ;


        double CUM_MAG_MQ = getSommaUnitaLocali("B00801");

        // Same lookup pattern keyed by B01401, but here the flag requires a result of exactly 1.
        double CUM_SERNOT_SN = getQMConSommaMaxPrimo(new String[]{"B00601"},"B01401") == 1 ? 1 : 0 ;


        double CUM_VEN_MQ = getSommaUnitaLocali("B00601");

        //W_FARM_RURALE_DISP_SN =  D034,D036
        double D03401= getDoubleValue("D03401");
        double D03601= getDoubleValue("D03601");
        // Becomes 1 when either answer equals exactly 1, for example D03401=0 and D03601=1. A
        // value such as 2 in both gives 0.
        double W_FARM_RURALE_DISP_SN = (D03401 == 1d || D03601 == 1d) ?  1 : 0;

        //W_FARM_RURALE_NDISP_SN =  D033,D035
        double D03301= getDoubleValue("D03301");
        double D03501= getDoubleValue("D03501");
        double W_FARM_RURALE_NDISP_SN = ( D03301 == 1d || D03501 == 1d) ?  1 : 0;


        //W_MERCE_DIET_INTEGR_P = D017, D018
        double D01701 =getDoubleValue("D01701");
        double D01801 =getDoubleValue("D01801");
        // Plain sum of the two answers, for example 10 and 5 give 15, used as a combined
        // percentage-style variable.
        double W_MERCE_DIET_INTEGR_P = D01701+D01801;

        //OGGETTO CALCOLO VARIABILI
        variabiliAD.add(B17101);
        variabiliAD.add(B17201);
        variabiliAD.add(D01101);
        variabiliAD.add(D01501);
        variabiliAD.add(D01601);
        variabiliAD.add(D01901);
        variabiliAD.add(D03101);
        variabiliAD.add(ADD_N);
        variabiliAD.add(CUM_LAB_MQ);
        variabiliAD.add(CUM_LOCA_CCOM_SN);
        variabiliAD.add(CUM_MAG_MQ);
        variabiliAD.add(CUM_SERNOT_SN);
        variabiliAD.add(CUM_VEN_MQ);
        variabiliAD.add(W_FARM_RURALE_DISP_SN);
        variabiliAD.add(W_FARM_RURALE_NDISP_SN);
        variabiliAD.add(W_MERCE_DIET_INTEGR_P);
        return variabiliAD;
    }



    @Override
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();

        //AL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO + CE_SPS_DIP_EURO
        ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
        double ALTS_CAN_OMAG_LIB_EURO =  altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
        CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
        double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO_2();
        CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione,true);
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

        // Example: 1000 + 2500 + 500 gives 4000. CE_SPS_DIP_EURO also goes into the vector on its
        // own, right after this total.
        double AL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO+CE_SERVIZI_EURO+CE_SPS_DIP_EURO;

        CalcoliQuadroF_WM04U calcoliQuadroF_WM04U = new CalcoliQuadroF_WM04U(posizione);
        double CVPROD_F_POS_EURO = calcoliQuadroF_WM04U.getCVPROD_POS_F_EURO();

        // The cast requires the KNNUCV entry to be a String. Any value other than "-1" discards
        // the quadro F result entirely and uses KNNUCV itself, and so does a missing key.
        if (posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            // KNNUCV a -1: si somma KNMACV al valore calcolato, altrimenti si usa KNNUCV
            CVPROD_F_POS_EURO = CVPROD_F_POS_EURO + getDoubleValue("KNMACV");

        } else {
            CVPROD_F_POS_EURO = getDoubleValue("KNNUCV");
        }

        // The returned array must hold at least six cluster weights, because indexes 2, 4 and 5
        // (the third, fifth and sixth clusters) are read below.
        double[] TERPOND = getClustersTerritoriali(SystemPath.FILE_COMTR, new String[]{"B00101"}, false,false);
        double terPondTerzo = TERPOND[2];
        double terPondQuinto = TERPOND[4];
        double terPondSesto = TERPOND[5];

        double unitaLocaliCompilate = getUnitaLocaliCompilate(new String[]{"B00101"});
        // The same weights are stored on the instance here, so later steps of the inherited flow
        // can use them.
        impostaTerrPonderata(TERPOND);

        // Share of production value in clusters 3, 5 and 6, averaged over compiled local units.
        // For example, 100000 with weights 0.5, 0 and 0.5 over 2 units gives 100000 * 1.0 / 2 =
        // 50000.
        double CVP_CC356 = CVPROD_F_POS_EURO*(terPondTerzo+terPondQuinto+terPondSesto)/unitaLocaliCompilate;
        // CVP_MERCE_MED_VETERI =  CVPROD_F_POS_EURO * D013
        double D01301 = getDoubleValue("D01301");
        // D01301 is treated as a percentage: 200000 with D01301=15 gives 30000.
        double CVP_MERCE_MED_VETERI = CVPROD_F_POS_EURO*D01301/100;

        // CVP_MERCE_PROFUMERIA = CVPROD_F_POS_EURO * D011
        double D01101 = getDoubleValue("D01101");
        double CVP_MERCE_PROFUMERIA = CVPROD_F_POS_EURO*D01101/100;

        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101", new String[]{"B00101"}, false);
        // Municipal differential sum rounded to four decimals with roundSas8 before it scales the
        // partner count.
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);


        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
        double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(getPonderazioneMesi());

        //SOCI_COL_RETR = SOCI_COL_N * df2ret;
        double SOCI_COL_RETR = SOCI_COL_N*df2ret;

        TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
        double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();

        //VBS_POND_EURO = VBS_EURO *ponderazioneMesi
        VBS vbs = new VBS(posizione);
        double VBS_EURO = vbs.getVBS_EURO();
        double pond = getPonderazioneMesi();

        // Example: VBS_EURO 40000 with pond 0.5, for half a year of activity, gives 20000.
        double VBS_POND_EURO = VBS_EURO*pond;

        //OGGETTO CALCOLO VARIABILI
        variabiliReg.add(AL_COSTI_SPS_EURO);
        variabiliReg.add(CE_SPS_DIP_EURO);
        variabiliReg.add(CVPROD_F_POS_EURO);
        variabiliReg.add(CVP_CC356);
        variabiliReg.add(CVP_MERCE_MED_VETERI);
        variabiliReg.add(CVP_MERCE_PROFUMERIA);
        variabiliReg.add(SOCI_COL_RETR);
        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliReg.add(VBS_POND_EURO);

        return variabiliReg;
    }

    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // Eight descriptions, one for each homogeneous group of the discriminant step.
        String[] descrizioniGruppiOmogenei = {
                "Farmacie rurali",
                "Farmacie con ampia offerta di prodotti cosmetici e di profumeria, prodotti per particolari regimi alimentari ed integratori alimentari",
                "Farmacie rurali dotate di dispensario",
                "Farmacie localizzate all'interno di centri commerciali",
                "Farmacie notturne",
                "Farmacie con ampia offerta di medicinali omeopatici e preparati galenici",
                "Farmacie urbane tradizionali di piccola dimensione",
                "Farmacie di grande dimensione"};
        return descrizioniGruppiOmogenei;
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // The module receives this instance, so it computes the scores from this class's getAD
        // values.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // Regression matrices are loaded directly, per cluster, for this instance.
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // Saving, calculability, coefficient and value-splitting modules all follow the same 2013
        // aggi specification, except the no-approximation splitting method.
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
        // Scorporo touches only the regression variables, never the discriminant ones.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Only one regression variable, selected by progressive number 7, is split. Any change to
        // the order in getRegressione must keep this number pointing to the same variable.
        return new int[]{7};
    }

    @Override
    public boolean isApplicabile(Hashtable posizione) throws Exception {
        // Every position is accepted: the posizione argument is not read.
        return true;
    }


    @Override
    public void applicaSconto(Hashtable posizione, Esito esito) throws Exception {
        double D49 = getDoubleValue("D04901");
        // D04901 is read through this instance's own data, not through the posizione argument.
        // Example: expected 500000 with D04901=20000 gives 480000. A deduction larger than the
        // revenue is clamped to 0 by Math.max.
        double RICAVO_TEORICO = Math.max(0, esito.getRicavoAtteso() - D49);
        double RICAVO_MINIMO = Math.max(0, esito.getRicavoMinimo() - D49);
        // Both revenues are overwritten in place on the Esito, so calling this twice deducts
        // D04901 twice.
        esito.setRicavoAtteso(RICAVO_TEORICO);
        esito.setRicavoMinimo(RICAVO_MINIMO);
    }
}
