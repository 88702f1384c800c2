/*
 * Marks incoherence indicators without adding behaviour: value, thresholds and outcome all come
 * from Indice.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Indicatore di incoerenza (KE...): solo l'esito coerente/non coerente, senza valore e soglie in stampa.
 */
public abstract class IndiceNice extends Indice {

	/**
	 * Forwards to the typed constructor, so ventilatoreIndicatori is kept.
	 */
	public IndiceNice(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatoreIndicatori, mappaMetaDati);
	}

	/**
	 * Deprecated path: ventilatoreIndicatori stays null, as in Indice's matching constructor.
	 */
	@Deprecated
	public IndiceNice(Calcolo calcolo, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
}
