package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ContenitoreRecordsInput;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.GestoreValoriStampa;
import zallavo.IDTE.studi.libreria.xml.modello.v1.AtecoType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.AttivitaType;
import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.gerico.UtilityGerico;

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
		for (String recT : contenitore.getRecordsT()) {
			for (int inizio = 101; recT.length() - 15 > inizio; inizio += 17) {
				String codice = recT.substring(inizio, inizio + 6);
				String valore = recT.substring(inizio + 6, inizio + 17).trim();
				if (codice.equals("Y00101") && !valore.isEmpty())
					modello = Integer.toString(Integer.parseInt(valore));
				else if (codice.equals("Y02101") && !valore.isEmpty())
					tipoReddito = valore;
			}
		}
		if (tipoReddito == null)
			tipoReddito = Integer.toString(UtilityGerico.modelloDichiarazioneToTipologiaReddito(Integer.parseInt(modello)));
		return new ChiavePosizione(recS.substring(1, 17).trim(), recS.substring(1763, 1768).trim(), progressivo.isEmpty() ? "1" : progressivo,
				recS.substring(95, 99), recS.substring(89, 95).trim(), tipoReddito, modello, GericoConstants.REC_A_VERSIONE);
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
