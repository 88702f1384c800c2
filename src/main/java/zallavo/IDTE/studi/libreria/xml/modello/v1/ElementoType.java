package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for elementoType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="elementoType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="valore" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="valoreMin" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="valoreMax" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="file" type="filePathType" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "elementoType", propOrder = { "content" })
public class ElementoType {

    @XmlValue
    protected String content;
    @XmlAttribute
    protected String valore;
    @XmlAttribute
    protected String valoreMin;
    @XmlAttribute
    protected String valoreMax;
    @XmlAttribute
    protected String file;

    /**
     * Gets the value of the content property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setContent(String value) {
        this.content = value;
    }

    /**
     * Gets the value of the valore property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValore() {
        return valore;
    }

    /**
     * Sets the value of the valore property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setValore(String value) {
        this.valore = value;
    }

    /**
     * Gets the value of the valoreMin property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValoreMin() {
        return valoreMin;
    }

    /**
     * Sets the value of the valoreMin property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setValoreMin(String value) {
        this.valoreMin = value;
    }

    /**
     * Gets the value of the valoreMax property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValoreMax() {
        return valoreMax;
    }

    /**
     * Sets the value of the valoreMax property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setValoreMax(String value) {
        this.valoreMax = value;
    }

    /**
     * Gets the value of the file property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFile() {
        return file;
    }

    /**
     * Sets the value of the file property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFile(String value) {
        this.file = value;
    }

}
