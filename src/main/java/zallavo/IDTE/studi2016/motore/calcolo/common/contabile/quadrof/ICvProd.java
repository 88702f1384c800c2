/*
 * Cost of goods sold figures; in CvProd, getCvProseNice is not floored at zero and
 * getCvProdSerEsito equals getCVPROD_EURO.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof;

/**
 * Costo del venduto e della produzione (modello 2016).
 */
public interface ICvProd {
	double getCVPROD_EURO() throws Exception;
	double getCVPROD_POS_EURO() throws Exception;
	double getCvProdSerEsito() throws Exception;
	double getGiacenzaMediaDelMagazzino() throws Exception;
	double getCvProseNice() throws Exception;
}
