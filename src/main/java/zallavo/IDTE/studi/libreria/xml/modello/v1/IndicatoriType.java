package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for indicatoriType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="indicatoriType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="coerenza" type="{}listaIndiciType"/&gt;
 *         &lt;element name="normalita" type="{}listaIndiciType"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="tipoReddito" type="{http://www.w3.org/2001/XMLSchema}integer" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "indicatoriType", propOrder = { "coerenza", "normalita" })
public class IndicatoriType {

	@XmlElement(required = true)
	protected ListaIndiciType coerenza;
	@XmlElement(required = true)
	protected ListaIndiciType normalita;
	@XmlAttribute
	protected BigInteger tipoReddito;

	/**
	 * Gets the value of the coerenza property.
	 *
	 * @return possible object is {@link ListaIndiciType }
	 *
	 */
	public ListaIndiciType getCoerenza() {
		return coerenza;
	}

	/**
	 * Sets the value of the coerenza property.
	 *
	 * @param value allowed object is {@link ListaIndiciType }
	 *
	 */
	public void setCoerenza(final ListaIndiciType value) {
		coerenza = value;
	}

	/**
	 * Gets the value of the normalita property.
	 *
	 * @return possible object is {@link ListaIndiciType }
	 *
	 */
	public ListaIndiciType getNormalita() {
		return normalita;
	}

	/**
	 * Sets the value of the normalita property.
	 *
	 * @param value allowed object is {@link ListaIndiciType }
	 *
	 */
	public void setNormalita(final ListaIndiciType value) {
		normalita = value;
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
	public void setTipoReddito(final BigInteger value) {
		tipoReddito = value;
	}

}
