package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * Costo del venduto e della produzione di servizi.
 */
public class CVPROD extends ElementoContabile implements ICVPROD {

	public CVPROD(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Esistenze - rimanenze (anche opere ultrannuali art.93) + acquisti + costo produzione servizi
	 * (composizione non nel codice: lettura dei nomi dei campi).
	 */
	public double getCVPROD_EURO() throws Exception {
		return v("F01201") + v("F00602") - v("F01301") - v("F00702") + v("F01401") + v("F01501");
	}

	public double getCVPROD_POS_EURO() throws Exception {
		return MAX(getCVPROD_EURO(), 0);
	}
}
