package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Classe factory che crea le funzioni a partire dal loro nome.
 * 
 */
public class FunzioneFactory {
	
	/** Nome funzione DISTRIB_NORM_ST. */
	public static final String NOME_FUNZIONE_DISTRIB_NORM_ST = "distribNormSt";	
	
	/** Nome funzione ABS. */
	public static final String NOME_FUNZIONE_ABS = "abs";
	
	/** Nome funzione MIN. */
	public static final String NOME_FUNZIONE_MIN = "min";
	
	/** Nome funzione MAX. */
	public static final String NOME_FUNZIONE_MAX = "max";
	
	/** Nome funzione ROUND_SAS_8. */
	public static final String NOME_FUNZIONE_ROUND_SAS_8 = "roundsas8";
	
	/** Nome funzione ROUND. */
	public static final String NOME_FUNZIONE_ROUND = "round";
	
	/** Nome funzione POW. */
	public static final String NOME_FUNZIONE_POW = "pow";
	
	/** Nome funzione SQRT. */
	public static final String NOME_FUNZIONE_SQRT = "sqrt";
	
	/** Nome funzione LN. */
	public static final String NOME_FUNZIONE_LN = "ln";
	
	/** Nome funzione LOG10. */
	public static final String NOME_FUNZIONE_LOG10 = "log10";
	
	/** Nome funzione EXP. */
	public static final String NOME_FUNZIONE_EXP = "exp";
			
	/** Mappa delle funzioni. */
	private Map<String, IFunzione> mMappaFunzioni = new HashMap<String, IFunzione>();
	
	/**
	 * Costruttore senza parametri. 
	 * Inizializza la mappa.
	 */
	public FunzioneFactory() {
		
		mMappaFunzioni.put(NOME_FUNZIONE_ABS, new FunzioneAbs());
		mMappaFunzioni.put(NOME_FUNZIONE_DISTRIB_NORM_ST, new FunzioneDistribNormSt());		
		mMappaFunzioni.put(NOME_FUNZIONE_EXP, new FunzioneExp());
		mMappaFunzioni.put(NOME_FUNZIONE_LN, new FunzioneLn());
		mMappaFunzioni.put(NOME_FUNZIONE_LOG10, new FunzioneLog10());
		mMappaFunzioni.put(NOME_FUNZIONE_MAX, new FunzioneMax());
		mMappaFunzioni.put(NOME_FUNZIONE_MIN, new FunzioneMin());
		mMappaFunzioni.put(NOME_FUNZIONE_POW, new FunzionePow());
		mMappaFunzioni.put(NOME_FUNZIONE_ROUND, new FunzioneRound());
		mMappaFunzioni.put(NOME_FUNZIONE_ROUND_SAS_8, new FunzioneRoundSas8());
		mMappaFunzioni.put(NOME_FUNZIONE_SQRT, new FunzioneSqrt());
	}
	
	/**
	 * Metodo che, dato il nome di una funzione, ne crea l'implementazione.
	 *
	 * @param pNomeFunzione nome della funzione
	 * @return l'implementazione della funzione
	 */
	public IFunzione createFunzione(final String pNomeFunzione) {
		
		IFunzione funzione = mMappaFunzioni.get(pNomeFunzione);
		return funzione;
	}
}
