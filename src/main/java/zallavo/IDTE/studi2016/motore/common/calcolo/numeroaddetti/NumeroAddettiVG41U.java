/*
 * Binds the inherited headcount formulas to the VG41U quadro A, counting employees without netting
 * out cassa integrazione.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del quadro A di VG41U.
 */
public class NumeroAddettiVG41U extends NumeroAddettiMattone {

	public NumeroAddettiVG41U(Hashtable posizione) {
		super(posizione, MattoniPersonale.QUADRO_A_VG41U, false);
	}
}
