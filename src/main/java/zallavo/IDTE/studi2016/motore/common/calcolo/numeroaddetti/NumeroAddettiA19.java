/*
 * Mattone A19 headcount; the public constructor nets out cassa integrazione, and the protected one
 * lets subclasses such as NumeroAddettiA19Cig count it in.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del mattone A19 (quadro A nuovo, dipendenti al netto della cassa integrazione).
 */
public class NumeroAddettiA19 extends NumeroAddettiMattone {

	public NumeroAddettiA19(Hashtable posizione) {
		this(posizione, true);
	}

	protected NumeroAddettiA19(Hashtable posizione, boolean alNettoCassaIntegrazione) {
		super(posizione, MattoniPersonale.MATTONE_A19, alNettoCassaIntegrazione);
	}

	/**
	 * The owner counts as a full pond, while the company variant caps this share at the partners'
	 * value.
	 */
	public double getNumeroAddettiDitteIndividuali(double pond) throws Exception {
		return getADD_N(pond, true);
	}

	public double getNumeroAddettiSocieta(double pond) throws Exception {
		return getADD_N(pond, false);
	}
}
