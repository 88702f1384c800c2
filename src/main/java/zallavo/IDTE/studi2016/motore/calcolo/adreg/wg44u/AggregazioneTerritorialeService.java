package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class AggregazioneTerritorialeService {
	
	Map<String,Vector<String>> mapCodiceCatastaleCluster;
	
	/* mappa a due livelli: la chiave esterna è il codice catastale del comune
	 * il secondo livello e' una mappa di una aggregazione territoriale rispetto 
	 * ad un vettore di clu di appartenenza.
	 */
	Map<String,Map<String,Vector<String>>> mappaturaCodiceCatastaleAggregazioneTerritoriale;
	
	
	String FILE_WG44U_LISTA_COMUNI_REG_V1_F2 = "WG44U_LISTA_COMUNI_REG_V1_F2.txt"; 

	/****************************************************************************
	 * 
	 * Constructor: AggregazioneTerritorialeService 
	 *
	 ****************************************************************************/
	public AggregazioneTerritorialeService() throws Exception
	{
		this.init();
		
	}// end of constructor: AggregazioneTerritorialeService
	
	
	/****************************************************************************
	 * 
	 * Method: init 
	 *
	 ****************************************************************************/
	private void init() throws Exception
	{
		this.mapCodiceCatastaleCluster = new HashMap<String, Vector<String>>();
		this.mappaturaCodiceCatastaleAggregazioneTerritoriale = new HashMap<String, Map<String, Vector<String>>>();
		
		InputStreamResourcesService<Map<String,Vector<String>>> isrsCodiceCatastaleCluster = new InputStreamResourcesService<Map<String,Vector<String>>>();
		
		WG44UListeComuniCodec codec = new WG44UListeComuniCodec(";", 3, 1);
		
		//popola la mappa relativa alle associazioni "codice catastale/cluster di appartenenza"
		String pathWG44U_LISTA_COMUNI_REG_V1_F2 = SystemPath.GERICO_DATI
																			  .concat("wg44u")
																			  .concat(SystemPath.FILE_SEPARATOR_JAR)
																			  .concat(FILE_WG44U_LISTA_COMUNI_REG_V1_F2);
		
		
		this.mapCodiceCatastaleCluster = isrsCodiceCatastaleCluster.getResource(pathWG44U_LISTA_COMUNI_REG_V1_F2, codec);

		
		//popola la mappa relativa alle associazioni "codice catastale/aggregazioni territoriali/cluster di appartenenza"
		
		InputStreamResourcesService<Map<String,Map<String,Vector<String>>>> isrsAggregazione = new InputStreamResourcesService<Map<String,Map<String,Vector<String>>>>();
		
		WG44UAggregazioneCodec aggregazioneCodec = new WG44UAggregazioneCodec();
		
		this.mappaturaCodiceCatastaleAggregazioneTerritoriale = isrsAggregazione.getResource(pathWG44U_LISTA_COMUNI_REG_V1_F2, aggregazioneCodec);
		
	}// end of method: init
	

	/**
	 * Verifica se il comune indicato dal codice catastale appartiene al cluster richiesto
	 * @param codiceCatastale
	 * @param clusterRichiesto
	 */
	public boolean isComuneAppartenenteAlCluster(String codiceCatastale, String clusterRichiesto)
	{
		boolean esito=false;
		
		if (this.mapCodiceCatastaleCluster.containsKey(codiceCatastale))
		{
			Vector<String> vListeCluDiAppartenenza = this.mapCodiceCatastaleCluster.get(codiceCatastale);
			Iterator iterator = vListeCluDiAppartenenza.iterator();
			String elementoVec="";
			
			while(iterator.hasNext())
			{
				elementoVec = (String) iterator.next();
				
				if(elementoVec.equalsIgnoreCase(clusterRichiesto)){
					esito=true;
					break;
				}
			}
			
		}
		
		return esito;
	}// end of method: isComuneAppartenenteAlCluster

	/**
	 * Verifica se il comune indicato dal codice catastale appartiene all'aggregazione territoriale
	 * con il cluster indicato
	 * @param codiceCatastale
	 * @param aggregazioneTerritoriale
	 * @param cluster
	 */
	public boolean isComuneAppartenenteAdAggregazioneTerritorialeERelativoCluster(String codiceCatastale, String aggregazioneTerritoriale, String cluster)
	{
		
		boolean esito=false;
		
		if (this.mappaturaCodiceCatastaleAggregazioneTerritoriale.containsKey(codiceCatastale))
		{
			Map<String, Vector<String>> mapAggregazioneCluster = this.mappaturaCodiceCatastaleAggregazioneTerritoriale.get(codiceCatastale);
			
			if (mapAggregazioneCluster.containsKey(aggregazioneTerritoriale)){
				
				List<String> listAggregazioneCluster = mapAggregazioneCluster.get(aggregazioneTerritoriale);
				for (String clusterAggregato : listAggregazioneCluster) {
					if (clusterAggregato.equalsIgnoreCase(cluster)){
						esito = true;
					}
				}

			}
		}

		return esito;
	}// end of method: isComuneAppartenenteAdAggregazioneTerritorialeERelativoCluster

}
