package zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio;

import java.util.Hashtable;

/**
 * Salva nella posizione il coefficiente di scorporo degli aggi, sotto CAMPO_COEFFICIENTE_SCORPORO.
 */
public class SalvaCampiAggiSpecificaTecnicaAggi2013 implements ISalvaCampiAggi {

	public static final String CAMPO_COEFFICIENTE_SCORPORO = "CoefficienteScorporoAggi";

	public void salva(Hashtable posizione, double coefficiente) throws Exception {
		posizione.put(CAMPO_COEFFICIENTE_SCORPORO, String.valueOf(coefficiente));
	}
}
