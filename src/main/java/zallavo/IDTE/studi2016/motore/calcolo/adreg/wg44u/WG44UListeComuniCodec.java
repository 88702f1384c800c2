/*
 * Reads the input line by line through getLine until it returns null, and groups values by key.
 * Each line is split, the configured key and value fields are trimmed, and the value is appended
 * to that key's list. Duplicates are kept in file order, so with token ";", key 0 and value 1, the
 * lines "A;1", "A;2", "A;1" give A -> [1, 2, 1].
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u;

import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class WG44UListeComuniCodec extends WG44UListaCluCodec<Map<String,Vector<String>>> {
	
	private String mSplittingToken;
	private int mIndiceColonnaChiave;
	private int mIndiceColonnaValore;
	
	
	
	/**
	 * The token is passed to String.split, so it is a regular expression; both indexes are
	 * zero-based, and every line must contain both fields.
	 */
	public WG44UListeComuniCodec(String splittingToken, int indiceColonnaChiave,
			int indiceColonnaValore) {
		super();
		mSplittingToken = splittingToken;
		mIndiceColonnaChiave = indiceColonnaChiave;
		mIndiceColonnaValore = indiceColonnaValore;
	}



	/**
	 * legge l'input stream riga per riga e popola una mappa
	 * di stringhe (stringa=chiave, vettore di stringhe=valori)
	 */
	@Override
	public Map<String, Vector<String>> decode() throws ResourceCodecException {

		Map<String, Vector<String>> mappaChiaveValore = new HashMap<String, Vector<String>>();
		
		String[] splitted;
		String line=this.getLine();
		
		while ( line != null) {
			
			splitted = line.split(mSplittingToken);
			
			String chiave = splitted[mIndiceColonnaChiave].trim();
			String valore = splitted[mIndiceColonnaValore].trim();
			
			if(mappaChiaveValore.containsKey(chiave)){
				Vector<String> liste_clu = mappaChiaveValore.get(chiave);
				liste_clu.addElement(valore);
				mappaChiaveValore.put(chiave, liste_clu);
			} else {
				Vector<String> liste_clu = new Vector<String>();
				liste_clu.addElement(valore);
				mappaChiaveValore.put(chiave, liste_clu); // inserisco per la prima volta la coppia (chiave, prima liste_clu)
			}
			
			line=this.getLine();
		} // endwhile
		
		return mappaChiaveValore;
	}

}
