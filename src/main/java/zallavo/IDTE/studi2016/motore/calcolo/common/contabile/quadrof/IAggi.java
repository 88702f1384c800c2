/*
 * Aggi figures of a position; in Aggi, getMAX_CV_AGGI is getCV_AGGI floored at zero.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof;

/**
 * Aggi e ricavi fissi (modello 2016).
 */
public interface IAggi {
	double getRICAVI_AGGI() throws Exception;
	double getCV_AGGI() throws Exception;
	double getMAX_CV_AGGI() throws Exception;
	double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() throws Exception;
}
