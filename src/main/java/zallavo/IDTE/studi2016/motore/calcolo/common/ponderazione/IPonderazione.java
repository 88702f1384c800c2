package zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione;

/**
 * Ponderazione (0..1) del numero addetti.
 */
public interface IPonderazione {
	double getPonderazione() throws Exception;
}
