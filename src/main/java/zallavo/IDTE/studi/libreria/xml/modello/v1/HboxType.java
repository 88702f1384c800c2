package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for hboxType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="hboxType">
 *   &lt;complexContent>
 *     &lt;extension base="cellType">
 *       &lt;sequence>
 *         &lt;element name="cell" type="cellType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hboxType", propOrder = { "cell" })
public class HboxType extends CellType {

    @XmlElementRef(name = "cell", namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", type = JAXBElement.class)
    protected List<JAXBElement<? extends CellType>> cell;

    /**
     * Gets the value of the cell property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cell property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCell().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link CellType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<? extends CellType>> getCell() {
        if (cell == null) {
            cell = new ArrayList<JAXBElement<? extends CellType>>();
        }
        return this.cell;
    }

}
