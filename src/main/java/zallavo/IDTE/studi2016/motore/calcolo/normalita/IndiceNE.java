package zallavo.IDTE.studi2016.motore.calcolo.normalita;

/**
 * Indicatore di normalita' economica: valore, soglia, esito e maggior ricavo.
 */
public interface IndiceNE {
	/** nome semplice della classe dell'indice (es. "DuScorteNE") */
	String getCodiceIndice();

	/** codice KN dell'indice (es. "KN002") */
	String getIdIndice();

	String getDescrizione();

	double getValoreCalcolato();

	double getSogliaRiferimento();

	double getMassimoSogliaVentile();

	double getValoreNormale();

	double getMaggiorRicavo();

	double getCoeff();

	/** 0 calcolabile, 1 non calcolabile, 2 indeterminato */
	int getCalcolabile();

	boolean isCalcolabile();

	/** true se normale */
	boolean isCoerente();

	boolean isRFCalcolabile();

	double getNumOreNonAzzerate();
}
