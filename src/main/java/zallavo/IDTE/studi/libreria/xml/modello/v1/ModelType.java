package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for modelType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="modelType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="valori" type="{}valoriType"/&gt;
 *         &lt;element name="legame" type="{}legameType"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
 *       &lt;attribute name="codice" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="descrizione" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="lunghezza" use="required" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="formato" use="required"&gt;
 *         &lt;simpleType&gt;
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *           &lt;/restriction&gt;
 *         &lt;/simpleType&gt;
 *       &lt;/attribute&gt;
 *       &lt;attribute name="trasferimento" type="{http://www.w3.org/2001/XMLSchema}string" default="T" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelType", propOrder = { "valori", "legame" })
public class ModelType {

	protected ValoriType valori;
	protected LegameType legame;
	@XmlAttribute
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	@XmlSchemaType(name = "ID")
	protected String id;
	@XmlAttribute
	protected String codice;
	@XmlAttribute
	protected String descrizione;
	@XmlAttribute
	protected Integer lunghezza;
	@XmlAttribute
	protected String formato;
	@XmlAttribute
	protected String trasferimento;

	/**
	 * Gets the value of the valori property.
	 *
	 * @return possible object is {@link ValoriType }
	 *
	 * @return the valori
	 */
	public ValoriType getValori() {
		return valori;
	}

	/**
	 * Sets the value of the valori property.
	 *
	 * @param value allowed object is {@link ValoriType }
	 *
	 * @param	value	the value to set
	 */
	public void setValori(final ValoriType value) {
		valori = value;
	}

	/**
	 * Gets the value of the legame property.
	 *
	 * @return possible object is {@link LegameType }
	 *
	 * @return the legame
	 */
	public LegameType getLegame() {
		return legame;
	}

	/**
	 * Sets the value of the legame property.
	 *
	 * @param value allowed object is {@link LegameType }
	 *
	 * @param	value	the value to set
	 */
	public void setLegame(final LegameType value) {
		legame = value;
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
	 * Gets the value of the codice property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the codice
	 */
	public String getCodice() {
		return codice;
	}

	/**
	 * Sets the value of the codice property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setCodice(final String value) {
		codice = value;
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
	 * Gets the value of the lunghezza property.
	 *
	 * @return possible object is {@link Integer }
	 *
	 * @return the lunghezza
	 */
	public Integer getLunghezza() {
		return lunghezza;
	}

	/**
	 * Sets the value of the lunghezza property.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 * @param	value	the value to set
	 */
	public void setLunghezza(final Integer value) {
		lunghezza = value;
	}

	/**
	 * Gets the value of the formato property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the formato
	 */
	public String getFormato() {
		return formato;
	}

	/**
	 * Sets the value of the formato property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setFormato(final String value) {
		formato = value;
	}

	/**
	 * Gets the value of the trasferimento property.
	 *
	 * @return possible object is {@link String }
	 *
	 * @return the trasferimento
	 */
	public String getTrasferimento() {
		if (trasferimento == null) {
			return "T";
		}
		return trasferimento;
	}

	/**
	 * Sets the value of the trasferimento property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 * @param	value	the value to set
	 */
	public void setTrasferimento(final String value) {
		trasferimento = value;
	}

}
