package it.zallavo.entrate.sds.math.parser.simple;

/**
 * Eccezione sollevata dal componente <code>SempliceParserMatematico</code><BR>
 * 
 * 
 */
public class ParserMatematicoException extends Exception {

	private static final long serialVersionUID = -4517397074716966059L;
	
	/**
	 * Costruttore che accetta in ingresso un messaggio e la causa
	 * 
	 * @param p_message messaggio descrittivo
	 * @param p_cause causa dell'eccezione
	 */
	public ParserMatematicoException(String p_message, Throwable p_cause) {
		super(p_message, p_cause);
	}
	
	/**
	 * Costruttore che accetta in ingresso un messaggio
	 * 
	 * @param p_message messaggio descrittivo
	 */
	public ParserMatematicoException(String p_message) {
		super(p_message);
	}
	

}
