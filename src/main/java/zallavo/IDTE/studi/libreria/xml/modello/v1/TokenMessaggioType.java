/*
 * Binds one token element whose single attribute, campi, is flagged required in the schema.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

// Message token
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tokenMessaggioType")
public class TokenMessaggioType {
    // Property campi (always required)
    @XmlAttribute(required = true)
    protected String campi;

    public String getCampi() {
        return campi;
    }

    /**
     * The setter accepts null; the required flag only constrains schema-validated documents.
     */
    public void setCampi(String value) {
        this.campi = value;
    }

}
