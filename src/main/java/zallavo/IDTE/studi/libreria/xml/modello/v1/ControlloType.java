package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for controlloType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="controlloType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="controllo" type="controlloType" maxOccurs="unbounded"/>
 *         &lt;element name="tokensMessaggio" type="tokensMessaggioType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="codice" use="required" type="codiceControlloType" />
 *       &lt;attribute name="campi" type="ctosType" />
 *       &lt;attribute name="valori" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="codiceErrore" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tipoRecord" type="tipoRecordType" />
 *       &lt;attribute name="tipoReddito" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="rigaTabella" type="identificativoType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "controlloType", propOrder = { "controllo", "tokensMessaggio" })
public class ControlloType {

    @XmlElement(required = true)
    protected List<ControlloType> controllo;
    protected TokensMessaggioType tokensMessaggio;
    @XmlAttribute(required = true)
    protected CodiceControlloType codice;
    @XmlAttribute
    protected String campi;
    @XmlAttribute
    protected String valori;
    @XmlAttribute
    protected String codiceErrore;
    @XmlAttribute
    protected TipoRecordType tipoRecord;
    @XmlAttribute
    protected BigInteger tipoReddito;
    @XmlAttribute
    protected String rigaTabella;

    /**
     * Gets the value of the controllo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the controllo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getControllo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ControlloType }
     * 
     * 
     */
    public List<ControlloType> getControllo() {
        if (controllo == null) {
            controllo = new ArrayList<ControlloType>();
        }
        return this.controllo;
    }

    /**
     * Gets the value of the tokensMessaggio property.
     * 
     * @return possible object is {@link TokensMessaggioType }
     * 
     */
    public TokensMessaggioType getTokensMessaggio() {
        return tokensMessaggio;
    }

    /**
     * Sets the value of the tokensMessaggio property.
     * 
     * @param value allowed object is {@link TokensMessaggioType }
     * 
     */
    public void setTokensMessaggio(TokensMessaggioType value) {
        this.tokensMessaggio = value;
    }

    /**
     * Gets the value of the codice property.
     * 
     * @return possible object is {@link CodiceControlloType }
     * 
     */
    public CodiceControlloType getCodice() {
        return codice;
    }

    /**
     * Sets the value of the codice property.
     * 
     * @param value allowed object is {@link CodiceControlloType }
     * 
     */
    public void setCodice(CodiceControlloType value) {
        this.codice = value;
    }

    /**
     * Gets the value of the campi property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCampi() {
        return campi;
    }

    /**
     * Sets the value of the campi property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCampi(String value) {
        this.campi = value;
    }

    /**
     * Gets the value of the valori property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValori() {
        return valori;
    }

    /**
     * Sets the value of the valori property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setValori(String value) {
        this.valori = value;
    }

    /**
     * Gets the value of the codiceErrore property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodiceErrore() {
        return codiceErrore;
    }

    /**
     * Sets the value of the codiceErrore property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCodiceErrore(String value) {
        this.codiceErrore = value;
    }

    /**
     * Gets the value of the tipoRecord property.
     * 
     * @return possible object is {@link TipoRecordType }
     * 
     */
    public TipoRecordType getTipoRecord() {
        if (tipoRecord == null) {
            return TipoRecordType.T;
        } else {
            return tipoRecord;
        }
    }

    /**
     * Sets the value of the tipoRecord property.
     * 
     * @param value allowed object is {@link TipoRecordType }
     * 
     */
    public void setTipoRecord(TipoRecordType value) {
        this.tipoRecord = value;
    }

    /**
     * Gets the value of the tipoReddito property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Sets the value of the tipoReddito property.
     * 
     * @param value allowed object is {@link BigInteger }
     * 
     */
    public void setTipoReddito(BigInteger value) {
        this.tipoReddito = value;
    }

    /**
     * Gets the value of the rigaTabella property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRigaTabella() {
        return rigaTabella;
    }

    /**
     * Sets the value of the rigaTabella property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRigaTabella(String value) {
        this.rigaTabella = value;
    }

}
