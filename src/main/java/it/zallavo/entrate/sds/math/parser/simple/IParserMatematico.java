package it.zallavo.entrate.sds.math.parser.simple;

import java.util.Map;

/**
 * Interfaccia parser per la valutazione di espressioni numeriche.
 * Le espressioni possono contenere valori numerici (interi, decimali), operatori (+ - * /), parentesi (), funzioni e alias.<BR>
 * Gli alias sono risolti tramite la mappa nome-alias/valore passata al metodo <code>calcola(p_aliasMap, p_espressione)</code>.
 */
public interface IParserMatematico {
	
	/**
	 * Effettua il calcolo di un espressione costituita da valori numerici, operatori e alias.
	 * 
	 * @param p_aliasMap collezione di coppie nome-alias/valore utilizzate per la valutazione dell'espressione.
	 * @param p_espressione espressione composta di valori numerici, operatori e alias.
	 * @return	risultato dell'espressione.
	 * @throws Exception	eccezione generica sollevata in caso di errore critico di sintassi.
	 */
	public double calcola(Map<String, Object> p_aliasMap, String p_espressione) throws Exception;
	
	/**
	 * Calcola l'espressione utilizzando una mappa di alias vuota.
	 * 
	 * @param p_espressione	espressione da valutare con valori numerici e operatori.
	 * @return	risultato dell'espressione.
	 * @throws Exception	eccezione generata in caso di errore nella sintassi dell'espressione.
	 */
	public double calcola(String p_espressione) throws Exception;
	
	/**
	 * Verifica le disequazioni. Le disequazioni possono contenere alias.<br>
	 * Le operazioni gestite sono:<br>
	 * <table border="1" cellpadding="1" cellspacing="0">
	 * 	<tr><td><code>&gt;=</code></td><td>maggiore o uguale</td></tr>
	 * 	<tr><td><code>&lt;=</code></td><td>minore o uguale</td></tr>
	 * 	<tr><td><code>&gt;</code></td><td>maggiore</td></tr>
	 * 	<tr><td><code>&lt;</code></td><td>minore</td></tr>
	 * 	<tr><td><code>=</code></td><td>uguale</td></tr>
	 * </table>
	 * 
	 * @param p_aliasMap collezione di coppie nome/valore per consentire la valutazione dell'espressione.
	 * @param p_disequazione	disequazione da valutare.
	 * @return	la disequazione restituisce <strong>true</strong> in caso di verifica positiva, <strong>false</strong> negli altri casi.
	 * @throws Exception	eccezione sollevata in caso di operatore non gestito o di errore di sintassi.
	 */
	public boolean verificaDisequazione(Map<String, Object> p_aliasMap, String p_disequazione) throws Exception;
	
	

}
