package zallavo.IDTE.studi2016.avvio;

/**
 * Lanciata quando gli argomenti di avvio non sono validi; porta l'esito dei controlli.
 */
public class IllegalArgomentiAvvioException extends Exception {

	private static final long serialVersionUID = 1L;

	private EsitoControlliAvvioBean esitoControlliAvvio;

	public IllegalArgomentiAvvioException(EsitoControlliAvvioBean esitoControlliAvvio) {
		super(esitoControlliAvvio.getMessaggio());
		this.esitoControlliAvvio = esitoControlliAvvio;
	}

	public EsitoControlliAvvioBean getEsitoControlliAvvio() {
		return esitoControlliAvvio;
	}
}
