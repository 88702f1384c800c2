/*
 * JAXB binding of one formula of an indicator, exposing its nome, modello and coeff attributes
 * through FormulaIndicatore.
 */
package zallavo.IDTE.studi2016.libreria.xml.normalita.formule;

import zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori.FormulaIndicatore;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Formula di un indice: nome (suffisso del metodo), modello (740 persone fisiche, 750/760 altri), coefficiente MR.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FormulaType implements FormulaIndicatore {

	@XmlAttribute
	protected String nome;
	@XmlAttribute
	protected String modello;
	@XmlAttribute
	protected String coeff;

	public String getNome() {
		return nome;
	}

	public String getModello() {
		return modello;
	}

	/**
	 * The coefficient is returned as the raw attribute text, or null when the attribute is absent.
	 */
	public String getCoeff() {
		return coeff;
	}
}
