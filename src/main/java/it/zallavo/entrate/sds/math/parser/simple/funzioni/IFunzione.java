package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Interfaccia base di una generica funzione.
 * 
 */
public interface IFunzione {
	
	/**
	 * Metodo che calcola il valore dell' argomento passato.
	 * 
	 * @param pParser il parser
	 * @param pMappaSimboliValori la mappa dei simboli
	 * @param pEspressione l'espressione
	 * @return Il valore calcolato
	 * @throws Exception the exception
	 */
	double calcola(final SempliceParserMatematico pParser, final Map<String, Object> pMappaSimboliValori, final String pEspressione) throws Exception;
	
	/**
	 * Metodo che restituisce il nome della funzione.
	 * 
	 * @return il nome della funzione
	 */
	String getNome();
	
}
