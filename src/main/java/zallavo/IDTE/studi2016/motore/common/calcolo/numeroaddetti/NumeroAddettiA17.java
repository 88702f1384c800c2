package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del mattone A17 (dipendenti al netto della cassa integrazione).
 */
public class NumeroAddettiA17 extends NumeroAddettiMattone {

	public NumeroAddettiA17(Hashtable posizione) {
		super(posizione, MattoniPersonale.MATTONE_A17, true);
	}

	/** Soci e collaboratori della posizione passata (corretti poi con i differenziali regionali). */
	public double getSOCI_REG_N(Hashtable posizione, double pond) throws Exception {
		return new NumeroAddettiA17(posizione).getSOCI_COL_N(pond);
	}
}
