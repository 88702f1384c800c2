package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

/**
 * Numero addetti di WD03U: mattone A19 (formula propria non nel codice).
 */
public class NumeroAddettiWD03U extends NumeroAddettiA19 {

	public NumeroAddettiWD03U(Hashtable posizione) {
		super(posizione);
	}
}
