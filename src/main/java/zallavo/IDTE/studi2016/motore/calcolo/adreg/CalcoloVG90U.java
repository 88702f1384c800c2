package zallavo.IDTE.studi2016.motore.calcolo.adreg;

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

/**
 * This is class-wide, so unchecked warnings from the raw Hashtable and Vector types stay silent.
 */
@SuppressWarnings("unchecked")
public class CalcoloVG90U extends Calcolo {
	
	/**
	 * posizione is also read directly in getRegressione and passed to every helper built below.
	 */
	public CalcoloVG90U(Hashtable posizione) throws Exception {
		super(posizione);
	}

    /**
     * Nothing is cached, so every call rereads all fields and rebuilds the 22 values.
     */
    public Vector getAD() throws Exception {
    	Vector<Double> variabiliAD = new Vector<>();
    	
    	double QE_RETE_CIRCUIZ_PICC_PELAG_SN = getDoubleValue("E00801");
    	double QE_RETE_CIRCUIZ_GRAN_PELAG_SN = getDoubleValue("E00901");
    	double QE_RETE_VOLANT_SN = getDoubleValue("E01001");
    	
    	double D04201 = getDoubleValue("D04201");
    	double D04301 = getDoubleValue("D04301");
    	double D04401 = getDoubleValue("D04401");
    	double D04501 = getDoubleValue("D04501");
    	double D04601 = getDoubleValue("D04601");
    	
    	// QCD_PESCE_ACQUADOLCE_P
    	double QCD_PESCE_ACQUADOLCE_P = D04201 + D04301 + D04401 + D04501 + D04601;
    	
    	// Z03201 is kept only when the five freshwater shares D04201..D04601 sum to exactly 0.0.
    	// Any non-zero share, however small, forces ALTRO_NODOLCE_P to 0.
    	double Z03201 = getDoubleValue("Z03201");
    	
    	// ALTRO_NODOLCE_P: % peso corrente di pesce di acqua dolce sui ricavi 
    	// della pesca a condizione che la % peso totale di pesce di acqua dolce = 0 
    	double ALTRO_NODOLCE_P = 
    			QCD_PESCE_ACQUADOLCE_P == 0.0 ? Z03201 : 0.0;
    	
    	double COOPERATIVA = getDoubleValue("Cooperativa");
    	
    	// Only the code 2 marks a labour-contributing cooperative. Any other value, including 1,
    	// gives 0, and ADD_COOP_N is then 0 as well.
    	double COOP_CONF_LAV_SN = COOPERATIVA == 2 ? 1 : 0;
    	
    	// numero addetti pondera mesi calcolo
    	double pond = getPonderazioneMesi();
    	boolean isCodFisc = isCodFisc();
    	NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
    	// ADD_N is not added directly; it reaches the result only through ADD_COOP_N.
    	double ADD_N = numeroAddettiA12.getADD_N(pond, isCodFisc);
    			
    	// ADD_COOP_N  
    	double ADD_COOP_N =  
    			COOP_CONF_LAV_SN == 1.0 ? ADD_N : 0.0; 
    	
    	double Z02601 = getDoubleValue("Z02601");
    	double D01701 = getDoubleValue("D01701");
    	
    	// valore pescato con i sistemi turbosoffiante/draga *(Z026 = 1) 
    	// nella fascia D017
    	double TURBOSOF_F3MG_P = Z02601 * D01701 / 100.;
    	
    	// The DRAGA flags need both a positive share and E01201 equal to exactly 1.0. A share
    	// without the flag, or the flag without a share, gives 0.
    	double E01201 = getDoubleValue("E01201");
    	
    	// esercita pesca con il sistema "Turbosoffianti/Draga idraulica" Si
    	double DRAGA_F3_SN = TURBOSOF_F3MG_P > 0. && E01201 == 1.0 ? 1 : 0;
    	
    	// D01801..D02301 are the bands beyond 3 miles; D01701 alone is the 0-3 mile band. Example:
    	// Z02601 = 60 with these summing to 50 gives TURBOSOF_O3MG_P = 30.
    	double D01801 = getDoubleValue("D01801");
    	double D01901 = getDoubleValue("D01901");
    	double D02001 = getDoubleValue("D02001");
    	double D02101 = getDoubleValue("D02101");
    	double D02201 = getDoubleValue("D02201");
    	double D02301 = getDoubleValue("D02301");
    	
    	// TURBOSOF_O3MG_P
		double TURBOSOF_O3MG_P = Z02601 *
				(D01801 + D01901 + D02001 + D02101 + D02201 + D02301) /
				100.;

		// Ds: esercita pesca con il sistema "Turbosoffianti/Draga idraulica"
    	double DRAGA_O3_SN =
    			TURBOSOF_O3MG_P > 0. && E01201 == 1.0 ? 1 : 0;
    	
    	// attrezzi fissi/sistemi minori fra 0 e 3 miglia * (Z025 = 1)
    	double Z02501 = getDoubleValue("Z02501");
    	// reti da posta fra 0 e 3 miglia * (Z028 = 1)
    	double Z02801 = getDoubleValue("Z02801");
    	// palangari fra 0 e 3 miglia * (Z030 = 1)
    	double Z03001 = getDoubleValue("Z03001");
    	// arpioni fra 0 e 3 miglia * (Z031 = 1)
    	double Z03101 = getDoubleValue("Z03101");
    	
    	// PAL_ATFI_MIN_F3MG_P: esercita pesca con ognuno dei sistemi PALANGARI O ATTREZZI FISSI E SYSTM. MINORI
    	double PAL_ATFI_MIN_F3MG_P =
    			(Z02501 + Z02801 + Z03001 + Z03101) * D01701 / 100.;
    	
    	// PAL_ATFI_MIN_F3MG_QUAD: esercita pesca con ognuno dei sistemi PALANGARI O ATTREZZI FISSI E SYSTM. MINORI 
        // nella fascia 0-3 miglia [PAL_ATFI_MIN_F3MG_P al quadrato / 100]
    	double PAL_ATFI_MIN_F3MG_QUAD =  PAL_ATFI_MIN_F3MG_P*PAL_ATFI_MIN_F3MG_P/100.;
    	
    	// PAL_ATFI_MIN_F6MG_P: esercita pesca con ognuno dei sistemi PALANGARI O ATTREZZI FISSI E SYSTM. MINORI 
        // nella fascia 3-6 miglia (D018)
    	double PAL_ATFI_MIN_F6MG_P =
    			(Z02501 + Z02801 + Z03001 + Z03101) * D01801 / 100.;
    	
    	// PAL_ATFI_MIN_O6MG_P: esercita pesca con ognuno dei sistemi PALANGARI O ATTREZZI FISSI E SYSTM. MINORI 
        // nella fascia oltre 6 miglia (D019, D020, D021, D022 e D023)
    	double PAL_ATFI_MIN_O6MG_P =
    			(Z02501 + Z02801 + Z03001 + Z03101) *
    			(D01901 + D02001 + D02101 + D02201 + D02301) / 100.;
    	
    	// esercita la pesca con il sistema "Strascico" * (Z023 = 1) 
    	double Z02301 = getDoubleValue("Z02301");
    	
    	// As with E01201, the three RETE_STRA flags need E00701 equal to exactly 1.0 plus a
    	// positive trawl share in their band.
    	double E00701 = getDoubleValue("E00701");
    	
    	// STRASCICO_F20MG_P: 
        // % valore pesca con il sistema "Strascico" * (Z023 = 1) 
        // nella fascia di pesca D020
    	double STRASCICO_F20MG_P = Z02301 * D02001 / 100.;
    	
    	// QS1: esercita pesca con il sistema "Strascico" Si
    	// * (Z023 = 1) nella fascia di pesca D020
    	double RETE_STRA_F20MG_SN =
    			STRASCICO_F20MG_P > 0. && E00701 == 1.0 ? 1 : 0;

    	// STRASCICO_F3_6_12MG_P: 
        // % valore pesca con il sistema "Strascico" * (Z023 = 1) compreso entro 12 miglia   
        // nelle fasce di pesca D017, D018 e D019
    	double STRASCICO_F3_6_12MG_P = Z02301 * (D01701 + D01801 + D01901) / 100.;
    	
    	// QS2: esercita pesca con il sistema "Strascico" Si
        // * (Z023 = 1) entro 12 miglia nelle fasce di pesca (D017, D018 e D019)
    	double RETE_STRA_F3_6_12MG_SN =
			    STRASCICO_F3_6_12MG_P > 0. && E00701 == 1.0 ? 1 : 0;
    	
    	// STRASCICO_O20MG_P: 
        // % valore pesca con il sistema "Strascico" * (Z023 = 1) oltre le 20 miglia 
        // nelle fasce di pesca D021, D022 e D023
    	double STRASCICO_O20MG_P =
			    Z02301 * (D02101 + D02201 + D02301) / 100.;
    	
    	// QS3: esercita pesca con il sistema "Strascico" Si
        // * (Z023 = 1) oltre 20 miglia nelle fasce di pesca (D021, D022 e D023)
    	double RETE_STRA_O20MG_SN =
			    STRASCICO_O20MG_P > 0. && E00701 == 1.0 ? 1 : 0;
    	
    	//D017-D025 esercita pesca con il sistema " tonnare " 
    	double Z02401 = getDoubleValue("Z02401");
    	//D017-D025 esercita pesca con il sistema " altro sistema " 
    	double Z02701 = getDoubleValue("Z02701");

    	// The result is positional with no names, so adding, removing or reordering these 22
    	// entries changes which value sits at each index.
    	variabiliAD.add(QE_RETE_CIRCUIZ_PICC_PELAG_SN);
    	variabiliAD.add(QE_RETE_CIRCUIZ_GRAN_PELAG_SN);
    	variabiliAD.add(QE_RETE_VOLANT_SN);
    	variabiliAD.add(ADD_COOP_N);
    	variabiliAD.add(ALTRO_NODOLCE_P);
    	variabiliAD.add(COOP_CONF_LAV_SN);
    	variabiliAD.add(DRAGA_F3_SN);
    	variabiliAD.add(DRAGA_O3_SN);
    	// Only the squared 0-3 mile share goes in; PAL_ATFI_MIN_F3MG_P itself is not added.
    	// Example: 30 gives 30 * 30 / 100 = 9.
    	variabiliAD.add(PAL_ATFI_MIN_F3MG_QUAD);
    	variabiliAD.add(PAL_ATFI_MIN_F6MG_P);
    	variabiliAD.add(PAL_ATFI_MIN_O6MG_P);
    	variabiliAD.add(QCD_PESCE_ACQUADOLCE_P);
    	variabiliAD.add(RETE_STRA_F20MG_SN);
    	variabiliAD.add(RETE_STRA_F3_6_12MG_SN);
    	variabiliAD.add(RETE_STRA_O20MG_SN);
    	variabiliAD.add(STRASCICO_F20MG_P);
    	variabiliAD.add(STRASCICO_F3_6_12MG_P);
    	variabiliAD.add(STRASCICO_O20MG_P);
    	variabiliAD.add(TURBOSOF_F3MG_P);
    	variabiliAD.add(TURBOSOF_O3MG_P);
    	// Z02401 and Z02701 go in as read, with no band split or flag.
    	variabiliAD.add(Z02401);
    	variabiliAD.add(Z02701);

    	return variabiliAD;
    }
    
    /**
     * Every call rereads the fields and rebuilds all 49 regression values.
     */
    public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<>();

		double Z00701 = getDoubleValue("Z00701");

		// Every PESCATO_, GRANDI_PELAG and MOLL_ value is D07801 times a share over 100. Example:
		// D07801 = 200000 and Z00701 = 25 give 50000.
		double D07801 = getDoubleValue("D07801");
		
		// % valore pescato nell'Adriatico_Alto
		double PESCATO_ADR_ALTO =
			    D07801 * Z00701 / 100.;

		double Z00801 = getDoubleValue("Z00801");
		
		// PESCATO_ADR_MEDIO: 
        // % valore pescato nell'Adriatico_Medio
		double PESCATO_ADR_MEDIO =
			    D07801 * Z00801 / 100.;

		// ADRIATICO_AM: valore pescato nell'Adriatico_Alto e nell'Adriatico_Medio
		double ADRIATICO_AM =
			    PESCATO_ADR_ALTO + PESCATO_ADR_MEDIO;
		
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		// ALTS_CAN_OMAG_LIB_EURO
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
		
		// With E00101..E00501 all zero, every CAR_ value below is 0.0, so there is no division by
		// zero. Otherwise CAR_F10TSL + CAR_O10 always equals D08701. Example: D08701 = 10000 with
		// units 1, 1, 2, 0, 0 gives CAR_F10TSL = 2500 and CAR_O10 = 7500.
		double E00101 = getDoubleValue("E00101");
		double E00201 = getDoubleValue("E00201");
		double E00301 = getDoubleValue("E00301");
		double E00401 = getDoubleValue("E00401");
		double E00501 = getDoubleValue("E00501");
		
		// TOT_UNITA_PESCA_N
		double TOT_UNITA_PESCA_N =
			    E00101 + E00201 + E00301 + E00401 + E00501;
		
		// KNCARB - maggiorazione costo carburante. Somma la % di 
		// aumento al costo carburante
		// se viene specificato il parametro 
		// CODICE_INDICE_RICALCOLA_INCREMENTO_REG=CostoCarbNE 
		// allora la maggiorazione viene aggiunta in regressione nella voce costo carburante
		double costoMaggCarb = 0.0;
		// The null check comes first so a missing key skips the surcharge. The match is exact and
		// case-sensitive on "CostoCarbNE". Because KNCARB is added to D08701 before the split,
		// every CAR_ value and the D08701 regressor include it.
		if(posizione.get("CODICE_INDICE_RICALCOLA_INCREMENTO_REG") != null && 
				posizione.get("CODICE_INDICE_RICALCOLA_INCREMENTO_REG").equals("CostoCarbNE")){
			costoMaggCarb = getDoubleValue("KNCARB");
		}
		
		// D08701: Costo carburante
		double D08701 = getDoubleValue("D08701") + costoMaggCarb;

		// CAR_F10TSL: costo carburante * (E001/TOT_UNITA_PESCA_N), 
        // zero se non ci sono unità da pesca
		double CAR_F10TSL = TOT_UNITA_PESCA_N > 0. ?
				D08701 * E00101 / TOT_UNITA_PESCA_N : 0.0;
		
		// costo carburante ripartito sulle imbarcazioni della categoria 10-25 stazza lorda tonnellate
		double CAR_TRA10E25TSL = TOT_UNITA_PESCA_N > 0. ?
				D08701 * E00201 / TOT_UNITA_PESCA_N : 0.0;

		// CAR_F25TSL: costo carburante * 
        // [(E001/TOT_UNITA_PESCA_N) + (E002/TOT_UNITA_PESCA_N)] 
		double CAR_F25TSL = CAR_F10TSL + CAR_TRA10E25TSL;
		
		// costo carburante ripartito sulle imbarcazioni della categoria 60-150 stazza lorda tonnellate
		double CAR_TRA60E150TSL = TOT_UNITA_PESCA_N > 0. ?
				D08701 * E00401 / TOT_UNITA_PESCA_N : 0.0;
		// costo carburante ripartito sulle imbarcazioni della categoria oltre 150 stazza lorda tonnellate
		double CAR_O150TSL = TOT_UNITA_PESCA_N > 0. ?
				D08701 * E00501 / TOT_UNITA_PESCA_N : 0.0;
		// CAR_O60TSL: costo carburante * 
		//[(E004/TOT_UNITA_PESCA_N) + (E005/TOT_UNITA_PESCA_N)] 
		double CAR_O60TSL = CAR_TRA60E150TSL + CAR_O150TSL;

		// costo carburante ripartito sulle imbarcazioni della categoria 25-60 stazza lorda tonnellate
		double CAR_TRA25E60TSL = TOT_UNITA_PESCA_N > 0. ?
				D08701 * E00301 / TOT_UNITA_PESCA_N : 0.0;
		// CAR_O25TSL: costo carburante * [(E004/TOT_UNITA_PESCA_N)+
        //(E005/TOT_UNITA_PESCA_N) + (E003/TOT_UNITA_PESCA_N)] 
		double CAR_O25TSL = CAR_TRA25E60TSL + CAR_O60TSL;
		
		// CAR_O10: 
        // costo carburante * [(E002/TOT_UNITA_PESCA_N) + (E003/TOT_UNITA_PESCA_N) + (E004/TOT_UNITA_PESCA_N) + 
        // (E005/TOT_UNITA_PESCA_N)]
		double CAR_O10 = CAR_TRA10E25TSL + CAR_TRA25E60TSL + CAR_O60TSL;
		
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		// CE_SPS_DIP_EURO
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);

		// CE_SPS_DIP_EURO_PARTE
		double CE_SPS_DIP_EURO_PARTE =0.0;

		double F01901 = getDoubleValue("F01901");
		double F01902 = getDoubleValue("F01902");
		double F01903 = getDoubleValue("F01903");
		double F01904 = getDoubleValue("F01904");
		double F01905 = getDoubleValue("F01905");

		double D08601 = getDoubleValue("D08601");

		// CE_SPS_DIP_EURO_PARTE stays 0.0 unless D08601 fits within F01901 - F01902 - F01903 -
		// max(F01904, F01905). Example: 100000 - 20000 - 10000 - max(5000, 8000) = 62000, and
		// D08601 = 30000 passes, giving CE_SPS_DIP_EURO - 30000.
		if (D08601 <= (F01901 - F01902 - F01903 - MAX(F01904, F01905)))
			CE_SPS_DIP_EURO_PARTE = CE_SPS_DIP_EURO - D08601;

		// CVPROSE is CVPROD_POS_EURO plus CE_SERVIZI_EURO. It feeds both the floored CVPROSE_C
		// and, unfloored, TOT_COSTI_P.
		CVPROD cvProd = new CVPROD(posizione);

		//CVPROD_POS_EURO
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);

		// CE_SERVIZI_EURO
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

		// CVPROSE
		double CVPROSE = CVPROD_POS_EURO + CE_SERVIZI_EURO;

		// CVPROSE_C
		// costi variabili di produzione
		double D08101 = getDoubleValue("D08101");
		// The floor at zero keeps CVPROSE_C from going negative when D08101 exceeds CVPROSE.
		// CVPMIN_86000 then caps it. Example: 100000 - 10000 = 90000 gives CVPMIN_86000 = 86000.
		double CVPROSE_C = MAX(CVPROSE - D08101, 0.0);

		// CVPMIN_86000
		double CVPMIN_86000 = MIN(CVPROSE_C, 86000);

		// GRANDI_PELAG
		// % valore pescato di grandi pelagici
		double D03501 = getDoubleValue("D03501");
		// The ZONA_RESTANTE_ values subtract these shares from D07801. They go negative if the
		// listed shares sum above 100.
		double GRANDI_PELAG = D07801 * D03501 / 100.;

		// MOLLUSCHI_CALAMARI
		// % valore pescato di Molluschi specie Calamari
		double Z00401 = getDoubleValue("Z00401");
		double MOLLUSCHI_CALAMARI = D07801 * Z00401 / 100.;

		// MOLL_BIV
		// % valore pescato di Molluschi specie Bivalvi
		double D04001 = getDoubleValue("D04001");
		double MOLL_BIV = D07801 * D04001 / 100.;

		// MOLL_GAST
		// % valore pescato di Molluschi specie Gasteropodi, altri molluschi
		double D04101 = getDoubleValue("D04101");
		double MOLL_GAST = D07801 * D04101 / 100.;

		// Adriatico Basso
		double Z00901 = getDoubleValue("Z00901");
		double PESCATO_ADR_BASSO = D07801 * Z00901 / 100.;

		// % valore pescato nel mar Ionio
		double Z01301 = getDoubleValue("Z01301");
		double PESCATO_IONICO = D07801 * Z01301 / 100.;

		// % valore pescato nel mar ligure
		double Z01801 = getDoubleValue("Z01801");
		double PESCATO_LIGURIA = D07801 * Z01801 / 100.;

		// % valore pescato nel Sicilia_Occidentale
		double Z01401 = getDoubleValue("Z01401");
		double PESCATO_SIC_OCCIDENTE = D07801 * Z01401 / 100.;

		// % valore pescato nel Sicilia_ Orientale
		double Z01501 = getDoubleValue("Z01501");
		double PESCATO_SIC_ORIENTE = D07801 * Z01501 / 100.;

		// % valore pescato nel Tirreno_Alto
		double Z01001 = getDoubleValue("Z01001");
		double PESCATO_TIR_ALTO = D07801 * Z01001 / 100.;

		// % valore pescato nel Tirreno_Basso
		double Z01201 = getDoubleValue("Z01201");
		double PESCATO_TIR_BASSO = D07801 * Z01201 / 100.;

		// % valore pescato nel Tirreno_Medio
		double Z01101 = getDoubleValue("Z01101");
		double PESCATO_TIR_MEDIO = D07801 * Z01101 / 100.;

		// % valore pescato nel pesca in acque dolci
		double Z03301 = getDoubleValue("Z03301");

		// giorni di pesca di tutta l'impresa
		double D07701 = getDoubleValue("D07701");

		// giorni di pesca unità
		double GIORNI_PESCA_UNITA = 0.0;

		// With no fishing units, the whole-firm days are used as the per-unit days. PESO_G is then
		// capped at 1 and is exactly 1 once D07701 + Z03301 reaches 365. Under that guard, 365 -
		// Z03301 exceeds D07701, so the divisor is positive for non-negative days. Example: D07701
		// = 200, 2 units, Z03301 = 65 gives 100 / 300 = 0.333.
		if (TOT_UNITA_PESCA_N > 0)
			GIORNI_PESCA_UNITA = getDoubleValue("D07701") / TOT_UNITA_PESCA_N;
		else
			GIORNI_PESCA_UNITA = getDoubleValue("D07701");

		// PESO_G = giorni di pesca di tutta l'impresa sui 365 giorni
		double PESO_G = (D07701 + Z03301) < 365. ?
				MIN(GIORNI_PESCA_UNITA / (365. - Z03301), 1.) : 1.0;

		// SOCI_REG_G = (MAX(0, (A010 + A011) / 100 - 1) + A009 / 100) * PESO_G
		double SOCI_REG_G = new Double(
				(max(0, (this.getDoubleValue("A01002") +
						this.getDoubleValue("A01102")) / 100. - 1) +
						this.getDoubleValue("A00902") / 100.) * PESO_G);

		// COL_REG_G : ((A007 + A008) / 100 * PESO_G)
		double COL_REG_G =
				(this.getDoubleValue("A00702") + this.getDoubleValue("A00802")) / 100. * PESO_G;

		// Example for SOCI_REG_G: A01002 = 150 and A01102 = 50 give max(0, 200/100 - 1) = 1.
		// Adding A00902 = 100 gives 2, which is then scaled by PESO_G. A010 + A011 below 100
		// contributes nothing.
		double SOCI_COL_G = SOCI_REG_G + COL_REG_G;

		// TIRRENICO_AM: PESCATO_TIR_ALTO + PESCATO_TIR_MEDIO 
		double TIRRENICO_AM = PESCATO_TIR_ALTO + PESCATO_TIR_MEDIO;

		//TOT_COSTI_PC 
		// costi variabili di produzione + costi fissi di distribuzione  
		// per l'imprenditore e ammortamenti
		double TOT_COSTI_PC = CVPROSE_C + CE_SPS_DIP_EURO_PARTE + ALTS_CAN_OMAG_LIB_EURO;

		// TOT_COSTI_PC_097: 
		// TOT_COSTI_PC ^0,97
		double TOT_COSTI_PC_097 = Math.pow(TOT_COSTI_PC, 0.97);

		//TOT_COSTI_PC_LOG
		//LOG10[MAX(1, TOT_COSTI_PC)]
		double TOT_COSTI_PC_LOG = Math.log10(MAX(TOT_COSTI_PC, 1));

		// TOT_COSTI_PC_NOSPSDIP
		// costi variabili di produzione + ammortamenti
		double TOT_COSTI_PC_NOSPSDIP = CVPROSE_C + ALTS_CAN_OMAG_LIB_EURO;

		//TOT_COSTI_P 
		//CVPROSE + costi fissi di distribuzione per l'imprenditore e ammortamenti
		double TOT_COSTI_P = CVPROSE + CE_SPS_DIP_EURO_PARTE + ALTS_CAN_OMAG_LIB_EURO;

		// TOT_COSTI_P_097: TOT_COSTI_P ^0,97
		double TOT_COSTI_P_097 = Math.pow(TOT_COSTI_P, 0.97);

		//TOT_COSTI_P_LOG
		// LOG10[MAX(1, TOT_COSTI_P)]
		double TOT_COSTI_P_LOG = Math.log10(MAX(TOT_COSTI_P, 1));

		// VBS_EURO
		VBS vbs = new VBS(posizione);
		// A negative VBS_EURO makes the fractional powers below NaN, and zero gives 0. PESO_G
		// scales all five VBS terms.
		double VBS_EURO = vbs.getVBS_EURO();

		// VBS03G: VBS^0,3 * PESO_G
		double VBS03G = Math.pow(VBS_EURO, 0.3) * (PESO_G);

		// VBS04G: VBS^0,4 * PESO_G
		double VBS04G = Math.pow(VBS_EURO, 0.4) * (PESO_G);

		//VBS05G: VBS^0,5 * PESO_G
		double VBS05G = Math.pow(VBS_EURO, 0.5) * (PESO_G);

		// VBS07G: VBS^0,7 * PESO_G
		double VBS07G = Math.pow(VBS_EURO, 0.7) * (PESO_G);

		// VBSG: VBS * PESO_G
		double VBSG = VBS_EURO * (PESO_G);

		//ZONA_RESTANTE_1: D078 - ADRIATICO_AM - PESCATO_TIR_BASSO - PESCATO_TIR_MEDIO
		double ZONA_RESTANTE_1 = D07801 - (ADRIATICO_AM + PESCATO_TIR_BASSO + PESCATO_TIR_MEDIO);

		// ZONA_RESTANTE_10: D078 - ADRIATICO_AM - PESCATO_ADR_BASSO - PESCATO_SIC_OCCIDENTE
		double ZONA_RESTANTE_10 = D07801 - (ADRIATICO_AM + PESCATO_ADR_BASSO + PESCATO_SIC_OCCIDENTE);

		// ZONA_RESTANTE_12 : D078 - PESCATO_ADR_ALTO - PESCATO_ADR_BASSO - PESCATO_SIC_ORIENTE - TIRRENICO_AM
		double ZONA_RESTANTE_12 = D07801 - (PESCATO_ADR_ALTO + PESCATO_ADR_BASSO + PESCATO_SIC_ORIENTE + TIRRENICO_AM);

		// ZONA_RESTANTE_24: D078 - PESCATO_ADR_ALTO
		double ZONA_RESTANTE_24 = D07801 - PESCATO_ADR_ALTO;

		// ZONA_RESTANTE_3: D078 - ADRIATICO_AM - PESCATO_IONICO - PESCATO_SIC_ORIENTE - TIRRENICO_AM
 		double ZONA_RESTANTE_3 = D07801 - (ADRIATICO_AM + PESCATO_IONICO + PESCATO_SIC_ORIENTE + TIRRENICO_AM);

		//ZONA_RESTANTE_6713: D078 - ADRIATICO_AM 
		double ZONA_RESTANTE_6713 = D07801 - ADRIATICO_AM;

		// ZONA_RESTANTE_8 : D078 - ADRIATICO_AM - PESCATO_ADR_BASSO - PESCATO_SIC_OCCIDENTE - TIRRENICO_AM
		double ZONA_RESTANTE_8 = D07801 - (ADRIATICO_AM + PESCATO_ADR_BASSO + PESCATO_SIC_OCCIDENTE + TIRRENICO_AM);

		// ZONA_RESTANTE_9: D078 - ADRIATICO_AM - PESCATO_LIGURIA - PESCATO_SIC_OCCIDENTE - PESCATO_TIR_MEDIO
		double ZONA_RESTANTE_9 = D07801 - (ADRIATICO_AM + PESCATO_LIGURIA + PESCATO_SIC_OCCIDENTE + PESCATO_TIR_MEDIO);

		// The vector carries no names, so a value is identified only by its position. This order
		// must stay as it is, because getElencoProgressiviVariabiliRegressioneDaScorporare refers
		// to positions in it. There are 49 entries.
		variabiliReg.add(ADRIATICO_AM);
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
		variabiliReg.add(CAR_F10TSL);
		variabiliReg.add(CAR_F25TSL);
		variabiliReg.add(CAR_O10);
		variabiliReg.add(CAR_O25TSL);
		variabiliReg.add(CAR_O60TSL);
		variabiliReg.add(CAR_TRA10E25TSL);
		variabiliReg.add(CAR_TRA25E60TSL);
		variabiliReg.add(CE_SPS_DIP_EURO_PARTE);
		variabiliReg.add(CVPMIN_86000);
		variabiliReg.add(CVPROSE_C);
		variabiliReg.add(GRANDI_PELAG);
		variabiliReg.add(MOLLUSCHI_CALAMARI);
		variabiliReg.add(MOLL_BIV);
		variabiliReg.add(MOLL_GAST);
		variabiliReg.add(PESCATO_ADR_ALTO);
		variabiliReg.add(PESCATO_ADR_BASSO);
		variabiliReg.add(PESCATO_ADR_MEDIO);
		variabiliReg.add(PESCATO_IONICO);
		variabiliReg.add(PESCATO_LIGURIA);
		variabiliReg.add(PESCATO_SIC_OCCIDENTE);
		variabiliReg.add(PESCATO_SIC_ORIENTE);
		variabiliReg.add(PESCATO_TIR_ALTO);
		variabiliReg.add(PESCATO_TIR_BASSO);
		variabiliReg.add(PESCATO_TIR_MEDIO);
		// This is the fuel cost including any KNCARB surcharge, not the raw D08701 field.
		variabiliReg.add(D08701);
		variabiliReg.add(D07801);
		variabiliReg.add(SOCI_COL_G);
		variabiliReg.add(TIRRENICO_AM);
		variabiliReg.add(TOT_COSTI_PC);
		variabiliReg.add(TOT_COSTI_PC_097);
		variabiliReg.add(TOT_COSTI_PC_LOG);
		variabiliReg.add(TOT_COSTI_PC_NOSPSDIP);
		variabiliReg.add(TOT_COSTI_P_097);
		variabiliReg.add(TOT_COSTI_P_LOG);
		variabiliReg.add(VBS03G);
		variabiliReg.add(VBS04G);
		variabiliReg.add(VBS05G);
		variabiliReg.add(VBS07G);
		variabiliReg.add(VBSG);
		variabiliReg.add(ZONA_RESTANTE_1);
		variabiliReg.add(ZONA_RESTANTE_10);
		variabiliReg.add(ZONA_RESTANTE_12);
		variabiliReg.add(ZONA_RESTANTE_24);
		variabiliReg.add(ZONA_RESTANTE_3);
		variabiliReg.add(ZONA_RESTANTE_6713);
		variabiliReg.add(ZONA_RESTANTE_8);
		variabiliReg.add(ZONA_RESTANTE_9);

    	return variabiliReg;
    }
    
    public String[] getDescrizioniGruppiOmogenei() {
        String[] descrGruppiOmogenei = {
        	"Imprese che utilizzano il sistema a circuizione",
        	"Imprese che utilizzano altri sistemi di pesca",
        	"Imprese che utilizzano il palangaro e/o gli attrezzi fissi/sistemi minori entro 3 miglia",
        	"Imprese che utilizzano il sistema di pesca turbosoffiante/draga idraulica entro 3 miglia",
        	"Imprese che esercitano la pesca in acque dolci",
        	"Imprese che utilizzano il sistema volante",
        	"Imprese che utilizzano il sistema di pesca turbosoffiante/draga idraulica oltre 3 miglia",
        	"Imprese che utilizzano il sistema a strascico entro 20 miglia",
        	"Imprese che utilizzano il sistema a strascico entro 12 miglia",
        	"Imprese che utilizzano il palangaro e/o gli attrezzi fissi/sistemi minori oltre 6 miglia",
        	"Cooperative di conferimento lavoro",
        	"Imprese che utilizzano il palangaro e/o gli attrezzi fissi/sistemi minori entro 6 miglia",
        	"Imprese che utilizzano il sistema a strascico oltre 20 miglia"      		
        };
        // The descriptions carry no identifier, so their position in the array is the only link to
        // a group. There are 13 of them.
        return  descrGruppiOmogenei;
    }

	/**
	 * Each factory below returns a new instance on every call.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
    	return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }
    
    public CaricatoreVentili getModuloCaricatoreVentili() {
    	return new CaricatoreVentiliDirettoConCrisi(this);
    }
    
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        return new AggiCalcolabiliSpecificaTecnicaAggi2013();
    }

    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
    }
    
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
    	return new MetodologiaScorporaValoriNoApprox();
    }

    /**
     * With this type, only regression values are unbundled, at the positions listed below.
     */
    protected TipologiaScorporo getTipologiaScorporo() {
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Each number is a position in the list built by getRegressione, so inserting, removing or
        // reordering an add there changes which variable is unbundled.
        return new int[] { 29 };
    }
}
