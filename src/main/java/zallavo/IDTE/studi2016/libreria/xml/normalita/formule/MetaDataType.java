/*
 * Holds one name/value pair of an index's meta-data element, filled by JAXB from the name and
 * value attributes; an attribute absent from the XML leaves its field null.
 */
package zallavo.IDTE.studi2016.libreria.xml.normalita.formule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Coppia nome/valore (elemento meta-data) di un indice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MetaDataType {

	@XmlAttribute
	protected String name;
	@XmlAttribute
	protected String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
