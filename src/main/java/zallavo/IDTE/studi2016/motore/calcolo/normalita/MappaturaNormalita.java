/*
 * Maps a study's normality indicators to formula names, MR coefficients, descriptions and
 * metadata. The constructor chooses one of two data sources. One reads a per-study XML file
 * through JAXB and uses only its first codiceStudio element. The other takes the indicator list
 * from a StudioDiSettore and relies on lookup helpers inherited from MappaturaFormule. The
 * XML-backed methods resolve an index through getNodoIndice and pick formulas by tax model: 740
 * for individuals, 750 or 760 otherwise.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori.FormulaIndicatore;
import zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori.Indicatore;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.xml.io.LettoreJAXBXml;
import zallavo.IDTE.studi2016.libreria.xml.normalita.formule.CodiceStudioType;
import zallavo.IDTE.studi2016.libreria.xml.normalita.formule.FormulaType;
import zallavo.IDTE.studi2016.libreria.xml.normalita.formule.FormuleIndiciNormalitaType;
import zallavo.IDTE.studi2016.libreria.xml.normalita.formule.IndiceType;
import zallavo.IDTE.studi2016.libreria.xml.normalita.formule.MetaDataType;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.MappaturaFormule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBException;

public class MappaturaNormalita extends MappaturaFormule implements GericoConstants{

	public static final String METADATA_INE_VENTILI_PREVISTI="metadata.ine.ventili.previsti";
	
	/**
	 * Codes accepted by getFormula and recuperaFormuleDiTipo; each selects which formula list of
	 * an index is searched and which prefix the result gets.
	 */
	public static final int FORMULE_CALCOLO = 1;
	public static final int FORMULE_COERENZA = 2;
	public static final int FORMULE_MAGGIOR_RICAVO = 3;

	/**
	 * Filled only by the codiceStudio constructor; every method that reads the XML tree depends on
	 * that constructor having been used.
	 */
	private FormuleIndiciNormalitaType rootElement;

	public static final String PREFISSO_FORMULA_MAGGIOR_RICAVO = "formulaMR";

	/**
	 * Builds the resource path from the lower-cased study code, used twice: for code "AB12" it is
	 * GERICO_DATI, then "ab12", the jar separator, then "ab12_ne_mappaturaformule.xml". It then
	 * unmarshals that file into rootElement. JAXB and I/O failures propagate to the caller.
	 */
	public MappaturaNormalita(String codiceStudio) throws JAXBException, IOException {
		super();

		StringBuilder sbRisorsaMappaturaFormule = new StringBuilder();
		sbRisorsaMappaturaFormule.append(SystemPath.GERICO_DATI);
		sbRisorsaMappaturaFormule.append(codiceStudio.toLowerCase());

		sbRisorsaMappaturaFormule.append(SystemPath.FILE_SEPARATOR_JAR);
		sbRisorsaMappaturaFormule.append(codiceStudio.toLowerCase());
		sbRisorsaMappaturaFormule.append("_ne_mappaturaformule.xml");

		rootElement= (FormuleIndiciNormalitaType) new LettoreJAXBXml().unmarshRootElement("zallavo.IDTE.studi2016.libreria.xml.normalita.formule", sbRisorsaMappaturaFormule.toString(), FormuleIndiciNormalitaType.class).getValue();
	}

	
	/**
	 * Returns index names in XML order. When doppioReddito is "true" (any case), an index is kept
	 * only if it has no isImpresa attribute or that attribute matches the flag case-insensitively.
	 * For example, with isImpresa=false an index marked "FALSE" stays and one marked "true" is
	 * dropped. Without doppioReddito every index is returned.
	 */
	public Vector<String> getTabellaIndicatoriPerStudio(boolean isImpresa) {

		Vector<String> listaIndicatoriPerStudio = new Vector<String>();
		CodiceStudioType codStudioElement = ottieniElementoCodiceStudio();
		
		for (IndiceType indice : codStudioElement.getIndice() )
		{
			if(codStudioElement.getDoppioReddito().equalsIgnoreCase("true"))
			{
				if (indice.getIsImpresa() == null || indice.getIsImpresa().equalsIgnoreCase(String.valueOf(isImpresa)))
					listaIndicatoriPerStudio.addElement(indice.getNome());	
			}
			else
			{
				listaIndicatoriPerStudio.addElement(indice.getNome());
			}
		}

		return listaIndicatoriPerStudio;
	}

	
	/**
	 * Only the first codiceStudio element is ever consulted; any further ones are ignored.
	 */
	private CodiceStudioType ottieniElementoCodiceStudio() {
		return rootElement.getCodiceStudio().get(0);
	}


	public String getDescrizione(String nomeIndicatore, boolean isImpresa) {
		IndiceType nodoIndice = getNodoIndice(nomeIndicatore, isImpresa);
		return nodoIndice.getDescrizione();
	}


	public String getFormula(String nomeIndicatore,
			int tipoFormula,
			boolean isPersonaFisica,
			boolean isImpresa) {

		IndiceType nodoIndice = getNodoIndice(nomeIndicatore, isImpresa);

		String risultato;
		
		// All three known types go through recuperaFormuleDiTipo unchanged; an unknown code
		// returns a fixed message string instead of a formula name.
		switch (tipoFormula) {
		case FORMULE_CALCOLO:
			risultato = recuperaFormuleDiTipo(tipoFormula, nodoIndice, isPersonaFisica);
			break;

		case FORMULE_COERENZA:
			risultato = recuperaFormuleDiTipo(tipoFormula, nodoIndice, isPersonaFisica);
			break;

		case FORMULE_MAGGIOR_RICAVO:
			risultato = recuperaFormuleDiTipo(tipoFormula, nodoIndice, isPersonaFisica);
			break;

		default:
			new IllegalArgumentException("Mappatura Normalita': codice tipo formula non previsto");
			risultato = "MappaturaNormalita.getFormula(): risultato inatteso";
			break;
		}

		return risultato;
	}

	/**
	 * Returns the first index whose name matches exactly, applying the same isImpresa filter as
	 * getTabellaIndicatoriPerStudio when doppioReddito is "true". It returns null when nothing
	 * matches.
	 */
	private IndiceType getNodoIndice(String nomeIndicatore, boolean isImpresa) {

		CodiceStudioType codStudioElement = ottieniElementoCodiceStudio();

		if(codStudioElement.getDoppioReddito().equalsIgnoreCase("true")) {
			for (IndiceType indice : codStudioElement.getIndice() ) {
				
				if(indice.getNome().equals(nomeIndicatore) && (indice.getIsImpresa() == null || indice.getIsImpresa().equalsIgnoreCase(String.valueOf(isImpresa))))
					return indice;
			}
		} else {
			for (IndiceType indice : codStudioElement.getIndice() ) {
				if(indice.getNome().equals(nomeIndicatore)) return indice;
			}
		}
		
		return null;
	}

	
	/**
	 * Scans the chosen formula list in order and returns the first one whose model fits the
	 * taxpayer kind, with its type prefix prepended. For example, an individual with formulas [750
	 * "X", 740 "Y"] gets "formulaCAY". If no model fits, the fixed message string is returned.
	 */
	private String recuperaFormuleDiTipo(int tipoFormula,
			IndiceType nodoIndice,
			boolean isPersonaFisica) {

		String risultato;
		switch (tipoFormula) {

		case FORMULE_CALCOLO:
			risultato = null;
			for (FormulaType formulaCA : nodoIndice.getFormulaCalcolo()) {
				if ((isPersonaFisica== true) && (formulaCA.getModello().equals("740"))) return "formulaCA".concat(formulaCA.getNome());
				if ((isPersonaFisica==false) && (formulaCA.getModello().equals("750") || formulaCA.getModello().equals("760"))) return "formulaCA".concat(formulaCA.getNome());
			}

			risultato = "MappaturaNormalita.recuperaFormuleDiTipo(): risultato inatteso";
			break;

		case FORMULE_COERENZA:
			risultato = null;
			for (FormulaType formulaCO : nodoIndice.getFormulaCoerenza()) {
				if ((isPersonaFisica== true) && (formulaCO.getModello().equals("740"))) return "formulaCO".concat(formulaCO.getNome());
				if ((isPersonaFisica==false) && (formulaCO.getModello().equals("750") || formulaCO.getModello().equals("760"))) return "formulaCO".concat(formulaCO.getNome());
			}
			risultato = "MappaturaNormalita.recuperaFormuleDiTipo(): risultato inatteso";
			break;

		case FORMULE_MAGGIOR_RICAVO:
			risultato = null;
			for (FormulaType formulaMR : nodoIndice.getFormulaMR()) {
				if ((isPersonaFisica== true) && (formulaMR.getModello().equals("740"))) return "formulaMR".concat(formulaMR.getNome());
				if ((isPersonaFisica==false) && (formulaMR.getModello().equals("750") || formulaMR.getModello().equals("760"))) return "formulaMR".concat(formulaMR.getNome());
			}
			risultato = "MappaturaNormalita.recuperaFormuleDiTipo(): risultato inatteso";
			break;

		default:
			new IllegalArgumentException("Mappatura Normalita': codice tipo formula non previsto");
			risultato = "MappaturaNormalita.recuperaFormuleDiTipo(): risultato inatteso";
			break;
		}
		
		return risultato;
	}


	/**
	 * Unlike recuperaFormuleDiTipo, this loop does not stop at a match, so the last fitting MR
	 * formula wins. A non-individual with a 750 then a 760 entry gets the 760 coefficient. It
	 * returns null if none fits.
	 */
	public String getCoefficienteMR(String nomeIndicatore, boolean isPersonaFisica, boolean isImpresa) {

		IndiceType nodoIndice = getNodoIndice(nomeIndicatore, isImpresa);

		FormulaType formulaMR=null;
		String coeff=null;		

		for(int i=0; i<nodoIndice.getFormulaMR().size(); i++){

			formulaMR=nodoIndice.getFormulaMR().get(i);

			if((isPersonaFisica== true) && (formulaMR.getModello().equals("740"))) coeff = formulaMR.getCoeff();
			else if ((isPersonaFisica==false) && (formulaMR.getModello().equals("750") || formulaMR.getModello().equals("760"))) coeff = formulaMR.getCoeff();
		}

		return coeff;
	}


	/**
	 * True whenever the attribute is present at all, so even a value of "false" yields true.
	 */
	@Deprecated	public boolean getMRSeCalcolabile(String codiceIndicatore, boolean isImpresa) {

		String tmpFlag = null;
		IndiceType nodoIndice  = getNodoIndice(codiceIndicatore, isImpresa);
		tmpFlag = nodoIndice.getMRSeCalcolabile();

		return (tmpFlag != null);
	}


	@Deprecated	public boolean getNormaleSeIndeterminato(String codiceIndicatore, boolean isImpresa) {

		String tmpFlag = null;

		IndiceType nodoIndice  = getNodoIndice(codiceIndicatore, isImpresa);
		tmpFlag = nodoIndice.getNormaleSeIndeterminato();

		return (tmpFlag != null);
	}


	@Deprecated public boolean getNormaleSeNonCalcolabile(String codiceIndicatore, boolean isImpresa) {

		String tmpFlag = null;
		IndiceType nodoIndice  = getNodoIndice(codiceIndicatore, isImpresa);		
		tmpFlag = nodoIndice.getNormaleSeNonCalcolabile();

		return (tmpFlag != null);
	}


	/**
	 * Copies the index's metadata as name to value; if a name repeats, the later entry overwrites
	 * the earlier one.
	 */
	public HashMap<String, String> getMetaData(String codiceIndicatore, boolean isImpresa)
	{
		HashMap<String, String> mappaMetaData = new HashMap<String, String>();
		IndiceType nodoIndice  = getNodoIndice(codiceIndicatore, isImpresa);

		List<MetaDataType> listaMetaData = nodoIndice.getMetaData();

		for (MetaDataType metaDataTag : listaMetaData)
		{
			String name = metaDataTag.getName();
			String value = metaDataTag.getValue();
			mappaMetaData.put(name, value);
		}


		return mappaMetaData;
	}


	/**
	 * Applies the same isImpresa filtering as getTabellaIndicatoriPerStudio but returns the index
	 * nodes themselves rather than their names.
	 */
	public List<IndiceType> getIndicatori(boolean isImpresa)
	{
		List<IndiceType> listaIndicatoriPerStudio = new ArrayList<IndiceType>();
		CodiceStudioType codStudioElement = ottieniElementoCodiceStudio();

		for (IndiceType indice : codStudioElement.getIndice() )
		{
			if(codStudioElement.getDoppioReddito().equalsIgnoreCase("true"))
			{
				String szIsImpresa = indice.getIsImpresa();

				if(szIsImpresa != null)
				{
					if (szIsImpresa.equalsIgnoreCase(String.valueOf(isImpresa)))
					{	
						listaIndicatoriPerStudio.add(indice);
					}
				}
				else
					listaIndicatoriPerStudio.add(indice);
			}
			else 
			{
				listaIndicatoriPerStudio.add(indice);	
			}
		}

		return listaIndicatoriPerStudio;

	}
	
	
	/**
	 * Uses the StudioDiSettore's normality indicator list as mListaIndici, which the name-only
	 * overloads below search; rootElement stays unset here.
	 */
	public MappaturaNormalita(StudioDiSettore studioDiSettore) {
		super(studioDiSettore);
		mListaIndici = studioDiSettore.getListaIndicatoriNormalita();
	}

	
	/**
	 * Takes the MR formula that individuaFormula selects for the taxpayer kind. When none is found
	 * it throws IllegalArgumentException naming the indicator, rather than returning null like the
	 * XML overload.
	 */
	public String getCoefficienteMR(String nomeIndicatore, boolean isPersonaFisica) {

		Indicatore indice = individuaIndicatore(nomeIndicatore);
		List<FormulaIndicatore> listaFormule = indice.getListaFormuleMaggiorRicavo();
		FormulaIndicatore formula = individuaFormula(listaFormule, isPersonaFisica);
		if(formula == null) {
			throw new IllegalArgumentException("Impossibile trovare il coefficiene mr per l'indicatore: "+nomeIndicatore + " e persona fisica: "+isPersonaFisica);
		} else {
			String coefficiente = formula.getCoeff();
			return coefficiente;
		}
	}

	/**
	 * Delegates to the inherited individuaFormula, passing the "formulaMR" prefix and the
	 * indicator name.
	 */
	public String getFormulaMaggiorRicavo(String nomeIndicatore,
			boolean isPersonaFisica) {
		Indicatore indice = individuaIndicatore(nomeIndicatore);
		List<FormulaIndicatore> listaFormule = indice.getListaFormuleMaggiorRicavo();
		return individuaFormula(listaFormule, isPersonaFisica, PREFISSO_FORMULA_MAGGIOR_RICAVO, nomeIndicatore);
	}

	/**
	 * Unlike the XML overload, the flag value is parsed by valutaBoolean, so "false" gives false
	 * and an absent flag also gives false.
	 */
	@Deprecated public boolean getMRSeCalcolabile(String nomeIndicatore) {
		Indicatore indice = individuaIndicatore(nomeIndicatore);
		String mRSeCalcolabile = indice.getMRSeCalcolabile();
		return valutaBoolean(mRSeCalcolabile, "Valore non ammesso per MRSeCalcolabile: ");
	}
	
	@Deprecated public boolean getNormaleSeIndeterminato(String nomeIndicatore) {
		Indicatore indice = individuaIndicatore(nomeIndicatore);
		String normaleSeIndeterminato = indice.getNormaleSeIndeterminato();
		return valutaBoolean(normaleSeIndeterminato,"Valore non ammesso per NormaleSeIndeterminato: ");
	}
	
	@Deprecated 
	public boolean getNormaleSeNonCalcolabile(String nomeIndicatore) {
		Indicatore indice = individuaIndicatore(nomeIndicatore);
		String normaleSeNonCalcolabile = indice.getNormaleSeNonCalcolabile();
		return valutaBoolean(normaleSeNonCalcolabile,"Valore non ammesso per NormaleSeNonCalcolabile: ");
	}
	

	/**
	 * Lists every name in mListaIndici in order, with no isImpresa filtering.
	 */
	public Vector<String> getTabellaIndicatoriPerStudio() {
		Vector<String> listaIndicatoriPerStudio = new Vector<String>();
		for(Indicatore indice : mListaIndici) {
			String nome = indice.getNome();
			listaIndicatoriPerStudio.add(nome);
		}
		return listaIndicatoriPerStudio;
	}

	/**
	 * Accepts only the exact lower-case strings "true" and "false". Null counts as false, and any
	 * other value, such as "TRUE", throws with the given message followed by the value.
	 */
	private boolean valutaBoolean(String flag, String messaggioEccezione) {
		if(flag != null) {
			if(flag.equals("true") || flag.equals("false")) {
				return flag.equals("true");
			} else {
				throw new IllegalArgumentException(messaggioEccezione + flag);
			}
		}
		else return false;
	}
}
