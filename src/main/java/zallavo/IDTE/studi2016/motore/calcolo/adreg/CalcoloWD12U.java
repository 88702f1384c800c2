/*
 * Turns the data of one position, held in the posizione table inherited from Calcolo, into two
 * ordered lists of numbers and names the modules that work on this object. getAD reads raw fields
 * and builds a few derived counts, sums and 0/1 flags, giving a 39-entry vector. getRegressione
 * derives 25 monetary and month-weighted quantities from differential tables, territorial
 * clusters, the number of workers and VBS. Both vectors hold bare Doubles, so each entry is known
 * only by its position, and the order of the add calls is the layout. The remaining methods return
 * six group labels, new module instances built around this object, and fixed settings for the 2013
 * additional specification.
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

public class CalcoloWD12U extends Calcolo{

	/**
	 * Hands the position table to the superclass, which keeps it as the posizione field that every
	 * getter below reads.
	 */
	public CalcoloWD12U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds the 39 values in a fixed order: 24 raw C, D and E fields, then the number of workers,
	 * six local-unit sums and one flag, then six derived values and Z00301 last.
	 */
	public Vector getAD() throws Exception{
		Vector variabiliAD = new Vector();

		double C00101 = getDoubleValue("C00101");
		double C00201 = getDoubleValue("C00201");
		double C00601 = getDoubleValue("C00601");
		double C01101 = getDoubleValue("C01101");

		double D00501 = getDoubleValue("D00501");
		double D00701 = getDoubleValue("D00701");
		double D00801 = getDoubleValue("D00801");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");
		double D02101 = getDoubleValue("D02101");
		double D02201 = getDoubleValue("D02201");
		double D02601 = getDoubleValue("D02601");
		double D02701 = getDoubleValue("D02701");
		double D03501 = getDoubleValue("D03501");

		double E00101 = getDoubleValue("E00101");
		double E00701 = getDoubleValue("E00701");
		double E00801 = getDoubleValue("E00801");
		double E01101 = getDoubleValue("E01101");
		double E01201 = getDoubleValue("E01201");
		double E01301 = getDoubleValue("E01301");
		double E01501 = getDoubleValue("E01501");
		double E01601 = getDoubleValue("E01601");

		//A17
		NumeroAddettiA17 numeroAddettiA17=new NumeroAddettiA17(posizione);
		// Both the month weighting and the isCodFisc flag are passed in, so the count depends on
		// more than the raw worker fields.
		double ADD_N = numeroAddettiA17.getADD_N(getPonderazioneMesi(), isCodFisc());

		// Each CUM_ value is getSommaUnitaLocali applied to a single B field code. These six are
		// unweighted here, unlike the weighted cash and sales values in getRegressione.
		double CUM_CASSA_N = getSommaUnitaLocali("B00801");
		double CUM_ESP_M = getSommaUnitaLocali("B00701");
		double CUM_MAG_MQ = getSommaUnitaLocali("B00401");
		double CUM_PROD_MQ = getSommaUnitaLocali("B00301");
		double CUM_UFF_MQ = getSommaUnitaLocali("B00501");
		double CUM_VEN_MQ = getSommaUnitaLocali("B00601");
		// Only a return value of exactly 1 sets the flag; any other result, including values above
		// 1, gives 0.
		double LOC_AUTO_SN = (getQMConSommaMaxPrimo(new String[] { "B00601" }, "B00901") == 1) ? 1: 0;

		double D00101 = getDoubleValue("D00101");
		// The flag is 1 only for a strictly positive D00101, so zero and negative values both give
		// 0. D00901 is handled the same way just below.
		double MATPROD_FARINA_SN = (D00101 > 0) ? 1 : 0;
		double D00901 = getDoubleValue("D00901");
		double MATPROD_UOVA_TRATTATE_SN = (D00901 > 0) ? 1 : 0;
		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		// Five fields are added without scaling, for example 10, 0, 5, 0 and 0 give 15. None of
		// these five fields is also added to the vector on its own.
		double MERCE_NOPANDOLCI_TZ_P = D01601 + D01701 + D01801 + D01901 + D02001;
		double C00901 = getDoubleValue("C00901");
		double C01001 = getDoubleValue("C01001");
		double C01201 = getDoubleValue("C01201");
		// As with the sums below it, the source fields are read only to build the total and do not
		// appear in the vector themselves.
		double SUPERMERCATI_P = C00901 + C01001 + C01201;
		double E01701 = getDoubleValue("E01701");
		double E01801 = getDoubleValue("E01801");
		double E01901 = getDoubleValue("E01901");
		double TOT_AUTOMEZZI_N = E01701 + E01801 + E01901;
		double C00501 = getDoubleValue("C00501");
		double C00701 = getDoubleValue("C00701");
		double C00801 = getDoubleValue("C00801");
		double UTILIZ_PROFES_P = C00501 + C00701 + C00801;

		double Z00301 = getDoubleValue("Z00301");

		// The add order from here down is the layout of the returned vector, so moving or removing
		// a line shifts every later entry.
		variabiliAD.add(new Double(C00101));
		variabiliAD.add(new Double(C00201));
		variabiliAD.add(new Double(C00601));
		variabiliAD.add(new Double(C01101));
		variabiliAD.add(new Double(D00501));
		variabiliAD.add(new Double(D00701));
		variabiliAD.add(new Double(D00801));
		variabiliAD.add(new Double(D01001));
		variabiliAD.add(new Double(D01101));
		variabiliAD.add(new Double(D01401));
		variabiliAD.add(new Double(D01501));
		variabiliAD.add(new Double(D02101));
		variabiliAD.add(new Double(D02201));
		variabiliAD.add(new Double(D02601));
		variabiliAD.add(new Double(D02701));
		variabiliAD.add(new Double(D03501));

		variabiliAD.add(new Double(E00101));
		variabiliAD.add(new Double(E00701));
		variabiliAD.add(new Double(E00801));
		variabiliAD.add(new Double(E01101));
		variabiliAD.add(new Double(E01201));
		variabiliAD.add(new Double(E01301));
		variabiliAD.add(new Double(E01501));
		variabiliAD.add(new Double(E01601));
		variabiliAD.add(new Double(ADD_N));
		variabiliAD.add(new Double(CUM_CASSA_N));
		variabiliAD.add(new Double(CUM_ESP_M));
		variabiliAD.add(new Double(CUM_MAG_MQ));
		variabiliAD.add(new Double(CUM_PROD_MQ));
		variabiliAD.add(new Double(CUM_UFF_MQ));
		variabiliAD.add(new Double(CUM_VEN_MQ));
		variabiliAD.add(new Double(LOC_AUTO_SN));

		variabiliAD.add(new Double(MATPROD_FARINA_SN));
		variabiliAD.add(new Double(MATPROD_UOVA_TRATTATE_SN));
		variabiliAD.add(new Double(MERCE_NOPANDOLCI_TZ_P));
		variabiliAD.add(new Double(SUPERMERCATI_P));
		variabiliAD.add(new Double(TOT_AUTOMEZZI_N));
		variabiliAD.add(new Double(UTILIZ_PROFES_P));
		variabiliAD.add(new Double(Z00301));

		return variabiliAD;
	}

	/**
	 * Builds the 25 regression values in a fixed order. Several of them share one rounded
	 * differential sum, the month weighting and the adjusted CVPROD_POS_EURO.
	 */
	public Vector getRegressione() throws Exception{
		Vector variabiliReg = new Vector();

                  //Costo dei dipendenti effettivo o stimato 
                  CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
                  double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

		// The same rounded sum is reused as a multiplier for COL_REG_RETR, SOCI_COL_RETR and
		// SOCI_REG_RETR, so all three change together if this source changes.
		double somma_di_SDCOMP2 = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP2, "B00101", new String[] {"B00101"}, false);
		double somma_di_SDCOMP2_arrotondata = CalcoliUtili.roundSas8(somma_di_SDCOMP2, 4);
		double A00702 = getDoubleValue("A00702");
		double A00802 = getDoubleValue("A00802");
		// The sum of the two A fields is divided by 100 and used as a factor. For example, 100
		// plus 50 gives 1.5, times a rounded sum of 20000 gives 30000.
		double COL_REG_RETR = ((A00702 + A00802)/100)* (somma_di_SDCOMP2_arrotondata);

		double ponderazione_mesi = getPonderazioneMesi();
		// Local-unit sums are scaled by the month weighting. For example, 4 tills with a weighting
		// of 0.5 give 2.
		double CUM_CASSA_N_POND = getSommaUnitaLocali("B00801") * ponderazione_mesi;
		double CUM_VEN_MQ_POND = getSommaUnitaLocali("B00601") * ponderazione_mesi;

		CVPROD cvproc = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvproc.getCVPROD_POS_EURO();
		// A KNNUCV of "-1", in any letter case, keeps the computed value and adds KNMACV to it.
		// Any other KNNUCV, and also a missing key, discards the computed value and uses
		// getDoubleValue("KNNUCV") instead.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}
		else
		{
			CVPROD_POS_EURO =getDoubleValue("KNNUCV");
		}
		
		double TOTCAN = getSommaUnitaLocali("B00601");
		double CVPROD_AFVE_EURO = 0;
		// When the B00601 total is zero or negative, the division is skipped and the average stays
		// 0, so CVPROD_AFVE_EURO ends up 0.
		if (TOTCAN > 0)
		{
			double somma_di_SDCOMP8 = getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", new String[] {"B00101"}, "B00601");
			CVPROD_AFVE_EURO = somma_di_SDCOMP8 / TOTCAN;
		}
		// The product divided by the total gives a weighted average, which is rounded to 4
		// decimals and then scaled. For example, 300 over 100 gives 3.0, and 3.0 times 2000 gives
		// 6000.
		CVPROD_AFVE_EURO = CalcoliUtili.roundSas8(CVPROD_AFVE_EURO, 4) * CVPROD_POS_EURO;

		// The array is zero-based, so indices 1, 2 and 4 hold the values for clusters 2, 3 and 5.
		double[] clusters = getClustersTerritoriali(SystemPath.FILE_GENTR, new String[]  { "B00101" }, false, false);
		double B_CL2 = clusters[1];
		double B_CL3 = clusters[2];
		double B_CL5 = clusters[4];
		double TOT_U_LOCALI = getUnitaLocaliCompilate(new String[]  { "B00101" });
		// The cluster array is handed to the superclass before the shares below are computed from
		// it.
		impostaTerrPonderata(clusters);
		// Each value is a cluster's share of the compiled local units applied to CVPROD_POS_EURO.
		// For example, B_CL2 = 1, B_CL5 = 1, 4 units and 8000 give CVP_CC2 = 2000 and CVP_CC25 =
		// 4000.
		double CVP_CC2 = (B_CL2/TOT_U_LOCALI)*CVPROD_POS_EURO;
		double CVP_CC25 = ((B_CL2+B_CL5)/TOT_U_LOCALI)*CVPROD_POS_EURO;
		double CVP_CC3 = (B_CL3/TOT_U_LOCALI)*CVPROD_POS_EURO;
		double CVP_CC5 = (B_CL5/TOT_U_LOCALI)*CVPROD_POS_EURO;

		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");
		double D01601 = getDoubleValue("D01601");
		double D01801 = getDoubleValue("D01801");
		// Four D fields are read as percentages of CVPROD_POS_EURO. For example, a total of 30
		// with 8000 gives 2400.
		double CV_FRESCHI = CVPROD_POS_EURO*(D01401+D01501+D01601+D01801)/100;

		double D01701 = getDoubleValue("D01701");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double CV_NFRESCHI = CVPROD_POS_EURO*(D01701+D01901+D02001)/100;

		// CV_TERZI uses all seven fields from the two sums above, so apart from rounding it equals
		// CV_FRESCHI plus CV_NFRESCHI.
		double CV_TERZI = CVPROD_POS_EURO*(D01401+D01501+D01601+D01701+D01801+D01901+D02001)/100;

		double E00301 = getDoubleValue("E00301");
		double QE_IMPASTATRICE_N_POND = E00301 * ponderazione_mesi;

		double E01501 = getDoubleValue("E01501");
		double QE_LINEA_PROD_N_POND = E01501 * ponderazione_mesi;

		NumeroAddettiA17 numeroAddettiA17= new NumeroAddettiA17(posizione);
		// The workers helper computes both counts. Each count times the shared rounded sum gives a
		// retribution figure on the same scale as COL_REG_RETR.
		double SOCI_COL_N = numeroAddettiA17.getSOCI_COL_N(getPonderazioneMesi());
		double SOCI_COL_RETR = SOCI_COL_N * somma_di_SDCOMP2_arrotondata;
		double SOCI_REG_RETR = numeroAddettiA17.getSOCI_REG_N(posizione, ponderazione_mesi) * somma_di_SDCOMP2_arrotondata;

		TOTSER_CAN_OMAG_LIB totserCan = new TOTSER_CAN_OMAG_LIB(posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totserCan.getTOTSER_CAN_OMAG_LIB();
		// Raises the total to the power 0.95. For example, 10000 becomes about 6310.
		double TOTSER_095 = Math.pow(TOTSER_CAN_OMAG_LIB_EURO,0.95);
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		
		// VBS limitato inferiormente a 1000 e superiormente alla soglia indicata
		double _tempVBS_EURO_450000 = MAX(VBS_EURO,1000);
		_tempVBS_EURO_450000 = MIN(_tempVBS_EURO_450000,450000);
		double VBS_04_POND_EURO_450000 = Math.pow(_tempVBS_EURO_450000,0.4)*ponderazione_mesi;

		// Same clamping with a 120000 cap and a square root. A VBS of 50000 stays as it is and
		// gives about 223.6, while 500 is raised to 1000 and gives about 31.6.
		double _tempVBS_EURO_120000 = MAX(VBS_EURO,1000);
		_tempVBS_EURO_120000 = MIN(_tempVBS_EURO_120000,120000);
		double VBS_05_POND_EURO_120000 = Math.pow(_tempVBS_EURO_120000,0.5)*ponderazione_mesi;
		
		double _tempVBS_EURO_340000 = MAX(VBS_EURO,1000);
		_tempVBS_EURO_340000 = MIN(_tempVBS_EURO_340000,340000);
		double VBS_05_POND_EURO_340000 = Math.pow(_tempVBS_EURO_340000,0.5)*ponderazione_mesi;
		
		double _tempVBS_EURO_380000 = MAX(VBS_EURO,1000);
		_tempVBS_EURO_380000 = MIN(_tempVBS_EURO_380000,380000);
		double VBS_05_POND_EURO_380000 = Math.pow(_tempVBS_EURO_380000,0.5)*ponderazione_mesi;
		
		double _tempVBS_EURO_520000 = MAX(VBS_EURO,1000);
		_tempVBS_EURO_520000 = MIN(_tempVBS_EURO_520000,520000);
		double VBS_05_POND_EURO_520000 = Math.pow(_tempVBS_EURO_520000,0.5)*ponderazione_mesi;
		
		double _tempVBS_EURO_900000 = MAX(VBS_EURO,1000);
		_tempVBS_EURO_900000 = MIN(_tempVBS_EURO_900000,900000);
		// This block uses an exponent of 0.8. A VBS at or above the cap gives about 58000 before
		// weighting.
		double VBS_08_POND_EURO_900000 = Math.pow(_tempVBS_EURO_900000,0.8)*ponderazione_mesi;
		
		// The add order is the layout of the returned vector. There are 25 entries, starting with
		// the employee cost and ending with the 0.8-power VBS value.
		variabiliReg.add(new Double(CE_SPS_DIP_EURO));
		variabiliReg.add(new Double(COL_REG_RETR));
		variabiliReg.add(new Double(CUM_CASSA_N_POND));
		variabiliReg.add(new Double(CUM_VEN_MQ_POND));
		variabiliReg.add(new Double(CVPROD_AFVE_EURO));
		variabiliReg.add(new Double(CVPROD_POS_EURO));
		variabiliReg.add(new Double(CVP_CC2));
		variabiliReg.add(new Double(CVP_CC25));
		variabiliReg.add(new Double(CVP_CC3));
		variabiliReg.add(new Double(CVP_CC5));
		variabiliReg.add(new Double(CV_FRESCHI));
		variabiliReg.add(new Double(CV_NFRESCHI));
		variabiliReg.add(new Double(CV_TERZI));		
		variabiliReg.add(new Double(QE_IMPASTATRICE_N_POND));
		variabiliReg.add(new Double(QE_LINEA_PROD_N_POND));
		variabiliReg.add(new Double(SOCI_COL_RETR));
		variabiliReg.add(new Double(SOCI_REG_RETR));
		variabiliReg.add(new Double(TOTSER_095));
		variabiliReg.add(new Double(TOTSER_CAN_OMAG_LIB_EURO));
		variabiliReg.add(new Double(VBS_04_POND_EURO_450000));
		variabiliReg.add(new Double(VBS_05_POND_EURO_120000));
		variabiliReg.add(new Double(VBS_05_POND_EURO_340000));
		variabiliReg.add(new Double(VBS_05_POND_EURO_380000));
		variabiliReg.add(new Double(VBS_05_POND_EURO_520000));
		variabiliReg.add(new Double(VBS_08_POND_EURO_900000));

		return variabiliReg;
	}
	
	/**
	 * Returns six labels in a fixed order. The array initializer creates a new array on every
	 * call, so changing the returned array does not affect later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei(){
		String[] labelsGruppi = {"Forni con produzione e vendita diretta al dettaglio di pane e prodotti da forno",
				"Forni con produzione di pane e prodotti da forno, con attivit\u00e0 di vendita orientata prevalentemente alla grande distribuzione ed al commercio al dettaglio",
				"Forni specializzati nella produzione di pane e prodotti da forno, con vendita diretta al dettaglio di prodotti propri e di terzi",
				"Esercizi commerciali con vendita di pane e di altri prodotti alimentari",
				"Forni con produzione e vendita diretta al dettaglio di pane e dolciumi",
				"Forni con produzione di pane e prodotti da forno prevalentemente senza vendita diretta al dettaglio"};
		return labelsGruppi;
	}

	public CalcoloDiscriminante getModuloCalcoloDiscriminante(){
		// Each of these factory methods builds a new instance around this object on every call.
		return new CalcoloDiscriminanteFunzioneFisher (this);
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione(){
		return new CaricatoreMatriciRegrDirettoPerCluster (this);
	}

	public CaricatoreVentili getModuloCaricatoreVentili(){
		return new CaricatoreVentiliDiretto(this);
	}

	// begin: SPECIFICA TECNICA AGGIUNTIVA 2013

	protected ISalvaCampiAggi getModuloSalvaCampiAggi(){
		// Returns a new saver instance on each call, with no reference to this object.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
	
	protected IAggiCalcolabili getModuloAggiCalcolabili(){
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo(){
		// The only module in this section that receives this object, so it can read the position's
		// data.
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori(){
		return new MetodologiaScorporaValoriNoApprox();
	}

	protected TipologiaScorporo getTipologiaScorporo(){
		// Always returns the same constant for this class.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Builds a new three-element array on each call. If these numbers are positions in
	 * getRegressione's vector, adding or moving entries there changes which variables they select.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		return new int[] { 2, 16, 17 };
	}

	// end: SPECIFICA TECNICA AGGIUNTIVA 2013
	
}
