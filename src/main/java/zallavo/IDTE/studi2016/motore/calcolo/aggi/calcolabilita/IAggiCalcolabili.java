package zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita;

import java.util.Hashtable;

/**
 * Dice se sulla posizione c'e' uno scorporo degli aggi da calcolare.
 */
public interface IAggiCalcolabili {
	public boolean isCalcolabile(Hashtable posizione) throws Exception;
}
