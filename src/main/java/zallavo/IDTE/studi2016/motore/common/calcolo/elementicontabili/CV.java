package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Costo del venduto dei beni ad aggio o ricavo fisso.
 */
public class CV extends ElementoContabile {

	public CV(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getCV_AGGI() throws Exception {
		return CalcoliUtili.getCvAggi(posizione);
	}
}
