/*
 * Average warehouse stock of a position, computed entirely by CalcoliUtili.getGmMagazzino on the
 * stored position table.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class GiacenzaMediaDelMagazzino extends ElementoContabile {

	public GiacenzaMediaDelMagazzino(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getGiacenzaMediaDelMagazzino() throws Exception {
		return CalcoliUtili.getGmMagazzino(posizione);
	}
}
