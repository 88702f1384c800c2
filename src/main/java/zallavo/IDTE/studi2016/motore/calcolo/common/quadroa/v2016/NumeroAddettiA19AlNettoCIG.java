/*
 * Adapts the inherited NumeroAddettiA19 counts to INumeroAddetti by passing in a weighting from
 * IPonderazione. getADD_N is the weighted total, and the total and non-employee counts are derived
 * from it.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.v2016;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;

import java.util.Hashtable;

/**
 * Numero addetti del quadro A nuovo (mattone A19) con la ponderazione data.
 */
public class NumeroAddettiA19AlNettoCIG extends NumeroAddettiA19 implements INumeroAddetti {
	private IPonderazione ponderazione;

	public NumeroAddettiA19AlNettoCIG(Hashtable posizione, IPonderazione ponderazione) {
		// The two-argument form sets alNettoCIG to true.
		this(posizione, ponderazione, true);
	}

	/** alNettoCIG false: dipendenti comprensivi della cassa integrazione */
	public NumeroAddettiA19AlNettoCIG(Hashtable posizione, IPonderazione ponderazione, boolean alNettoCIG) {
		super(posizione, alNettoCIG);
		this.ponderazione = ponderazione;
	}

	public double getADD_N(Calcolo calcolo) throws Exception {
		return getADD_N(ponderazione.getPonderazione(), calcolo.isCodFisc());
	}

	public double getNumeroAddetti(Calcolo calcolo) throws Exception {
		return getADD_N(calcolo);
	}

	public double getNumeroAddettiNonDipendenti(Calcolo calcolo) throws Exception {
		// Example: a weighted total of 3.5 with getDIP_N at 2 gives 1.5.
		return getADD_N(calcolo) - getDIP_N();
	}

	public double getSOCI_COL_N(Calcolo calcolo) throws Exception {
		// The weighting is fetched again on every call rather than stored.
		return getSOCI_COL_N(ponderazione.getPonderazione());
	}
}
