/*
 * Builds the input variables for one sector model from the values in the position table. getAD
 * produces the discriminant variables: a fixed-stall day share and merchandise-sector sums split
 * by the used-goods percentage. getRegressione produces the regression variables: cost aggregates,
 * variable costs split by territorial cluster, and a weighted log of VBS. It also records three
 * territorial clusters in the model. The remaining overrides plug in the discriminant, matrix,
 * ventili and aggi modules, and the scorporo settings for this model.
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

public class CalcoloWM03B extends Calcolo {
    /**
     * Per-sector sums from sommaVarCode("WM03B"), which sommaSetMerc reads. Only getAD assigns it,
     * so it stays null until getAD has run.
     */
    Hashtable settMercHT;

        /**
         * Hands the position table to Calcolo. The methods below read their inputs from it through
         * getDoubleValue, getSommaUnitaLocali and posizione.get.
         */
        public CalcoloWM03B(Hashtable posizione) throws Exception {
            super(posizione);
        }

        //========================================
    //GESTIONE VARIABILI
    //========================================
    @Override
    public Vector<Double> getAD() throws Exception {
        // The order of the add calls below fixes each variable's position: index 0 is the day
        // share, then the eleven merchandise values.
        Vector<Double> variabiliAD = new Vector<Double>();

        //calcoli preliminari
        settMercHT= sommaVarCode("WM03B");

        // D04201 is read here but used by no formula in this method.
        double B10101 = getDoubleValue("B10101");
        double B10201 = getDoubleValue("B10201");
        double D04201 = getDoubleValue("D04201");
        double D04101 = getDoubleValue( "D04101" );

        // Share of B00401 days out of all days (B00401 + B10101 + B10201). Example: 200 / (200 +
        // 50 + 50) = 0.667. When B00401 is not positive, the result is 0 and no division is made.
        double FATTORE_GIORNI_FISSO = getSommaUnitaLocali("B00401") > 0 ? getSommaUnitaLocali("B00401")/(getSommaUnitaLocali("B00401")+ B10101+ B10201) : 0;

        // Each value sums the sectors from the first code to the second, or a single code when
        // they are equal. It is then scaled by the non-used share (100 - D04101) / 100, so D04101
        // acts as a percentage. Example: a sum of 1000 with D04101 = 20 gives 800.
        double MERCE_CALZE_NO_USATO_P = sommaSetMerc( settMercHT, 72, 72 )*(100-D04101)/100;
        double MERCE_INTIMO_NO_USATO_P = sommaSetMerc( settMercHT, 71, 71 )*(100-D04101)/100;
        double MERCE_W_ABBIGL_NO_USATO_P = sommaSetMerc( settMercHT, 62, 69 )*(100-D04101)/100;
        // The factor (100 - 100 + D04101) / 100 reduces to D04101 / 100, so this takes the used
        // share of the whole 61–72 range. Example: a sum of 1000 with D04101 = 20 gives 200.
        double MERCE_W_ABB_ACC_USATOT_P = sommaSetMerc( settMercHT, 61, 72 )*(100-100+D04101)/100;
        double MERCE_W_ABB_BIMBO_NO_USATO_P = sommaSetMerc( settMercHT, 61, 61 )*(100-D04101)/100;
        double MERCE_W_ACCESS_NO_USATO_P = sommaSetMerc( settMercHT, 70, 70 )*(100-D04101)/100;
        double MERCE_W_BIANCH_NO_USATO_P = sommaSetMerc( settMercHT, 45, 45 )*(100-D04101)/100;
        double MERCE_W_FILATI_NO_USATO_P = sommaSetMerc( settMercHT, 44, 44 )*(100-D04101)/100;
        double MERCE_W_TES_ABB_NO_USATO_P = sommaSetMerc( settMercHT, 41, 41 )*(100-D04101)/100;
        double MERCE_W_TES_ARR_NO_USATO_P = sommaSetMerc( settMercHT, 42, 42 )*(100-D04101)/100;
        double MERCE_W_TES_SPEC_NO_USATO_P = sommaSetMerc( settMercHT, 43, 43 )*(100-D04101)/100;

        variabiliAD.add(Double.valueOf(FATTORE_GIORNI_FISSO ));
        variabiliAD.add(Double.valueOf(MERCE_CALZE_NO_USATO_P ));
        variabiliAD.add(Double.valueOf(MERCE_INTIMO_NO_USATO_P ));
        variabiliAD.add(Double.valueOf(MERCE_W_ABBIGL_NO_USATO_P ));
        variabiliAD.add(Double.valueOf(MERCE_W_ABB_ACC_USATOT_P ));
        variabiliAD.add(Double.valueOf(MERCE_W_ABB_BIMBO_NO_USATO_P ));
        variabiliAD.add(Double.valueOf(MERCE_W_ACCESS_NO_USATO_P ));
        variabiliAD.add(Double.valueOf(MERCE_W_BIANCH_NO_USATO_P ));
        variabiliAD.add(Double.valueOf(MERCE_W_FILATI_NO_USATO_P ));
        variabiliAD.add(Double.valueOf(MERCE_W_TES_ABB_NO_USATO_P ));
        variabiliAD.add(Double.valueOf(MERCE_W_TES_ARR_NO_USATO_P ));
        variabiliAD.add(Double.valueOf(MERCE_W_TES_SPEC_NO_USATO_P ));

        return variabiliAD;
    }

    @Override
    public Vector<Double> getRegressione() throws Exception {
        // Builds nine regression variables. Their position in the returned vector is set by the
        // order of the add calls at the end.
        Vector<Double> variabiliReg = new Vector<Double>();

        //calcoli preliminari
        double B10101 = getDoubleValue("B10101");
        double B10201 = getDoubleValue("B10201");
        double D04801 = getDoubleValue("D04801");

        // AL_COSTI_SPS_EURO below adds this amount, services (from getCE_SERVIZI_EURO_2) and
        // CE_SPS_DIP.
        ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib=new ALTS_CAN_OMAG_LIB_DIP( this.posizione);
        double ALTS_CAN_OMAG_LIB_EURO  = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();

        CE_SERVIZI ceServizi= new CE_SERVIZI(posizione);
        double CE_SERVIZI_EURO=ceServizi.getCE_SERVIZI_EURO_2();

        CE_SPS_DIP ce_SPS_DIP= new CE_SPS_DIP( posizione, true );
        double CE_SPS_DIP_EURO =ce_SPS_DIP.getCE_SPS_DIP_EURO( true );

        double AL_COSTI_SPS_EURO  = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO +CE_SPS_DIP_EURO ;


        // costi variabili positivi
        CVPROD cvProd = new CVPROD(posizione);
        // After this line the KNNUCV field decides the value. If KNNUCV is "-1", KNMACV is added.
        // In every other case, including a missing KNNUCV, the value is replaced by
        // getDoubleValue("KNNUCV").
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

        // con KNNUCV pari a -1 si somma KNMACV, altrimenti KNNUCV sostituisce il valore calcolato
        if ((posizione.get("KNNUCV")!=null)&&(((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")))
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
            else
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");

        // The month weighting scales both SOCI_COL_N and VBS_LOG.
        double pond = getPonderazioneMesi();

        NumeroAddettiA12 numeroAddettiA12=new NumeroAddettiA12(posizione);
        double SOCI_COL_N  = numeroAddettiA12.getSOCI_COL_N(pond);

        // The same as AL_COSTI_SPS_EURO without the CE_SPS_DIP component.
        double TOTSER_CAN_OMAG_LIB_EURO = CE_SERVIZI_EURO+ALTS_CAN_OMAG_LIB_EURO;

        // variabili relative al territorio

        double TotGiorni = getSommaUnitaLocali("B00401") + B10101 + B10201;

        // Three cluster codes are looked up: general from FILE_COMTR keyed on B00101, provincial,
        // and regional. Each is stored in the model under KTGENE, KTS001 or KTS002 and passed to
        // addTerr. TERSPEC and TERSPEC2 also select the branches below.
        double TERGEN = getCluster(SystemPath.FILE_COMTR,new String[] {"B00101"},false,false);

        setValueInGericoModel("KTGENE",TERGEN);
        addTerr(getModel("KTGENE"));
        double TERSPEC = getClusterAnagrafico(SystemPath.FILE_SM21TER,"provinciale");
        setValueInGericoModel("KTS001",TERSPEC);
        addTerr(getModel("KTS001"));
        double TERSPEC2 = getClusterAnagrafico(SystemPath.FILE_COMREG,"regionale");
        setValueInGericoModel("KTS002",TERSPEC2);
        addTerr(getModel("KTS002"));

        // These accumulators are filled by the first block and reset to zero before the second.
        double cvComunale = 0;
        double cvProvinciale = 0;
        double cvRegionale = 0;
        double cvAnagrafica = 0;

        //COSTI_VARIABILI PRODUTTIVI - cluster territoriali 1 e 4
        if (TotGiorni>0) {
            // D04801 picks the scope. With 0 or 1, the taxpayer's own municipal cluster decides
            // whether the B10101 + B10201 days count. With 2 the provincial cluster decides, and
            // with 3 or more the regional one.
            if ((D04801==0)||(D04801==1)) {
                cvAnagrafica = getClusterAnagrafico(SystemPath.FILE_COMTR,"comunale");
                if ((cvAnagrafica==1)||(cvAnagrafica==4))
                    cvComunale = (B10101 + B10201) / TotGiorni;
            }

            // The day share of local units matched with codes 1 and 4 is added whatever the scope.
            // Example: B10101 + B10201 = 100, TotGiorni = 300, own cluster 4, unit days 50 and
            // CVPROD 9000 give (100 + 50) / 300 × 9000 = 4500.
            cvComunale = cvComunale + (getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00401", 1,4) / TotGiorni);
            cvComunale = cvComunale * CVPROD_POS_EURO;

            // Because the D04801 conditions exclude each other, at most one of the municipal
            // own-days share, the provincial share and the regional share is set.
            if (((TERSPEC==1)||(TERSPEC==4)) && (D04801==2))
                cvProvinciale = CVPROD_POS_EURO * (B10101 + B10201) / TotGiorni;

            if (((TERSPEC2 == 1) || (TERSPEC2 == 4)) && (D04801 >= 3)) {
                cvRegionale = CVPROD_POS_EURO * (B10101 + B10201) / TotGiorni;
            }
        }
        double CVP_CC14  =cvComunale+cvProvinciale+cvRegionale;

        // Resetting here keeps the 1/4 results out of the 3/5/6 total.
        cvComunale = 0;
        cvProvinciale = 0;
        cvRegionale = 0;
        cvAnagrafica = 0;

        //COSTI_VARIABILI PRODUTTIVI - cluster territoriali 3, 5 e 6
        if (TotGiorni>0) {
            if ((D04801==0)||(D04801==1)) {
                cvAnagrafica = getClusterAnagrafico(SystemPath.FILE_COMTR,"comunale");
                if ((cvAnagrafica==6)||(cvAnagrafica==3)||(cvAnagrafica==5))
                    cvComunale = (B10101 + B10201) / TotGiorni;
            }

            // Codes 3 and 5 are summed in one call, and code 6 in a separate call with 6 given
            // twice.
            cvComunale = cvComunale + (getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00401", 3,5) / TotGiorni);
            cvComunale = cvComunale + (getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00401", 6,6) / TotGiorni);
            cvComunale = cvComunale * CVPROD_POS_EURO;

            if (((TERSPEC == 3) || (TERSPEC == 5) || (TERSPEC == 6)) && (D04801==2))
                cvProvinciale = CVPROD_POS_EURO * (B10101 + B10201) / TotGiorni;

            if (((TERSPEC2 == 3) | (TERSPEC2 == 5) | (TERSPEC2 == 6)) && (D04801 >= 3))
                cvRegionale = CVPROD_POS_EURO * (B10101 + B10201) / TotGiorni;
        }
        double CVP_CC356 = cvComunale+cvProvinciale+cvRegionale;

        // Variable production costs plus the three cost components.
        double TOT_COSTI = CVPROD_POS_EURO+AL_COSTI_SPS_EURO;

        VBS vbs= new VBS(posizione);
        double VBS_EURO = vbs.getVBS_EURO();
        // Adding 10 keeps the logarithm defined and at least 1 when VBS is zero. Example: VBS 990
        // gives log10(1000) = 3, which is then multiplied by pond.
        double VBS_LOG =Math.log10(VBS_EURO +10)*pond;

        //aggiunta delle variabili alla lista
        variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO));
        variabiliReg.add(Double.valueOf(CE_SPS_DIP_EURO));
        variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));
        variabiliReg.add(Double.valueOf(CVP_CC14));
        variabiliReg.add(Double.valueOf(CVP_CC356));
        variabiliReg.add(Double.valueOf(SOCI_COL_N));
        variabiliReg.add(Double.valueOf(TOTSER_CAN_OMAG_LIB_EURO));
        variabiliReg.add(Double.valueOf(TOT_COSTI));
        variabiliReg.add(Double.valueOf(VBS_LOG));

        return variabiliReg;
    }






    //========================================
    //GESTIONE CLUSTERIZZAZIONE
    //========================================
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // Twelve group descriptions, returned in a fixed order.
        return new String[]{"Ambulanti con offerta prevalente di filati e mercerie",
                "Ambulanti con offerta prevalente di abbigliamento per bambino",
                "Ambulanti con offerta prevalente di prodotti di abbigliamento, che operano per lo più a posteggio fisso",
                "Ambulanti con offerta prevalente di intimo e costumi da bagno e calzetteria, che operano per lo più a posteggio fisso",
                "Ambulanti con offerta prevalente di biancheria per la casa, che operano per lo più a posteggio fisso",
                "Ambulanti con offerta prevalente di prodotti di abbigliamento",
                "Ambulanti con offerta prevalente di biancheria per la casa, con attività per lo più itinerante",
                "Ambulanti con offerta prevalente di accessori per l'abbigliamento",
                "Ambulanti con offerta prevalente di tessuti, che operano per lo più a posteggio fisso",
                "Ambulanti con offerta prevalente di prodotti usati",
                "Ambulanti con offerta prevalente di intimo e costumi da bagno e calzetteria",
                "Ambulanti con offerta prevalente di tessuti"};
    }

    //========================================
    //GESTIONE APPLICATIVI EMBEDDED
    //========================================

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // Each module here gets this instance, so it can reach the variables and position of this
        // calculation.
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
        // The aggi modules follow the 2013 technical specification. Only the scorporo coefficient
        // module receives this instance.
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
        // Scorporo is applied to regression variables only.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Lists the regression variables to scorporo by progressive number. Only one entry, 6, is
        // listed, and it refers to the variable list built by getRegressione.
        return new int[]{6};
    }
}
