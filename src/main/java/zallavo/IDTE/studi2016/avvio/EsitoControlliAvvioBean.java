package zallavo.IDTE.studi2016.avvio;

/**
 * Esito dei controlli di avvio con il messaggio da mostrare all'utente.
 */
public class EsitoControlliAvvioBean {

	private EsitiControlliAvvio esito;
	private String messaggio;

	public EsitoControlliAvvioBean(EsitiControlliAvvio esito, String messaggio) {
		this.esito = esito;
		this.messaggio = messaggio;
	}

	public EsitiControlliAvvio getEsito() {
		return esito;
	}

	public String getMessaggio() {
		return messaggio;
	}
}
