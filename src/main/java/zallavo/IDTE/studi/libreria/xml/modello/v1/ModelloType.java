package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for modelloType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="modelloType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="chiave" type="{}chiaveType"/&gt;
 *         &lt;element name="attivita" type="{}attivitaType"/&gt;
 *         &lt;element name="clusters" type="{}clustersType"/&gt;
 *         &lt;element name="indicatori" type="{}indicatoriType" maxOccurs="unbounded"/&gt;
 *         &lt;element name="forms" type="{}formsType"/&gt;
 *         &lt;element name="calcolo" type="{}calcoloType"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="versioneSchemaXml" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="tipologiaReddito" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" /&gt;
 *       &lt;attribute name="annoDecorrenza" use="required" type="{http://www.w3.org/2001/XMLSchema}gYear" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelloType", propOrder = { "chiave", "attivita", "clusters", "indicatori", "forms", "calcolo" })
public class ModelloType {

	@XmlElement(required = true)
	protected ChiaveType chiave;
	@XmlElement(required = true)
	protected AttivitaType attivita;
	@XmlElement(required = true)
	protected ClustersType clusters;
	protected List<IndicatoriType> indicatori;
	@XmlElement(required = true)
	protected FormsType forms;
	@XmlElement(required = true)
	protected CalcoloType calcolo;
	@XmlAttribute(required = true)
	protected String versioneSchemaXml;
	@XmlAttribute(required = true)
	protected String nome;
	@XmlAttribute(required = true)
	protected BigInteger tipologiaReddito;
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "gYear")
	protected XMLGregorianCalendar annoDecorrenza;

	/**
	 * Gets the value of the chiave property.
	 *
	 * @return possible object is {@link ChiaveType }
	 *
	 * @return the chiave
	 */
	public ChiaveType getChiave() {
		return chiave;
	}

	/**
	 * Sets the value of the chiave property.
	 *
	 * @param value allowed object is {@link ChiaveType }
	 *
	 * @param	value	the value to set
	 */
	public void setChiave(final ChiaveType value) {
		chiave = value;
	}

	/**
	 * Gets the value of the attivita property.
	 *
	 * @return possible object is {@link AttivitaType }
	 *
	 * @return the attivita
	 */
	public AttivitaType getAttivita() {
		return attivita;
	}

	/**
	 * Sets the value of the attivita property.
	 *
	 * @param value allowed object is {@link AttivitaType }
	 *
	 * @param	value	the value to set
	 */
	public void setAttivita(final AttivitaType value) {
		attivita = value;
	}

	/**
	 * Gets the value of the clusters property.
	 *
	 * @return possible object is {@link ClustersType }
	 *
	 * @return the clusters
	 */
	public ClustersType getClusters() {
		return clusters;
	}

	/**
	 * Sets the value of the clusters property.
	 *
	 * @param value allowed object is {@link ClustersType }
	 *
	 * @param	value	the value to set
	 */
	public void setClusters(final ClustersType value) {
		clusters = value;
	}

	/**
	 * Gets the value of the indicatori property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the indicatori property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getIndicatori().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link IndicatoriType }
	 *
	 *
	 * @return the indicatori
	 */
	public List<IndicatoriType> getIndicatori() {
		if (indicatori == null) {
			indicatori = new ArrayList<>();
		}
		return indicatori;
	}

	/**
	 * Gets the value of the forms property.
	 *
	 * @return possible object is {@link FormsType }
	 *
	 * @return the forms
	 */
	public FormsType getForms() {
		return forms;
	}

	/**
	 * Sets the value of the forms property.
	 *
	 * @param value allowed object is {@link FormsType }
	 *
	 * @param	value	the value to set
	 */
	public void setForms(final FormsType value) {
		forms = value;
	}

	/**
	 * Gets the value of the calcolo property.
	 *
	 * @return possible object is {@link CalcoloType }
	 *
	 * @return the calcolo
	 */
	public CalcoloType getCalcolo() {
		return calcolo;
	}

	/**
	 * Sets the value of the calcolo property.
	 *
	 * @param value allowed object is {@link CalcoloType }
	 *
	 * @param	value	the value to set
	 */
	public void setCalcolo(final CalcoloType value) {
		calcolo = value;
	}

	/**
	 * Gets the value of the versioneSchemaXml property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the versione schema XML
	 */
	public String getVersioneSchemaXml() {
		return versioneSchemaXml;
	}

	/**
	 * Sets the value of the versioneSchemaXml property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setVersioneSchemaXml(final String value) {
		versioneSchemaXml = value;
	}

	/**
	 * Gets the value of the nome property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the nome
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Sets the value of the nome property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setNome(final String value) {
		nome = value;
	}

	/**
	 * Gets the value of the tipologiaReddito property.
	 *
	 * @return possible object is {@link BigInteger }
	 *
	 * @return the tipologia reddito
	 */
	public BigInteger getTipologiaReddito() {
		return tipologiaReddito;
	}

	/**
	 * Sets the value of the tipologiaReddito property.
	 *
	 * @param value allowed object is {@link BigInteger }
	 *
	 * @param	value	the value to set
	 */
	public void setTipologiaReddito(final BigInteger value) {
		tipologiaReddito = value;
	}

	/**
	 * Gets the value of the annoDecorrenza property.
	 *
	 * @return possible object is {@link XMLGregorianCalendar }
	 *
	 * @return the anno decorrenza
	 */
	public XMLGregorianCalendar getAnnoDecorrenza() {
		return annoDecorrenza;
	}

	/**
	 * Sets the value of the annoDecorrenza property.
	 *
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 *
	 * @param	value	the value to set
	 */
	public void setAnnoDecorrenza(final XMLGregorianCalendar value) {
		annoDecorrenza = value;
	}

}
