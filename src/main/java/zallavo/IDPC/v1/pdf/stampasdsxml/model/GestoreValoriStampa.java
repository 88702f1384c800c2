package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CheckboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ElementoType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;

import java.util.Map;

/**
 * Valore stampabile di un campo del modello: "X" per le checkbox valorizzate, la descrizione dell'elemento per le
 * combobox, il valore letto per gli altri campi (vuoto se assente).
 */
public class GestoreValoriStampa {

	private Map<String, String> valori;

	public GestoreValoriStampa(Map<String, String> valori) {
		this.valori = valori;
	}

	public String getValore(ModelCellType campo) {
		String valore = campo.getCodice() == null ? null : valori.get(campo.getCodice());
		if (valore == null || valore.trim().isEmpty())
			return "";
		valore = valore.trim();
		if (campo instanceof CheckboxType)
			return valore.equals("0") ? "" : "X";
		ModelType model = campo.getModel();
		if (campo instanceof ComboboxType && model != null && model.getValori() != null) {
			for (ElementoType elemento : model.getValori().getElemento()) {
				if (valore.equals(elemento.getValore()))
					return elemento.getContent() != null ? elemento.getContent() : valore;
			}
		}
		return valore;
	}
}
