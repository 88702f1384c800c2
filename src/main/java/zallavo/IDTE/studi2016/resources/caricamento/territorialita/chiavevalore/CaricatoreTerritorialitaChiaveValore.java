/*
 * The constructor loads a territorial key;value file once into mValori through
 * TerritorialitaService, using column 0 as key and column 1 as value. Subclasses add only lookups
 * that turn a comune code into the key the file uses. A ResourceServiceException from loading is
 * wrapped in CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2016.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2016.resources.ResourceServiceException;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2016.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;

/**
 * Carica un file territoriale chiave;valore (comune, provincia o regione -> valore).
 */
public abstract class CaricatoreTerritorialitaChiaveValore {

	/**
	 * Subclasses use this to map a comune to its province or region before the lookup.
	 */
	protected TerritorialitaService mTerritorialitaService = new TerritorialitaService();
	protected TerrChiaveValoreResultCaseInsensitive mValori;

	protected CaricatoreTerritorialitaChiaveValore(String nomeFile, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {
		try {
			mValori = mTerritorialitaService.caricaMappaChiaveValore(corrispondenzaRisorseStudio, nomeFile, ";", 0, 1);
		} catch (ResourceServiceException e) {
			throw new CaricatoreRisorsaException(e);
		}
	}
}
