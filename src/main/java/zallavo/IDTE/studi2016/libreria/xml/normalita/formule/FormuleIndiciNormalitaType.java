/*
 * Holds the root of the formula mapping, read by JAXB through field access: one list of
 * codiceStudio entries, returned live by its getter.
 */
package zallavo.IDTE.studi2016.libreria.xml.normalita.formule;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Radice della mappatura: un elemento codiceStudio per studio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FormuleIndiciNormalitaType {

	/**
	 * Starts as an empty list, so a root with no codiceStudio elements reads as empty, not null.
	 */
	protected List<CodiceStudioType> codiceStudio = new ArrayList<CodiceStudioType>();

	public List<CodiceStudioType> getCodiceStudio() {
		return codiceStudio;
	}
}
