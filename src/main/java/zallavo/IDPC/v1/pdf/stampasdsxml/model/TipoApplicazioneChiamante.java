package zallavo.IDPC.v1.pdf.stampasdsxml.model;

/**
 * Applicazione che chiede la stampa.
 */
public enum TipoApplicazioneChiamante {

	WEB, GERICO;

	public String getTipoApplicazione() {
		return name();
	}
}
