/*
 * Delegates to a ForzaLavoroSvc estimate of type ControlloForzaLavoro with the greater-than-zero
 * operator, run on the stored calculation.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.coerenza.ForzaLavoroSvc;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;
import zallavo.IDTE.studi2016.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2016.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;

/**
 * Applicabile se c'e' forza lavoro (ForzaLavoroSvc).
 */
public class CriterioPresenzaForzaLavoro implements ICriterioApplicabilita {

	private Calcolo calcolo;

	public CriterioPresenzaForzaLavoro(Calcolo calcolo) {
		this.calcolo = calcolo;
	}

	public boolean isApplicabile() throws Exception {
		// A new service is built on every call and nothing is cached, so each call reflects the
		// calculation's current state.
		return new ForzaLavoroSvc().stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
	}
}
