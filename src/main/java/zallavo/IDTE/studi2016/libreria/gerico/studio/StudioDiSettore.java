/*
 * Reads a study's coherence or normality indicators from its JAXB formula mapping in the
 * classpath. Both lists go through the same reader, and only the file suffix changes between them.
 * A study with no mapping file yields an empty list.
 */
package zallavo.IDTE.studi2016.libreria.gerico.studio;

import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori.Indicatore;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.xml.io.LettoreJAXBXml;
import zallavo.IDTE.studi2016.libreria.xml.normalita.formule.FormuleIndiciNormalitaType;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lo studio di settore a cui appartiene un calcolo.
 */
public class StudioDiSettore {

	private String codiceStudio;

	public StudioDiSettore(String codiceStudio) {
		this.codiceStudio = codiceStudio;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	/** indicatori di coerenza della mappatura dati/cs/cs_co_mappaturaformule.xml (vuota se manca) */
	public List<Indicatore> getListaIndicatoriCoerenza() {
		return leggiIndicatori(GericoConstants.SUFFISSO_FILE_MAPPATURA_FORMULE_COERENZA);
	}

	/** indicatori di normalita' della mappatura dati/cs/cs_ne_mappaturaformule.xml (vuota se manca) */
	public List<Indicatore> getListaIndicatoriNormalita() {
		return leggiIndicatori(GericoConstants.SUFFISSO_FILE_MAPPATURA_FORMULE);
	}

	private List<Indicatore> leggiIndicatori(String suffisso) {
		// The path uses the lower-case code twice: GERICO_DATI + cs + separator + cs + suffix.
		String cs = codiceStudio.toLowerCase();
		List<Indicatore> lista = new ArrayList<Indicatore>();
		try {
			FormuleIndiciNormalitaType radice = new LettoreJAXBXml().unmarshRootElement(GericoConstants.JAXB_CONTEXT_MAPPA_FORMULE_NORMALITA,
					SystemPath.GERICO_DATI + cs + SystemPath.FILE_SEPARATOR_JAR + cs + suffisso, FormuleIndiciNormalitaType.class).getValue();
			// Only the first codiceStudio element is read; if the file has none, get(0) throws and
			// the generic catch turns it into an IllegalStateException.
			lista.addAll(radice.getCodiceStudio().get(0).getIndice());
		} catch (FileNotFoundException e) {
			// studio senza indicatori
		} catch (Exception e) {
			// Any other failure becomes unchecked, naming the file and the cause.
			throw new IllegalStateException("Mappatura " + cs + suffisso + ": " + e, e);
		}
		return lista;
	}
}
