package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.CalcoloWG44U;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnalizzatoreVariabileRegressione {
	
	double PESO_REG_N;
	
	AggregazioneTerritorialeService aggregazioneTerritorialeService;
	
	FattoreCorrezioneClusterService fattoreCorrezioneClusterService;

	/**
	 * 
	 * @param calcolo
	 */
	public AnalizzatoreVariabileRegressione(Calcolo calcolo) {

		this.aggregazioneTerritorialeService=null;
		this.fattoreCorrezioneClusterService=null;
		try {
			this.aggregazioneTerritorialeService = new AggregazioneTerritorialeService();
			this.PESO_REG_N = ((CalcoloWG44U)calcolo).getPRESE_REG_N();
			this.fattoreCorrezioneClusterService= new FattoreCorrezioneClusterService(calcolo);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
	}// end of constructor: AnalizzatoreVariabileRegressione
	
	
	/**
	 * 
	 * @param calcolo
	 * @param codiceSose
	 */
	public double calcola(Calcolo calcolo, String codiceSose) throws Exception
	{
		double valoreCalcolato = analizzaNomeECalcolaVariabile(codiceSose, calcolo);

		return valoreCalcolato;
		
		
	}// end of method: calcola

	/**
	 * 
	 * @param codiceSose
	 * @param calcolo
	 */
	private double analizzaNomeECalcolaVariabile(String codiceSose, Calcolo calcolo) throws Exception {
		
		double valoreCalcolato=0;

		//analizzo la tipologia della variabile
		if(codiceSose.startsWith("PR")){

			valoreCalcolato=sviluppaPatternPR(codiceSose,calcolo);

		} else {
			if(codiceSose.startsWith("RC")){

				valoreCalcolato=sviluppaPatternRC(codiceSose,calcolo);
				
			} else{
				if(codiceSose.startsWith("RT")){
					valoreCalcolato=sviluppaPatternRT(codiceSose,calcolo);
								
				}// endif: PATTERN RT_
				
			}// endif: PATTERN RT_ O RC_
		

		}// endif: PATTERN RT_, RC_ o PR_
		
		
		return valoreCalcolato;
	}// end of method: analizzaNomeECalcolaVariabile

	/**
	 * Svolge uno sviluppo di un pattern PR_ per il cluster indicato nella variabile
	 * @param codiceSose
	 * @param calcolo
	 */
	private double sviluppaPatternPR(String codiceSose, Calcolo calcolo) throws Exception
	{
		double valoreCalcolato=0.0;
		
		String[] parti = codiceSose.split("_");
		
		String cluster = parti[1].substring(1);
		
		/*
		 * moltiplico il peso della variabile di regressione attuale
		 * per il fattore di correzione del cluster considerato.
		 */
		
		double fcc=this.fattoreCorrezioneClusterService.getValue(cluster);
		
		valoreCalcolato=PESO_REG_N*fcc;
		
		return valoreCalcolato;

	}// end of method: sviluppaPatternPR

	/**
	 * Svolge uno sviluppo di un pattern RC_x_CODCAT calcolato su tutti i quadri multipli
	 * @param codiceSose
	 * @param calcolo
	 */
	private double sviluppaPatternRC(String codiceSose, Calcolo calcolo) throws Exception
	{
		String patternRC_i_CODICE_CATASTALE="RC_[0-9][0-9]?_[A-Z][0-9][0-9][0-9]";
		String patternRC_i_AGGREGAZIONE_TERRITORIALE="RC_[0-9][0-9]?_[A-Z]*";
		String patternRC_i_P_AGGREGAZIONE_TERRITORIALE="RC_[0-9][0-9]?_P_[0-9A-Z]*";
		
		String codiceCatastaleB00101="";
		String cluster="";
		
		double sommatoriaB015=0.0;
		
		int numeroMultipliPresenti = calcolo.getNumeroQuadriMultipli();
		
		//devo capire che pattern RC_x e' stato passato
		Pattern pRC_i_CODICE_CATASTALE = Pattern.compile(patternRC_i_CODICE_CATASTALE);
		Matcher mRC_i_CODICE_CATASTALE = pRC_i_CODICE_CATASTALE.matcher(codiceSose);
		
		if(mRC_i_CODICE_CATASTALE.matches())
		{
			//lo yyyy della variabile RC_x_yyyy e' un codice catastale
			
			String codiceCatastaleRiferimentoVariabileSose="";
			
			String[] parti = codiceSose.split("_");
			
			cluster = parti[1];
			
			codiceCatastaleRiferimentoVariabileSose=parti[2];
			
			for (int indiceMultiplo=0; indiceMultiplo<numeroMultipliPresenti; indiceMultiplo++)
			{
				
				codiceCatastaleB00101 = calcolo.getStringValueQuadroMultiplo("B00101", indiceMultiplo);

				// faccio l'assunzione che se sono uguali allora sono sulla stessa classe
				if(codiceCatastaleB00101.equalsIgnoreCase(codiceCatastaleRiferimentoVariabileSose))
				{
					sommatoriaB015=sommatoriaB015+((CalcoloWG44U)calcolo).getB01501NettoSuUnQuadroMultiplo(calcolo, indiceMultiplo);
				}
			}
			
		} else
			
		{
			//lo yyyy della variabile RC_x_yyyy e' una aggregazione territoriale
			
			//subpattern RC_i_AGGREGAZIONE_TERRITORIALE
			
			String aggregazioneTerritorialeSuVariabileSose="";
			
			Pattern pRC_i_AGGREGAZIONE_TERRITORIALE = Pattern.compile(patternRC_i_AGGREGAZIONE_TERRITORIALE);
			Matcher mRC_i_AGGREGAZIONE_TERRITORIALE = pRC_i_AGGREGAZIONE_TERRITORIALE.matcher(codiceSose);
			
			if(mRC_i_AGGREGAZIONE_TERRITORIALE.matches())
			{
				
				
				String[] parti = codiceSose.split("_");
				
				cluster = parti[1];
				
				aggregazioneTerritorialeSuVariabileSose=parti[2];
				
			}
			
			// subpattern RC_i_P_AGGREGAZIONE_TERRITORIALE
			
			Pattern pRC_i_P_AGGREGAZIONE_TERRITORIALE = Pattern.compile(patternRC_i_P_AGGREGAZIONE_TERRITORIALE);
			Matcher mRC_i_P_AGGREGAZIONE_TERRITORIALE = pRC_i_P_AGGREGAZIONE_TERRITORIALE.matcher(codiceSose);
			
			if(mRC_i_P_AGGREGAZIONE_TERRITORIALE.matches())
			{
				
				
				String[] parti = codiceSose.split("_");
				
				cluster = parti[1];
				
				aggregazioneTerritorialeSuVariabileSose=parti[3];
				
			}
			
			
			for (int indiceQM=0; indiceQM<numeroMultipliPresenti; indiceQM++){
				codiceCatastaleB00101 = calcolo.getStringValueQuadroMultiplo("B00101", indiceQM);
				
				boolean isCodiceCatastaleAppartenenteAggregazioneTerritoriale =
						this.aggregazioneTerritorialeService.isComuneAppartenenteAdAggregazioneTerritorialeERelativoCluster(codiceCatastaleB00101, aggregazioneTerritorialeSuVariabileSose, cluster);
				if (isCodiceCatastaleAppartenenteAggregazioneTerritoriale){
					sommatoriaB015=sommatoriaB015+((CalcoloWG44U)calcolo).getB01501NettoSuUnQuadroMultiplo(calcolo, indiceQM);
				}
			}

		}// endif: PATTERN RC_x_CODCAT o RC_x_AGGREGAZ_TERR
		
		
		/*
		 * moltiplico il fattore di correzione del cluster
		 * con la sommatoria dei b01501 ottenuti 
		 * e restituisco la componente del b01501 che dovrà essere sommata
		 * in base alla presenza di una respondance dell'ope su più quadri multipli
		 * 
		 */ 

		double fcc=this.fattoreCorrezioneClusterService.getValue(cluster);
		
		double valoreCalcolato = sommatoriaB015 * fcc;
		
		return valoreCalcolato;
		
	}// end of method: sviluppaPatternRC
	
	
	/**
	 * Svolge uno sviluppo di un pattern RT_calcolato su tutti i quadri multipli
	 * @param codiceSose
	 * @param calcolo
	 */
	private double sviluppaPatternRT(String codiceSose, Calcolo calcolo) throws Exception
	{
		double valoreCalcolato=0.0;
		
		String codiceCatastaleB00101="";
		
		double sommatoriaB015=0.0;
		
		String[] parti = codiceSose.split("_");
		
		String cluster = parti[1];
		
		
		for (int indiceMultiplo=0; indiceMultiplo<calcolo.getNumeroQuadriMultipli();indiceMultiplo++)
		{
			codiceCatastaleB00101 = calcolo.getStringValueQuadroMultiplo("B00101", indiceMultiplo);


			boolean comuneNelCluster = this.aggregazioneTerritorialeService.isComuneAppartenenteAlCluster(codiceCatastaleB00101, cluster);
			
			
			if(!comuneNelCluster)
			{
				sommatoriaB015=sommatoriaB015+((CalcoloWG44U)calcolo).getB01501NettoSuUnQuadroMultiplo(calcolo, indiceMultiplo);
			}

		}// end per

		
		/*
		 * moltiplico il fattore di correzione del cluster
		 * con la sommatoria dei b01501 ottenuti al di fuori di uno particolare cluster di riferimento
		 * e restituisco la componente del b01501 che dovrà essere sommata
		 * in base alla presenza di una respondance dell'ope su più quadri multipli
		 * 
		 */ 

		double fcc=this.fattoreCorrezioneClusterService.getValue(cluster);
		
		valoreCalcolato = sommatoriaB015 * fcc;
		
		return valoreCalcolato;

	}// end of sviluppaPatternRT
	
}
