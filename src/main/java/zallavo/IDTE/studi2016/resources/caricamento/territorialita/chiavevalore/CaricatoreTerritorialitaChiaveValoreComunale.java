/*
 * Looks up a value whose key in the file is the comune's cadastral code itself, with no conversion
 * step.
 */
package zallavo.IDTE.studi2016.resources.caricamento.territorialita.chiavevalore;

import jalbelix.TerritorialitaException;
import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

/**
 * Valori territoriali per comune: righe codiceCatastale;valore
 */
public class CaricatoreTerritorialitaChiaveValoreComunale extends CaricatoreTerritorialitaChiaveValore {

	public CaricatoreTerritorialitaChiaveValoreComunale(String nomeFile, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {
		super(nomeFile, corrispondenzaRisorseStudio);
	}

	public double valoreComunale(String codiceCatastale) throws TerritorialitaException {
		// The key is trimmed and upper-cased before the lookup. A code that is absent, or whose
		// value is not a number, raises TerritorialitaException.
		return mValori.getValore(codiceCatastale);
	}
}
