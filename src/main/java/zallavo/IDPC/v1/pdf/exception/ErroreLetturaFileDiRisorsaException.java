package zallavo.IDPC.v1.pdf.exception;

/**
 * Un file di risorsa della stampa non si puo' leggere (o e' vuoto).
 */
public class ErroreLetturaFileDiRisorsaException extends Exception {

	private static final long serialVersionUID = 1L;

	public ErroreLetturaFileDiRisorsaException(String messaggio) {
		super(messaggio);
	}
}
