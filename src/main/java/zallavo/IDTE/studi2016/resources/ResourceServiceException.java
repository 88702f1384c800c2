package zallavo.IDTE.studi2016.resources;

/**
 * Errore nel reperimento o nella decodifica di una risorsa.
 */
public class ResourceServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ResourceServiceException(String messaggio) {
		super(messaggio);
	}

	public ResourceServiceException(Throwable causa) {
		super(causa);
	}
}
