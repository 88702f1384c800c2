package zallavo.IDPC.v1.pdf.stampasdsxml.model;

/**
 * Classe che interpreta i valori dei campi da stampare.
 */
public enum NomeClasseEstrattore {

	INTERPRETE_VALORE(GestoreValoriStampa.class.getName());

	private final String className;

	NomeClasseEstrattore(String className) {
		this.className = className;
	}

	public String getClassName() {
		return className;
	}
}
