package zallavo.IDTE.studi2016.libreria.xml.controlli;

/**
 * Nomi delle applicazioni nell'xml delle proprieta' dei controlli.
 */
public enum NomeType {
	GERICO,
	GERICOINVISIBILE,
	GERICOW,
	TELEMATICOGERICO,
	PARAMETRI
}
