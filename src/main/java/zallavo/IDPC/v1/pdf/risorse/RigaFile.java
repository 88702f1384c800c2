package zallavo.IDPC.v1.pdf.risorse;

/**
 * Riga di un file di risorsa: colonne separate da '*', come gli altri file di risorsa.
 */
public abstract class RigaFile {

	public static final String SEPARATORE = "\\*";

	protected String[] colonne;

	protected RigaFile(String riga) {
		colonne = riga.split(SEPARATORE, -1);
	}

	/** colonna n (da 1), null se la riga ne ha meno */
	protected String getColonna(int n) {
		return n <= colonne.length ? colonne[n - 1] : null;
	}
}
