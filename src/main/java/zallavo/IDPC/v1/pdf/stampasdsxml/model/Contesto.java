package zallavo.IDPC.v1.pdf.stampasdsxml.model;

/**
 * Ambiente della stampa (TipoApplicazioneChiamante) e classe che interpreta i valori.
 */
public class Contesto {

	private String ambiente;
	private String nomeClasseEstrattore;

	public Contesto(String ambiente, String nomeClasseEstrattore) {
		this.ambiente = ambiente;
		this.nomeClasseEstrattore = nomeClasseEstrattore;
	}

	public String getAmbiente() {
		return ambiente;
	}

	public String getNomeClasseEstrattore() {
		return nomeClasseEstrattore;
	}

	/** in ambiente web la stampa chiude il documento e aggiunge le informazioni dell'esito */
	public boolean isAmbienteWeb() {
		return TipoApplicazioneChiamante.WEB.getTipoApplicazione().equals(ambiente);
	}
}
