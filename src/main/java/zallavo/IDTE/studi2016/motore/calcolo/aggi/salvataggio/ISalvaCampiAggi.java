package zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio;

import java.util.Hashtable;

/**
 * Salva nella posizione i campi risultato dello scorporo degli aggi.
 */
public interface ISalvaCampiAggi {
	public void salva(Hashtable posizione, double coefficiente) throws Exception;
}
