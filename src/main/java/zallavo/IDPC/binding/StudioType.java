package zallavo.IDPC.binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StudioType")
public class StudioType {

    @XmlAttribute(required = true)
    protected String nome;
    @XmlAttribute(required = true)
    protected String file;
    @XmlAttribute
    protected String tipoReddito;

    /**
     * Gets the value of the nome property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getNome() {
        return nome;
    }

    /**
     * Sets the value of the nome property.
     * 
     * @param value allowed object is
     *              {@link String }
     *              
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Gets the value of the file property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getFile() {
        return file;
    }

    /**
     * Sets the value of the file property.
     * 
     * @param value allowed object is
     *              {@link String }
     *              
     */
    public void setFile(String value) {
        this.file = value;
    }

    /**
     * Gets the value of the tipoReddito property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Sets the value of the tipoReddito property.
     * 
     * @param value allowed object is
     *              {@link String }
     *              
     */
    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

}
