package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * Spese per acquisti di servizi.
 */
public class CE_SERVIZI extends ElementoContabile {

	public CE_SERVIZI(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getCE_SERVIZI_EURO() throws Exception {
		return v("F01601");
	}

	/** Al netto della quota per servizi degli amministratori (F01602). */
	public double getCE_SERVIZI_EURO_2() throws Exception {
		return v("F01601") - v("F01602");
	}
}
