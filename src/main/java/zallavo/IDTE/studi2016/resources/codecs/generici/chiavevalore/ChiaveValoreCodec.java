/*
 * Turns the non-empty lines of a text resource into a key-to-value map of trimmed strings, taken
 * from two chosen columns.
 */
package zallavo.IDTE.studi2016.resources.codecs.generici.chiavevalore;

import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.util.HashMap;
import java.util.Map;

/**
 * Legge un file di testo a colonne separate e restituisce la mappa
 * colonna chiave -> colonna valore (stringhe senza spazi ai lati).
 */
public class ChiaveValoreCodec extends InputStreamResourceCodec<Map<String, String>> {

	private String mSeparatore;
	private int mColonnaChiave;
	private int mColonnaValore;

	/**
	 * The separator goes straight to String.split, so it is a regular expression: ";" works as is,
	 * but "*" would need escaping.
	 */
	public ChiaveValoreCodec(String separatore, int colonnaChiave, int colonnaValore) {
		mSeparatore = separatore;
		mColonnaChiave = colonnaChiave;
		mColonnaValore = colonnaValore;
	}

	@Override
	public Map<String, String> decode() throws ResourceCodecException {
		Map<String, String> mappa = new HashMap<String, String>();
		for (String[] colonne : leggiRighe(mSeparatore)) {
			// With key 0 and value 1 a line needs at least two columns. Since split drops trailing
			// empty strings, "A;" has one column and is rejected too.
			if (colonne.length <= Math.max(mColonnaChiave, mColonnaValore))
				throw new ResourceCodecException("Riga con meno colonne del previsto: " + String.join(mSeparatore, colonne));
			// If a key appears twice, the later line replaces the earlier one.
			mappa.put(colonne[mColonnaChiave], colonne[mColonnaValore]);
		}
		return mappa;
	}
}
