package zallavo.IDPC.v1.pdf.exception;

/**
 * La stringa ricevuta dal CICS non e' un record valido.
 */
public class StringaInputCicsNonValidaException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String MSG_ERRORE_LUNGHEZZA = "La stringa passata non rispetta la lunghezza richiesta";

	public StringaInputCicsNonValidaException(String messaggio) {
		super(messaggio);
	}
}
