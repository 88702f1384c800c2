package zallavo.IDPC.v1.pdf.risorse.xml;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

/**
 * Modello 2012 dello studio con i campi della crisi. I modelli 2012 non sono nel progetto: restituisce il modello
 * dello studio cosi' com'e'.
 */
public class GestoreCampiCrisi2012 {

	private String codiceStudio;

	public GestoreCampiCrisi2012(String codiceStudio) {
		this.codiceStudio = codiceStudio;
	}

	public ModelloType getModelloTypeModificato() throws Exception {
		return new ReaderXML().getModelloType(codiceStudio, "2012");
	}
}
