package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del mattone A14 (imprese e professionisti).
 */
public class NumeroAddettiA14 extends NumeroAddettiMattone {

	public NumeroAddettiA14(Hashtable posizione) {
		super(posizione, MattoniPersonale.MATTONE_A14, false);
	}

	/**
	 * Addetti del professionista: fattore correttivo (individuale, o per A00501 associati) + dipendenti
	 * + collaboratori*pond; senza campi di ore e settimane il fattore e' pond per persona.
	 */
	public double getADD_N_PROF(Calcolo calcolo, double pond, boolean isCodFisc) throws Exception {
		double soci = isCodFisc ? 1 : calcolo.getDoubleValue("A00501");
		double fattore = pond;
		if (calcolo instanceof IStudioConOreSettimane)
			fattore = isCodFisc ? new FattoreCorrettivoIndividuale().calcola(calcolo) : new FattoreCorrettivoAssociazioni().calcola(calcolo, soci);
		return getADD_N_PROF(fattore * soci, pond);
	}
}
