package zallavo.IDTE.studi2016.motore.calcolo.aggi;

/**
 * Tipologia dello scorporo degli aggi: assente, o applicato solo alle variabili di regressione.
 */
public enum TipologiaScorporo {
	SCORPORO_ASSENTE,
	SCORPORO_SOLO_REGRESSIONE
}
