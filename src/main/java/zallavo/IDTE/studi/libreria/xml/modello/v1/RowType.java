/*
 * Models a row tag with TagType's id and style attributes plus cell children kept as JAXBElement
 * wrappers, each carrying its element name and a CellType or subclass value.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

// Element row: a RowType can contain cell elements.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rowType", propOrder = { "cell" })
public class RowType extends TagType {
    // Elements representing a cell type
    @XmlElementRef(name = "cell", namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", type = JAXBElement.class)
    protected List<JAXBElement<? extends CellType>> cell;

    // Returns the lazily created live list; callers add items as JAXBElement values named cell in
    // that namespace.
    public List<JAXBElement<? extends CellType>> getCell() {
        if (cell == null) {
            cell = new ArrayList<JAXBElement<? extends CellType>>();
        }
        return this.cell;
    }

}
