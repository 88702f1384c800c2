package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.costruzioni;

/**
 * Esistenze e rimanenze degli studi delle costruzioni (modello 2016).
 */
public interface IRimanenzeEsistenzeProdotti {
	double getEsistenze_iniziali_costr_euro() throws Exception;
	double getRimanenze_finali_costr_euro() throws Exception;
}
