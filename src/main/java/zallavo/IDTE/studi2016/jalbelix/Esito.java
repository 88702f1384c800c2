package zallavo.IDTE.studi2016.jalbelix;

/**
 * Esito della regressione del Motore: ricavo atteso (puntuale) e minimo.
 */
public class Esito {
	private double ricavoAtteso;
	private double ricavoMinimo;

	public double getRicavoAtteso() {
		return ricavoAtteso;
	}

	public void setRicavoAtteso(double ricavoAtteso) {
		this.ricavoAtteso = ricavoAtteso;
	}

	public double getRicavoMinimo() {
		return ricavoMinimo;
	}

	public void setRicavoMinimo(double ricavoMinimo) {
		this.ricavoMinimo = ricavoMinimo;
	}
}
