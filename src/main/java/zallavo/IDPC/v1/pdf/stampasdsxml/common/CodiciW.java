package zallavo.IDPC.v1.pdf.stampasdsxml.common;

/**
 * Codici dei campi W (ricalcolo dell'Agenzia) letti per nome.
 */
public enum CodiciW {

	/** appartenenza alla lista degli studi del regime premiale ("00000000001" = si') */
	W03501;

	public String getCodiceCampo() {
		return name();
	}
}
