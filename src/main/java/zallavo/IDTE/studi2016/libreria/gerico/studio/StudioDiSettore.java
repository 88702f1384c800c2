package zallavo.IDTE.studi2016.libreria.gerico.studio;

/**
 * Lo studio di settore a cui appartiene un calcolo.
 */
public class StudioDiSettore {

	private String codiceStudio;

	public StudioDiSettore(String codiceStudio) {
		this.codiceStudio = codiceStudio;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}
}
