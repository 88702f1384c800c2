package zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.codecs.generici.chiavevalore.ChiaveValoreCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class DisminutiService { 
	
	/**
	 * Nome del file dalla quale va caricato il valore "disminuti" gia calcolato per i comuni italiani.
	 * E' un file delimitato da ";" cosi composto:
	 * codice catastale;disminuti
	 * */	
	private final String FILE_TERR_MINUTI_FOC = "TERR_MINUTI_FOC_2015.txt";
	/**
	 * Nome del file dalla quale va caricato la mappa per 
	 * comune(codiceCatastale)---->vettore liste_clu appartenenza
	 * */	
	private final String FILE_WM05U_LISTA_COMUNI_REG_V1 = "WM05U_LISTA_COMUNI_REG_V1.txt";
	
	Map<String,String> mapDisminuti;
	Map<String,Vector<String>> mapListaClu;
	String codiceStudio;
	
	public DisminutiService(String codiceStudio) throws Exception{
		this.codiceStudio = codiceStudio;
		initMap();
	}

	private void initMap() throws Exception{
		mapDisminuti = new HashMap<String,String>();
		InputStreamResourcesService<Map<String,String>> inputStreamResourcesService = new InputStreamResourcesService<Map<String,String>>();
		ChiaveValoreCodec chiaveValoreCodec = new ChiaveValoreCodec(";", 0, 1);
		
		
		String codiceStudioLC = codiceStudio.toLowerCase();
		
		/*1. Caricamento Mappa codice catastale ---> disminuti*/
		String pathTERR_MINUTI_FOC_2012 =SystemPath.GERICO_DATI.concat(codiceStudioLC).concat(SystemPath.FILE_SEPARATOR_JAR).concat(FILE_TERR_MINUTI_FOC);
		
		mapDisminuti = inputStreamResourcesService.getResource(pathTERR_MINUTI_FOC_2012, chiaveValoreCodec);
		
		/*2. Caricamento mappa comune (quota complementare) ---> vector lista_clu di apartenenza*/
		String pathWM05U_LISTA_COMUNI_REG = SystemPath.GERICO_DATI.concat(codiceStudioLC).concat(SystemPath.FILE_SEPARATOR_JAR).concat(FILE_WM05U_LISTA_COMUNI_REG_V1);
		InputStreamResourcesService<Map<String,Vector<String>>> inputStreamResourcesService2 = new InputStreamResourcesService<Map<String,Vector<String>>> ();
		WM05UListaComuniRegCodec wm05uListaComuniRegCodec = new WM05UListaComuniRegCodec(";", 1, 0);
		mapListaClu = inputStreamResourcesService2.getResource(pathWM05U_LISTA_COMUNI_REG, wm05uListaComuniRegCodec);
		
		}
	/**
	 * @return the codiceStudio
	 */
	public String getCodiceStudio() {
		return codiceStudio;
	}
	
	/**
	 * Dato un comune (codice catastale) ricaviamo il valore dei suoi disminuti
	 * @param codiceCatastale
	 * @return
	 */
	public String getDisminuti(String codiceCatastale){
		return mapDisminuti.containsKey(codiceCatastale)?mapDisminuti.get(codiceCatastale):null;
	}
	
	/**
	 * Verifica se un comune (codice catastale) appartiene alla lista_clu richiesta
	 * @param codiceComune
	 * @param lista_cluRichiesta
	 * @return
	 */
	public boolean isCodiceCatastaleInLista_cluIesima(String codiceComune,String lista_cluRichiesta){
		boolean esito = false;
		//se la mappa non contiene il comune restituisco esito false
		if(mapListaClu.containsKey(codiceComune))
		{
			Vector<String> vListeCluDiAppartenenza =  mapListaClu.get(codiceComune);
			for(String elementoVec : vListeCluDiAppartenenza){
				if (elementoVec.equalsIgnoreCase(lista_cluRichiesta))
					//il comune (codiceComune) appartiene alle stessa lista clu (lista_cluRichiesta)
					esito = true;
			}
		}
	
		return esito;
	}
	
}
