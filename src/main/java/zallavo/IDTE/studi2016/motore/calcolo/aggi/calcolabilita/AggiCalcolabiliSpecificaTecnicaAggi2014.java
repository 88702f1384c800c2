package zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Calcolabilita' dello scorporo aggi della specifica 2014 (VM47U, VM81U): stessa regola del 2013.
 */
public class AggiCalcolabiliSpecificaTecnicaAggi2014 extends AggiCalcolabiliSpecificaTecnicaAggi2013 {

	public AggiCalcolabiliSpecificaTecnicaAggi2014(Calcolo calcolo) {
	}
}
