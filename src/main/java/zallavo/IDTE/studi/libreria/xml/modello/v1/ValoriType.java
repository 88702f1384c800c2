/*
 * Collects repeated elemento child elements into a list of ElementoType in document order.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

//Values
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valoriType", propOrder = { "elemento" })
public class ValoriType {
    @XmlElement(required = true)
    protected List<ElementoType> elemento;

    // Never returns null: the list is built lazily and returned live, and with no setter, callers
    // populate it by adding items.
    public List<ElementoType> getElemento() {
        if (elemento == null) {
            elemento = new ArrayList<ElementoType>();
        }
        return this.elemento;
    }

}
