/*
 * Stock figures of a position: final and opening amounts, their difference, and a final-stock
 * figure derived from a caller-given threshold.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof;

/**
 * Rimanenze ed esistenze (modello 2016).
 */
public interface IRimanenzeEsistenze {
	double getRF_MAX(double soglia) throws Exception;
	double getDeltaRimanenzeEsistenze() throws Exception;
	double getRimanenzeFinali() throws Exception;
	double getRimanenzeFinaliUltra() throws Exception;
	double getEsistenzeInizialiUltra() throws Exception;
}
