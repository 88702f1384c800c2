package zallavo.IDTE.studi2016.libreria.risorse;

/**
 * Caricatore di una risorsa di base, eseguito all'avvio.
 */
public interface CaricatoreRisorseProperty {

	void caricaRisorse() throws CaricaRisorseException;
}
