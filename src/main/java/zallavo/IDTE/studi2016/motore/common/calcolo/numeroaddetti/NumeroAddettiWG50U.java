package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

/**
 * Numero addetti di WG50U: mattone A19 (formula propria non nel codice).
 */
public class NumeroAddettiWG50U extends NumeroAddettiA19 {

	public NumeroAddettiWG50U(Hashtable posizione) {
		super(posizione);
	}
}
