/*
 * Ratio of declared opening days to the year's maximum days, capped at 1. The days sum one
 * local-unit field and each listed scalar field.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.giorni;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione;

/**
 * Giornate di apertura (somma sulle unita' locali + campi scalari) / giornate massime, al piu' 1 (ValAddGio).
 */
public class PonderazioneGiorni implements IPonderazione {
	private Calcolo calcolo;
	private MaxGiornate maxGiornate;
	private String[] campiScalari;
	private String campoUnitaLocali;

	public PonderazioneGiorni(Calcolo calcolo, MaxGiornate maxGiornate, String[] campiScalari, String campoUnitaLocali) {
		this.calcolo = calcolo;
		this.maxGiornate = maxGiornate;
		this.campiScalari = campiScalari;
		this.campoUnitaLocali = campoUnitaLocali;
	}

	/**
	 * Example: local units give 150 days and scalar fields 100, with a maximum of 312, so the
	 * result is 250/312 ≈ 0.80. A total of 400 days gives 1. MaxGiornate never returns 0, because
	 * it uses mesi*26 only for positive mesi.
	 */
	public double getPonderazione() throws Exception {
		double giorni = calcolo.getSommaUnitaLocali(campoUnitaLocali);
		for (String campo : campiScalari)
			giorni += calcolo.getDoubleValue(campo);
		return Math.min(giorni / maxGiornate.calcola(calcolo), 1);
	}
}
