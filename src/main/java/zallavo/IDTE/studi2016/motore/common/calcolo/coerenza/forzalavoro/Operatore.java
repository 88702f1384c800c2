package zallavo.IDTE.studi2016.motore.common.calcolo.coerenza.forzalavoro;

/**
 * Confronto della stima addizionale con zero.
 */
public enum Operatore {
	MAGGIORE_DI_ZERO
}
