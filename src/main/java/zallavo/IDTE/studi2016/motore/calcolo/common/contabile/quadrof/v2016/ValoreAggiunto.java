/*
 * Computes value added by combining revenue and aggi from Aggi, cost of goods sold from CvProd and
 * services from CE_SERVIZI with raw quadro F fields.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ElementoContabile;

import java.util.Hashtable;

/**
 * Valore aggiunto (formula di ValAdd 2013): ricavi + aggi - CVPROD_POS - servizi - F01701 - F02201 - max(F02301 - F02302, 0).
 */
public class ValoreAggiunto extends ElementoContabile {

	public ValoreAggiunto(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getValoreAggiunto() throws Exception {
		Aggi aggi = new Aggi(posizione);
		// Adds only the aggi margin, aggi revenue less non-negative aggi costs; e.g. aggi 100 with
		// aggi costs of -20 adds the full 100.
		return aggi.getRICAVI() + aggi.getRICAVI_AGGI() - aggi.getMAX_CV_AGGI() - new CvProd(posizione).getCVPROD_POS_EURO()
				- new CE_SERVIZI(posizione).getCE_SERVIZI_EURO() - v("F01701") - v("F02201") - MAX(v("F02301") - v("F02302"), 0);
	}
}
