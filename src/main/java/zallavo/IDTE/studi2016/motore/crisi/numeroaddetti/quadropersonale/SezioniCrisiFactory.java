package zallavo.IDTE.studi2016.motore.crisi.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2016.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.crisi.common.Annualita;

import java.util.Hashtable;

/**
 * Sezioni del personale di un'annualita' precedente (dati crisi): campi GIORNATE_DIP_nAP, NUM_COLL_nAP, PERC_SOCI_nAP;
 * per il mattone con cassa integrazione (T03CIG) le giornate GIORNATE_CIG_nAP si tolgono ai dipendenti.
 */
public class SezioniCrisiFactory implements MattoneUtil.SezioniFactory {

	private final String suffisso;

	public SezioniCrisiFactory(Annualita annualita) {
		suffisso = "_" + (annualita.indice + 1) + "AP";
	}

	@Override
	public double[] getSezioni(String mattone, Hashtable posizione) throws Exception {
		double giornate = CalcoliUtili.getDoubleValue("GIORNATE_DIP" + suffisso, posizione);
		if (MattoneCrisi.MATTONE_T03CIG.name().equals(mattone))
			giornate -= CalcoliUtili.getDoubleValue("GIORNATE_CIG" + suffisso, posizione);
		return new double[] { giornate, CalcoliUtili.getDoubleValue("NUM_COLL" + suffisso, posizione),
				CalcoliUtili.getDoubleValue("PERC_SOCI" + suffisso, posizione) };
	}
}
