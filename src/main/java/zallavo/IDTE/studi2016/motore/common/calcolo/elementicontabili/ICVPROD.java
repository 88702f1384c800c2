package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

/**
 * Costo del venduto e della produzione.
 */
public interface ICVPROD {
	double getCVPROD_EURO() throws Exception;

	double getCVPROD_POS_EURO() throws Exception;
}
