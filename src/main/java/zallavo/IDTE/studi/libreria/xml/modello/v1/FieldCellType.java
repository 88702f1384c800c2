package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for fieldCellType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="fieldCellType">
 *   &lt;complexContent>
 *     &lt;extension base="modelCellType">
 *       &lt;attribute name="output" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="refId" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fieldCellType")
@XmlSeeAlso({ ComboboxType.class, TextfieldType.class, TextareaType.class, CheckboxType.class })
public class FieldCellType extends ModelCellType {

    @XmlAttribute
    protected Boolean output;
    @XmlAttribute(required = true)
    protected String refId;

    /**
     * Gets the value of the output property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isOutput() {
        return output;
    }

    /**
     * Sets the value of the output property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setOutput(Boolean value) {
        this.output = value;
    }

    /**
     * Gets the value of the refId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRefId() {
        return refId;
    }

    /**
     * Sets the value of the refId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRefId(String value) {
        this.refId = value;
    }

}
