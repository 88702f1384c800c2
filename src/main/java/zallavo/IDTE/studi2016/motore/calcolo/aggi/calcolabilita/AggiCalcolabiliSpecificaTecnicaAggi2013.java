package zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita;

import java.util.Hashtable;

/**
 * Lo scorporo degli aggi si calcola se il margine sugli aggi e' positivo:
 * RICAVI_AGGI (F00801) - max(CV_AGGI, 0) > 0, con CV_AGGI = F00901 - F01001 + F01101.
 */
public class AggiCalcolabiliSpecificaTecnicaAggi2013 implements IAggiCalcolabili {

	public boolean isCalcolabile(Hashtable posizione) throws Exception {
		double cvAggi = valore(posizione, "F00901") - valore(posizione, "F01001") + valore(posizione, "F01101");
		return valore(posizione, "F00801") - Math.max(cvAggi, 0) > 0;
	}

	/**
	 * @return il valore numerico del campo, 0 se assente o vuoto
	 */
	protected static double valore(Hashtable posizione, String codice) {
		Object v = posizione.get(codice);
		return v == null || v.toString().trim().length() == 0 ? 0 : Double.parseDouble(v.toString().trim());
	}
}
