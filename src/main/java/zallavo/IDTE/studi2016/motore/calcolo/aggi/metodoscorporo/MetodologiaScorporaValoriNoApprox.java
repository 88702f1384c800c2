/*
 * Scales a regression value by one minus the aggi share, with no rounding.
 */
package zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo;

/**
 * Scorporo senza arrotondamento: valore * (1 - coefficiente).
 */
public class MetodologiaScorporaValoriNoApprox implements IMetodologiaScorporaValori {

	public double scorpora(double valore, double coefficiente) {
		// E.g. valore 1000 with coefficiente 0.2 gives 800.
		return valore * (1 - coefficiente);
	}
}
