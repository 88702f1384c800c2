package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ContenitoreRecordsInput;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.GestoreValoriStampa;
import zallavo.IDTE.studi.libreria.xml.modello.v1.AtecoType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.AttivitaType;
import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.gerico.UtilityGerico;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Prepara i dati di una stampa: chiave della posizione dai record, descrizione dell'attivita', interprete dei valori.
 */
public class PreparazioneDatiStampaSvc {

	/**
	 * Chiave dai record della posizione. Dal record S: codice fiscale [1,17), progressivo del modulo [17,25) ("1" se
	 * vuoto), attivita' [89,95), anno [95,99), studio [1763,1768). Dai record T: modello di dichiarazione (Y00101) e tipo
	 * reddito (Y02101, altrimenti dal modello: 2 per i quadri RE), come la posizione del batch.
	 */
	public ChiavePosizione creaChiavePosizione(ContenitoreRecordsInput contenitore) {
		String recS = contenitore.getRecordS();
		String progressivo = recS.substring(17, 25).trim();
		String modello = "0";
		String tipoReddito = null;
		for (String[] coppia : coppieRecordsT(contenitore.getRecordsT())) {
			if (coppia[0].equals("Y00101") && !coppia[1].isEmpty())
				modello = Integer.toString(Integer.parseInt(coppia[1]));
			else if (coppia[0].equals("Y02101") && !coppia[1].isEmpty())
				tipoReddito = coppia[1];
		}
		if (tipoReddito == null)
			tipoReddito = Integer.toString(UtilityGerico.modelloDichiarazioneToTipologiaReddito(Integer.parseInt(modello)));
		return new ChiavePosizione(recS.substring(1, 17).trim(), recS.substring(1763, 1768).trim(), progressivo.isEmpty() ? "1" : progressivo,
				recS.substring(95, 99), recS.substring(89, 95).trim(), tipoReddito, modello, GericoConstants.REC_A_VERSIONE);
	}

	/** coppie {codice, valore senza spazi} dei record T: codice di 6 e valore di 11 caratteri dal carattere 101 */
	public static List<String[]> coppieRecordsT(List<String> recordsT) {
		List<String[]> coppie = new ArrayList<String[]>();
		for (String recT : recordsT)
			for (int inizio = 101; recT.length() - 15 > inizio; inizio += 17)
				coppie.add(new String[] {recT.substring(inizio, inizio + 6), recT.substring(inizio + 6, inizio + 17).trim()});
		return coppie;
	}

	/** descrizione del codice attivita' tra le attivita' del modello, vuota se non c'e' */
	public String getDescrCodiceAttivita(String codiceAttivita, AttivitaType attivita) {
		if (attivita != null)
			for (AtecoType ateco : attivita.getAteco())
				if (ateco.getCodice() != null && ateco.getCodice().trim().equals(codiceAttivita == null ? null : codiceAttivita.trim()))
					return ateco.getContent() == null ? "" : ateco.getContent().trim();
		return "";
	}

	public GestoreValoriStampa inizializzaGestoreValoriDaContesto(Contesto contesto, Map<String, String> valori) {
		return new GestoreValoriStampa(valori);
	}
}
