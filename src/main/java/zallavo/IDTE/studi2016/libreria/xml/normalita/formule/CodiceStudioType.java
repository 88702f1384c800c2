/*
 * JAXB binding of one study's element in the formula mapping: its indices plus the codice and
 * doppioReddito attributes.
 */
package zallavo.IDTE.studi2016.libreria.xml.normalita.formule;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Indicatori di uno studio; doppioReddito "true" se gli indici si distinguono per isImpresa.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CodiceStudioType {

	/**
	 * Bound by field access to the child elements named indice.
	 */
	protected List<IndiceType> indice = new ArrayList<IndiceType>();
	@XmlAttribute
	protected String codice;
	@XmlAttribute
	protected String doppioReddito;

	public List<IndiceType> getIndice() {
		return indice;
	}

	/**
	 * An absent attribute reads as the string "false".
	 */
	public String getDoppioReddito() {
		return doppioReddito == null ? "false" : doppioReddito;
	}
}
