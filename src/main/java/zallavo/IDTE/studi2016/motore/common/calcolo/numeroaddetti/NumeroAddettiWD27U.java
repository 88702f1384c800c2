package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

/**
 * Numero addetti di WD27U: mattone A19 (formula propria non nel codice).
 */
public class NumeroAddettiWD27U extends NumeroAddettiA19 {

	public NumeroAddettiWD27U(Hashtable posizione) {
		super(posizione);
	}
}
