package zallavo.IDPC.v1.pdf.risorse.xml.anag;

/**
 * Campo specifico di uno studio nel record anagrafico S: posizione (byte 1-based, estremi inclusi) e codice campo.
 */
public class CampoDettaglioAnag {

	private int byteIniziale;
	private int byteFinale;
	private String codiceCampo;

	public CampoDettaglioAnag(int byteIniziale, int byteFinale, String codiceCampo) {
		this.byteIniziale = byteIniziale;
		this.byteFinale = byteFinale;
		this.codiceCampo = codiceCampo;
	}

	public int getByteIniziale() {
		return byteIniziale;
	}

	public int getByteFinale() {
		return byteFinale;
	}

	public String getCodiceCampo() {
		return codiceCampo;
	}
}
