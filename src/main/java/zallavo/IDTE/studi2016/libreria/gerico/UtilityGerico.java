package zallavo.IDTE.studi2016.libreria.gerico;

import java.util.HashMap;
import java.util.Map;

/**
 * Metodi di utilita' di Gerico.
 */
public class UtilityGerico {

	/**
	 * @return i codici campo degli apprendisti (quadro X) con il loro nome
	 */
	public static Map<String, String> inizializzaCodiciCampoApprendisti() {
		Map<String, String> mappa = new HashMap<String, String>();
		mappa.put("X00101", GericoConstants.X00101);
		mappa.put("X00201", GericoConstants.X00201);
		return mappa;
	}

	/**
	 * @param modelloDichiarazione modello (1-based, come GericoConstants.MODELLI_DICHIARAZIONE)
	 * @return 2 (lavoro autonomo) per i modelli con quadro RE, altrimenti 1 (impresa)
	 */
	public static int modelloDichiarazioneToTipologiaReddito(int modelloDichiarazione) {
		return (modelloDichiarazione == 1 || modelloDichiarazione == 4 || modelloDichiarazione == 8) ? 2 : 1;
	}
}
