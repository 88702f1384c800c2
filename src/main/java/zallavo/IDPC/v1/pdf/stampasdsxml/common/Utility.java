package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfTabellaTerritorialita;
import zallavo.IDTE.studi2016.libreria.gerico.UtilityGerico;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * Formattazione dei numeri della stampa dell'esito.
 */
public class Utility {

	/**
	 * Numero (come Double.toString) con i separatori italiani delle migliaia e al piu' 2 decimali; un testo non
	 * numerico (es. " - ") torna invariato.
	 */
	public String aggiungiSeparatori(String numero) {
		return formatta(numero, "#,##0.##");
	}

	public String aggiungiSeparatori(double numero) {
		return aggiungiSeparatori(Double.toString(numero));
	}

	/** come aggiungiSeparatori, con al piu' 5 decimali (probabilita' dei cluster) */
	public String aggiungiSeparatori5decimali(String numero) {
		return formatta(numero, "#,##0.#####");
	}

	private String formatta(String numero, String formato) {
		if (numero == null)
			return "";
		try {
			double valore = Double.parseDouble(numero.trim());
			return new DecimalFormat(formato, DecimalFormatSymbols.getInstance(Locale.ITALY)).format(valore);
		} catch (NumberFormatException e) {
			return numero;
		}
	}

	/** codici KTP della territorialita' ponderata per i cluster 1..nCluster alla posizione pos della mappatura */
	public Vector<String> creaCodiciCampoKTP(String nCluster, String pos) {
		Vector<String> codici = new Vector<String>();
		PdfTabellaTerritorialita tabella = new PdfTabellaTerritorialita(null);
		for (int i = 0; i < Integer.parseInt(nCluster.trim()); i++)
			codici.add(tabella.costruisciCodiceCampoTerritorialitaPonderata(i, pos));
		return codici;
	}

	/** true se la mappa contiene almeno uno dei codici */
	public boolean neContieneAlmenoUno(Vector<String> codici, Map<String, String> valori) {
		for (String codice : codici)
			if (valori.containsKey(codice))
				return true;
		return false;
	}

	/**
	 * Diciture "Ricavi"/"Compensi" secondo il modello di dichiarazione: compensi per i modelli con quadro RE (lavoro autonomo).
	 */
	public class DicituraRicavoCompensi {

		private boolean compensi;

		public DicituraRicavoCompensi(int modelloDichiarazione) {
			compensi = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione) == 2;
		}

		public String getRicaviOrCompensi() {
			return compensi ? "Compensi" : "Ricavi";
		}

		public String getRicavoOrCompenso() {
			return compensi ? "Compenso" : "Ricavo";
		}
	}
}
