package zallavo.IDTE.studi2016.avvio;

/**
 * Esiti possibili dei controlli eseguiti all'avvio dell'applicazione.
 */
public enum EsitiControlliAvvio {
	OK,
	KO
}
