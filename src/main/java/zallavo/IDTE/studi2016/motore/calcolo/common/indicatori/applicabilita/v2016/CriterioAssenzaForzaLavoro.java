/*
 * Negates the inherited labour-force check, so it is applicable exactly when that check fails.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Applicabile se non c'e' forza lavoro.
 */
public class CriterioAssenzaForzaLavoro extends CriterioPresenzaForzaLavoro {

	public CriterioAssenzaForzaLavoro(Calcolo calcolo) {
		super(calcolo);
	}

	@Override
	public boolean isApplicabile() throws Exception {
		// An exception from the inherited check propagates instead of turning into true.
		return !super.isApplicabile();
	}
}
