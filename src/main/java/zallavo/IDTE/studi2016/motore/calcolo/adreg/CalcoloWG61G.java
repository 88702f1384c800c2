/*
 * Builds the input variables of study WG61G for one taxpayer position held by the base Calcolo.
 * getAD yields twelve discriminant-analysis values and getRegressione thirty regression values.
 * Each is a Vector whose order is the order of its add calls. Both read fields by code through
 * inherited getters, and getAD first refreshes the codMerc table from sommaVarCode before summing
 * merchandise code ranges. getRegressione never touches codMerc, so the two methods can run in
 * either order. The remaining methods plug in the study's modules: group descriptions, a Fisher
 * discriminant, cluster-based regression matrices, a ventili loader and the 2013 aggi modules,
 * with scorporo applied to regression only.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Calcola le variabili di analisi discriminante e di regressione dello studio WG61G
 */

public class CalcoloWG61G extends Calcolo {
    
    /**
     * Hands the position table to Calcolo; the posizione field used below to build the accounting
     * helpers comes from there.
     */
    public CalcoloWG61G(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * codMerc e' una tabella Hashtable con i valori per codice di merceologia
     * restituiti da sommaVarCode
     */
    private Hashtable codMerc = new Hashtable();
    
    /**
     * Returns the twelve discriminant values in this order: D01901, D02001, ADD_N, the
     * monomandatario and plurimandatario flags, CUM_UFF_MQ, the five MM sums and PROCACCIATORI.
     */
    public Vector getAD() throws Exception {
        Vector<Double> variabiliAD = new Vector<Double>();

    	// Overwrites the codMerc field on every call, so the sommaSetMerc sums below always work
    	// on the table loaded by this call.
    	codMerc = sommaVarCode("WG61G");
    	
        double D01901 = getDoubleValue("D01901");
        double D02001 = getDoubleValue("D02001");
    	
        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
        // Employee count weighted by the months of activity from getPonderazioneMesi, with
        // isCodFisc passed as the second argument.
        double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(), isCodFisc());
    	
    	double C01001 = getDoubleValue("C01001");
    	double C00901 = getDoubleValue("C00901");
    	double C01501 = getDoubleValue("C01501");
    	double C00301 = getDoubleValue("C00301");
    	double C00601 = getDoubleValue("C00601");
        double C00701 = getDoubleValue("C00701");
    	double C01101 = getDoubleValue("C01101");
    	double C01201 = getDoubleValue("C01201");
    	double C01301 = getDoubleValue("C01301");
        
        double C00401 = getDoubleValue("C00401");
        double C00501 = getDoubleValue("C00501");
        double C00801 = getDoubleValue("C00801");
    	
    	// Set to 1 only when C01501 is positive and all eleven fields C00301 through C01301 add up
    	// to zero; for example, C01501 = 2 with every other field 0 gives 1.
    	double MONO_PLURI_SN = (C01501 > 0 && (C00301 + C00401 + C00501 + C00601 + C00701 + C00801 + C00901 + C01001 + C01101 + C01201 + C01301) == 0 ? 1 : 0);
        // A flag holds only when C00301 is 1 or MONO_PLURI_SN is 1. C01501 = 1 then selects
        // monomandatario and C01501 = 2 selects plurimandatario, so at most one flag is 1. Any
        // other C01501 value leaves both at 0.
        double AGENTE_MONOMANDATARIO_SN = ((C00301 == 1 || MONO_PLURI_SN == 1) && C01501 == 1 ? 1 : 0);
        double AGENTE_PLURIMANDATARIO_SN = ((C00301 == 1 || MONO_PLURI_SN == 1) && C01501 == 2 ? 1 : 0);
    	
        // Sum of field B00101 obtained through getSommaUnitaLocali.
        double CUM_UFF_MQ = getSommaUnitaLocali("B00101");
        
    	//Sommatoria sottomercefologie
    	double MM_CHIMICI = sommaSetMerc(codMerc, 261, 264) + sommaSetMerc(codMerc, 266, 269) + sommaSetMerc(codMerc, 271, 272) + sommaSetMerc(codMerc, 15, 16);
        // Codes 265 and 270 are kept out of MM_CHIMICI and counted alone here and in MM_OLI. With
        // equal bounds, sommaSetMerc reads a single code.
        double MM_COLORANTI = sommaSetMerc(codMerc, 265, 265);
        double MM_COMBUSTIBILI = sommaSetMerc(codMerc, 331, 331);
        double MM_OLI = sommaSetMerc(codMerc, 270, 270);
        // Code 227 lies in neither range, so it enters neither MM_SIDERURGICI nor SET_STUD.
        double MM_SIDERURGICI = sommaSetMerc(codMerc, 223, 226) + sommaSetMerc(codMerc, 228, 230);
    	
        // Unlike MONO_PLURI_SN, the zero-sum test here leaves out C01301 itself and checks only
        // the ten fields C00301 through C01201, while C01301 must be positive.
        double procc_puri = ((C01301 > 0 && (C00301 + C00401 + C00501 + C00601 + C00701 + C00801 + C00901 + C01001 + C01101 + C01201) == 0) ? 1 : 0);
    	
    	// Covers exactly the union of the five MM ranges (261–272 together with 15–16, 223–226,
    	// 228–230 and 331), so it equals their total.
    	double SET_STUD = sommaSetMerc(codMerc, 15, 16) + sommaSetMerc(codMerc, 223, 226) + sommaSetMerc(codMerc, 228, 230) + sommaSetMerc(codMerc, 261, 272) + sommaSetMerc(codMerc, 331, 331);
        
        // Zero unless procc_puri is 1, and then the whole studied-merchandise share; for example,
        // C01301 = 1 with the other ten fields 0 and SET_STUD = 80 gives 80.
        double PROCACCIATORI = procc_puri * SET_STUD;
    	
        // The add order is the output order, so inserting or moving a value shifts every later
        // position.
        variabiliAD.add(new Double(D01901));
        variabiliAD.add(new Double(D02001));
        variabiliAD.add(new Double(ADD_N));
        variabiliAD.add(new Double(AGENTE_MONOMANDATARIO_SN));
        variabiliAD.add(new Double(AGENTE_PLURIMANDATARIO_SN));
        variabiliAD.add(new Double(CUM_UFF_MQ));
        variabiliAD.add(new Double(MM_CHIMICI));
        variabiliAD.add(new Double(MM_COLORANTI));
        variabiliAD.add(new Double(MM_COMBUSTIBILI));
        variabiliAD.add(new Double(MM_OLI));
        variabiliAD.add(new Double(MM_SIDERURGICI));
        variabiliAD.add(new Double(PROCACCIATORI));
        
    	return variabiliAD;
    }
    
    /**
     * Returns thirty regression values built from accounting helpers, capped volume, area share,
     * collaborating partners and total costs. The adds at the end fix their positions.
     */
    public Vector getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();
        
        ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
        double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
        
        CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
        
        // Sum of the ALTS_CAN_OMAG_LIB and CE_SPS_DIP amounts. It is reused in AL_COSTI_SPS_EURO,
        // TOT_COSTI and TOT_COSTI_POS_D, so changing it moves all three.
        double ALTS_CAN_OMAG_LIB_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
        
        CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
        double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
        // Equivalent to CE_SERVIZI_EURO plus ALTS_CAN_OMAG_LIB_SPS_EURO.
        double AL_COSTI_SPS_EURO = CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

        /**
         * dichiarazione valori contabili di input
         */
        double C01801 = getDoubleValue("C01801");
        double C01901 = getDoubleValue("C01901");
        double C02001 = getDoubleValue("C02001");
        double C02101 = getDoubleValue("C02101");
        double C02201 = getDoubleValue("C02201");
        double C02301 = getDoubleValue("C02301");
        
        double D01801 = getDoubleValue("D01801");
        
        // Floored at zero. For example, C fields summing to 2,500,000 with D01801 = 300,000 give
        // 2,200,000.
        double TOTALE_VOLUM_NO_SUB = MAX(C01801 + C01901 + C02001 + C02101 + C02201 + C02301 - D01801, 0);
        
        /**
         * calcolo delle variabili di output
         */
        double TVOLMIN_NO_SUB1000 = MIN(TOTALE_VOLUM_NO_SUB, 1000000);
        // Each TVOLMIN cap is the name's suffix times 1000. The 2,200,000 volume stays 2,200,000
        // under this cap but becomes 1,000,000 under TVOLMIN_NO_SUB1000.
        double TVOLMIN_NO_SUB10000 = MIN(TOTALE_VOLUM_NO_SUB, 10000000);
        double TVOLMIN_NO_SUB15000 = MIN(TOTALE_VOLUM_NO_SUB, 15000000);
        double TVOLMIN_NO_SUB1600 = MIN(TOTALE_VOLUM_NO_SUB, 1600000);
        double TVOLMIN_NO_SUB2000 = MIN(TOTALE_VOLUM_NO_SUB, 2000000);
        double TVOLMIN_NO_SUB25000 = MIN(TOTALE_VOLUM_NO_SUB, 25000000);
        double TVOLMIN_NO_SUB300 = MIN(TOTALE_VOLUM_NO_SUB, 300000);
        double TVOLMIN_NO_SUB3000 = MIN(TOTALE_VOLUM_NO_SUB, 3000000);
        double TVOLMIN_NO_SUB35000 = MIN(TOTALE_VOLUM_NO_SUB, 35000000);
        double TVOLMIN_NO_SUB400 = MIN(TOTALE_VOLUM_NO_SUB, 400000);
        double TVOLMIN_NO_SUB4000 = MIN(TOTALE_VOLUM_NO_SUB, 4000000);
        double TVOLMIN_NO_SUB500 = MIN(TOTALE_VOLUM_NO_SUB, 500000);
        double TVOLMIN_NO_SUB5000 = MIN(TOTALE_VOLUM_NO_SUB, 5000000);
        double TVOLMIN_NO_SUB600 = MIN(TOTALE_VOLUM_NO_SUB, 600000);
        double TVOLMIN_NO_SUB6000 = MIN(TOTALE_VOLUM_NO_SUB, 6000000);
        double TVOLMIN_NO_SUB800 = MIN(TOTALE_VOLUM_NO_SUB, 800000);
        double TVOLMIN_NO_SUB8000 = MIN(TOTALE_VOLUM_NO_SUB, 8000000);
        double TVOLMIN_NO_SUB9000 = MIN(TOTALE_VOLUM_NO_SUB, 9000000);
		
        /**
         * dichiarazione valori di input "Area del centro-sud"
         */
        double Z01901 = getDoubleValue("Z01901");
        double Z02001 = getDoubleValue("Z02001");
        double Z02101 = getDoubleValue("Z02101");
        double Z02201 = getDoubleValue("Z02201");
        double Z02301 = getDoubleValue("Z02301");
        double Z02401 = getDoubleValue("Z02401");
        double Z02501 = getDoubleValue("Z02501");
        double Z02601 = getDoubleValue("Z02601");
        double Z02701 = getDoubleValue("Z02701");
        double Z02801 = getDoubleValue("Z02801");
        double Z02901 = getDoubleValue("Z02901");
        double Z03001 = getDoubleValue("Z03001");
        // Adds twelve percentage fields, Z01901 through Z03001. The two lines below divide the
        // result by 100.
        double QZ_AREA_CENTRO_SUDISOLE_P = Z01901 + Z02001 + Z02101 + Z02201 + Z02301 + Z02401 + Z02501 + Z02601 + Z02701 + Z02801 + Z02901 + Z03001;
        // For example, TVOLMIN_NO_SUB15000 = 2,200,000 with a percentage total of 40 gives
        // 880,000.
        double AREA_VOL_NO_SUB15000C_SUDIS = TVOLMIN_NO_SUB15000 * QZ_AREA_CENTRO_SUDISOLE_P / 100;
        double AREA_VOL_NO_SUB6000C_SUDIS = TVOLMIN_NO_SUB6000 * QZ_AREA_CENTRO_SUDISOLE_P / 100;

        /**
         * dichiarazione valori di input 
         *   - CVPROD
         */
        CVPROD cvProd = new CVPROD(posizione);
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        // Same CE_SERVIZI_EURO as in AL_COSTI_SPS_EURO, added to the positive CVPROD amount.
        double CVPROSE_POS_EURO = CVPROD_POS_EURO + CE_SERVIZI_EURO;
        double D01101 = getDoubleValue("D01101");
        
        /**
         * calcolo delle variabili di output  
         */
        double CVPROSE_C = max(CVPROSE_POS_EURO - D01101, 0);
        
        /**
         * Procedura per il calcolo della variabile SOCI_COL
         */
        
        /**
         * riferimenti ai campi delle percentuali sui ricavi per regione
         */
        String[] percentualiSuiRicavi = {"Z01101", "Z01201", "Z01301", "Z01401", "Z01501", "Z01601", "Z01701", "Z01801", "Z01901", "Z02001", "Z02101", "Z02201", "Z02301", "Z02401", "Z02501", "Z02601", "Z02701", "Z02801", "Z02901", "Z03001"};
        /**
         * riferimenti ai codici delle regioni
         */
        String[] codici = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "15", "13", "14", "16", "17", "18", "19", "20"};
        
        // Pairs percentualiSuiRicavi with codici by position. Z02301 goes with code 15, Z02401
        // with 13 and Z02501 with 14, so reordering either array changes which differential each
        // percentage meets. The result df2red only scales SOCI_COL_REDD.
        double df2red = getSommaDifferenzialiRegionali(SystemPath.FILE_DIFFERENZIALI_REGIONALE_REDDITO, percentualiSuiRicavi, codici, new String[] {"Z03101", "Z03201"}, 4);
        
        // SOCI_COL_N adds four parts. m1 is (A01002 + A01102)/100 less pond, floored at zero. m2
        // is A00902/100. m3 is A00702 reduced by X00301/A00701 of itself, over 100 and floored at
        // zero. m4 is A00802/100. The A00701 > 0 test keeps m3 from dividing by zero; otherwise
        // (A00702 + A00802)/100 is used. Example: 100, 100, pond 1, A00902 50, A00702 200, X00301
        // 1, A00701 2, A00802 0 gives 1 + 0.5 + 1 + 0 = 2.5. SOCI_COL_REDD repeats the expression
        // times df2red, so edit both together.
        double A01002 = getDoubleValue("A01002");
        double A00701 = getDoubleValue("A00701");
        double A01102 = getDoubleValue("A01102");
        double A00902 = getDoubleValue("A00902");
        double X00301 = getDoubleValue("X00301");
        double A00702 = getDoubleValue("A00702");
        double A00802 = getDoubleValue("A00802");
        
        /**
        * ponderazione per i mesi di attivita'
        */
        double pond = getPonderazioneMesi();
        
        // Numero soci collaboratori
        double SOCI_COL_N = A00701 > 0 ?
            // Calcolo m1
            MAX((A01002 + A01102) / 100
            - (1 * pond), 0)
            // Calcolo m2
            + A00902 / 100
            // Calcolo m3
            + MAX((A00702 - X00301 * A00702 / A00701) / 100, 0)
            // Calcolo m4
            + A00802 / 100
            :
            MAX((A01002 + A01102) / 100
            - (1 * pond), 0)
            + A00902 / 100
            + (A00702 + A00802) / 100;
            
            
        // Soci collaboratori corretti con i differenziali regionali di reddito
        double SOCI_COL_REDD = A00701 > 0 ?
            (
                // Calcolo m1
                MAX((A01002 + A01102) / 100
                - (1 * pond), 0)
                // Calcolo m2
                + A00902 / 100
                // Calcolo m3
                + MAX((A00702 - X00301 * A00702 / A00701) / 100, 0)
                // Calcolo m4
                + A00802 / 100
            )
            * df2red
            :
            (
                MAX((A01002 + A01102) / 100
                - (1 * pond), 0)
                + A00902 / 100
                + (A00702 + A00802) / 100
            )
            * df2red;

        // CE_SERVIZI_EURO is counted once here.
        double TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_SPS_EURO;
        // Math.pow with exponent 0.96 gives 0 for zero costs and NaN for negative ones.
        double TOT_COSTI_096 = Math.pow(TOT_COSTI, 0.96);
        // Uses the D01101-reduced, zero-floored CVPROSE_C instead of CVPROD_POS_EURO plus
        // CE_SERVIZI_EURO.
        double TOT_COSTI_POS_D = CVPROSE_C + ALTS_CAN_OMAG_LIB_SPS_EURO;

        // Output order: the two cost sums, the two area volumes, CVPROD_POS_EURO, CVPROSE_C,
        // D01101, the two SOCI_COL values, the three total-cost values, then the eighteen TVOLMIN
        // caps in name order. Inserting or moving an add shifts every later position.
        variabiliReg.add(new Double(ALTS_CAN_OMAG_LIB_SPS_EURO));
        variabiliReg.add(new Double(AL_COSTI_SPS_EURO));
        variabiliReg.add(new Double(AREA_VOL_NO_SUB15000C_SUDIS));
        variabiliReg.add(new Double(AREA_VOL_NO_SUB6000C_SUDIS));
        variabiliReg.add(new Double(CVPROD_POS_EURO));
        variabiliReg.add(new Double(CVPROSE_C));
        variabiliReg.add(new Double(D01101));
        variabiliReg.add(new Double(SOCI_COL_N));
        variabiliReg.add(new Double(SOCI_COL_REDD));
        variabiliReg.add(new Double(TOT_COSTI));
        variabiliReg.add(new Double(TOT_COSTI_096));
        variabiliReg.add(new Double(TOT_COSTI_POS_D));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB1000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB10000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB15000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB1600));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB2000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB25000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB300));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB3000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB35000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB400));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB4000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB500));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB5000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB600));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB6000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB800));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB8000));
        variabiliReg.add(new Double(TVOLMIN_NO_SUB9000));
        return variabiliReg;
    }
    
    /**
     * Returns fourteen fixed descriptions, where each string's index is the number in its trailing
     * comment, so reordering changes which index gets which text.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        return new String[] { 
            "Agenzie di rappresentanza del comparto prodotti siderurgici e metallurgici", // 0
            "Agenti monomandatari del comparto coloranti, vernici e smalti",              // 1
            "Agenti monomandatari del comparto oli industriali",                          // 2
            "Agenti monomandatari del comparto prodotti siderurgici e metallurgici",      // 3
            "Agenti monomandatari del comparto combustibili e oli",                       // 4
            "Agenti plurimandatari del comparto combustibili e oli",                      // 5
            "Agenti monomandatari del comparto prodotti chimici",                         // 6
            "Agenti plurimandatari del comparto prodotti chimici",                        // 7
            "Procacciatori d'affari",                                                     // 8
            "Agenti plurimandatari del comparto oli industriali",                         // 9
            "Agenzie di rappresentanza del comparto prodotti chimici",                    // 10
            "Agenti plurimandatari del comparto prodotti siderurgici e metallurgici",     // 11
            "Intermediari non specializzati",    // 12
            "Agenti plurimandatari del comparto coloranti, vernici e smalti"                     // 13
        };
    }

    /**
     * A new Fisher discriminant module is built on each call and given this calculation.
     */
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }
    
    /**
     * Each call builds a new cluster-based direct regression matrix loader bound to this
     * calculation.
     */
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
    	return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }
    
    /**
     * Each call returns a fresh direct ventili loader (the ConCrisi variant) that receives this
     * calculation.
     */
    public CaricatoreVentili getModuloCaricatoreVentili() {
    	return new CaricatoreVentiliDirettoConCrisi(this);
    }

	/**
	 * Saves aggi fields with the 2013 technical-specification module. No reference to this object
	 * is passed.
	 */
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	/**
	 * The 2013 rules decide which aggi can be computed. A new instance is created per call.
	 */
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	/**
	 * Only this 2013 module, of the aggi modules, receives this calculation.
	 */
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	/**
	 * Scorporo of values uses the NoApprox methodology.
	 */
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Scorporo runs on the regression side only, never on the discriminant side.
	 */
	protected TipologiaScorporo getTipologiaScorporo() {
    	return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }
	
	/**
	 * Always the fixed pair 8 and 9, a new array on each call.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 8, 9 };
	}

}
