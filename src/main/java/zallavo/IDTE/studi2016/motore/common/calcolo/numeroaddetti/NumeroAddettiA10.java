/*
 * Binds the inherited headcount formulas to mattone A10, with employees counted without netting
 * out cassa integrazione.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del mattone A10.
 */
public class NumeroAddettiA10 extends NumeroAddettiMattone {

	public NumeroAddettiA10(Hashtable posizione) {
		super(posizione, MattoniPersonale.MATTONE_A10, false);
	}
}
