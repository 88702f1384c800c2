package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for gridConstraintsType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="gridConstraintsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="percent" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="min" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="max" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="preferred" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="fill" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="alignment" type="gridAlignmentType" />
 *       &lt;attribute name="grow" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gridConstraintsType")
public class GridConstraintsType {

    @XmlAttribute
    protected BigDecimal percent;
    @XmlAttribute
    protected BigDecimal min;
    @XmlAttribute
    protected BigDecimal max;
    @XmlAttribute
    protected BigDecimal preferred;
    @XmlAttribute
    protected Boolean fill;
    @XmlAttribute
    protected String alignment;
    @XmlAttribute(required = true)
    protected String grow;

    /**
     * Gets the value of the percent property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getPercent() {
        return percent;
    }

    /**
     * Sets the value of the percent property.
     * 
     * @param value allowed object is {@link BigDecimal }
     * 
     */
    public void setPercent(BigDecimal value) {
        this.percent = value;
    }

    /**
     * Gets the value of the min property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getMin() {
        return min;
    }

    /**
     * Sets the value of the min property.
     * 
     * @param value allowed object is {@link BigDecimal }
     * 
     */
    public void setMin(BigDecimal value) {
        this.min = value;
    }

    /**
     * Gets the value of the max property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getMax() {
        return max;
    }

    /**
     * Sets the value of the max property.
     * 
     * @param value allowed object is {@link BigDecimal }
     * 
     */
    public void setMax(BigDecimal value) {
        this.max = value;
    }

    /**
     * Gets the value of the preferred property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getPreferred() {
        return preferred;
    }

    /**
     * Sets the value of the preferred property.
     * 
     * @param value allowed object is {@link BigDecimal }
     * 
     */
    public void setPreferred(BigDecimal value) {
        this.preferred = value;
    }

    /**
     * Gets the value of the fill property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isFill() {
        return fill;
    }

    /**
     * Sets the value of the fill property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setFill(Boolean value) {
        this.fill = value;
    }

    /**
     * Gets the value of the alignment property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAlignment() {
        return alignment;
    }

    /**
     * Sets the value of the alignment property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAlignment(String value) {
        this.alignment = value;
    }

    /**
     * Gets the value of the grow property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGrow() {
        return grow;
    }

    /**
     * Sets the value of the grow property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setGrow(String value) {
        this.grow = value;
    }

}
