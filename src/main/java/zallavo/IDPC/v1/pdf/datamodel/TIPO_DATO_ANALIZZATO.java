package zallavo.IDPC.v1.pdf.datamodel;

/**
 * Tipo di dato dell'esito: dichiarato (campi K calcolati da Gerico) o ricalcolato dall'Agenzia (campi W).
 */
public enum TIPO_DATO_ANALIZZATO {

	dichiarato("K"), ricalcolatoW("W");

	private final String carattereIniziale;

	TIPO_DATO_ANALIZZATO(String carattereIniziale) {
		this.carattereIniziale = carattereIniziale;
	}

	public String getCarattereInizialeCodiceCampo() {
		return carattereIniziale;
	}
}
