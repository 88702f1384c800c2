package zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo;

/**
 * Toglie da un valore della regressione la parte dovuta agli aggi, dato il coefficiente di scorporo.
 */
public interface IMetodologiaScorporaValori {
	public double scorpora(double valore, double coefficiente);
}
