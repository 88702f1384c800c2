/*
 * A title tag whose only addition to TagType is public access to the inherited element text.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

// Column title
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "titoloType")
public class TitoloType extends TagType {

    public String getContent() {
        return content;
    }

    /**
     * The value becomes the element's text when marshalled.
     */
    public void setContent(String value) {
        this.content = value;
    }

}
