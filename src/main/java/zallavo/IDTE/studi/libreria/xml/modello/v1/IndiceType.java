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

/**
 * <p>
 * Java class for indiceType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="indiceType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="formulaApplicabilita" type="{}formulaIndiceType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="formulaCalcolo" type="{}formulaIndiceType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="formulaCoerenza" type="{}formulaIndiceType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="formulaMR" type="{}formulaIndiceType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="meta-data" type="{}metaDataType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="idTecnica" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="descrizione" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="precisione" use="required" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" /&gt;
 *       &lt;attribute name="mRSeCalcolabile" use="required"&gt;
 *         &lt;simpleType&gt;
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *           &lt;/restriction&gt;
 *         &lt;/simpleType&gt;
 *       &lt;/attribute&gt;
 *       &lt;attribute name="normaleSeIndeterminato" use="required"&gt;
 *         &lt;simpleType&gt;
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *           &lt;/restriction&gt;
 *         &lt;/simpleType&gt;
 *       &lt;/attribute&gt;
 *       &lt;attribute name="normaleSeNonCalcolabile" use="required"&gt;
 *         &lt;simpleType&gt;
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *           &lt;/restriction&gt;
 *         &lt;/simpleType&gt;
 *       &lt;/attribute&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "indiceType", propOrder = { "formulaApplicabilita", "formulaCalcolo", "formulaCoerenza", "formulaMR",
		"metaData" })
public class IndiceType {

	protected List<FormulaIndiceType> formulaApplicabilita;
	protected List<FormulaIndiceType> formulaCalcolo;
	protected List<FormulaIndiceType> formulaCoerenza;
	protected List<FormulaIndiceType> formulaMR;
	@XmlElement(name = "meta-data")
	protected List<MetaDataType> metaData;
	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected String idTecnica;
	@XmlAttribute
	protected String nome;
	@XmlAttribute
	protected String descrizione;
	@XmlAttribute
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger precisione;
	@XmlAttribute(name = "mRSeCalcolabile")
	protected String mrSeCalcolabile;
	@XmlAttribute
	protected String normaleSeIndeterminato;
	@XmlAttribute
	protected String normaleSeNonCalcolabile;

	/**
	 * Gets the value of the formulaApplicabilita property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the formulaApplicabilita property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getFormulaApplicabilita().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link FormulaIndiceType }
	 *
	 *
	 * @return the formula applicabilita
	 */
	public List<FormulaIndiceType> getFormulaApplicabilita() {
		if (formulaApplicabilita == null) {
			formulaApplicabilita = new ArrayList<>();
		}
		return formulaApplicabilita;
	}

	/**
	 * Gets the value of the formulaCalcolo property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the formulaCalcolo property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getFormulaCalcolo().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link FormulaIndiceType }
	 *
	 *
	 * @return the formula calcolo
	 */
	public List<FormulaIndiceType> getFormulaCalcolo() {
		if (formulaCalcolo == null) {
			formulaCalcolo = new ArrayList<>();
		}
		return formulaCalcolo;
	}

	/**
	 * Gets the value of the formulaCoerenza property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the formulaCoerenza property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getFormulaCoerenza().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link FormulaIndiceType }
	 *
	 *
	 * @return the formula coerenza
	 */
	public List<FormulaIndiceType> getFormulaCoerenza() {
		if (formulaCoerenza == null) {
			formulaCoerenza = new ArrayList<>();
		}
		return formulaCoerenza;
	}

	/**
	 * Gets the value of the formulaMR property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the formulaMR property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getFormulaMR().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link FormulaIndiceType }
	 *
	 *
	 * @return the formula MR
	 */
	public List<FormulaIndiceType> getFormulaMR() {
		if (formulaMR == null) {
			formulaMR = new ArrayList<>();
		}
		return formulaMR;
	}

	/**
	 * Gets the value of the metaData property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the metaData property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getMetaData().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link MetaDataType }
	 *
	 *
	 * @return the meta data
	 */
	public List<MetaDataType> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<>();
		}
		return metaData;
	}

	/**
	 * Gets the value of the id property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setId(final String value) {
		id = value;
	}

	/**
	 * Gets the value of the idTecnica property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the id tecnica
	 */
	public String getIdTecnica() {
		return idTecnica;
	}

	/**
	 * Sets the value of the idTecnica property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setIdTecnica(final String value) {
		idTecnica = value;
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
	 * Gets the value of the descrizione property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the descrizione
	 */
	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * Sets the value of the descrizione property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setDescrizione(final String value) {
		descrizione = value;
	}

	/**
	 * Gets the value of the precisione property.
	 *
	 * @return possible object is {@link BigInteger }
	 *
	 * @return the precisione
	 */
	public BigInteger getPrecisione() {
		return precisione;
	}

	/**
	 * Sets the value of the precisione property.
	 *
	 * @param value allowed object is {@link BigInteger }
	 *
	 * @param	value	the value to set
	 */
	public void setPrecisione(final BigInteger value) {
		precisione = value;
	}

	/**
	 * Gets the value of the mRSeCalcolabile property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the MR se calcolabile
	 */
	public String getMRSeCalcolabile() {
		return mrSeCalcolabile;
	}

	/**
	 * Sets the value of the mRSeCalcolabile property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setMRSeCalcolabile(final String value) {
		mrSeCalcolabile = value;
	}

	/**
	 * Gets the value of the normaleSeIndeterminato property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the normale se indeterminato
	 */
	public String getNormaleSeIndeterminato() {
		return normaleSeIndeterminato;
	}

	/**
	 * Sets the value of the normaleSeIndeterminato property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setNormaleSeIndeterminato(final String value) {
		normaleSeIndeterminato = value;
	}

	/**
	 * Gets the value of the normaleSeNonCalcolabile property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the normale se non calcolabile
	 */
	public String getNormaleSeNonCalcolabile() {
		return normaleSeNonCalcolabile;
	}

	/**
	 * Sets the value of the normaleSeNonCalcolabile property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setNormaleSeNonCalcolabile(final String value) {
		normaleSeNonCalcolabile = value;
	}

}
