/*
 * Declares the formuleIndiciNormalita root element for JAXB. Unmarshalling a mapping with a
 * context built on this package then yields a JAXBElement, and its getValue() is the
 * FormuleIndiciNormalitaType root.
 */
package zallavo.IDTE.studi2016.libreria.xml.normalita.formule;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Fabbrica JAXB delle mappature delle formule degli indicatori (radice formuleIndiciNormalita).
 */
@XmlRegistry
public class ObjectFactory {

	@XmlElementDecl(name = "formuleIndiciNormalita")
	public JAXBElement<FormuleIndiciNormalitaType> createFormuleIndiciNormalita(FormuleIndiciNormalitaType value) {
		return new JAXBElement<FormuleIndiciNormalitaType>(new QName("formuleIndiciNormalita"), FormuleIndiciNormalitaType.class, value);
	}
}
