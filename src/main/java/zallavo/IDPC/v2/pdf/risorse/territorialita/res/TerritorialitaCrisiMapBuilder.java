package zallavo.IDPC.v2.pdf.risorse.territorialita.res;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Costruisce una mappa per la Territorialita: carica una map specifica
 * per la gestione delle deroghe in crisi in base al particolare modello corrente.
 * 
 * Ogni riga del file letto contiene, separati da '*':
 * 
 * codiceStudio*nomeFileDettaglio
 * 
 * La tipoReddito e' sempre vuota.
 */
public class TerritorialitaCrisiMapBuilder {


	Map<String, SpecificaStudio> mapG11_AI2010 = null;
	Map<String, SpecificaStudio> mapG12_AI2011 = null;
	Map<String, SpecificaStudio> mapG13_AI2012 = null;
	Map<String, SpecificaStudio> mapG14_AI2013 = null;
	Map<String, SpecificaStudio> mapG15_AI2014 = null;
	String annoModello;
	int annoIntValue;
	String codiceStudio;
	
	public TerritorialitaCrisiMapBuilder(String annoModello, String codiceStudio, String tipoReddito) throws Exception {
		this.annoModello = annoModello;
		this.codiceStudio = codiceStudio;
		annoIntValue = Integer.parseInt(annoModello);
		
		boolean studioDaEscludere = isStudioDaEscludere(annoModello, Integer.parseInt(tipoReddito), codiceStudio);
		
		if (!studioDaEscludere)
		{
			initMaps();
		}		
	}

	/**
	 * Inizializza la mappa dell'anno modello corrente.
	 */
	private void initMaps() throws Exception
	{
		switch (annoIntValue) {
		case 2011:	// Leggo mapG11
			mapG11_AI2010 = leggi(false);	
			break;
		case 2012:
			mapG12_AI2011 = leggi(false);
			break;
		case 2013:
			mapG13_AI2012 = leggi(false);
			break;
		case 2014:
			mapG14_AI2013 = leggi(false);
			break;	
		case 2015:
			mapG15_AI2014 = leggi(true);	// primo anno con file frammentato
			break;						

		default:
			break;
		}	
	}

	/**
	 * Legge un percorso di dati e restituisce la map.
	 * Se lo stesso codiceStudio compare piu volte, l'ultima riga sovrascrive le precedenti.
	 * @param isFileFrammentato - true per leggere il file del singolo studio,
	 * false per il file aggregato dell'anno modello
	 * 
	 */
	private Map<String, SpecificaStudio> leggi(boolean isFileFrammentato) throws Exception
	{
		BufferedReader br = null;

		Map<String, SpecificaStudio> myMap = new HashMap<String, SpecificaStudio>();

		if (isFileFrammentato)
		{
			br = new ResCrisiTerritorialitaReader().getFileRicostruito(annoModello, codiceStudio);
		}else
		{
			br = new ResCrisiTerritorialitaReader().getFile(annoModello);
		}
		


		String riga = null;
		String codiceStudio = null;
		String nomeFile = null;
		String tipoReddito = null; 

		riga = br.readLine();	// leggo una riga

		while (riga != null)	// ciclo fino a fine file 
		{
			StringTokenizer sTok = new StringTokenizer(riga,"*");

			codiceStudio = (String) sTok.nextElement();
			nomeFile = (String) sTok.nextElement();
			tipoReddito = "";	// tipo reddito non gestito

			SpecificaStudio specStudio = new SpecificaStudio(codiceStudio, tipoReddito, nomeFile);
			
			myMap.put(codiceStudio, specStudio);
			riga = br.readLine();	// leggo una riga
			
		} // ciclo successivo

		return myMap;
	}

	/**
	 * Restituisce la mappa dell'anno modello corrente.
	 * @return la mappa, o null se l'anno modello non e' gestito
	 */
	public Map<String, SpecificaStudio> getMap()
	{
		switch (Integer.parseInt(annoModello)) {
		case 2011:
			return getMapG11_AI2010();
		case 2012:
			return getMapG12_AI2011();
		case 2013:
			return getMapG13_AI2012();
		case 2014:
			return getMapG14_AI2013();	
		case 2015:
			return getMapG15_AI2014();						

		default:
			return null;
		}
	};

	private Map<String, SpecificaStudio> getMapG11_AI2010() {
		return mapG11_AI2010;
	}

	private Map<String, SpecificaStudio> getMapG12_AI2011() {
		return mapG12_AI2011;
	}

	private Map<String, SpecificaStudio> getMapG13_AI2012() {
		return mapG13_AI2012;
	}

	private Map<String, SpecificaStudio> getMapG14_AI2013() {
		return mapG14_AI2013;
	}

	private Map<String, SpecificaStudio> getMapG15_AI2014() {
		return mapG15_AI2014;
	}

	/**
	 * @return annoModello
	 */
	private String getAnnoModello() {
		return annoModello;
	}

	/**
	 * @return annoIntValue
	 */
	private int getAnnoIntValue() {
		return annoIntValue;
	}

	public class SpecificaStudio
	{
		String codiceStudio;
		String tipoReddito;
		String nomeFileRef;

		public SpecificaStudio(String codiceStudio, String tipoReddito, String nomeFile) {
			this.codiceStudio = codiceStudio;
			this.tipoReddito = tipoReddito;
			this.nomeFileRef = nomeFile;
		}
		/**
		 * @return codiceStudio
		 */
		public String getCodiceStudio() {
			return codiceStudio;
		}
		/**
		 * @return tipoReddito
		 */
		public String getTipoReddito() {
			return tipoReddito;
		}
		/**
		 * @return nomeFileRef
		 */
		public String getNomeFileRef() {
			return nomeFileRef;
		}
	};

	private boolean isStudioDaEscludere(String anno, int tipoReddito, String codiceStudio)
	{
		boolean escludiStudio = false;
		
		String[] studi2015Esclusi = new String[] {"VK29U", "WK01U", "WK24U", "WK25U", "WK02U", "WK03U", "WK04U", "WK05U","WK06U", "WK17U", "WK18U"};
		String[] studi2015EsclusiReddito2 = new String[] {"WK23U"};
		
		if (anno.equalsIgnoreCase("2015"))
		{
			
			// caso eccezionale per il tipoReddito 2 della dichiarazione
			if (codiceStudio.equalsIgnoreCase("WK23U") && tipoReddito == 2) 
			{
				return true;
			}
			
			if (studioPresenteInArrayPassato(studi2015Esclusi, codiceStudio))
			{
				return true;
			}
		}
		

		
		return escludiStudio;
	}
	
	/**
	 * 
	 * @param listaStudi - lista di codici studio
	 * @param codiceStudio - codice studio di riferimento da cercare nella lista
	 * @return  true se lo studio passato e' presente nella lista degli studi,
	 * false altrimenti
	 */
	private boolean studioPresenteInArrayPassato(String[] listaStudi, String codiceStudio)
	{
		boolean presente = false;
		
		for (String codStudioEscluso : listaStudi) {
			if (codiceStudio.equalsIgnoreCase(codStudioEscluso)){
				presente = true;
				break;
			}
		}
		
		return presente;
	}
}
