package zallavo.IDPC.v1.pdf.datamodel;

/**
 * Chiave della posizione da stampare: identificativi letti dal record S (e dal modello di dichiarazione).
 */
public class ChiavePosizione {

	private String codiceFiscale;
	private String codiceStudio;
	private String progressivo;
	private String anno;
	private String codiceAttivita;
	private String codiceAttivitaDescrizione;
	private String tipoReddito;
	private String modelloDichiarazione_valore;
	private String versioneGerico;

	/**
	 * @param anno anno del modello (il periodo d'imposta e' anno - 1)
	 * @param tipoReddito "1" impresa, "2" lavoro autonomo
	 */
	public ChiavePosizione(String codiceFiscale, String codiceStudio, String progressivo, String anno, String codiceAttivita,
			String tipoReddito, String modelloDichiarazione_valore, String versioneGerico) {
		this.codiceFiscale = codiceFiscale;
		this.codiceStudio = codiceStudio;
		this.progressivo = progressivo;
		this.anno = anno;
		this.codiceAttivita = codiceAttivita;
		this.tipoReddito = tipoReddito;
		this.modelloDichiarazione_valore = modelloDichiarazione_valore;
		this.versioneGerico = versioneGerico;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public String getProgressivo() {
		return progressivo;
	}

	public String getAnno() {
		return anno;
	}

	/** anno del modello: coincide con l'anno della chiave */
	public String getAnnoModello() {
		return anno;
	}

	public String getCodiceAttivita() {
		return codiceAttivita;
	}

	public String getCodiceAttivitaDescrizione() {
		return codiceAttivitaDescrizione;
	}

	public void setCodiceAttivitaDescrizione(String codiceAttivitaDescrizione) {
		this.codiceAttivitaDescrizione = codiceAttivitaDescrizione;
	}

	public String getTipoReddito() {
		return tipoReddito;
	}

	public String getModelloDichiarazione_valore() {
		return modelloDichiarazione_valore;
	}

	public String getVersioneGerico() {
		return versioneGerico;
	}
}
