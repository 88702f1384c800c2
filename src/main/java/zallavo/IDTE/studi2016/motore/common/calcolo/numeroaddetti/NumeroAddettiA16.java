package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del mattone A16 (dipendenti al netto della cassa integrazione).
 */
public class NumeroAddettiA16 extends NumeroAddettiMattone {

	public NumeroAddettiA16(Hashtable posizione) {
		super(posizione, MattoniPersonale.MATTONE_A16, true);
	}
}
