/*
 * Resolves the region code of a study from a table of field values. A lazily created map gives,
 * per study code, the key of the region field, and that field's value is read from the caller's
 * Hashtable and formatted. When the study has no mapping or the table lacks the key, the
 * two-character form is delegated to CodiciRegioneGenerator and the one-byte form returns 0.
 */
package zallavo.IDTE.studi2016.libreria.gerico;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;

public class CodiciRegionali {
	/*
	 * @Note:
	 * Mappa che individua il codice regione per lo studio
	 */	
	private static HashMap<String, String> htMappaturaCampiRegionePerStudio = null;
	private static HashMap<String, String> htMappaturaCampiRegioneConCodiceGericoModel = null;
	
	/**
	 * Creates both maps together, so a call through either getter also prepares the other. Both
	 * maps start empty.
	 */
	private static void inizializzaMappaturaCampiRegionePerStudio(){
		htMappaturaCampiRegionePerStudio = new HashMap<String, String>();		

		htMappaturaCampiRegioneConCodiceGericoModel = new HashMap<String, String>();
	}
	
	public static String getCodiceCampoRegione(String codiceStudio) {
		if (htMappaturaCampiRegionePerStudio == null ){
			inizializzaMappaturaCampiRegionePerStudio();
		}		
		if (htMappaturaCampiRegionePerStudio.containsKey(codiceStudio))
			return htMappaturaCampiRegionePerStudio.get(codiceStudio);
		else
			return null;
	}
	
	public static String getCodiceCampoRegioneDaModello(String codiceStudio) {
		if (htMappaturaCampiRegioneConCodiceGericoModel == null ){
			inizializzaMappaturaCampiRegionePerStudio();
		}		
		if (htMappaturaCampiRegioneConCodiceGericoModel.containsKey(codiceStudio))
			return htMappaturaCampiRegioneConCodiceGericoModel.get(codiceStudio);
		else
			return null;
	}	
	
	public static String getValoreCodiceRegione (String codiceStudio, Hashtable<String, String> ht) throws IOException {
		// Padding example: a stored value of "7" gives "07", while "12" stays "12". A value that
		// is not an integer makes parseInt throw NumberFormatException.
		if (getCodiceCampoRegione(codiceStudio) != null && ht.containsKey(getCodiceCampoRegione(codiceStudio))) {
			int i = Integer.parseInt(ht.get(getCodiceCampoRegione(codiceStudio)));
			String codice = (i < 10 ) ? "0".concat(Integer.toString(i)): Integer.toString(i);
			return codice;
		} else {			
			return CodiciRegioneGenerator.generaCodiciRegione(codiceStudio, ht);
		}
	}
	
	/**
	 * Returns the parsed value without padding (for example "7" gives 7), and 0 when no value is
	 * found.
	 */
	public static int getValoreCodiceRegione1Byte (String codiceStudio, Hashtable<String, String> ht)  {
		if (getCodiceCampoRegione(codiceStudio) != null && ht.containsKey(getCodiceCampoRegione(codiceStudio))) {			
			int i = Integer.parseInt(ht.get(getCodiceCampoRegione(codiceStudio)));
			return i;
		} else {			
			return 0;
		}
	}


}
