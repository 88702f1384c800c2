package zallavo.IDPC.v2.pdf.risorse.territorialita;

import zallavo.IDPC.v2.pdf.risorse.territorialita.res.DescterReader;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TipologiaTerritorialitaBuilder {
	
	
	private String anno;
	
	public TipologiaTerritorialitaBuilder(String annoRiferimento) {
		this.anno = annoRiferimento;
		build();
	}
	
	Map<String, TipologiaTerritorialita> descTerObjectList = new HashMap<String, TipologiaTerritorialita>();
	

	/**
	 * Costruisce l'oggetto tipologia a partire da una riga del file descter (campi separati da '*').
	 */
	private TipologiaTerritorialita costruisciOggettoTipologiaSpecifica(String specifica){
		
		StringTokenizer st = new StringTokenizer(specifica, "*");
		if (st.countTokens() == 4)
		    return new TipologiaTerritorialita(st.nextToken(), st.nextToken(), st.nextToken(), st.nextToken() );
		else
			return new TipologiaTerritorialita(st.nextToken(), st.nextToken());
		
	}
	
	
	/**
	 * Carica dal file descter dell'anno tutte le tipologie di territorialità con le relative descrizioni dei cluster.
	 *  
	 */
	
	private void build()
	{
		String tokenTipologia = "-";
		
		
		String riga = null;
		BufferedReader br = null;
		
		TipologiaTerritorialita territorialitaObj = null;
		
		try {
			
			br = new DescterReader().getFile(anno);

				riga = br.readLine();
				
				while (riga != null){
					
					if (riga.startsWith(tokenTipologia)){
						territorialitaObj = costruisciOggettoTipologiaSpecifica(riga);
						descTerObjectList.put(territorialitaObj.getNomeFileRiferimentoMnemonico(), territorialitaObj);
					}else{
						territorialitaObj.addDescrizioniClusterTerritoriale(riga);
					}
					
					
				riga = br.readLine();
				}
			br.close();
			
		
		} catch (Exception e) {
			// errori di lettura ignorati: la mappa resta parziale o vuota
		}
		
	}
	
	
	/**
	* Ricerca l'oggetto territorialità in base al parametro nomeFileTerritorialita
	 *  
	 */
	public TipologiaTerritorialita getTipologiaTerritorialitaObj(String nomeFileTerritorialita){
		
		
		if (!nomeFileTerritorialita.endsWith(".txt"))
			nomeFileTerritorialita = nomeFileTerritorialita.concat(".txt");
		if (descTerObjectList.containsKey(nomeFileTerritorialita)){
			return descTerObjectList.get(nomeFileTerritorialita);
		}else
		   return null;
		
	}
	
}
