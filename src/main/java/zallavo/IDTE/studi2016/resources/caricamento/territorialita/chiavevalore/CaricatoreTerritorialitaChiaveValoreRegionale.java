/*
 * Looks up a region-level value from a file keyed by region code, always going through the comune.
 */
package zallavo.IDTE.studi2016.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

/**
 * Valori territoriali per regione: righe codiceRegione;valore
 */
public class CaricatoreTerritorialitaChiaveValoreRegionale extends CaricatoreTerritorialitaChiaveValore {

	public CaricatoreTerritorialitaChiaveValoreRegionale(String nomeFile, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {
		super(nomeFile, corrispondenzaRisorseStudio);
	}

	public double valoreRegionale(String codiceCatastale) throws Exception {
		// The cadastral code is first turned into its region code through the COLONNA_REGIONE
		// column. That code is then looked up without regard to case, and TerritorialitaException
		// is raised if it is missing.
		return mValori.getValore(mTerritorialitaService.getDatoComune(codiceCatastale, TerritorialitaService.COLONNA_REGIONE));
	}
}
