package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for formType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="formType">
 *   &lt;complexContent>
 *     &lt;extension base="tagType">
 *       &lt;sequence>
 *         &lt;element name="titolo" type="titoloType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;choice maxOccurs="unbounded">
 *           &lt;element name="include" type="includeType"/>
 *           &lt;element name="grid" type="gridType"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="tipoReddito" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="formAttiva" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "formType", propOrder = { "titolo", "includeOrGrid" })
public class FormType extends TagType {

    protected List<TitoloType> titolo;
    @XmlElements({ @XmlElement(name = "include", type = IncludeType.class),
            @XmlElement(name = "grid", type = GridType.class) })
    protected List<Object> includeOrGrid;
    @XmlAttribute
    protected BigInteger tipoReddito;
    @XmlAttribute
    protected Boolean formAttiva;

    /**
     * Gets the value of the titolo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the titolo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTitolo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TitoloType }
     * 
     * 
     */
    public List<TitoloType> getTitolo() {
        if (titolo == null) {
            titolo = new ArrayList<TitoloType>();
        }
        return this.titolo;
    }

    /**
     * Gets the value of the includeOrGrid property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the includeOrGrid
     * property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getIncludeOrGrid().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IncludeType } {@link GridType }
     * 
     * 
     */
    public List<Object> getIncludeOrGrid() {
        if (includeOrGrid == null) {
            includeOrGrid = new ArrayList<Object>();
        }
        return this.includeOrGrid;
    }

    /**
     * Gets the value of the tipoReddito property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Sets the value of the tipoReddito property.
     * 
     * @param value allowed object is {@link BigInteger }
     * 
     */
    public void setTipoReddito(BigInteger value) {
        this.tipoReddito = value;
    }

    /**
     * Gets the value of the formAttiva property, true when unset.
     * 
     */
    public boolean isFormAttiva() {
        if (formAttiva == null) {
            return true;
        }
        return formAttiva;
    }

    /**
     * Sets the value of the formAttiva property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setFormAttiva(Boolean value) {
        this.formAttiva = value;
    }

}
