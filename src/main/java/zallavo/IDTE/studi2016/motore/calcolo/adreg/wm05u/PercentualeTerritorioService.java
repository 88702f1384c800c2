/*
 * Resolves a regression variable name into a territory percentage. Names starting with "RC" take
 * the single-commune path, using the catastal code found in the name. All other names are turned
 * into a disminuti check and a list of territorial clusters, which are passed to a new
 * PercentualeTerritorio that computes at construction. In both cases the result is that object's
 * value.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

import java.util.StringTokenizer;
import java.util.Vector;

public class PercentualeTerritorioService {

	DisminutiService disminutiService=null;
	
	public PercentualeTerritorioService(DisminutiService disminutiSvc) {
		this.disminutiService=disminutiSvc;
	}

	/**
	 * The check built for non-RC names can be null when no pattern matches. It is reached only if
	 * some section meets the cluster and list conditions, and then it throws.
	 */
	public double getPercentualeTerritorio(String nomeVariabileRegressione,int lista_clu,Calcolo calcolo) throws Exception{

		PercentualeTerritorio percentualeTerritorio = null;

		if(nomeVariabileRegressione.startsWith("RC")){//calcola la percentuale del territorio per il singolo comune
			String codiceCatastale = getCodiceCatastaleDaNomeVariabileRegressione(nomeVariabileRegressione);
			percentualeTerritorio = new PercentualeTerritorio();
			percentualeTerritorio.setPercentuale_TerritorioSingoloComune(calcolo, codiceCatastale);
		} else {//territorio dove è locallizzato ilcontribuente
			
			ControlloSuDisminuti crtlDisminuti = new ControlloSuDisminutiBuilder().crea(nomeVariabileRegressione);
			
			Vector<String> territorialitaRichieste = getTerritorialitaDaVariabile(nomeVariabileRegressione);
			
			percentualeTerritorio = new PercentualeTerritorio(territorialitaRichieste ,this.getDisminutiSvc(),crtlDisminuti,lista_clu,calcolo);
		}

		double value = percentualeTerritorio.getValue();

		return value;
	}

	/**
	 * Example: "RT_P5000_TERR_5010_5020" has "TERR_" at index 9, so the text from index 14,
	 * "5010_5020", gives ["5010","5020"]. StringTokenizer skips empty tokens, so doubled
	 * underscores add no entries. If "TERR_" is missing, indexOf returns -1 and the text is taken
	 * from index 4.
	 */
	private Vector<String> getTerritorialitaDaVariabile(String nomeVariabile){
		
		//Esempio
		//RT_P5000_TERR_5010

		int inizioTerritorialita = nomeVariabile.indexOf("TERR_")+"TERR_".length();
		String terr = nomeVariabile.substring(inizioTerritorialita);

		StringTokenizer st = new StringTokenizer(terr,"_"); 
		Vector<String> clusterTerritorialiRichiesti = new Vector<String>();

		while(st.hasMoreElements()){
			clusterTerritorialiRichiesti.addElement(st.nextElement().toString()); 
		}

		return clusterTerritorialiRichiesti;
	}
	
	private DisminutiService getDisminutiSvc(){
		return this.disminutiService;
	}
	

	
	/**
	 * Takes the third underscore-separated token. A name with fewer than three tokens throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String getCodiceCatastaleDaNomeVariabileRegressione(String nomeVariabileRegressione){
		String[] parts = nomeVariabileRegressione.split("_");
		String codiceCatastale = parts[2];
		return codiceCatastale;
		
	}
}
