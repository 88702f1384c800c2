package zallavo.IDTE.studi2016.motore.calcolo.ventili;

/**
 * Soglie minima e massima di coerenza di un indicatore.
 */
public class SogliaMinimaMassima {

	private double minimo;
	private double massimo;

	public SogliaMinimaMassima(double minimo, double massimo) {
		this.minimo = minimo;
		this.massimo = massimo;
	}

	public double getMinimo() {
		return minimo;
	}

	public double getMassimo() {
		return massimo;
	}
}
