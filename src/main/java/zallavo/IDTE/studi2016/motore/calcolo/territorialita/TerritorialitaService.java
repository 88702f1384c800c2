/*
 * Loads territorial key;value resources. caricaMappaChiaveValore builds a path under the
 * territoriality folder and wraps the loaded map, together with that path, in a case-insensitive
 * result. getDatoComune loads the municipality file keyed on column 0, with the requested column
 * as the value. Each call loads through InputStreamResourcesService, and this class itself keeps
 * no state between calls.
 */
package zallavo.IDTE.studi2016.motore.calcolo.territorialita;

import jalbelix.TerritorialitaException;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.ResourceServiceException;
import zallavo.IDTE.studi2016.resources.codecs.generici.chiavevalore.ChiaveValoreCodec;
import zallavo.IDTE.studi2016.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;

import java.util.Map;

/**
 * Lettura dei file territoriali chiave;valore sotto SystemPath.PATH_TERRITORIALITA
 * (estensione .txt aggiunta se manca) e del file dei comuni
 * CODICE_CATASTALE_PROVINCIA_REGIONE (codiceCatastale;siglaProvincia;codiceRegione).
 */
public class TerritorialitaService {

	/**
	 * These are the column indexes in the municipality file, where column 0 holds the cadastral
	 * code used as the key.
	 */
	public static final int COLONNA_PROVINCIA = 1;
	public static final int COLONNA_REGIONE = 2;

	public TerrChiaveValoreResultCaseInsensitive caricaMappaChiaveValore(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio,
			String nomeFile, String separatore, int colonnaChiave, int colonnaValore) throws ResourceServiceException {
		// The extension is appended only when it is missing, so "name" and "name" plus FILE_EXT
		// resolve to the same path. The same path string is also handed to the result.
		String path = SystemPath.PATH_TERRITORIALITA + nomeFile + (nomeFile.endsWith(SystemPath.FILE_EXT) ? "" : SystemPath.FILE_EXT);
		return new TerrChiaveValoreResultCaseInsensitive(path, new InputStreamResourcesService<Map<String, String>>()
				.getResource(path, new ChiaveValoreCodec(separatore, colonnaChiave, colonnaValore)));
	}

	/**
	 * @param colonna COLONNA_PROVINCIA o COLONNA_REGIONE
	 * @return sigla della provincia o codice della regione del comune
	 */
	public String getDatoComune(String codiceCatastale, int colonna) throws ResourceServiceException, TerritorialitaException {
		Map<String, String> comuni = new InputStreamResourcesService<Map<String, String>>()
				.getResource(SystemPath.FILE_CODICE_CATASTALE_PROVINCIA_REGIONE, new ChiaveValoreCodec(";", 0, colonna));
		// The code is trimmed and upper-cased before the lookup, so padded or lower-case input
		// matches upper-case keys. A null code skips the lookup.
		String dato = codiceCatastale == null ? null : comuni.get(codiceCatastale.trim().toUpperCase());
		// A null code and an unknown code end the same way, with a TerritorialitaException that
		// names the input.
		if (dato == null)
			throw new TerritorialitaException("Comune sconosciuto: " + codiceCatastale);
		return dato;
	}
}
