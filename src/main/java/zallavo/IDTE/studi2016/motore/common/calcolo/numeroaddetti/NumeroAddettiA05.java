/*
 * Mattone A05 headcount, with employees counted without netting out cassa integrazione;
 * getNumAddetti returns employees only, and getFattCorr picks an individual or association
 * correction factor.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del mattone A05 (professionisti).
 */
public class NumeroAddettiA05 extends NumeroAddettiMattone {

	public NumeroAddettiA05(Hashtable posizione) {
		super(posizione, MattoniPersonale.MATTONE_A05, false);
	}

	/** Dipendenti (giornate/312). */
	public double getNumAddetti() throws Exception {
		return getDIP_N();
	}

	/** Fattore correttivo del titolare, o per associato con A00501 soci/associati (CalcoloWK06U: TEMPO_A). */
	public double getFattCorr(Calcolo calcolo, double pond, boolean isCodFisc) throws Exception {
		// When isCodFisc is true the individual factor is used; otherwise the association factor
		// receives the partner count from A00501, e.g. 3.0 for three associates.
		return isCodFisc ? new FattoreCorrettivoIndividuale().calcola(calcolo)
				: new FattoreCorrettivoAssociazioni().calcola(calcolo, calcolo.getDoubleValue("A00501"));
	}
}
