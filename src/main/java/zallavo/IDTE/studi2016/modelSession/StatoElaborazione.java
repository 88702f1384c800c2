package zallavo.IDTE.studi2016.modelSession;

/**
 * Stato di avanzamento dell'elaborazione di una fornitura, letto dal controller mentre la fornitura lavora.
 * Stati: 1 verifica, 5 elaborazione, 2 fine corretta, 4 fine con errori.
 */
public class StatoElaborazione {

	private volatile int stato;
	private volatile double percAvanzamento;

	public StatoElaborazione(int stato) {
		this.stato = stato;
	}

	public int getStato() {
		return stato;
	}

	public void setStato(int stato) {
		this.stato = stato;
	}

	public double getPercAvanzamento() {
		return percAvanzamento;
	}

	public void setPercAvanzamento(double percAvanzamento) {
		this.percAvanzamento = percAvanzamento;
	}
}
