package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for gridType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="gridType">
 *   &lt;complexContent>
 *     &lt;extension base="tagType">
 *       &lt;sequence>
 *         &lt;element name="titolo" type="titoloType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="columnConstraints" type="columnConstraintsType" minOccurs="0"/>
 *         &lt;element name="rowConstraints" type="rowConstraintsType" minOccurs="0"/>
 *         &lt;element name="children" type="childrenType"/>
 *         &lt;element name="controlli" type="controlliType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="occorrenze" type="cardinalityIntType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gridType", propOrder = { "titolo", "columnConstraints", "rowConstraints", "children", "controlli" })
public class GridType extends TagType {

    protected List<TitoloType> titolo;
    protected ColumnConstraintsType columnConstraints;
    protected RowConstraintsType rowConstraints;
    @XmlElement(required = true)
    protected ChildrenType children;
    @XmlElement(required = true)
    protected ControlliType controlli;
    @XmlAttribute
    protected BigInteger occorrenze;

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
     * Gets the value of the columnConstraints property.
     * 
     * @return possible object is {@link ColumnConstraintsType }
     * 
     */
    public ColumnConstraintsType getColumnConstraints() {
        return columnConstraints;
    }

    /**
     * Sets the value of the columnConstraints property.
     * 
     * @param value allowed object is {@link ColumnConstraintsType }
     * 
     */
    public void setColumnConstraints(ColumnConstraintsType value) {
        this.columnConstraints = value;
    }

    /**
     * Gets the value of the rowConstraints property.
     * 
     * @return possible object is {@link RowConstraintsType }
     * 
     */
    public RowConstraintsType getRowConstraints() {
        return rowConstraints;
    }

    /**
     * Sets the value of the rowConstraints property.
     * 
     * @param value allowed object is {@link RowConstraintsType }
     * 
     */
    public void setRowConstraints(RowConstraintsType value) {
        this.rowConstraints = value;
    }

    /**
     * Gets the value of the children property.
     * 
     * @return possible object is {@link ChildrenType }
     * 
     */
    public ChildrenType getChildren() {
        return children;
    }

    /**
     * Sets the value of the children property.
     * 
     * @param value allowed object is {@link ChildrenType }
     * 
     */
    public void setChildren(ChildrenType value) {
        this.children = value;
    }

    /**
     * Gets the value of the controlli property.
     * 
     * @return possible object is {@link ControlliType }
     * 
     */
    public ControlliType getControlli() {
        return controlli;
    }

    /**
     * Sets the value of the controlli property.
     * 
     * @param value allowed object is {@link ControlliType }
     * 
     */
    public void setControlli(ControlliType value) {
        this.controlli = value;
    }

    /**
     * Gets the value of the occorrenze property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getOccorrenze() {
        return occorrenze;
    }

    /**
     * Sets the value of the occorrenze property.
     * 
     * @param value allowed object is {@link BigInteger }
     * 
     */
    public void setOccorrenze(BigInteger value) {
        this.occorrenze = value;
    }

}
