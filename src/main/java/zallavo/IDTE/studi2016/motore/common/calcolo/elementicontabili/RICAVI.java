/*
 * Revenue figures of a position: total revenue from CalcoliUtili.getRicavi under two method names
 * for two interfaces, plus commission revenue F00801 and the margin on it.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Ricavi e aggi.
 */
public class RICAVI extends ElementoContabile implements IRicaviService, IRicavi {

	public RICAVI(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getRICAVI() throws Exception {
		return CalcoliUtili.getRicavi(posizione);
	}

	public double getRicavi() throws Exception {
		return getRICAVI();
	}

	public double getRICAVI_AGGI() throws Exception {
		return v("F00801");
	}

	/** Ricavi ad aggio - costo del venduto dei beni ad aggio. */
	public double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() throws Exception {
		// Builds a new CV on the same position; e.g. F00801 = 1000 and CV_AGGI = 700 give 300,
		// negative when the cost exceeds the revenue.
		return getRICAVI_AGGI() - new CV(posizione).getCV_AGGI();
	}
}
