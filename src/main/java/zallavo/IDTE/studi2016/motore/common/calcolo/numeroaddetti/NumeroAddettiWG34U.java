package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

/**
 * Numero addetti di WG34U: mattone A19 (formula propria non nel codice).
 */
public class NumeroAddettiWG34U extends NumeroAddettiA19 {

	public NumeroAddettiWG34U(Hashtable posizione) {
		super(posizione);
	}
}
