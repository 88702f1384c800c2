package zallavo.IDTE.studi2016.beansModel;

import java.util.Hashtable;

/**
 * Modello di un campo della posizione: codice del campo e valore (String) letto dalla posizione.
 */
public class GericoModel {

	private String codice;
	private Hashtable posizione;

	public GericoModel(String codice, Hashtable posizione) {
		this.codice = codice;
		this.posizione = posizione;
	}

	public String getCode() {
		return codice;
	}

	/** valore del campo nella posizione; assente = "" */
	public String getValue() {
		Object valore = posizione.get(codice);
		return valore == null ? "" : valore.toString();
	}
}
