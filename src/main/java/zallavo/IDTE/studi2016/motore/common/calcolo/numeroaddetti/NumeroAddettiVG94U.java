/*
 * VG94U headcount chosen by income type: businesses use the inherited ADD_N and professionals the
 * correction-factor formula, both weighted by the months ponderation from Calcolo.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del quadro A di VG94U.
 */
public class NumeroAddettiVG94U extends NumeroAddettiMattone {

	public NumeroAddettiVG94U(Hashtable posizione) {
		super(posizione, MattoniPersonale.QUADRO_A_VG94U, false);
	}

	/** Imprese: ADD_N del mattone; professionisti: fattore correttivo (A00501 associati) + dipendenti + collaboratori*pond. */
	public double getADD_N(Calcolo calcolo) throws Exception {
		double pond = calcolo.getPonderazioneMesi();
		// Income type 1 returns early; any other value takes the professional path.
		if (calcolo.getTipoReddito() == 1)
			return getADD_N(pond, calcolo.isCodFisc());
		double soci = calcolo.getDoubleValue("A00501");
		// Only the association factor is multiplied by A00501, so a factor of 0.8 with 2
		// associates gives 1.6; a zero total then becomes pond.
		double fattore = calcolo.isCodFisc() ? new FattoreCorrettivoIndividuale().calcola(calcolo)
				: new FattoreCorrettivoAssociazioni().calcola(calcolo, soci) * soci;
		return getADD_N_PROF(fattore, pond);
	}
}
