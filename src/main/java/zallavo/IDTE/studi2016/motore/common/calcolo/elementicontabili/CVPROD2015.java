package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * Costo del venduto degli studi evoluti nel 2015: stessa formula di CVPROD (differenze non nel codice).
 */
public class CVPROD2015 extends CVPROD {

	public CVPROD2015(Hashtable posizione) throws Exception {
		super(posizione);
	}
}
