package zallavo.IDPC.v1.pdf.datamodel;

import java.util.Map;

/**
 * Indicatore di coerenza o di normalita' ricostruito dai campi dell'esito gia' calcolato (codice indice + suffisso,
 * es. KC001A calcolabilita', KC001B coerenza, KC001D valore calcolato): sostituisce in stampa l'indice di Gerico.
 */
public class FakeIndiceGerico {

	private String codiceIndice;
	private String descrizione;
	private Map<String, String> valori;
	private double precisione;

	/**
	 * @param codiceIndice codice con il carattere del tipo di dato (K dichiarato, W ricalcolato), es. KC001, KN002
	 * @param precisione divisore dei valori registrati nei campi (1 se assente)
	 */
	public FakeIndiceGerico(String codiceIndice, String descrizione, Map<String, String> valori, double precisione) {
		this.codiceIndice = codiceIndice;
		this.descrizione = descrizione;
		this.valori = valori;
		this.precisione = precisione;
	}

	private String get(String suffisso, double divisore) {
		String v = valori.get(codiceIndice + suffisso);
		return Double.toString(v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim()) / divisore);
	}

	private boolean isFlag(String suffisso, String valore) {
		String v = valori.get(codiceIndice + suffisso);
		return v != null && v.trim().equals(valore);
	}

	public String getCodiceIndice() {
		return codiceIndice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	/** Non calcolabile (A=1), indeterminato (A=2), altrimenti coerente/normale secondo il flag B (1 = no). */
	public String getEsitoCalcoloIndice() {
		if (isFlag("A", "1"))
			return "Non calcolabile";
		if (isFlag("A", "2"))
			return "Indeterminato";
		boolean normalita = codiceIndice.charAt(1) == 'N';
		if (isFlag("B", "1"))
			return normalita ? "Non normale" : "Non coerente";
		return normalita ? "Normale" : "Coerente";
	}

	/** true se l'indice e' calcolabile e non coerente (non normale) */
	public boolean isAnomalo() {
		return !isFlag("A", "1") && !isFlag("A", "2") && isFlag("B", "1");
	}

	public String getValoreCalcolato() {
		return get("D", precisione);
	}

	public String getSogliaMinima() {
		return get("E", precisione);
	}

	public String getSogliaMassima() {
		return get("F", precisione);
	}

	public String getValoreRiferimento() {
		return get("G", precisione);
	}

	public String getMaggioriRicavi() {
		return get("L", 1);
	}

	/** "-" se l'indice non ha le rimanenze finali, altrimenti il flag (0 = calcolabile) */
	public String getCalcolabilitaRF() {
		String v = valori.get(codiceIndice + "V");
		return v == null || v.trim().isEmpty() ? "-" : v.trim();
	}

	public String getValoreCalcolatoRF() {
		return get("T", precisione);
	}

	public String getValoreRiferimentoRF() {
		return get("U", precisione);
	}

	/** Lo stesso indice sui campi ricalcolati dall'Agenzia (W). */
	public FakeIndiceGerico getStessoIndiceRicalcolato() {
		return new FakeIndiceGerico(TIPO_DATO_ANALIZZATO.ricalcolatoW.getCarattereInizialeCodiceCampo() + codiceIndice.substring(1),
				descrizione, valori, precisione);
	}
}
