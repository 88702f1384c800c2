/*
 * Looks up a province-level value, keyed by province abbreviation in the loaded file.
 */
package zallavo.IDTE.studi2016.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

/**
 * Valori territoriali per provincia: righe siglaProvincia;valore
 */
public class CaricatoreTerritorialitaChiaveValoreProvinciale extends CaricatoreTerritorialitaChiaveValore {

	public CaricatoreTerritorialitaChiaveValoreProvinciale(String nomeFile, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {
		super(nomeFile, corrispondenzaRisorseStudio);
	}

	/**
	 * @param codice codice catastale del comune, o sigla della provincia se siglaProvincia
	 */
	public double valoreProvinciale(String codice, boolean siglaProvincia) throws Exception {
		// With siglaProvincia true the code is already the abbreviation and is used as the key.
		// With false, it is a cadastral code, and TerritorialitaService first reads its
		// COLONNA_PROVINCIA entry. The lookup ignores case, and a missing key raises
		// TerritorialitaException.
		return mValori.getValore(siglaProvincia ? codice : mTerritorialitaService.getDatoComune(codice, TerritorialitaService.COLONNA_PROVINCIA));
	}
}
