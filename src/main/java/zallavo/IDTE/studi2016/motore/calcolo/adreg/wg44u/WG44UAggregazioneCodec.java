/*
 * Parses a semicolon-separated resource into a nested map: codice catastale (field 3), then
 * aggregazione (field 2), then the list of distinct cluster values (field 1). Lines are read one
 * at a time through getLine, which the reader base class serves from a UTF-8 BufferedReader, and
 * reading stops when getLine returns null at end of input. Lines whose aggregazione is empty after
 * trimming are skipped entirely.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u;

import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class WG44UAggregazioneCodec extends
		WG44UAggregazioneTerritorialeResourcesCodec<Map<String, Map<String, Vector<String>>>> {

	/**
	 * String.split uses this token as a regular expression; the three indexes below pick
	 * zero-based fields, and field 0 is never read.
	 */
	private String mSplittingToken=";";
	private int mIndiceCodiceComune=3;
	private int mIndiceAggregazione=2;
	private int mCluster=1;
	
	
	/**
	 * 
	 * default constructor
	 */
	public WG44UAggregazioneCodec() {	
		super();	
		this.mSplittingToken=";";
		
	}// end of constructor
	
	
	@Override
	public Map<String, Map<String, Vector<String>>> decode()
			throws ResourceCodecException {

		Map<String, Map<String, Vector<String>>> myMap = new HashMap<String, Map<String, Vector<String>>>();
		
		Map<String, Vector<String>> mappaInternaAggregazioneCluster = null;
		Vector<String> vettoreInternoSecondaMappaCluster = null;
		
		String codiceCatastale;
		String aggregazione;
		String cluster;

		
		String[] splitted;
		String line=this.getLine();
		while ( line != null) {
			splitted = line.split(mSplittingToken);
			
			// Every line must yield at least four fields, otherwise indexing throws
			// ArrayIndexOutOfBoundsException; String.split drops trailing empty fields, so a line
			// whose field 3 is empty and last comes out too short.
			codiceCatastale = splitted[mIndiceCodiceComune].trim();
			aggregazione = splitted[mIndiceAggregazione].trim();
			cluster= splitted[mCluster].trim();
			
			if(!aggregazione.equalsIgnoreCase("")){
			
			
				if(myMap.containsKey(codiceCatastale)){
					// esiste già una mappa in corrispondenza di questa chiave (codice catastale)
					mappaInternaAggregazioneCluster  = myMap.get(codiceCatastale);
					
					if(mappaInternaAggregazioneCluster.containsKey(aggregazione)){
						// esiste già una lista di cluster in corrispondenza di "aggregazione" 
						
						//recupero la lista di clu
						boolean clusterPresente=false;
						
						vettoreInternoSecondaMappaCluster = mappaInternaAggregazioneCluster.get(aggregazione);
						
						// A linear scan keeps each cluster at most once per aggregazione, in
						// first-seen order; for example, the lines "x;5;A;F1", "x;5;A;F1",
						// "x;7;A;F1" give F1 -> A -> [5, 7].
						for(String clusterInVector:vettoreInternoSecondaMappaCluster){
							if (clusterInVector.equals(cluster)){
								clusterPresente=true;
							}
						}
						
						if (!clusterPresente){
							vettoreInternoSecondaMappaCluster.add(cluster);
							mappaInternaAggregazioneCluster.put(aggregazione, vettoreInternoSecondaMappaCluster);
						}
						
					} else {

						vettoreInternoSecondaMappaCluster = new Vector<String>();
						
						vettoreInternoSecondaMappaCluster.add(cluster);
						
						mappaInternaAggregazioneCluster.put(aggregazione, vettoreInternoSecondaMappaCluster);
					}
					
					myMap.put(codiceCatastale, mappaInternaAggregazioneCluster);
					
				} else {
					//casistica in cui per questo codice catastale non ero stato ancora impostato una mappa
					//di aggregazioni/cluster
					
					vettoreInternoSecondaMappaCluster = new Vector<String>();
					vettoreInternoSecondaMappaCluster.add(cluster);
					
					mappaInternaAggregazioneCluster = new HashMap<String, Vector<String>>();
					
					mappaInternaAggregazioneCluster.put(aggregazione, vettoreInternoSecondaMappaCluster);
					
					myMap.put(codiceCatastale, mappaInternaAggregazioneCluster);
					
					
				}
			}
		

		
		line=this.getLine();
		} // endwhile
		
		return myMap;
	}//end of method

}
