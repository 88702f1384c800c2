/*
 * Binds the inherited headcount formulas to the VG91U quadro A, counting employees without netting
 * out cassa integrazione.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del quadro A di VG91U.
 */
public class NumeroAddettiVG91U extends NumeroAddettiMattone {

	public NumeroAddettiVG91U(Hashtable posizione) {
		super(posizione, MattoniPersonale.QUADRO_A_VG91U, false);
	}
}
