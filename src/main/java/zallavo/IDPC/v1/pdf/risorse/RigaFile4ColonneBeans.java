package zallavo.IDPC.v1.pdf.risorse;

/**
 * Riga di un file di risorsa con fino a 4 colonne.
 */
public class RigaFile4ColonneBeans extends RigaFile {

	public RigaFile4ColonneBeans(String riga) {
		super(riga);
	}

	public String getColonna1() {
		return getColonna(1);
	}

	public String getColonna2() {
		return getColonna(2);
	}

	public String getColonna3() {
		return getColonna(3);
	}

	public String getColonna4() {
		return getColonna(4);
	}
}
