/*
 * Binds the inherited headcount formulas to mattone A11, with employees counted without netting
 * out cassa integrazione.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del mattone A11.
 */
public class NumeroAddettiA11 extends NumeroAddettiMattone {

	public NumeroAddettiA11(Hashtable posizione) {
		super(posizione, MattoniPersonale.MATTONE_A11, false);
	}
}
