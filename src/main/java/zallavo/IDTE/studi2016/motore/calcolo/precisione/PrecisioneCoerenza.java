package zallavo.IDTE.studi2016.motore.calcolo.precisione;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.codecs.generici.chiavevalore.ChiaveValoreCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Precisione (potenza di 10) con cui si arrotondano i valori di un indicatore di coerenza.
 * Si legge da dati/cs/cs + "prec.txt" (righe codiceIndicatore;precisione);
 * senza file o senza riga dell'indicatore vale PRECISIONE_DEFAULT (due decimali).
 */
public class PrecisioneCoerenza {

	public static final double PRECISIONE_DEFAULT = 100;

	private static Map<String, Map<String, String>> precisioniPerStudio = new HashMap<String, Map<String, String>>();

	public static synchronized double getPrecisione(String codiceStudio, String codiceIndicatore) {
		String cs = codiceStudio.trim().toLowerCase();
		Map<String, String> precisioni = precisioniPerStudio.get(cs);
		if (precisioni == null) {
			try {
				precisioni = new InputStreamResourcesService<Map<String, String>>().getResource(
						SystemPath.GERICO_DATI + cs + SystemPath.FILE_SEPARATOR_JAR + cs + "prec.txt", new ChiaveValoreCodec(";", 0, 1));
			} catch (Exception e) {
				precisioni = new HashMap<String, String>();
			}
			precisioniPerStudio.put(cs, precisioni);
		}
		String precisione = precisioni.get(codiceIndicatore);
		return precisione == null ? PRECISIONE_DEFAULT : Double.parseDouble(precisione);
	}
}
