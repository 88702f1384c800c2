package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for formulaIndiceType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="formulaIndiceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="nome" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="modello" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="coeff" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "formulaIndiceType")
public class FormulaIndiceType {

    @XmlAttribute
    protected String nome;
    @XmlAttribute
    protected String modello;
    @XmlAttribute
    protected String coeff;

    /**
     * Gets the value of the nome property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNome() {
        return nome;
    }

    /**
     * Sets the value of the nome property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Gets the value of the modello property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getModello() {
        return modello;
    }

    /**
     * Sets the value of the modello property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setModello(String value) {
        this.modello = value;
    }

    /**
     * Gets the value of the coeff property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCoeff() {
        return coeff;
    }

    /**
     * Sets the value of the coeff property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCoeff(String value) {
        this.coeff = value;
    }

}
