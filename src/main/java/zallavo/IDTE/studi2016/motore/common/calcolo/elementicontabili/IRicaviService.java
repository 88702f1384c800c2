package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

/**
 * Ricavi ai fini della congruita'.
 */
public interface IRicaviService {
	double getRICAVI() throws Exception;
}
