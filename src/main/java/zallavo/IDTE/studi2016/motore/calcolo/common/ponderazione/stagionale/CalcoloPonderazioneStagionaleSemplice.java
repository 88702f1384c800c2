/*
 * Seasonal weighting from one days field, taken as a share of 365.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.stagionale;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Giorni di apertura di un campo/365; 0 o oltre 365 giorni valgono 1 (NumServAdd).
 */
public class CalcoloPonderazioneStagionaleSemplice implements ICalcoloPonderazioneStagionale {
	private String campoGiorni;

	public CalcoloPonderazioneStagionaleSemplice(String campoGiorni) {
		this.campoGiorni = campoGiorni;
	}

	public double calcola(Calcolo calcolo) throws Exception {
		double giorni = calcolo.getDoubleValue(campoGiorni);
		// Out-of-range values count as a full year: 0, negative values and 400 all give 1, while
		// 73 gives 0.2.
		return giorni <= 0 || giorni > 365 ? 1 : giorni / 365;
	}
}
