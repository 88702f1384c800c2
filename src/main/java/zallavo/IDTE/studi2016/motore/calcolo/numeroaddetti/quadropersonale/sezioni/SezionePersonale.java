/*
 * Contract for a personnel section: getValore maps a brick and a string-valued position table to a
 * number, and VALORE_NON_PREVISTO is 0.
 */
package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

public interface SezionePersonale {
	
	public final static double VALORE_NON_PREVISTO = 0;

	double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception;

}
