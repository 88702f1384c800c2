package zallavo.IDTE.studi2016.resources.caricamento;

/**
 * Errore nel caricamento di una risorsa del motore (matrici, ventili, territorialita').
 */
public class CaricatoreRisorsaException extends Exception {

	private static final long serialVersionUID = 1L;

	public CaricatoreRisorsaException(String messaggio) {
		super(messaggio);
	}

	public CaricatoreRisorsaException(Throwable causa) {
		super(causa);
	}
}
