package zallavo.IDTE.studi2016.resources.codecs.territorialita;

import jalbelix.TerritorialitaException;

import java.util.HashMap;
import java.util.Map;

/**
 * Valori territoriali per chiave (codice catastale, sigla, area...), con chiavi senza distinzione di maiuscole.
 */
public class TerrChiaveValoreResultCaseInsensitive {

	private Map<String, String> mValori = new HashMap<String, String>();
	private String mNomeFile;

	public TerrChiaveValoreResultCaseInsensitive(String nomeFile, Map<String, String> valori) {
		mNomeFile = nomeFile;
		for (Map.Entry<String, String> e : valori.entrySet())
			mValori.put(e.getKey().toUpperCase(), e.getValue());
	}

	public boolean contiene(String chiave) {
		return chiave != null && mValori.containsKey(chiave.trim().toUpperCase());
	}

	/** valore piu' alto del file (0 se vuoto): in un file di cluster territoriali, il numero dei cluster */
	public double getMassimo() {
		double massimo = 0;
		for (String valore : mValori.values())
			massimo = Math.max(massimo, Double.parseDouble(valore));
		return massimo;
	}

	/**
	 * @return il valore della chiave; TerritorialitaException se la chiave non c'e' o il valore non e' un numero
	 */
	public double getValore(String chiave) throws TerritorialitaException {
		String valore = chiave == null ? null : mValori.get(chiave.trim().toUpperCase());
		try {
			return Double.parseDouble(valore);
		} catch (RuntimeException e) {
			throw new TerritorialitaException("Valore territoriale assente o errato per " + chiave + " in " + mNomeFile);
		}
	}
}
