package zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori;

import java.util.List;

/**
 * Indicatore di coerenza o di normalita' di uno studio con le sue formule.
 */
public interface Indicatore {
	String getNome();

	List<FormulaIndicatore> getListaFormuleCoerenza();

	List<FormulaIndicatore> getListaFormuleMaggiorRicavo();

	String getMRSeCalcolabile();

	String getNormaleSeIndeterminato();

	String getNormaleSeNonCalcolabile();
}
