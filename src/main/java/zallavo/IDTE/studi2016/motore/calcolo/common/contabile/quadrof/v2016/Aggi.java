/*
 * Adds the aggi cost figures to the revenue element: getCV_AGGI delegates to CalcoliUtili, and
 * getMAX_CV_AGGI floors it at zero.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;

import java.util.Hashtable;

/**
 * Aggi degli studi 2016.
 */
public class Aggi extends RICAVI implements IAggi {

	public Aggi(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getCV_AGGI() throws Exception {
		return CalcoliUtili.getCvAggi(posizione);
	}

	/**
	 * E.g. CV_AGGI of -5 gives 0, while 12 stays 12.
	 */
	public double getMAX_CV_AGGI() throws Exception {
		return MAX(getCV_AGGI(), 0);
	}
}
