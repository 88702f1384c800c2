package zallavo.IDTE.studi2016.libreria.risorse;

/**
 * Errore nel caricamento delle risorse di base all'avvio.
 */
public class CaricaRisorseException extends Exception {

	private static final long serialVersionUID = 1L;

	public CaricaRisorseException(String messaggio, Throwable causa) {
		super(messaggio, causa);
	}
}
