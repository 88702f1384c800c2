package zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori;

/**
 * Formula di un indicatore per un modello di dichiarazione.
 */
public interface FormulaIndicatore {
	String getNome();

	String getModello();

	String getCoeff();
}
