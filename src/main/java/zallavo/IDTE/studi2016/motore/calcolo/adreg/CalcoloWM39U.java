package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM39U extends CalcoloV2016
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM39U 2015 - Versione 1_2.xls";
		
	
	/** Costruttore */ 
	public CalcoloWM39U(Hashtable posizione) throws Exception { super(posizione); }	
	
	/**
	 * Implementazione AD
	 */
	@Override
	public Vector getAD() throws Exception
	{
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// Ponderazione per mesi
		getPonderazioneMesi();
		
		double D00202 = getDoubleValue("D00202");
		double D00402 = getDoubleValue("D00402");
		double D00902 = getDoubleValue("D00902");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");

		double MERCE_LEGNA_P = getDoubleValue("D00502");
		variabiliAD.add(MERCE_LEGNA_P);
		
		double MERCE_PELLET_P = getDoubleValue("D00602");
		variabiliAD.add(MERCE_PELLET_P);
		
		double MERCE_ALTRO_COMBUSTIBILE_P = getDoubleValue("D01301");
		variabiliAD.add(MERCE_ALTRO_COMBUSTIBILE_P);
		
		double QCD_PREPARAZ_LEGNA_SN = getDoubleValue("D02901");
		variabiliAD.add(QCD_PREPARAZ_LEGNA_SN);
		
		double MODACQ_PRODUT_LEGNO_P = getDoubleValue("D03601");
		variabiliAD.add(MODACQ_PRODUT_LEGNO_P);
		
		double QE_CISTERNA_STOCCAG_SFUSO_N = getDoubleValue("E00101");
		variabiliAD.add(QE_CISTERNA_STOCCAG_SFUSO_N);
		
		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		double ADD_N = numAddettiA19.getADD_N(this);
		variabiliAD.add(ADD_N);
		
		// Sommatoria
		double MERCE_GASO_KER_GPL_SFUSO_P = (D00202 + D00402 + D00902);
		variabiliAD.add(MERCE_GASO_KER_GPL_SFUSO_P);
		
		// Sommatoria
		double MERCE_GPL_BOMB_P = (D01001 + D01101);
		variabiliAD.add(MERCE_GPL_BOMB_P);
		
		return variabiliAD;
	}
	
	/**
	 * Implementazione variabili regressione
	 */
	@Override
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();

		// Costi omogenei
		ICosti formuleCosti = getCosti();
		
		// Ponderazione
		double POND = getPonderazioneMesi();

		// Valore dei beni strumentali, usato nei MIN
		double VBS_EURO = getVbs().getVBS_EURO();
		
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		
		// Note: ricavi
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		if(posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
		{
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}
		else
		{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		variabiliReg.add(CVPROD_POS_EURO);

		// Numero di addetti
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);
		
		/**
		 * Calcolo della variabile "SOCI_COL_RETR":
		 * 
		 * 	SOCI_COL_RETR = SOCI_COL_N*COMUNE_COMP_RETR_DIFF1;
		 * 		|-> SOCI_COL_N := numero di addetti
		 * 		|-> COMUNE_COMP_RETR_DIFF1 := differenziale del comune
		 * 
		 * La variabile viene calcolata tramite la tabella "SMCOMP2"
		 */
		double DF2RET = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101", new String[]{"B00101"}, false);
		DF2RET 	         = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		
		double TOT_COSTI = (CVPROD_POS_EURO + AL_COSTI_SPS_EURO);
		variabiliReg.add(TOT_COSTI);

		// x potenza 0.1
		double VBS_01_POND_EURO_250000 = potenza(MIN(VBS_EURO, 250000),0.1) * POND; 
		variabiliReg.add(VBS_01_POND_EURO_250000);
		
		// x potenza 0.3
		double VBS_03_POND_EURO_200000 = potenza(MIN(VBS_EURO, 200000),0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_200000);
		
		// x potenza 0.3
		double VBS_03_POND_EURO_250000 = potenza(MIN(VBS_EURO, 250000),0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_250000);
		
		// x potenza 0.6
		double VBS_06_POND_EURO_700000 = potenza(MIN(VBS_EURO, 700000),0.6) * POND;	
		variabiliReg.add(VBS_06_POND_EURO_700000);

		return variabiliReg;
	}
	
	/**
	 * Metodo per elencare i progressivi (partenza da 0) delle variabili di regressione
	 * da scorporare con il coefficiente di scorporo.
	 * 
	 * Nota: l'elenco di variabili di regressione è 0-based, ovvero il progressivo delle
	 * variabili di regressione scorporabili e non scorporabili parte da 0 e non da 1!
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		return new int[]{3, 4};
	}
	
	/**
	 * Implementazione metodi per range di ventile 8.2
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile082()
	{
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(SystemPath.FILE_COMTR, "B00101", new String[]{"B00301", "B00401"}, false, false);
	}
}
