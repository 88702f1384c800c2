package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Rapporto tra rimanenze finali e ricavi (DuScorteNE).
 */
public class RF extends ElementoContabile {

	public RF(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getRF() throws Exception {
		return (v("F01301") + v("F00702")) / v("F00101");
	}

	/** Rimanenze massime: soglia RF per i ricavi art.85. */
	public double getRF_MAX(double soglia) throws Exception {
		return soglia * v("F00101");
	}

	/** Rimanenze massime: soglia RF per i ricavi (F00101 + F00201). */
	public double getRF_MAX_2015(double soglia) throws Exception {
		return soglia * CalcoliUtili.getRicavi(posizione);
	}
}
