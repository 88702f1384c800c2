package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for cellType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="cellType">
 *   &lt;complexContent>
 *     &lt;extension base="tagType">
 *       &lt;attribute name="rowSpan" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" />
 *       &lt;attribute name="colSpan" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cellType")
@XmlSeeAlso({ HboxType.class, LabelType.class, GapType.class, ModelCellType.class })
public class CellType extends TagType {

    @XmlAttribute
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger rowSpan;
    @XmlAttribute
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger colSpan;

    /**
     * Gets the value of the rowSpan property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getRowSpan() {
        return rowSpan;
    }

    /**
     * Sets the value of the rowSpan property.
     * 
     * @param value allowed object is {@link BigInteger }
     * 
     */
    public void setRowSpan(BigInteger value) {
        this.rowSpan = value;
    }

    /**
     * Gets the value of the colSpan property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getColSpan() {
        return colSpan;
    }

    /**
     * Sets the value of the colSpan property.
     * 
     * @param value allowed object is {@link BigInteger }
     * 
     */
    public void setColSpan(BigInteger value) {
        this.colSpan = value;
    }

}
