/*
 * Checked exception thrown by the codecs when a resource cannot be read or decoded.
 */
package zallavo.IDTE.studi2016.resources.codecs;

/**
 * Errore nella decodifica di una risorsa.
 */
public class ResourceCodecException extends Exception {

	private static final long serialVersionUID = 1L;

	public ResourceCodecException(String messaggio) {
		super(messaggio);
	}

	public ResourceCodecException(Throwable causa) {
		super(causa);
	}
}
