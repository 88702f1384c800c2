/*
 * Builds the two input vectors of the WM40B study calculation from the position's answers and
 * local-unit data. getAD splits the activity in D00101 by D02801 and weights it by the share of
 * days spent at fixed local units (B00401) versus itinerant days (B10101, B10201). getRegressione
 * adds cost, revenue, staff and asset variables. Entry order matters in both vectors, because the
 * scorporo list refers to regression entries by 0-based position.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.giorni.MaxGiornate;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.giorni.PonderazioneGiorni;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConPonderazioneGiorni;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM40B extends CalcoloV2016 implements IStudioConPonderazioneGiorni
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM40B 2015 - Versione 1_1.xls";
	
	/** Costruttore */
	public CalcoloWM40B(Hashtable posizione) throws Exception { super(posizione); }
	
	/**
	 * Implementazione AD
	 */
	@Override
	public Vector getAD() throws Exception
	{
		double D00101 = getDoubleValue("D00101");
		double D02801 = getDoubleValue("D02801");
		double B10101 = getDoubleValue("B10101");
		double B10201 = getDoubleValue("B10201");
		
		double LOC_MER_SN = 0;
		
		// Sums B00501 over local units whose B00501 equals 2, so any such unit gives a positive
		// total and sets LOC_MER_SN to 1.
		double condizioneLOCA_DETT1_2_POLI = getSommaCondizionataUnitaLocali("B00501", "B00501", "2"); // Variabili condizionanti: B00501-(B00501 = 2)
		if(condizioneLOCA_DETT1_2_POLI > 0)
			LOC_MER_SN = 1;
		
		// AD
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double CHIOSCO_CIM = D00101 * D02801;
		variabiliAD.add(CHIOSCO_CIM); 
		
		// With this split, CHIOSCO_CIM plus CHIOSCO_NOCIM always equals D00101, whatever value
		// D02801 holds.
		double CHIOSCO_NOCIM = D00101*(1 - D02801);
		variabiliAD.add(CHIOSCO_NOCIM);
		
		// CUM_N_DAYS
		double sommaQB_n_DAYS_N = getSommaUnitaLocali("B00401"); 
		
		// Fixed-unit day share: with 200 unit days and 50 + 50 itinerant days, it is 200/300 ≈
		// 0.667. If D00101 is 0 and D02801 is 1, the result is 0.667. If all three day counts are
		// zero, the double division gives NaN.
		double FISSO_NOCHIOSCO_CIM = (sommaQB_n_DAYS_N / (sommaQB_n_DAYS_N + B10101 + B10201)) * (1 - D00101) * D02801;
		variabiliAD.add(FISSO_NOCHIOSCO_CIM);
		
		double FISSO_NOCHIOSCO_NOCIM_NOMER = (sommaQB_n_DAYS_N / (sommaQB_n_DAYS_N + B10101 + B10201)) * (1 - D00101) * (1 - D02801) * (1 - LOC_MER_SN);
		variabiliAD.add(FISSO_NOCHIOSCO_NOCIM_NOMER);
		
		// This is the complement of the fixed-unit share. In the example above it is 100/300 ≈
		// 0.333, and the two shares sum to 1 whenever the denominator is not zero.
		double ITINERANTE = (B10101 + B10201) / (sommaQB_n_DAYS_N + B10101 + B10201);
		variabiliAD.add(ITINERANTE);
		
		// Variabile-Formula: LOC_MER_SN
		variabiliAD.add(LOC_MER_SN);
		
		// Somma di B00401 sulle unità locali con B00501 = 2
		double RIO_GIOR = getSommaCondizionataUnitaLocali("B00401", "B00501", "2");
		variabiliAD.add(RIO_GIOR);
		
		return variabiliAD;
	}
	
	/**
	 * Implementazione variabili regressione
	 */
	@Override
	public Vector getRegressione() throws Exception
	{
		Vector<Double> variabiliReg = new Vector<Double>();
		
		// Ricavi attività principale
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		
		// A KNNUCV of "-1" adds KNMACV to the computed revenue. Any other case replaces the
		// computed revenue with the KNNUCV value.
		if(posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
		{
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}
		else
		{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		// Vari
		double VBS_EURO = getVbs().getVBS_EURO();
		
		double POND = getPonderazioneMesi();
		
		double AL_COSTI_SPS_EURO = getCosti().getAL_COSTI_SPS_EURO();
		
		// Da specifica tecnica
		variabiliReg.add(AL_COSTI_SPS_EURO); 			// progressivo 1
		
		// The cap clips revenue. For example, 15000 gives 10000 here and stays 15000 under the
		// 20000 cap.
		double COSTI_PIÙ_CVP_min_10000 = MIN(CVPROD_POS_EURO, 10000);
		variabiliReg.add(COSTI_PIÙ_CVP_min_10000);		// progressivo 2 -> MIN(CVPROD_POS_EURO, 10000)
		
		// Da specifica tecnica
		double COSTI_PIÙ_CVP_min_20000= MIN(CVPROD_POS_EURO, 20000);	
		variabiliReg.add(COSTI_PIÙ_CVP_min_20000);		// progressivo 3 -> MIN(CVPROD_POS_EURO, 20000)
		
		variabiliReg.add(CVPROD_POS_EURO);				// progressivo 4
		
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		variabiliReg.add(SOCI_COL_N);
		
		// Flooring at 1 keeps the logarithm at zero or above. A value of 0 gives 0, and 1000 gives
		// 3 times POND.
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO, 1)) * POND;
		variabiliReg.add(VBS_LOG_MAX);
		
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
		// Index 5 is VBS_LOG_MAX, the sixth entry, since the progressivo comments above count from
		// 1.
		return new int[]{5};
	}
	
	/**
	 * Ponderazione per giorni
	 */
	@Override
	public IPonderazione getPonderazioneGiorni() throws Exception
	{
		// Uses the same day fields as the shares in getAD: the itinerant days B10101 and B10201,
		// plus the per-unit days B00401.
		PonderazioneGiorni ponderazioneGiorni = new PonderazioneGiorni(this, new MaxGiornate(), new String[]{"B10101", "B10201"}, "B00401");
		return ponderazioneGiorni;
	}
	
	/**
	 * Implementazione metodi per range di ventile 8.2
	 */
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile082()
	{
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(SystemPath.FILE_COMTR, "B00101", new String[]{"B00101", "B00301", "B00401", "B00501"}, true, false);
	}
}
