/*
 * Base class for the tag hierarchy: JAXB binds an element's text to content and its id, style and
 * styleClass attributes to fields, and XmlSeeAlso pulls the six listed subclasses into any context
 * built from this type. content has no accessor here; TitoloType exposes it.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

// Base type for tag
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tagType", propOrder = { "content" })
@XmlSeeAlso({ GridType.class, FormsType.class, FormType.class, TitoloType.class, RowType.class, CellType.class })
public class TagType {

    // Arbitrary text
    @XmlValue
    protected String content;

    // Property id
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    // Property style
    @XmlAttribute
    protected String style;

    // Property css class
    @XmlAttribute
    protected String styleClass;

    // id passes through CollapsedStringAdapter on unmarshal, so "  a  b " becomes "a b", and as an
    // XmlID it must be unique within one document for references to resolve.
    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String value) {
        this.style = value;
    }

    public String getStyleClass() {
        return styleClass;
    }

    public void setStyleClass(String value) {
        this.styleClass = value;
    }

}
