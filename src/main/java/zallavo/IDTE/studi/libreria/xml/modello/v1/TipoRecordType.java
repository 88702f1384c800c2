/*
 * Limits the record type to S or T, each written to XML as its own name.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

// Available values of the record type
@XmlType(name = "tipoRecordType")
@XmlEnum
public enum TipoRecordType {

    S, T;

    public String value() {
        return name();
    }

    /**
     * Unknown text such as "s" throws IllegalArgumentException.
     */
    public static TipoRecordType fromValue(String v) {
        return valueOf(v);
    }

}
