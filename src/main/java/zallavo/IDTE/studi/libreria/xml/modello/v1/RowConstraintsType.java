/*
 * Wraps repeated gridRowConstraints child elements as a list of GridConstraintsType, in document
 * order.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

// Multiple Grid Row Constraints.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rowConstraintsType", propOrder = { "gridRowConstraints" })
public class RowConstraintsType {
    @XmlElement(required = true)
    protected List<GridConstraintsType> gridRowConstraints;

    // Creates the list on first call and returns that live list, never null; with no setter,
    // callers fill it by adding to it.
    public List<GridConstraintsType> getGridRowConstraints() {
        if (gridRowConstraints == null) {
            gridRowConstraints = new ArrayList<GridConstraintsType>();
        }
        return this.gridRowConstraints;
    }

}
