/*
 * Contract for a margin and a net margin that also needs a threshold, days and a weighting key.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.margine;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Margine (KC090, KC091).
 */
public interface IMargine {
	double calcolaMargine(Calcolo calcolo) throws Exception;

	double calcolaMargineNetto(Calcolo calcolo, double sogliaMinima, double giorni, String ponderazioneAddetti) throws Exception;
}
