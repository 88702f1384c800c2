/*
 * Binds one element's nome and valore XML attributes to two string fields that JAXB fills
 * directly; an absent attribute leaves its field null.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

// Property parameter
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parametroType")
public class ParametroType {

    // Property nome
    @XmlAttribute
    protected String nome;

    // Property valore
    @XmlAttribute
    protected String valore;

    public String getNome() {
        return nome;
    }

    /**
     * Setters store the value as given, with no trimming or null check.
     */
    public void setNome(String value) {
        this.nome = value;
    }

    public String getValore() {
        return valore;
    }

    public void setValore(String value) {
        this.valore = value;
    }

}
