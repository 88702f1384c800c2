package zallavo.IDPC.v1.pdf.datamodel;

/**
 * Una riga dell'elenco delle posizioni stampate.
 */
public class ElementoElencoPosizioni {

	private String codiceFiscale;
	private String denominazione;
	private String codiceStudio;
	private String anno;
	private String esito;

	/**
	 * @param denominazione cognome e nome o denominazione
	 * @param esito es. "CONGRUO", "NON CONGRUO"
	 */
	public ElementoElencoPosizioni(String codiceFiscale, String denominazione, String codiceStudio, String anno, String esito) {
		this.codiceFiscale = codiceFiscale;
		this.denominazione = denominazione;
		this.codiceStudio = codiceStudio;
		this.anno = anno;
		this.esito = esito;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getDenominazione() {
		return denominazione;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public String getAnno() {
		return anno;
	}

	public String getEsito() {
		return esito;
	}
}
