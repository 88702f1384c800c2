/*
 * Builds the two input vectors for one sector calculation from the answers held in `posizione`.
 * The discriminant vector mixes raw D-fields, weighted staff, B-field totals and four 0/1 flags
 * made from the D02601–D04701 answers. The regression vector combines costs, revenues, territorial
 * cluster weights, municipal differentials and asset value. The module getters choose the
 * discriminant, matrix, ventile and aggi components. Only regression element 5 is split out by the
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
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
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

public class CalcoloWM40A extends Calcolo
{
	/** Costruttore */
	public CalcoloWM40A(Hashtable posizione) throws Exception { super(posizione); }
	
	/**
	 * Implementazione AD
	 */
	@Override
	public Vector<Double> getAD() throws Exception
	{
		// Elements are added later in a fixed order, and that order is their position in the
		// vector: 11 raw fields, ADD_N, two area totals, then four flags.
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double D00801 = getDoubleValue("D00801"); 
		double D00901 = getDoubleValue("D00901"); 
		double D01001 = getDoubleValue("D01001"); 
		double D01101 = getDoubleValue("D01101"); 
		double D01301 = getDoubleValue("D01301");
		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D02201 = getDoubleValue("D02201");
		double D02301 = getDoubleValue("D02301"); 
		double D02801 = getDoubleValue("D02801");
		double D02901 = getDoubleValue("D02901");
		
		// Ponderazione
		boolean isCodFisc = isCodFisc();
		// The month weighting is read once here and passed to the staff count together with the
		// fiscal-code check.
		double pond = getPonderazioneMesi();
		
		// Addetti
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double ADD_N = numeroAddettiA12.getADD_N(pond, isCodFisc);
		
		double CUM_SERRE_MQ = getSommaUnitaLocali("B00801");
		double CUM_VEN_MQ   = getSommaUnitaLocali("B00301");
		
		// Variabile di supporto
		double D02701 = getDoubleValue("D02701");
		double D04601 = getDoubleValue("D04601");
		double D04701 = getDoubleValue("D04701");
		
		// The flag is 1 only for D02701=1, D04601=1, D04701=0. For example, D04701=1 gives 0.
		// FLG_CHIOSCO_SN below needs both D04601 and D04701 at 0, so at most one of these two
		// flags is 1.
		double FLG_CHIOSCO_CIMITERO_SN = (D02701 == 1 && D04601 == 1 && D04701 == 0) ? 1 : 0; 
		
		// Condizioni
		double FLG_CHIOSCO_SN = (D02701 == 1 && (D04601 + D04701) == 0) ? 1 : 0;
		
		double D02601 = getDoubleValue("D02601");
		
		// Set only when D02601=1, the D02701+D02801+D02901 total is 0, D04601=1 and D04701=0. With
		// the same D04601/D04701 pair, it and the kiosk-cemetery flag can both be 1 only if D02601
		// and D02701 are both 1, and then the sum test makes this flag 0.
		double FLG_NEGOZIO_CIMITERO_SN = (D02601 == 1 && (D02701 + D02801 + D02901) == 0 && D04701 == 0 && D04601 == 1) ? 1 : 0 ;

		// Needs D04601=0, so it is never 1 together with either cemetery flag, which both need
		// D04601=1.
		double FLG_UBICA_OSPEDALE_SN 		  = (D04701 == 1 && D04601 == 0) ? 1 : 0;
		
		// AD
		variabiliAD.add(D00801);
		variabiliAD.add(D00901);
		variabiliAD.add(D01001);
		variabiliAD.add(D01101);
		variabiliAD.add(D01301);
		variabiliAD.add(D01601);
		variabiliAD.add(D01701);
		variabiliAD.add(D02201);
		variabiliAD.add(D02301);
		variabiliAD.add(D02801);
		variabiliAD.add(D02901);
		
		variabiliAD.add(ADD_N);
		
		variabiliAD.add(CUM_SERRE_MQ);
		variabiliAD.add(CUM_VEN_MQ);
		
		variabiliAD.add(FLG_CHIOSCO_CIMITERO_SN);
		variabiliAD.add(FLG_CHIOSCO_SN);
		variabiliAD.add(FLG_NEGOZIO_CIMITERO_SN);
		variabiliAD.add(FLG_UBICA_OSPEDALE_SN);
		
		return variabiliAD;
	}
	
	/**
	 * Implementazione variabili regressione
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();
		
		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione); 
		double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();
		
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);
		
		// Costi per beni e servizi
		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO; 
		
		getSommaUnitaLocali("B00701");
		
		double sommaUnitaLocali =  getSommaUnitaLocali("B00301");	
		
		// Divides the differential product built on the B00301 values by the B00301 total, then
		// rounds the result to 4 decimals through roundSas8.
		double prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", new String[]{"B00101"}, "B00301");
		double df2afve = (prodottoDifferenzialiComunali / sommaUnitaLocali);
		df2afve = CalcoliUtili.roundSas8(df2afve, 4);
		
		// Ricavi
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// If KNNUCV is the string "-1" (case ignored), KNMACV is added to the computed revenue.
		// Any other value, including an absent key, replaces the revenue with KNNUCV's numeric
		// value.
		if(posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
		{
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}
		else
		{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		// Uses the revenue after the KNNUCV/KNMACV step, so CVP_CC356 below also sees the
		// overridden value.
		double CVPROD_AFVE_EURO = CVPROD_POS_EURO * df2afve;
		
		// Indices 2, 4 and 5 of the returned array are the weights of territorial clusters 3, 5
		// and 6.
		double[] TERPOND = getClustersTerritoriali(SystemPath.FILE_COMTR, new String[]{"B00101"}, false, false);
		
		double n3 = TERPOND[2];
		double n5 = TERPOND[4];
		double n6 = TERPOND[5];
		double n = getUnitaLocaliCompilate(new String[]{"B00101"});
		// A count of 0 becomes 1, so the division in CVP_CC356 never divides by zero.
		if (n == 0) n = 1;

		// [n3 * CVPROD_POS_EURO + n5 * CVPROD_POS_EURO + n6 * CVPROD_POS_EURO] / n;
		impostaTerrPonderata(TERPOND);
		
		// Example: revenue 100000, n3=1, n5=0, n6=1, n=2 gives 100000 × 2 / 2 = 100000.
		double CVP_CC356 = CVPROD_POS_EURO * (n3 + n5 + n6) / n;
		
		double sommaDifferenzialiComunaliScomp = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101", new String[]{"B00101"}, false);
		double df2ret = sommaDifferenzialiComunaliScomp;
		
		/**
		 * Calcolo della media ponderata del numero di addetti oppure di soci lavoratori  
		 * 
		 * 	SOCI_COL_RETR = SOCI_COL_N*COMUNE_COMP_RETR_DIFF1;
		 */
		df2ret             = CalcoliUtili.roundSas8(df2ret, 4);
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		// The staff count is weighted by months and then scaled by the rounded df2ret
		// differential.
		double SOCI_COL_N    = numeroAddettiA12.getSOCI_COL_N(getPonderazioneMesi());
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		double pond = getPonderazioneMesi();
		
		// Variabi di regressione
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		
		// Adding 10 keeps the logarithm defined when VBS_EURO is 0, which gives log10(10)=1 times
		// pond. VBS_EURO 990 gives 3 × pond.
		double VBS_LOG = Math.log10(VBS_EURO + 10) * pond;
		
		// The order sets the 0-based positions: AL_COSTI 0, CVPROD_AFVE 1, CVPROD_POS 2, CVP_CC356
		// 3, SOCI_COL_RETR 4, VBS_LOG 5.
		variabiliReg.add(AL_COSTI_SPS_EURO);
		variabiliReg.add(CVPROD_AFVE_EURO);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(CVP_CC356);
		variabiliReg.add(SOCI_COL_RETR);
		variabiliReg.add(VBS_LOG);
		
		return variabiliReg;
	}
	
	/**
	 * Descrizioni dei singoli gruppi omogenei identificati
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei()
	{
		// The array position of each description matches the index of its homogeneous group.
		return new String[]{"Chioschi ubicati generalmente in prossimit\u00e0 di cimiteri", "Chioschi","Punti vendita con offerta costituita perlopi\u00f9 da prodotti per la cura delle piante e il giardinaggio", "Punti vendita ubicati generalmente in prossimit\u00e0 di ospedali, case di cura, ecc.", "Negozi ubicati generalmente in prossimit\u00e0 di cimiteri", "Punti vendita strutturati prevalentemente come garden center", "Punti vendita con offerta generalmente integrata da servizi di manutenzione e/o progettazione/realizzazione di aree verdi pubbliche e private", "Punti vendita con offerta generalmente integrata da servizi di allestimento floreale per eventi, cerimonie e ricorrenze di vario genere (matrimoni,convegni, funerali, ecc.)", "Punti vendita tradizionali di fiori e piante", "Punti vendita strutturati prevalentemente come vivai"};
	}	
	
	/**
	 * Implementazione chiamate getModulo...
	 */
	
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() { return new CalcoloDiscriminanteFunzioneFisher(this); }
	
	/**
	 * The regression matrices are loaded per cluster, through this instance.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() { return new CaricatoreMatriciRegrDirettoPerCluster(this); }
	
	/**
	 * The ventile loader also receives this instance, so it works on the same `posizione`.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() { return new CaricatoreVentiliDirettoConCrisi(this); }

	/* Qui inizia aggi */
	
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() { return new SalvaCampiAggiSpecificaTecnicaAggi2013(); }
	
	/**
	 * This getter and the two that follow give the aggi components that match the save module
	 * above.
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() { return new AggiCalcolabiliSpecificaTecnicaAggi2013(); }
	
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() { return new CoefficienteScorporoSpecificaTecnicaAggi2013(this); }

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() { return new MetodologiaScorporaValoriNoApprox(); }
	
	/**
	 * Only regression variables are split; the discriminant vector is left whole.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() { return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE; }
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// 5 is VBS_LOG in the 0-based order of getRegressione, so the coefficient applies only to
		// the asset-value term.
		return new int[]{5};
	}
	
	/* Qui finisce aggi */
}
