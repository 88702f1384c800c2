package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * Sceglie la classe dei ricavi dello studio.
 */
public class RICAVIService {

	public RICAVIService(String codiceStudio) {
	}

	public IRicaviService getRICAVIClass(Hashtable posizione) throws Exception {
		return new RICAVI(posizione);
	}
}
