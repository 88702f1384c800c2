package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.serializzato.CaricatoreVentiliFormattati;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Studio di prova con indicatori: come XT01U, con ventili e mappature in dati/xt02u;
 * la regressione usa F00201 + KNNUCV (incremento di normalita' del costo del venduto).
 */
public class CalcoloXT02U extends CalcoloXT01U {

	public CalcoloXT02U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getRegressione() {
		// KNNUCV is clamped at 0. The placeholder -1 then adds nothing, and only a positive
		// normality increment raises the regressor: F00201 2 with KNNUCV 7 gives 9.
		return new Vector<Double>(Arrays.asList(1.0, getDoubleValue("F00201") + Math.max(0, getDoubleValue("KNNUCV"))));
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// This loads the ventili that XT01U does not have, which the coherence and normality
		// indicators need.
		return new CaricatoreVentiliFormattati();
	}
}
