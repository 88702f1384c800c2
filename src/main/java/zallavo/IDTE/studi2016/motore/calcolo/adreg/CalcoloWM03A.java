/*
 * Builds, for one position table of declared fields, the two ordered numeric vectors that the
 * inherited Calcolo pipeline consumes for category WM03A: discriminant variables from
 * merchandise-code sums and the itinerant-days share, and regression variables from accounting
 * elements, territory-weighted CVPROD, workers and VBS transforms. Each vector's positions are
 * fixed by the order of its add calls, so reordering them changes which value sits at each
 * position. getRegressione also writes three territorial cluster values into the model fields
 * KTGENE, KTS001 and KTS002 and registers each with addTerr. The remaining overrides select the
 * Fisher discriminant, direct per-cluster loaders, the 2013 aggi modules and regression-only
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

/** 
 * Calcolo per categoria [WM03A]
 * <br><br>Relazioni Object-Model:<blockquote>
 * Questa classe si basa sugli elementi contabili: 
 *   {@linkplain VBS VBS},
 *   {@linkplain TOTSER_CAN_OMAG_LIB TOTSER_CAN_OMAG_LIB},
 *   {@linkplain CVPROD CVPROD}, {@linkplain CE_SPS_DIP CE_SPS_DIP}.
 * <br> </blockquote> */
public class CalcoloWM03A extends Calcolo {

	
	/**
	 * Hands the position table to the base class, whose posizione field the accounting-element
	 * constructors below read.
	 */
	public CalcoloWM03A(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 15 values in a fixed order: D00201, the beverage sum, the itinerant-days factor,
	 * five derived merchandise shares, then the raw codes 11, 13, 5, 6, 7, 8 and 9.
	 */
	@Override
	public Vector<Double> getAD() throws Exception
	{
		
		// Creo le variabili del vettore AD
		Vector<Double> variabiliAD = new Vector<Double>();

		// B10101 and B10201 are summed as itinerant days here and again in getRegressione.
		double D00201 = getDoubleValue("D00201");
		double B10101 = getDoubleValue("B10101");
		double B10201 = getDoubleValue("B10201");
		
		// Riprendiamo tutte le quantitŕ per ogni prodotto
		Hashtable settMercHT = sommaVarCode("WM03A"); 

		// -------------------------------------------------------------------------------------------------
		
		variabiliAD.add(D00201);
		
		// -------------------------------------------------------------------------------------------------
		
		// CODICI_BEVANDE_SOMMA_P = somma dei codici da 21 a 26
		double CODICI_BEVANDE_SOMMA_P = sommaSetMerc(settMercHT, 21, 26);
		
		// The beverage sum is kept in a variable because it is reused as a percentage in
		// MERCE_W_GASTR_P below.
		variabiliAD.add(CODICI_BEVANDE_SOMMA_P);
		
		// -------------------------------------------------------------------------------------------------
		
		// FATTORE DI GIORNI ITINERANTE
		
		double FATTORE_GIORNI_ITINERANTE = (B10101+B10201) > 0 ? (B10101+B10201)/(getSommaUnitaLocali("B00401")+B10101+B10201) : 0;
		
		// The factor is itinerant days over all days, where the B00401 sum across local units is
		// added in. For example, a B00401 sum of 200 with B10101 = 40 and B10201 = 10 gives 50 /
		// 250 = 0.2. When there are no itinerant days, 0 is returned without dividing.
		variabiliAD.add(FATTORE_GIORNI_ITINERANTE);

		// -------------------------------------------------------------------------------------------------
		
		// MERCE_W_CONFEZ_P
		
		double MERCE_W_CONFEZ_P = sommaSetMerc(settMercHT,1,1) * (100-sommaSetMerc(settMercHT,13,13)) / 100;	

		// Code 1 is scaled by the complement of the code 13 percentage: code 1 = 60 and code 13 =
		// 25 give 60 * 75 / 100 = 45.
		variabiliAD.add(MERCE_W_CONFEZ_P);
		
		// -------------------------------------------------------------------------------------------------
		
		// MERCE_W_FORNO_P
		
		double MERCE_W_FORNO_P = sommaSetMerc(settMercHT,10,10) * (100-sommaSetMerc(settMercHT,13,13)) / 100;	

		
		// Uses the same code 13 complement as MERCE_W_CONFEZ_P, but applies it to code 10.
		variabiliAD.add(MERCE_W_FORNO_P);
		
		// -------------------------------------------------------------------------------------------------
		
		// MERCE_W_GASTR_P
	
		double MERCE_W_GASTR_P = sommaSetMerc(settMercHT,2,2) * (100-CODICI_BEVANDE_SOMMA_P) / 100;	
		
		// The complement here comes from the beverage sum over codes 21 to 26, not from code 13:
		// code 2 = 40 with beverages at 30 gives 40 * 70 / 100 = 28.
		variabiliAD.add(MERCE_W_GASTR_P);
		
		// -------------------------------------------------------------------------------------------------
		
		// MERCE_W_GELATESURG_P
		
		double MERCE_W_GELATESURG_P = sommaSetMerc(settMercHT,3,3) * sommaSetMerc(settMercHT,11,11) / 100;		
		
	    // Code 11 acts as the percentage of code 3 that is ice cream: code 3 = 50 and code 11 = 20
	    // give 10.
	    variabiliAD.add(MERCE_W_GELATESURG_P);
	    
	    // -------------------------------------------------------------------------------------------------
		
		// MERCE_W_SURGNONGELAT_P
		
		double MERCE_W_SURGNONGELAT_P = sommaSetMerc(settMercHT,3,3) * (100-sommaSetMerc(settMercHT,11,11)) / 100;
		
		// The complement of the previous share, so the two always add up to code 3; with the same
		// numbers this gives 40.
		variabiliAD.add(MERCE_W_SURGNONGELAT_P);
				
		// -------------------------------------------------------------------------------------------------
		
		// codici 11,13,5,6,7,8,9 i quali sono direttamente inseribili
		
		double codice11 = sommaSetMerc(settMercHT,11,11);
		// Codes 11 and 13, already used above as percentages, also enter the vector unchanged.
		variabiliAD.add(codice11);
		
		double codice13 = sommaSetMerc(settMercHT,13,13);
		variabiliAD.add(codice13);
		
		double codice5 = sommaSetMerc(settMercHT,5,5);
		variabiliAD.add(codice5);
		
		double codice6 = sommaSetMerc(settMercHT,6,6);
		variabiliAD.add(codice6);
		
		double codice7 = sommaSetMerc(settMercHT,7,7);
		variabiliAD.add(codice7);
		
		double codice8 = sommaSetMerc(settMercHT,8,8);
		variabiliAD.add(codice8);
		
		double codice9 = sommaSetMerc(settMercHT,9,9);
		variabiliAD.add(codice9);
		
		return variabiliAD;
	}

	/**
	 * Returns 11 values in order: AL_COSTI, CE_SPS_DIP, CVPROD, CVP_CC14, CVP_CC356, SOCI_COL_N,
	 * TOTSER_CAN_OMAG_LIB, TOT_COSTI and three POND-weighted VBS terms. It also sets and registers
	 * the three territorial model fields.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception
	{
		// Creo le variabili del vettore Regressione
		Vector<Double> variabiliReg = new Vector<Double>();
	
		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);
		double AL_COSTI = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

		CVPROD cvProd = new CVPROD(posizione);
		// A null KNNUCV also takes the else branch, so the accounting CVPROD is replaced by the
		// KNNUCV reading unless KNNUCV is exactly "-1" in any letter case.
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// con KNNUCV pari a -1 si somma KNMACV, altrimenti si usa il consuntivo KNNUCV
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");

		// TOT_COSTI, CVP_CC14 and CVP_CC356 all use CVPROD after the KNNUCV adjustment above.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI;
		
		// The same monthly weighting is applied to SOCI_COL_N and to all three VBS terms.
		double POND = getPonderazioneMesi();
		
		// SOCI_COL_N 
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(POND);
		
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		
		// Same total-days denominator as FATTORE_GIORNI_ITINERANTE in getAD.
		double TotGiorni = getSommaUnitaLocali("B00401") + getDoubleValue("B10101") + getDoubleValue("B10201");
		
		// The value must be stored with setValueInGericoModel before getModel reads KTGENE back
		// and passes it to addTerr.
		double TERGEN = (getCluster(SystemPath.FILE_COMTR,new String[]{"B00101"},true,false));
		setValueInGericoModel("KTGENE", TERGEN);	
		addTerr(getModel("KTGENE"));
		
		// TERSPEC is stored under KTS001 and is tested again in the provincial branches below.
		double TERSPEC = (getClusterAnagrafico(SystemPath.FILE_SM21TER,"provinciale"));
		String codiceCampoTerSpec =  new StringBuilder().append("KTS").append("001").toString();
		setValueInGericoModel(codiceCampoTerSpec, TERSPEC);
		addTerr(getModel(codiceCampoTerSpec));
		
		// TERSPEC2 is stored under KTS002 and is tested again in the regional branches below.
		double TERSPEC2 = (getClusterAnagrafico(SystemPath.FILE_COMREG,"regionale"));
		String codiceCampoTerSpec2 =  new StringBuilder().append("KTS").append("002").toString();
		setValueInGericoModel(codiceCampoTerSpec2, TERSPEC2);
		addTerr(getModel(codiceCampoTerSpec2));
		
		// D04701 selects the level: 0 or 1 uses the comunale cluster, 2 uses TERSPEC, and 3 or 4
		// use TERSPEC2.
		double D04701 = getDoubleValue("D04701");
		
		double B10101 = getDoubleValue("B10101");
		double B10201 = getDoubleValue("B10201");
		
		variabiliReg.add(AL_COSTI);
		variabiliReg.add(CE_SPS_DIP_EURO);
		variabiliReg.add(CVPROD_POS_EURO);
		
		// CVP_CC14
		double cvComunale = 0;
		double cvProvinciale = 0;
		double cvRegionale = 0;
		double cvAnagrafica = 0;
		
		// When TotGiorni is 0, all three parts stay 0 and no division happens. Example: TotGiorni
		// = 250, itinerant days = 50, D04701 = 1 and comunale cluster 1 give 0.2; if the
		// local-unit helper returns 100, that adds 0.4, and 0.6 times a CVPROD of 10000 gives
		// 6000.
		if (TotGiorni>0)
		{
			if ((D04701==0) || (D04701==1))
			{
				cvAnagrafica = getClusterAnagrafico(SystemPath.FILE_COMTR,"comunale");
				if (cvAnagrafica==1 || cvAnagrafica==4)
					cvComunale = (B10101+B10201)/TotGiorni;
			}
				
			// The local-unit share is added whatever D04701 is; only the itinerant-days share
			// depends on it.
			cvComunale += getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",1,4) / TotGiorni; 
			cvComunale *= CVPROD_POS_EURO;
	  
	  
			// Provincial and regional parts each multiply CVPROD by the itinerant-days share, and
			// only the one matching D04701 can be non-zero.
			if ( ((TERSPEC==1) || (TERSPEC==4)) && (D04701==2) )
				cvProvinciale = CVPROD_POS_EURO*((B10101+B10201)/TotGiorni);
	 
			if ( ((TERSPEC2==1) || (TERSPEC2==4)) && ((D04701==3) || (D04701==4)) )
				  cvRegionale = CVPROD_POS_EURO*((B10101+B10201)/TotGiorni);
		}
		
		double CVP_CC14 = cvComunale + cvProvinciale + cvRegionale ;
		
		variabiliReg.add(CVP_CC14);
		
		// CVP_CC356
		cvComunale = 0;
		// All four accumulators are reset, because CVP_CC356 reuses them and must not carry over
		// the CVP_CC14 values.
		cvProvinciale = 0;
		cvRegionale = 0;
		cvAnagrafica = 0;

		
		if (TotGiorni>0)
		{
			if ((D04701==0) || (D04701==1))
			{
				cvAnagrafica = getClusterAnagrafico(SystemPath.FILE_COMTR,"comunale");
				if ((cvAnagrafica==6) || (cvAnagrafica==3) || (cvAnagrafica==5))
					cvComunale = (B10101+B10201)/TotGiorni;
			}

			// The local-unit share for CC356 adds two helper results, one for arguments 3 and 5
			// and one for 6 and 6.
			cvComunale += getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",3,5) / TotGiorni; 
			cvComunale += getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",6,6) / TotGiorni; 
			cvComunale *= CVPROD_POS_EURO;
	  
			if ( ((TERSPEC==3) || (TERSPEC==5) || (TERSPEC==6)) && (D04701==2) )
				cvProvinciale = CVPROD_POS_EURO*((B10101+B10201)/TotGiorni);
	 
			if ( ((TERSPEC2==3) || (TERSPEC2==5) || (TERSPEC2==6)) && ((D04701==3) || (D04701==4)) )
				  cvRegionale = CVPROD_POS_EURO*((B10101+B10201)/TotGiorni);
		}
						
		double CVP_CC356 = 	cvComunale + cvProvinciale + cvRegionale;
		
		
		variabiliReg.add(CVP_CC356);
		
		// SOCI_COL_N
		variabiliReg.add(SOCI_COL_N);
		
		// TOTSER_CAN_OMAG_LIB
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		
		// Total costs
		variabiliReg.add(TOT_COSTI);
		
		// VBS_EURO = 100000 gives 10 * POND here and about 31.62 * POND on the next line. A
		// negative VBS gives NaN from Math.pow with a fractional exponent.
		double VBS_02_POND_EURO = Math.pow(VBS_EURO,0.2)*POND;
		variabiliReg.add(VBS_02_POND_EURO);
		
		double VBS_03_POND_EURO = Math.pow(VBS_EURO,0.3)*POND;
		variabiliReg.add(VBS_03_POND_EURO);
		
		// Adding 10 keeps the logarithm defined for zero VBS, which yields log10(10) = 1, so the
		// term equals POND.
		double VBS_LOG = Math.log10(VBS_EURO+10)*POND;
		variabiliReg.add(VBS_LOG);

		return variabiliReg;
	}


	/**
	 * Returns a new array of 18 group descriptions on each call.
	 */
	@Override public String[] getDescrizioniGruppiOmogenei()
	{
		return new String[] { 
				"Ambulanti con offerta prevalente di prodotti da forno, cioccolato e dolciumi, pasticceria, che operano per lo più a posteggio fisso",
				"Ambulanti con offerta prevalente di prodotti di gastronomia (panini, tramezzini, ecc.) e bevande",
				"Ambulanti con offerta prevalente di frutta, verdura e ortaggi, con attività per lo più itinerante",
				"Ambulanti con offerta prevalente di prodotti alimentari confezionati, conservati, secchi e scatolame, che operano per lo più a posteggio fisso",
				"Ambulanti con offerta prevalente di prodotti lattiero-caseari e uova e/o carni stagionate e insaccate, che operano per lo più a posteggio fisso",
				"Ambulanti con offerta prevalente di olive, lupini, arachidi, ecc.", 
				"Ambulanti con offerta prevalente di prodotti da forno, cioccolato e dolciumi, pasticceria, con attività per lo più itinerante",
				"Ambulanti con offerta prevalente di pesce fresco, con attività per lo più itinerante", 
				"Ambulanti con offerta prevalente di carni fresche, congelate e surgelate", 
				"Ambulanti con offerta prevalente di bevande, con attività per lo più itinerante",
				"Ambulanti con offerta prevalente di prodotti alimentari surgelati e congelati", 
				"Ambulanti con offerta prevalente di prodotti lattiero-caseari e uova e/o carni stagionate e insaccate, con attività per lo più itinerante",
				"Ambulanti con offerta prevalente di bevande, che operano per lo più a posteggio fisso", 
				"Ambulanti con offerta prevalente di prodotti di gastronomia (panini, tramezzini, ecc.)",
				"Ambulanti con offerta prevalente di frutta, verdura e ortaggi, che operano per lo più a posteggio fisso",
				"Ambulanti con offerta prevalente di prodotti di gelateria",
				"Ambulanti con offerta prevalente di prodotti alimentari confezionati, conservati, secchi e scatolame, con attività per lo più itinerante",
				"Ambulanti con offerta prevalente di pesce fresco, che operano per lo più a posteggio fisso"		
				};
	}

	// Override moduli specifici...
	
	@Override public CalcoloDiscriminante getModuloCalcoloDiscriminante() { return new CalcoloDiscriminanteFunzioneFisher(this); }
	
	/**
	 * Regression matrices are loaded directly per cluster.
	 */
	@Override public CaricatoreMatrici getModuloCaricatoreMatriciRegressione(){ return new CaricatoreMatriciRegrDirettoPerCluster(this); }
	
	@Override public CaricatoreVentili getModuloCaricatoreVentili() { return new CaricatoreVentiliDiretto(this); }
	
	@Override protected ISalvaCampiAggi getModuloSalvaCampiAggi(){ return new SalvaCampiAggiSpecificaTecnicaAggi2013(); }
	
	@Override protected IAggiCalcolabili getModuloAggiCalcolabili(){ return new AggiCalcolabiliSpecificaTecnicaAggi2013(); }
	
	@Override protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo(){ return new CoefficienteScorporoSpecificaTecnicaAggi2013(this); }

	@Override protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori(){ return new MetodologiaScorporaValoriNoApprox(); }

	
	/**
	 * Scorporo applies only to the regression part, through the methodology and coefficient
	 * modules chosen above.
	 */
	@Override protected TipologiaScorporo getTipologiaScorporo() { return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE; }
	
	/**
	 * Names one regression-variable progressive, 6, as the only one to be scorporated.
	 */
	@Override protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() { return new int[]{6}; }

}
