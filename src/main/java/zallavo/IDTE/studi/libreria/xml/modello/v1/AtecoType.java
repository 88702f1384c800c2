package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for atecoType complex type: codice attivita' e sua descrizione.
 * 
 * <pre>
 * &lt;complexType name="atecoType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="codice" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "atecoType", propOrder = { "content" })
public class AtecoType {

    @XmlValue
    protected String content;
    @XmlAttribute
    protected String codice;

    /**
     * Gets the value of the content property (descrizione).
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getContent() {
        return content;
    }

    /**
     * Gets the value of the codice property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodice() {
        return codice;
    }

}
