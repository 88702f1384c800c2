/*
 * Mattone A20 headcount counted without netting out cassa integrazione; getDIP_N_PROF exposes the
 * inherited employee count, paid days divided by 312.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del mattone A20 (professionisti).
 */
public class NumeroAddettiA20 extends NumeroAddettiMattone {

	public NumeroAddettiA20(Hashtable posizione) {
		super(posizione, MattoniPersonale.MATTONE_A20, false);
	}

	public double getDIP_N_PROF() throws Exception {
		return getDIP_N();
	}
}
