package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * Elementi del quadro F per WM04U: costo del venduto da quadro F e rimanenze massime (stesse formule di CVPROD e RF).
 */
public class CalcoliQuadroF_WM04U extends CVPROD {

	public CalcoliQuadroF_WM04U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getCVPROD_F_EURO() throws Exception {
		return getCVPROD_EURO();
	}

	public double getCVPROD_POS_F_EURO() throws Exception {
		return getCVPROD_POS_EURO();
	}

	public double getRF_MAX(double soglia) throws Exception {
		return new RF(posizione).getRF_MAX(soglia);
	}

	public double getRICAVI() throws Exception {
		return new RICAVI(posizione).getRICAVI();
	}
}
