package zallavo.IDTE.studi2016.motore.common.calcolo.nice;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Ponderazione di WG58U: minimo tra mesi di attivita' e giorni di apertura (massimo B00901 sulle unita' locali)/365.
 */
public class PondWG58U {

	public double getPond(Calcolo calcolo) throws Exception {
		return Math.min(calcolo.getPonderazioneMesi(), Math.min(calcolo.getMaxUnitaLocali("B00901", "B00901"), 365.0) / 365.0);
	}
}
