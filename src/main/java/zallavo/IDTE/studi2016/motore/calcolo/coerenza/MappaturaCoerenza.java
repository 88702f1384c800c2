/*
 * Loads the coherence-index mapping for one sector study and answers questions about its indices:
 * which apply, which formula to use, and each index's description and metadata. It has two
 * independent sources. The constructor taking a study code reads an XML resource into
 * mRootElement, and getElencoIndicatoriCoerenza(boolean), getFormula with three arguments,
 * getDescrizione, getMetaData and getIndicatori read only that tree. The constructor taking a
 * StudioDiSettore fills the inherited mListaIndici instead, and only the no-filter list and
 * two-argument getFormula use it, so callers must pair each constructor with its own methods.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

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
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

public class MappaturaCoerenza extends MappaturaFormule {

	public static final String METADATA_COE_INDICATORE_PER_SOGLIA_MINIMA = "metadata.coerenza.indicatore.sogliaminima";

	private FormuleIndiciNormalitaType mRootElement;

	/**
	 * Builds the resource path from the lower-cased code, used twice (folder and file prefix); for
	 * "AB12" it is GERICO_DATI + "ab12" + FILE_SEPARATOR_JAR + "ab12_co_mappaturaformule.xml". A
	 * missing or invalid resource surfaces as JAXBException or IOException.
	 */
	public MappaturaCoerenza(String codiceStudio) throws JAXBException, IOException {
		StringBuilder sbRisorsaMappaturaFormule = new StringBuilder();
		sbRisorsaMappaturaFormule.append(SystemPath.GERICO_DATI);
		sbRisorsaMappaturaFormule.append(codiceStudio.toLowerCase());
		sbRisorsaMappaturaFormule.append(SystemPath.FILE_SEPARATOR_JAR);
		sbRisorsaMappaturaFormule.append(codiceStudio.toLowerCase());
		sbRisorsaMappaturaFormule.append("_co_mappaturaformule.xml");
		
		mRootElement = (FormuleIndiciNormalitaType) new LettoreJAXBXml().unmarshRootElement("zallavo.IDTE.studi2016.libreria.xml.normalita.formule", sbRisorsaMappaturaFormule.toString(), FormuleIndiciNormalitaType.class).getValue();

	}

	/**
	 * Filters only when the study's doppioReddito is "true" (any case): an index with no isImpresa
	 * attribute is always kept, otherwise only if it matches; with isImpresa false, "FALSE" is
	 * kept and "true" dropped. Names keep document order.
	 */
	public String[] getElencoIndicatoriCoerenza(boolean isImpresa) {

		List<String> listaIndicatoriPerStudio = new ArrayList<>();
		CodiceStudioType codStudioElement = ottieniElementoCodiceStudio();

		for (IndiceType indice : codStudioElement.getIndice()) {
			if (codStudioElement.getDoppioReddito().equalsIgnoreCase("true")) {
				if (indice.getIsImpresa() == null || indice.getIsImpresa().equalsIgnoreCase(String.valueOf(isImpresa))) {
					listaIndicatoriPerStudio.add(indice.getNome());
				}
			} else {
				listaIndicatoriPerStudio.add(indice.getNome());
			}
		}

		String[] elencoIndicatoriCoerenza = new String[listaIndicatoriPerStudio.size()];

		for (int index = 0; index < listaIndicatoriPerStudio.size(); index++) {
			String nomeIndice = listaIndicatoriPerStudio.get(index);
			elencoIndicatoriCoerenza[index] = nomeIndice;
		}

		return elencoIndicatoriCoerenza;
	}

	/**
	 * Picks the first formula in document order whose modello is "740" for a natural person or
	 * "750" otherwise, so the order in the XML decides between duplicates; no match throws.
	 */
	public String getFormula(String nomeIndicatore, boolean isPersonaFisica, boolean isImpresa) throws Exception {

		IndiceType nodoIndice = getNodoIndice(nomeIndicatore, isImpresa);

		for (FormulaType formulaTag : nodoIndice.getFormulaCoerenza()) {
			if (isPersonaFisica && formulaTag.getModello().equals("740")) {
				return formulaTag.getNome();
			} else if (!isPersonaFisica && formulaTag.getModello().equals("750")) {
				return formulaTag.getNome();
			}
		}

		throw new Exception("Impossibile determinare la formula per l'indicatore " + nomeIndicatore + ", persona fisica = " + isPersonaFisica + ", impresa = " + isImpresa);
	}

	/**
	 * Applies the same doppioReddito/isImpresa rule as the listing methods and returns the first
	 * matching index, or null when none matches, which makes the public callers here throw
	 * NullPointerException for an unknown name.
	 */
	private IndiceType getNodoIndice(String nomeIndicatore, boolean isImpresa) {

		CodiceStudioType codStudioElement = ottieniElementoCodiceStudio();

		if (codStudioElement.getDoppioReddito().equalsIgnoreCase("true")) {
			for (IndiceType indice : codStudioElement.getIndice()) {
				if (indice.getNome().equals(nomeIndicatore) && (indice.getIsImpresa() == null || indice.getIsImpresa().equalsIgnoreCase(String.valueOf(isImpresa)))) {
					return indice;
				}
			}
		}else{
			for (IndiceType indice : codStudioElement.getIndice()) {
				if (indice.getNome().equals(nomeIndicatore)) {
					return indice;
				}
			}
		}

		return null;
	}

	/**
	 * Only the first codiceStudio element is ever consulted; an empty list throws
	 * IndexOutOfBoundsException. Since mRootElement is set only by the XML constructor, it is null
	 * after the StudioDiSettore constructor.
	 */
	private CodiceStudioType ottieniElementoCodiceStudio() {

		return mRootElement.getCodiceStudio().get(0);
	}

	public String getDescrizione(String nomeIndicatore, boolean isImpresa) {

		IndiceType nodoIndice = getNodoIndice(nomeIndicatore, isImpresa);

		return nodoIndice.getDescrizione();
	}

	/**
	 * Copies metadata name/value pairs into a new map; if a name repeats, the later entry
	 * overwrites the earlier one.
	 */
	public Map<String, String> getMetaData(String codiceIndicatore, boolean isImpresa) {

		Map<String, String> mappaMetaData = new HashMap<>();
		IndiceType nodoIndice = getNodoIndice(codiceIndicatore, isImpresa);

		List<MetaDataType> listaMetaData = nodoIndice.getMetaData();

		for (MetaDataType metaDataTag : listaMetaData) {
			String name = metaDataTag.getName();
			String value = metaDataTag.getValue();

			mappaMetaData.put(name, value);
		}

		return mappaMetaData;
	}

	/**
	 * Same filter as getElencoIndicatoriCoerenza(boolean), but returns the index nodes themselves
	 * rather than their names.
	 */
	public List<IndiceType> getIndicatori(boolean isImpresa) {

		List<IndiceType> listaIndicatoriPerStudio = new ArrayList<>();
		CodiceStudioType codStudioElement = ottieniElementoCodiceStudio();

		for (IndiceType indice : codStudioElement.getIndice()) {
			if (codStudioElement.getDoppioReddito().equalsIgnoreCase("true")) {
				String szIsImpresa = indice.getIsImpresa();
				
				if (szIsImpresa != null) {
					if (szIsImpresa.equalsIgnoreCase(String.valueOf(isImpresa))) {
						listaIndicatoriPerStudio.add(indice);
					}
				}else{
					listaIndicatoriPerStudio.add(indice);
				}
			} else {
				listaIndicatoriPerStudio.add(indice);
			}
		}
		
		return listaIndicatoriPerStudio;
	}
	

	/**
	 * Takes the indices from the study object; mRootElement stays null, so the XML-based methods
	 * cannot be used on this instance.
	 */
	public MappaturaCoerenza(StudioDiSettore studioDiSettore) {
		super(studioDiSettore);
		this.mListaIndici = studioDiSettore.getListaIndicatoriCoerenza();
	}

	public String[] getElencoIndicatoriCoerenza() {

		int numeroIndici = mListaIndici.size();
		String[] elencoIndicatoriCoerenza = new String[numeroIndici];

		for (int index = 0; index < numeroIndici; index++) {
			Indicatore indicatore = mListaIndici.get(index);
			elencoIndicatoriCoerenza[index] = indicatore.getNome();
		}

		return elencoIndicatoriCoerenza;
	}

	/**
	 * Same 740/750 selection as the XML variant, but over the study's formula list; no match
	 * throws IllegalArgumentException.
	 */
	public String getFormula(String nomeIndicatore, boolean isPersonaFisica) {

		Indicatore indice = individuaIndicatore(nomeIndicatore);
		List<FormulaIndicatore> listaFormule = indice.getListaFormuleCoerenza();

		for (FormulaIndicatore formula : listaFormule) {
			if (isPersonaFisica && formula.getModello().equals("740")) {
				return formula.getNome();
			} else if (!isPersonaFisica && formula.getModello().equals("750")) {
				return formula.getNome();
			}
		}

		throw new IllegalArgumentException("Impossibile trovare la formula per l'indicatore: " + nomeIndicatore + " e persona fisica: " + isPersonaFisica);
	}
}
