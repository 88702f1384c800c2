/*
 * Maps one index of the formula mapping through JAXB field access: the formula lists and meta-data
 * become child elements, and the scalar fields become attributes. The plain getters return the
 * live lists. The two getListaFormule methods return copies typed as FormulaIndicatore.
 */
package zallavo.IDTE.studi2016.libreria.xml.normalita.formule;

import zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori.FormulaIndicatore;
import zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori.Indicatore;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Un indice della mappatura: nome = nome semplice della classe dell'indice; formule di applicabilita',
 * calcolo, coerenza e maggior ricavo; meta-data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class IndiceType implements Indicatore {

	/**
	 * Each list can hold several variants of a formula, and Calcolo picks one per contributor
	 * through MappaturaFormule.individuaFormula. When formulaCalcolo yields no match, Calcolo
	 * skips the index.
	 */
	protected List<FormulaType> formulaApplicabilita = new ArrayList<FormulaType>();
	protected List<FormulaType> formulaCalcolo = new ArrayList<FormulaType>();
	protected List<FormulaType> formulaCoerenza = new ArrayList<FormulaType>();
	protected List<FormulaType> formulaMR = new ArrayList<FormulaType>();
	/**
	 * Maps to elements named meta-data, a name that a Java field cannot carry.
	 */
	@XmlElement(name = "meta-data")
	protected List<MetaDataType> metaData = new ArrayList<MetaDataType>();
	@XmlAttribute
	protected String nome;
	@XmlAttribute
	protected String descrizione;
	@XmlAttribute
	protected String isImpresa;
	/**
	 * This flag and the two normale flags below are kept as raw text. Calcolo treats only the
	 * exact string "true" as set, so "TRUE" or a missing attribute counts as false.
	 */
	@XmlAttribute
	protected String mRSeCalcolabile;
	@XmlAttribute
	protected String normaleSeIndeterminato;
	@XmlAttribute
	protected String normaleSeNonCalcolabile;

	public List<FormulaType> getFormulaApplicabilita() {
		return formulaApplicabilita;
	}

	public List<FormulaType> getFormulaCalcolo() {
		return formulaCalcolo;
	}

	public List<FormulaType> getFormulaCoerenza() {
		return formulaCoerenza;
	}

	public List<FormulaType> getFormulaMR() {
		return formulaMR;
	}

	public List<MetaDataType> getMetaData() {
		return metaData;
	}

	public String getNome() {
		return nome;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getIsImpresa() {
		return isImpresa;
	}

	public String getMRSeCalcolabile() {
		return mRSeCalcolabile;
	}

	public String getNormaleSeIndeterminato() {
		return normaleSeIndeterminato;
	}

	public String getNormaleSeNonCalcolabile() {
		return normaleSeNonCalcolabile;
	}

	/**
	 * Builds a new list on each call, so changes to it never reach formulaCoerenza. The copy
	 * compiles only because FormulaType is a FormulaIndicatore.
	 */
	public List<FormulaIndicatore> getListaFormuleCoerenza() {
		return new ArrayList<FormulaIndicatore>(formulaCoerenza);
	}

	public List<FormulaIndicatore> getListaFormuleMaggiorRicavo() {
		return new ArrayList<FormulaIndicatore>(formulaMR);
	}
}
