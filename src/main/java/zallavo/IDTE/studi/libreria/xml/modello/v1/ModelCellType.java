package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for modelCellType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="modelCellType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{}cellType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}model"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="codice" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelCellType", propOrder = { "model" })
@XmlSeeAlso({ FieldCellType.class })
public class ModelCellType extends CellType {

	@XmlElement(required = true)
	protected ModelType model;
	@XmlAttribute(required = true)
	protected String codice;

	/**
	 * Gets the value of the model property.
	 *
	 * @return possible object is {@link ModelType }
	 *
	 * @return the model
	 */
	public ModelType getModel() {
		return model;
	}

	/**
	 * Sets the value of the model property.
	 *
	 * @param value allowed object is {@link ModelType }
	 *
	 * @param	value	the value to set
	 */
	public void setModel(final ModelType value) {
		model = value;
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

}
