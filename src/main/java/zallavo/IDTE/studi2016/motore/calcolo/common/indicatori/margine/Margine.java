package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.margine;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Margine = valore aggiunto - spese per lavoro dipendente (positive); margine netto = margine
 * - soglia minima * giorni * addetti non dipendenti (lettura dei nomi; formula non nel codice).
 */
public class Margine implements IMargine {

	public double calcolaMargine(Calcolo calcolo) throws Exception {
		return calcolo.getValoreAggiunto().getValoreAggiunto() - calcolo.getCosti().getMAX_CE_SPS_DIP_EURO();
	}

	public double calcolaMargineNetto(Calcolo calcolo, double sogliaMinima, double giorni, String ponderazioneAddetti) throws Exception {
		return calcolaMargine(calcolo)
				- sogliaMinima * giorni * calcolo.getNumeroAddetti(ponderazioneAddetti).getNumeroAddettiNonDipendenti(calcolo);
	}
}
