/*
 * Returns the instrumental goods value F02901 and its lease-acquired share F02903, both read
 * unchanged from the stored position.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.IVbs;

import java.util.Hashtable;

/**
 * Valore dei beni strumentali (F02901).
 */
public class VBS extends ElementoContabile implements IVbs {

	public VBS(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getVBS_EURO() throws Exception {
		return v("F02901");
	}

	public double getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria() throws Exception {
		return v("F02903");
	}
}
