package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

/**
 * Numero addetti A19 comprensivo della cassa integrazione.
 */
public class NumeroAddettiA19Cig extends NumeroAddettiA19 {

	public NumeroAddettiA19Cig(Hashtable posizione) {
		super(posizione, false);
	}
}
