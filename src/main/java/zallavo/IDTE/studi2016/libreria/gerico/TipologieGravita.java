package zallavo.IDTE.studi2016.libreria.gerico;

/**
 * Gravita' dell'errore di un controllo: i controlli C* danno errori, i W* avvertimenti.
 */
public enum TipologieGravita {
	ERRORE, WARNING
}
