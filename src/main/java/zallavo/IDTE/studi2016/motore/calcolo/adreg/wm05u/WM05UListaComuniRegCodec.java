package zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u;

import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Input stream reader specifico per il parsing della mappa
 * WM05U_LISTA_COMUNI_REG_V1.txt
 * 
 *          il tracciato è il seguente
 * **************************
        lista_clu;codice_comune;
		1;RC_A001AL;
		1;RC_A003AL;
		1;RC_A004AL;
		1;RC_A006AL;
		...
		7;RC_A508PD;
		7;RC_A524AV;
		7;RC_B460CL;
		7;RC_E161MI;
		7;RC_E202MI;
		...
		12;RT_M13422_TERR_12070;
		12;RT_M13422_TERR_36070;
		12;RT_M13422_TERR_36650;
		12;RT_M13422_TERR_36660;
		12;RT_M13422_TERR_36900;
		12;RT_M13422_TERR_36901;
		12;RT_M13422_TERR_36902;
		12;RT_M13422_TERR_37071;
* **************************        
* */
public class WM05UListaComuniRegCodec extends WM05UListaCluCodec<Map<String, Vector<String>>> {
	
	/*
	 * stringa utilizata per spezzare la riga in chiave o valore
	 */
	private String mSplittingToken;
	
	/*
	 * Indice della colonna della chiave
	 */
	private int mIndiceColonnaChiave;
	
	/*
	 * Indice della colonna del valore
	 */
	private int mIndiceColonnaValore;
	
	/**
	 * Costruttore
	 * 
	 * @param splittingToken Stringa utilizata per spezzare la riga in chiave o valore
	 * @param indiceColonnaChiave Indice della colonna della chiave
	 * @param indiceColonnaValore Indice della colonna del valore
	 */
	public WM05UListaComuniRegCodec(String splittingToken, int indiceColonnaChiave, int indiceColonnaValore) {
		mSplittingToken = splittingToken;
		mIndiceColonnaChiave = indiceColonnaChiave;
		mIndiceColonnaValore = indiceColonnaValore;
	}

	/*
	 * mappaChiaveValore = mappa chiave (comune) ----> [lista_clu di appartenenza]
	 * 
	 * i comuni possono essere condivisi tra le liste_clu
	 * 
	 * 1;RC_A001AL;
	 * 3;RC_A001AL;
	 * 6;RC_A001AL;
	 */
	
	@Override
	public Map<String, Vector<String>> decode() throws ResourceCodecException  {
		Map<String, Vector<String>> mappaChiaveValore = new HashMap<String,Vector<String>>();
		for(String line = getLine(); line!=null; line = getLine()){
			String[] splitted = line.split(mSplittingToken);
			String chiave = splitted[mIndiceColonnaChiave].trim();
			String valore = splitted[mIndiceColonnaValore].trim();
			
			//se la chiave (comune) ha già una lista_clu inserita la aggiorna, se no crea una lista di clu
			
			if (mappaChiaveValore.containsKey(chiave)){
				Vector<String> liste_clu = mappaChiaveValore.get(chiave);
				liste_clu.addElement(valore);
				mappaChiaveValore.put(chiave, liste_clu);
			}
			//se la mappa non la contiene allora va ad inserirla per la prima volta
			else{
				Vector<String> liste_clu = new Vector<String>();
				liste_clu.addElement(valore);
				mappaChiaveValore.put(chiave, liste_clu);
			}
		}
		return mappaChiaveValore;
	}
	
}
