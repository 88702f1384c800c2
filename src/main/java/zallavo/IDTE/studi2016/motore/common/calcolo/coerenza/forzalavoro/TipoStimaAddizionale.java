package zallavo.IDTE.studi2016.motore.common.calcolo.coerenza.forzalavoro;

/**
 * Stime addizionali per l'applicabilita' degli indici di coerenza.
 */
public enum TipoStimaAddizionale {
	ControlloForzaLavoro
}
