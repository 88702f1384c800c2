package zallavo.IDTE.studi2016.motore.calcolo.normalita;

/**
 * Somma dei maggiori ricavi degli indici di normalita' gia' calcolati (calcolo precedente al 2016).
 */
@Deprecated
public class MaggiorRicavo {

	private double maggiorRicavo;

	public void aggiungi(double valore) {
		maggiorRicavo += valore;
	}

	public double getMaggiorRicavo() {
		return maggiorRicavo;
	}
}
