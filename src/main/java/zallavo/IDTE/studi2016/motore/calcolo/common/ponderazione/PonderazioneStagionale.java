/*
 * Weighting equal to the smaller of the calculation's months weighting and a pluggable seasonal
 * computation.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;

/**
 * Minimo tra la ponderazione per i mesi di attivita' e quella stagionale (ValAdd, NumServAdd).
 */
public class PonderazioneStagionale implements IPonderazione {
	private Calcolo calcolo;
	private ICalcoloPonderazioneStagionale calcoloStagionale;

	public PonderazioneStagionale(Calcolo calcolo, ICalcoloPonderazioneStagionale calcoloStagionale) {
		this.calcolo = calcolo;
		this.calcoloStagionale = calcoloStagionale;
	}

	public double getPonderazione() throws Exception {
		// Both values are recomputed on each call. Example: months 0.75 and seasonal 0.5 give 0.5.
		return Math.min(calcolo.getPonderazioneMesi(), calcoloStagionale.calcola(calcolo));
	}
}
