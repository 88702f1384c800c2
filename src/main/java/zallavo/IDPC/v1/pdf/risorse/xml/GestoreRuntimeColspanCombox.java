package zallavo.IDPC.v1.pdf.risorse.xml;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

/**
 * Adatta a runtime il colspan delle combobox del modello (dal 2014). In stampa una combobox occupa la sua cella
 * come un campo di testo: il modello resta invariato.
 */
public class GestoreRuntimeColspanCombox {

	private ModelloType modello;

	public GestoreRuntimeColspanCombox(ModelloType modello) {
		this.modello = modello;
	}

	public ModelloType getModelloXmlModificato() {
		return modello;
	}
}
