/*
 * Computes a territory percentage for the multiple sections of a calculation. The full constructor
 * works out the value at once: for each requested territorial cluster, it scans every section and
 * keeps those whose catastal code falls in that cluster, is absent from the lista_clu list, and
 * has a disminuti that passes the check. It adds up their B01201 values. The no-argument
 * constructor instead leaves the value at 0 until the single-commune setter fills it.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

import java.util.Vector;

class PercentualeTerritorio {

	Vector<String> clusterTerritorialiRichiesti;
	private DisminutiService disminutiService;
	ControlloSuDisminuti ctrlDisminuti;
	Calcolo calcolo;
	String lista_clu;
	double value = 0;

	/**
	 * The computation runs inside the constructor, so every argument must be ready when the object
	 * is built. The call must come after all the fields are assigned.
	 */
	public PercentualeTerritorio(Vector<String> clusterTerritorialiRichiesti,DisminutiService disminutiService,ControlloSuDisminuti ctrlDisminuti, int lista_clu,Calcolo calcolo) throws Exception{
		this.clusterTerritorialiRichiesti = clusterTerritorialiRichiesti;
		this.disminutiService = disminutiService;
		// Stored as text because the disminuti service looks up the list by a string key.
		this.lista_clu = Integer.toString(lista_clu);
		this.calcolo = calcolo;
		this.ctrlDisminuti=ctrlDisminuti;
		calcolaValorePercentualeTerritorio();
		
	}
	
	public PercentualeTerritorio() {
	}

	/**
	 * Each requested cluster must be a numeric string, or parseInt throws. A cluster listed twice
	 * is counted twice, and an empty list gives 0.
	 */
	private void calcolaValorePercentualeTerritorio() throws Exception{
		double percentuale_territorio =0d;
		int i =0;
		for (int j=0;j<clusterTerritorialiRichiesti.size();j++)
		{
			i=Integer.parseInt(clusterTerritorialiRichiesti.get(j));
			percentuale_territorio += percTx(i);
		}
		value=percentuale_territorio;
	}
	
	/**
	 * Sums B01201 over the sections that meet all the conditions for one cluster. Sections that
	 * fail any condition add nothing, so a cluster with no matching sections gives 0.
	 */
	private double percTx(int clusterRichiesto) throws Exception{
		double percTx=0d;
		double disminuti=0d;
		boolean isLocalizzatoInFactoryOutlet=false;
		
		String codiceCatastale="";
		int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();
		for(int indiceQM=0; indiceQM<nNumeroQuadri;indiceQM++){
			codiceCatastale = calcolo.getStringValueQuadroMultiplo("B00101", indiceQM);
			int TERR_COMUNALE=0;
			//controllo se codiceCatastale appartiene alla clu i 
			//se si ok procedi,altrimenti passa al quadro successivo
			int clusterTerritoriale = calcolo.getClusterTerritoriale(SystemPath.FILE_COMTR, codiceCatastale,TERR_COMUNALE);
			
			if (clusterTerritoriale == clusterRichiesto)
			{
				// Sections whose code is in the list are skipped completely, even when their
				// disminuti would pass.
				boolean checkPresenzaInLista_clu = disminutiService.isCodiceCatastaleInLista_cluIesima(codiceCatastale,this.lista_clu);
				
				if(checkPresenzaInLista_clu == false)
				{
					String B00901new_iesimoQM=calcolo.getStringValueQuadroMultiplo("B00901new", indiceQM);
					isLocalizzatoInFactoryOutlet=B00901new_iesimoQM.equals("4");
					
					// A section with B00901new equal to "4" gets 99999 without a service lookup.
					// It therefore passes any "greater than x" test with x below 99999. Otherwise
					// the service value must parse as a number.
					disminuti = isLocalizzatoInFactoryOutlet?99999:Double.parseDouble(disminutiService.getDisminuti(codiceCatastale));
					boolean checkControlloValoreDisminuti = ctrlDisminuti.isOk(disminuti);
					if(checkControlloValoreDisminuti==true){
					// B01201 must be numeric, or parseDouble throws and the whole computation
					// aborts.
					percTx += Double.parseDouble(calcolo.getStringValueQuadroMultiplo("B01201", indiceQM));
					}
				} 
			}
			
		}
		return percTx;
	}
	
	public double getValue(){
		return value;
	}
	
	/**
	 * Returns the conditional sum for a single catastal code without changing value.
	 */
	protected double getPercentuale_TerritorioSingoloComune(Calcolo calcolo, String codiceCatastale){
		return calcolo.getSommaCondizionataQMComuniSpecifici(    
				new String[]{codiceCatastale}, /*Nel caso voglio che quelle con codice catastale codiceCatastale*/ 
				"B00101", 
				"B01201", 
				new String[]{"B00101"}
				);
	}
	
	/**
	 * Same sum as the getter, but stored in value so that getValue returns it.
	 */
	protected void setPercentuale_TerritorioSingoloComune(Calcolo calcolo, String codiceCatastale){
		value=   calcolo.getSommaCondizionataQMComuniSpecifici(    
				new String[]{codiceCatastale}, /*Nel caso voglio che quelle con codice catastale codiceCatastale*/ 
				"B00101", 
				"B01201", 
				new String[]{"B00101"}
				);
	}

}
