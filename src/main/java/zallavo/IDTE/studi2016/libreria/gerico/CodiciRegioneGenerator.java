package zallavo.IDTE.studi2016.libreria.gerico;

import java.io.IOException;
import java.util.Hashtable;

public class CodiciRegioneGenerator {
	/*
	 * @Note:
	 * Hashtable che lega i nomi delle regione ai loro codici
	 */
	public static Hashtable <String, String> htRegioni = new Hashtable<String, String>(){};

		
	/*
	 * Carica la tabella delle regioni; il codice regione restituito e' vuoto
	 */
	public static String generaCodiciRegione(String codiceStudio, Hashtable<String, String> posizione) throws IOException {
		caricaHtRegioni();
		
		String codRegione = "";		
		
		return codRegione;
		
	}
	
	/*
	 * Inizializza l'HT dei codici della regione
	 */
	private static void caricaHtRegioni(){
		htRegioni.put("PIEMONTE",						"01");
		htRegioni.put("VALLE D'AOSTA",					"02");
		htRegioni.put("LOMBARDIA",						"03");
		htRegioni.put("TRENTINO ALTO ADIGE",			"04");
		htRegioni.put("VENETO",							"05");
		htRegioni.put("FRIULI VENEZIA GIULIA",			"06");
		htRegioni.put("LIGURIA",						"07");
		htRegioni.put("EMILIA ROMAGNA",					"08");
		htRegioni.put("TOSCANA",						"09");
		htRegioni.put("UMBRIA",							"10");
		htRegioni.put("MARCHE",							"11");
		htRegioni.put("LAZIO",							"12");
		htRegioni.put("ABRUZZO",						"13");
		htRegioni.put("MOLISE",							"14");
		htRegioni.put("CAMPANIA",						"15");
		htRegioni.put("PUGLIA",							"16");
		htRegioni.put("BASILICATA",						"17");
		htRegioni.put("CALABRIA",						"18");
		htRegioni.put("SICILIA",						"19");
		htRegioni.put("SARDEGNA",						"20");
	}
	
	/*
	 * Ritorna il maggiore dei valori passati (0 se l'array e' vuoto o i valori sono tutti negativi)
	 */	
	private static double max(double[] valori){
		double maggiore = 0;
		for (int i = 0; i < valori.length; i++) {
			maggiore = Math.max(maggiore, valori[i]);
			
		}
		
		return maggiore;
	}
	
}
