/*
 * Resolves which personnel "mattone" applies to a position, then uses it either to pick form field
 * codes or to compute a personnel value. A static table, filled once when the class loads, maps
 * each study code to one or more entries pairing a tipo reddito with a MattoniPersonale constant.
 * individuaMattone reads CodiceStudio and TipRedd from the position map and looks them up in that
 * table, falling back to NON_VALORIZZATO. The getCodCampo* methods switch on that mattone to
 * return a field code string. The get* value methods hand the same mattone and the position to a
 * freshly built SezionePersonale subclass.
 */
package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AmministratoriNonSoci;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AssociatiPartecipazione;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CoCoCoPrevImpresa;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CollaboratoriImpresaFamiliare;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.DipendentiCassaIntegrazione;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.FamiliariDiversi;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Soci;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SociOAssociati;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state; all methods read the shared static table, so separate instances behave
 * identically.
 */
public class MattonePersonaleUtil {
	/**
	 * One table entry. tipoReddito "0" makes the entry match any requested tipo reddito (see get),
	 * while "1" or "2" match only that exact value.
	 */
	private static class MattonePersonaleInfo {
		/**
		 * Compared with String.equals in get, so it must never be null; both put overloads always
		 * supply a literal.
		 */
		String tipoReddito;
		MattoniPersonale mattone;
	}
	/**
	 * Keyed by study code; each list keeps entries in insertion order, and get returns the first
	 * match, so the order of the put calls below decides ties. The map is written only by put
	 * during static initialisation and only read afterwards.
	 */
	private static Map<String, List<MattonePersonaleInfo>> sMappaInfo = new HashMap<String, List<MattonePersonaleInfo>>(); 
	
	/**
	 * Tipo reddito sempre "0"
	 */
	private static void put(String codiceStudio, MattoniPersonale mattone) {
		// The "0" stored here is what lets a single-entry study answer any TipRedd, including
		// values other than "1" and "2".
		put(codiceStudio, "0", mattone);
	}
	
	private static void put(String codiceStudio, String tipoReddito, MattoniPersonale mattone) {
		// Creates the list lazily on the first put for a study code, so every list stored in the
		// map holds at least one entry; get relies on this when it calls lista.get(0).
		List<MattonePersonaleInfo> lista = sMappaInfo.get(codiceStudio);
		if (lista == null) {
			lista = new ArrayList<MattonePersonaleInfo>();
			sMappaInfo.put(codiceStudio, lista);
		}
		MattonePersonaleInfo mattonePersonaleInfo = new MattonePersonaleInfo();
		mattonePersonaleInfo.tipoReddito = tipoReddito;
		mattonePersonaleInfo.mattone = mattone;
		// Appends rather than replaces, so a repeated study code accumulates entries instead of
		// overwriting the earlier one.
		lista.add(mattonePersonaleInfo);
	};
	
	static {
		// Each study code appears either once with the "0" wildcard or twice with explicit "1" and
		// "2" entries. A study given only "1" and "2" resolves to NON_VALORIZZATO for any other
		// non-null TipRedd.
		put("UG98U", MattoniPersonale.MATTONE_A12);
		// Both tipo reddito entries point to the same mattone here, so for UG99U the result does
		// not depend on TipRedd as long as it is "1", "2" or null.
		put("UG99U", "1", MattoniPersonale.MATTONE_A13);
		put("UG99U", "2", MattoniPersonale.MATTONE_A13);
		put("UK30U", "1", MattoniPersonale.MATTONE_A13);
		put("UK30U", "2", MattoniPersonale.MATTONE_A13);
		put("UM87U", MattoniPersonale.MATTONE_A12);
		put("UM88U", MattoniPersonale.MATTONE_A12);
		put("VD05U", MattoniPersonale.MATTONE_A16);
		put("VD11U", MattoniPersonale.MATTONE_A16);
		put("VD15U", MattoniPersonale.MATTONE_A16);
		put("VD17U", MattoniPersonale.MATTONE_A16);
		put("VD22U", MattoniPersonale.MATTONE_A16);
		put("VD23U", MattoniPersonale.MATTONE_A16);
		put("VD25U", MattoniPersonale.MATTONE_A16);
		put("VD29U", MattoniPersonale.MATTONE_A16);
		put("VD30U", MattoniPersonale.MATTONE_A17);
		put("VD31U", MattoniPersonale.MATTONE_A16);
		put("VD36U", MattoniPersonale.MATTONE_A16);
		put("VD37U", MattoniPersonale.MATTONE_A16);
		put("VD39U", MattoniPersonale.MATTONE_A16);
		put("VD40U", MattoniPersonale.MATTONE_A16);
		put("VD41U", MattoniPersonale.MATTONE_A16);
		put("VD42U", MattoniPersonale.MATTONE_A16);
		put("VD43U", MattoniPersonale.MATTONE_A16);
		put("VD44U", MattoniPersonale.MATTONE_A16);
		put("VD45U", MattoniPersonale.MATTONE_A16);
		put("VD46U", MattoniPersonale.MATTONE_A16);
		put("VD49U", MattoniPersonale.MATTONE_A16);
		put("VG38U", MattoniPersonale.MATTONE_A12);
		put("VG40U", MattoniPersonale.MATTONE_A12);
		put("VG41U", "1", MattoniPersonale.QUADRO_A_VG41U);
		put("VG41U", "2", MattoniPersonale.QUADRO_A_VG41U);
		put("VG46U", MattoniPersonale.QUADRO_A_VG46U);
		put("VG48U", MattoniPersonale.MATTONE_A12);
		put("VG52U", MattoniPersonale.MATTONE_A11);
		put("VG53U", "1", MattoniPersonale.QUADRO_A_VG53U);
		put("VG53U", "2", MattoniPersonale.QUADRO_A_VG53U);
		put("VG54U", MattoniPersonale.MATTONE_A12);
		put("VG57U", MattoniPersonale.MATTONE_A19); 
		put("VG69U", MattoniPersonale.QUADRO_A_VG69U);
		put("VG73A", MattoniPersonale.MATTONE_A12);
		put("VG73B", "1", MattoniPersonale.MATTONE_A13);
		put("VG73B", "2", MattoniPersonale.MATTONE_A13);
		put("VG76U", MattoniPersonale.MATTONE_A12);
		put("VG77U", MattoniPersonale.QUADRO_A_VG77U);
		put("VG78U", MattoniPersonale.MATTONE_A12);
		put("VG79U", MattoniPersonale.QUADRO_A_VG79U);
		put("VG81U", MattoniPersonale.MATTONE_A10);
		put("VG82U", "1", MattoniPersonale.QUADRO_A_VG82U);
		put("VG82U", "2", MattoniPersonale.QUADRO_A_VG82U);
		put("VG83U", MattoniPersonale.MATTONE_A12);
		put("VG85U", MattoniPersonale.MATTONE_A12);
		put("VG87U", "1", MattoniPersonale.QUADRO_A_VG87U);
		put("VG87U", "2", MattoniPersonale.QUADRO_A_VG87U);
		put("VG88U", MattoniPersonale.MATTONE_A12);
		put("VG89U", MattoniPersonale.MATTONE_A10);
		put("VG90U", MattoniPersonale.MATTONE_A12);
		put("VG91U", "1", MattoniPersonale.QUADRO_A_VG91U);
		put("VG91U", "2", MattoniPersonale.QUADRO_A_VG91U);
		put("VG92U", MattoniPersonale.MATTONE_A12);
		put("VG93U", "1", MattoniPersonale.QUADRO_A_VG93U);
		put("VG93U", "2", MattoniPersonale.QUADRO_A_VG93U);
		put("VG94U", "1", MattoniPersonale.QUADRO_A_VG94U);
		put("VG94U", "2", MattoniPersonale.QUADRO_A_VG94U);
		put("VG95U", MattoniPersonale.MATTONE_A12);
		put("VG96U", MattoniPersonale.MATTONE_A19); 
		put("VK10U", MattoniPersonale.MATTONE_A05);
		put("VK19U", "1", MattoniPersonale.MATTONE_A14);
		put("VK19U", "2", MattoniPersonale.MATTONE_A14);
		put("VK22U", MattoniPersonale.MATTONE_A05);
		put("VK23U", "1", MattoniPersonale.MATTONE_A14);
		put("VK23U", "2", MattoniPersonale.MATTONE_A14);
		put("VK24U", MattoniPersonale.MATTONE_A05);
		put("VK25U", MattoniPersonale.MATTONE_A05);
		put("VK26U", "1", MattoniPersonale.MATTONE_A14);
		put("VK26U", "2", MattoniPersonale.MATTONE_A14);
		put("VK27U", MattoniPersonale.MATTONE_A05);
		put("VK28U", "1", MattoniPersonale.MATTONE_A14);
		put("VK28U", "2", MattoniPersonale.MATTONE_A14);
		put("VK29U", MattoniPersonale.MATTONE_A20);
		put("VM11U", MattoniPersonale.MATTONE_A12);
		put("VM12U", MattoniPersonale.MATTONE_A12);
		put("VM13U", MattoniPersonale.MATTONE_A12);
		put("VM17U", MattoniPersonale.MATTONE_A12);
		put("VM23U", MattoniPersonale.MATTONE_A12);
		put("VM24U", MattoniPersonale.MATTONE_A12);
		put("VM31U", MattoniPersonale.MATTONE_A12);
		put("VM33U", MattoniPersonale.MATTONE_A12);
		put("VM34U", MattoniPersonale.MATTONE_A12);
		put("VM36U", MattoniPersonale.MATTONE_A12);
		put("VM37U", MattoniPersonale.MATTONE_A12);
		put("VM39U", MattoniPersonale.MATTONE_A12);
		put("VM40B", MattoniPersonale.MATTONE_A12);
		put("VM41U", MattoniPersonale.MATTONE_A12);
		put("VM42U", MattoniPersonale.MATTONE_A12);
		put("VM43U", MattoniPersonale.MATTONE_A12);
		put("VM44U", MattoniPersonale.MATTONE_A12);
		put("VM46U", MattoniPersonale.MATTONE_A12);
		put("VM47U", MattoniPersonale.MATTONE_A19);
		put("VM48U", MattoniPersonale.MATTONE_A12);
		put("VM80U", MattoniPersonale.MATTONE_A12);
		put("VM81U", MattoniPersonale.MATTONE_A19);
		put("VM82U", MattoniPersonale.MATTONE_A12);
		put("VM83U", MattoniPersonale.MATTONE_A12);
		put("VM84U", MattoniPersonale.MATTONE_A12);
		put("VM85U", MattoniPersonale.MATTONE_A12);
		put("VM86U", MattoniPersonale.MATTONE_A12);
		put("WD01U", MattoniPersonale.MATTONE_A17);
		put("WD02U", MattoniPersonale.MATTONE_A15);
		put("WD03U", MattoniPersonale.MATTONE_A19);
		put("WD04A", MattoniPersonale.MATTONE_A19);
		put("WD04B", MattoniPersonale.MATTONE_A19);
		put("WD06U", MattoniPersonale.MATTONE_A15);
		put("WD07A", MattoniPersonale.MATTONE_A15);
		put("WD07B", MattoniPersonale.MATTONE_A15);
		put("WD08U", MattoniPersonale.MATTONE_A15);
		put("WD09A", MattoniPersonale.MATTONE_A19);
		put("WD09B", MattoniPersonale.MATTONE_A19);
		put("WD10U", MattoniPersonale.MATTONE_A15);
		put("WD12U", MattoniPersonale.MATTONE_A17);
		put("WD13U", MattoniPersonale.MATTONE_A16);
		put("WD14U", MattoniPersonale.MATTONE_A16);
		put("WD16U", MattoniPersonale.MATTONE_A19);
		put("WD18U", MattoniPersonale.MATTONE_A16);
		put("WD19U", MattoniPersonale.MATTONE_A19);
		put("WD20U", MattoniPersonale.MATTONE_A19);
		put("WD21U", MattoniPersonale.MATTONE_A19);
		put("WD24U", MattoniPersonale.MATTONE_A19);
		put("WD26U", MattoniPersonale.MATTONE_A19);
		put("WD27U", MattoniPersonale.MATTONE_A19);
		put("WD28U", MattoniPersonale.MATTONE_A19);
		put("WD32U", MattoniPersonale.MATTONE_A19);
		put("WD33U", MattoniPersonale.MATTONE_A19);
		put("WD34U", MattoniPersonale.MATTONE_A16);
		put("WD35U", MattoniPersonale.MATTONE_A19);
		put("WD38U", MattoniPersonale.MATTONE_A19);
		put("WD47U", MattoniPersonale.MATTONE_A19);
		put("WG31U", MattoniPersonale.MATTONE_A19);
		put("WG33U", MattoniPersonale.MATTONE_A19);
		put("WG34U", MattoniPersonale.MATTONE_A19);
		put("WG36U", MattoniPersonale.MATTONE_A19);
		put("WG37U", MattoniPersonale.MATTONE_A12);
		put("WG39U", MattoniPersonale.MATTONE_A12);
		put("WG44U", MattoniPersonale.MATTONE_A12);
		put("WG50U", MattoniPersonale.MATTONE_A19);
		put("WG51U", MattoniPersonale.MATTONE_A19);
		put("WG55U", MattoniPersonale.MATTONE_A19);
		put("WG58U", MattoniPersonale.MATTONE_A19);
		put("WG60U", MattoniPersonale.MATTONE_A19);
		put("WG61A", MattoniPersonale.MATTONE_A12);
		put("WG61B", MattoniPersonale.MATTONE_A12);
		put("WG61C", MattoniPersonale.MATTONE_A12);
		put("WG61D", MattoniPersonale.MATTONE_A12);
		put("WG61E", MattoniPersonale.MATTONE_A12);
		put("WG61F", MattoniPersonale.MATTONE_A12);
		put("WG61G", MattoniPersonale.MATTONE_A12);
		put("WG61H", MattoniPersonale.MATTONE_A12);
		put("WG66U", MattoniPersonale.MATTONE_A10);
		put("WG67U", MattoniPersonale.MATTONE_A12);
		put("WG68U", MattoniPersonale.MATTONE_A19);
		put("WG70U", MattoniPersonale.MATTONE_A19);
		put("WG72A", MattoniPersonale.MATTONE_A19);
		put("WG72B", MattoniPersonale.MATTONE_A19);
		put("WG74U", "1", MattoniPersonale.MATTONE_A13);
		put("WG74U", "2", MattoniPersonale.MATTONE_A13);
		put("WG75U", MattoniPersonale.MATTONE_A19);
		put("WK01U", MattoniPersonale.MATTONE_A20);
		put("WK02U", MattoniPersonale.MATTONE_A05);
		put("WK03U", MattoniPersonale.MATTONE_A05);
		put("WK04U", MattoniPersonale.MATTONE_A05);
		put("WK05U", MattoniPersonale.MATTONE_A05);
		put("WK06U", MattoniPersonale.MATTONE_A05);
		// For WK08U (and WK16U below) the two tipo reddito values resolve to different mattoni.
		// TipRedd "1" gives MATTONE_A19, "2" gives MATTONE_A20, and a null TipRedd takes the first
		// entry, MATTONE_A19.
		put("WK08U", "1", MattoniPersonale.MATTONE_A19);
		put("WK08U", "2", MattoniPersonale.MATTONE_A20);
		put("WK16U", "1", MattoniPersonale.MATTONE_A19);
		put("WK16U", "2", MattoniPersonale.MATTONE_A20);
		put("WK17U", MattoniPersonale.MATTONE_A05);
		put("WK18U", MattoniPersonale.MATTONE_A05);
		put("WK20U", MattoniPersonale.MATTONE_A20);
		put("WK21U", "1", MattoniPersonale.MATTONE_A14);
		put("WK21U", "2", MattoniPersonale.MATTONE_A14);
		put("WK56U", MattoniPersonale.MATTONE_A20);
		put("WM01U", MattoniPersonale.MATTONE_A12);
		put("WM02U", MattoniPersonale.MATTONE_A12);
		put("WM03A", MattoniPersonale.MATTONE_A12);
		put("WM03B", MattoniPersonale.MATTONE_A12);
		put("WM03C", MattoniPersonale.MATTONE_A12);
		put("WM03D", MattoniPersonale.MATTONE_A12);
		put("WM04U", MattoniPersonale.MATTONE_A12);
		put("WM05U", MattoniPersonale.MATTONE_A12);
		put("WM06A", MattoniPersonale.MATTONE_A19);
		put("WM06B", MattoniPersonale.MATTONE_A19);
		put("WM07U", MattoniPersonale.MATTONE_A12);
		put("WM08U", MattoniPersonale.MATTONE_A19);
		put("WM09A", MattoniPersonale.MATTONE_A19);
		put("WM09B", MattoniPersonale.MATTONE_A19);
		put("WM10U", MattoniPersonale.MATTONE_A19);
		put("WM15A", MattoniPersonale.MATTONE_A12);
		put("WM15B", MattoniPersonale.MATTONE_A19);
		put("WM16U", MattoniPersonale.MATTONE_A19);
		put("WM18A", MattoniPersonale.MATTONE_A19);
		put("WM18B", MattoniPersonale.MATTONE_A19);
		put("WM19U", MattoniPersonale.MATTONE_A19);
		put("WM20U", MattoniPersonale.MATTONE_A19);
		put("WM21A", MattoniPersonale.MATTONE_A19);
		put("WM21B", MattoniPersonale.MATTONE_A19);
		put("WM21C", MattoniPersonale.MATTONE_A19);
		put("WM21D", MattoniPersonale.MATTONE_A19);
		put("WM21E", MattoniPersonale.MATTONE_A19);
		put("WM22A", MattoniPersonale.MATTONE_A19);
		put("WM22B", MattoniPersonale.MATTONE_A19);
		put("WM22C", MattoniPersonale.MATTONE_A19);
		put("WM25A", MattoniPersonale.MATTONE_A19);
		put("WM25B", MattoniPersonale.MATTONE_A19);
		put("WM27A", MattoniPersonale.MATTONE_A12);
		put("WM27B", MattoniPersonale.MATTONE_A12);
		put("WM28U", MattoniPersonale.MATTONE_A12);
		put("WM29U", MattoniPersonale.MATTONE_A19);
		put("WM30U", MattoniPersonale.MATTONE_A19);
		put("WM32U", MattoniPersonale.MATTONE_A19);
		put("WM35U", MattoniPersonale.MATTONE_A19);
		put("WM40A", MattoniPersonale.MATTONE_A12);
	}

	/**
	 * Every public method in the class starts here, so a change to this lookup affects all field
	 * codes and computed values. A missing CodiceStudio, an unknown study, or a TipRedd with no
	 * matching entry all yield NON_VALORIZZATO rather than null.
	 */
	public MattoniPersonale individuaMattone(Map<String, String> posizione) {
		final String codiceStudio = posizione.get("CodiceStudio");
		final String tipoReddito = posizione.get("TipRedd");
		// Preset so the method never returns null. Callers switching on the result therefore never
		// see a NullPointerException from it.
		MattoniPersonale mattone = MattoniPersonale.NON_VALORIZZATO;
		// Example: CodiceStudio "VG41U" with TipRedd "2" checks the "1" entry (no match, not "0"),
		// then the "2" entry, and returns QUADRO_A_VG41U.
		MattonePersonaleInfo mattonePersonaleInfo = get(codiceStudio, tipoReddito);
		if (mattonePersonaleInfo != null) {
			mattone = mattonePersonaleInfo.mattone;
		}
		return mattone;
	}

	/**
	 * Cerca il mattone per il parametro tipoReddito passato. 
	 * Se tipoReddito e' null restituisce il primo elemento dell'elenco.
	 * Se nessun elemento ha il tipoReddito richiesto il metodo ritorna null.
	 */
	private MattonePersonaleInfo get(String codiceStudio, final String tipoReddito) {
		// A null codiceStudio is looked up as a plain HashMap key; no entry is stored under null,
		// so it ends at the final return null.
		final List<MattonePersonaleInfo> lista = sMappaInfo.get(codiceStudio);
		if (lista != null) {
			// With no tipo reddito, the first inserted entry wins; the list cannot be empty
			// because put adds an entry as soon as it creates the list.
			if (tipoReddito == null) {
				return lista.get(0);
			}
			for (MattonePersonaleInfo info : lista) {
				// An entry stored with "0" matches whatever tipoReddito is requested. Since the
				// loop returns the first hit, a "0" entry placed before a specific one would
				// shadow it.
				if (info.tipoReddito.equals(tipoReddito) || info.tipoReddito.equals("0")) {
					return info;
				}
			}
		}
		// Returned both for an unknown study and for a known study whose entries are all specific
		// and none equals tipoReddito; individuaMattone turns either case into NON_VALORIZZATO.
		return null;
	}

	/**
	 * Field code whose suffix is "01", unlike the "02" suffix returned by the other getCodCampo*
	 * methods. Example: study VD30U maps to MATTONE_A17, which gives "A00701".
	 */
	public String getCodCampoNumeroLavPrestColImpFamConAziCon(Map<String, String> posizione) {
		final MattoniPersonale mattone = individuaMattone(posizione);
		String campo = "";
		// Several mattoni share one code. A12, A13 and A17 give the same value, as do A10 with
		// A15, A11 with A16, and A14 with QUADRO_A_VG94U. Adding a new MattoniPersonale constant
		// needs a case here and in the other switches, or it reaches default.
		switch (mattone) {
		case MATTONE_A10:
			campo = "A01101";
			break;
		case MATTONE_A11:
			campo = "A01201";
			break;
		case MATTONE_A12:
			campo = "A00701";
			break;
		case MATTONE_A13:
			campo = "A00701";
			break;
		case MATTONE_A14:
			campo = "A00601";
			break;
		case MATTONE_A15:
			campo = "A01101";
			break;
		case MATTONE_A16:
			campo = "A01201";
			break;
		case MATTONE_A17:
			campo = "A00701";
			break;
		case QUADRO_A_VG41U:
			campo = "A00801";
			break;
		case QUADRO_A_VG46U:
			campo = "A01101";
			break;
		case QUADRO_A_VG53U:
			campo = "A01001";
			break;
		case QUADRO_A_VG69U:
			campo = "A01101";
			break;
		case QUADRO_A_VG77U:
			campo = "A01101";
			break;
		case QUADRO_A_VG79U:
			campo = "A01101";
			break;
		case QUADRO_A_VG82U:
			campo = "A01201";
			break;
		case QUADRO_A_VG87U:
			campo = "A01001";
			break;
		case QUADRO_A_VG91U:
			campo = "A01001";
			break;
		case QUADRO_A_VG93U:
			campo = "A00901";
			break;
		case QUADRO_A_VG94U:
			campo = "A00601";
			break;
		// MATTONE_A19 is the one case whose code carries a "_NEW" suffix; the same rule holds in
		// every switch below.
		case MATTONE_A19:
			campo = "A00601_NEW";
			break;
		// Reached by NON_VALORIZZATO and by every mattone without a case above, for example
		// MATTONE_A05 or MATTONE_A20 from the static table. An unresolved position therefore
		// surfaces here as an IllegalArgumentException naming the mattone.
		default:
			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
		return campo;
	}

	/**
	 * Same mapping shape as the previous method with suffix "02" instead of "01". Example:
	 * MATTONE_A12 gives "A00702" here versus "A00701" there.
	 */
	public String getCodCampoPercLavPrestColImpFamConAziCon(Map<String, String> posizione) {
		final MattoniPersonale mattone = individuaMattone(posizione);
		String campo = "";
		switch (mattone) {
		case MATTONE_A10:
			campo = "A01102";
			break;
		case MATTONE_A11:
			campo = "A01202";
			break;
		case MATTONE_A12:
			campo = "A00702";
			break;
		case MATTONE_A13:
			campo = "A00702";
			break;
		case MATTONE_A14:
			campo = "A00602";
			break;
		case MATTONE_A15:
			campo = "A01102";
			break;
		case MATTONE_A16:
			campo = "A01202";
			break;
		case MATTONE_A17:
			campo = "A00702";
			break;
		case QUADRO_A_VG41U:
			campo = "A00802";
			break;
		case QUADRO_A_VG46U:
			campo = "A01102";
			break;
		case QUADRO_A_VG53U:
			campo = "A01002";
			break;
		case QUADRO_A_VG69U:
			campo = "A01102";
			break;
		case QUADRO_A_VG77U:
			campo = "A01102";
			break;
		case QUADRO_A_VG79U:
			campo = "A01102";
			break;
		case QUADRO_A_VG82U:
			campo = "A01202";
			break;
		case QUADRO_A_VG87U:
			campo = "A01002";
			break;
		case QUADRO_A_VG91U:
			campo = "A01002";
			break;
		case QUADRO_A_VG93U:
			campo = "A00902";
			break;
		case QUADRO_A_VG94U:
			campo = "A00602";
			break;
		case MATTONE_A19:
			campo = "A00602_NEW";
			break;
		default:
			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
		return campo;
	}

	/**
	 * Returns the next field code in the sequence: for each mattone the numeric part is one step
	 * above getCodCampoPercLavPrestColImpFamConAziCon. Example: MATTONE_A12 goes from "A00702" to
	 * "A00802", and MATTONE_A19 gives "A00702_NEW".
	 */
	public String getCodCampoPercLavPrestFamDivRigPrePreAttImp(Map<String, String> posizione) {
		final MattoniPersonale mattone = individuaMattone(posizione);
		String campo = "";
		switch (mattone) {
		case MATTONE_A10:
			campo = "A01202";
			break;
		case MATTONE_A11:
			campo = "A01302";
			break;
		case MATTONE_A12:
			campo = "A00802";
			break;
		case MATTONE_A13:
			campo = "A00802";
			break;
		case MATTONE_A14:
			campo = "A00702";
			break;
		case MATTONE_A15:
			campo = "A01202";
			break;
		case MATTONE_A16:
			campo = "A01302";
			break;
		case MATTONE_A17:
			campo = "A00802";
			break;
		case QUADRO_A_VG41U:
			campo = "A00902";
			break;
		case QUADRO_A_VG46U:
			campo = "A01202";
			break;
		case QUADRO_A_VG53U:
			campo = "A01102";
			break;
		case QUADRO_A_VG69U:
			campo = "A01202";
			break;
		case QUADRO_A_VG77U:
			campo = "A01202";
			break;
		case QUADRO_A_VG79U:
			campo = "A01202";
			break;
		case QUADRO_A_VG82U:
			campo = "A01302";
			break;
		case QUADRO_A_VG87U:
			campo = "A01102";
			break;
		case QUADRO_A_VG91U:
			campo = "A01102";
			break;
		case QUADRO_A_VG93U:
			campo = "A01002";
			break;
		case QUADRO_A_VG94U:
			campo = "A00702";
			break;
		case MATTONE_A19:
			campo = "A00702_NEW";
			break;
		default:
			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
		return campo;
	}

	/**
	 * One more step along the sequence. Example: MATTONE_A14 gives "A00802", one step past the
	 * "A00702" returned by getCodCampoPercLavPrestFamDivRigPrePreAttImp.
	 */
	public String getCodCampoPercLavPrestAssInPart(Map<String, String> posizione) {
		final MattoniPersonale mattone = individuaMattone(posizione);
		String campo = "";
		switch (mattone) {
		case MATTONE_A10:
			campo = "A01302";
			break;
		case MATTONE_A11:
			campo = "A01402";
			break;
		case MATTONE_A12:
			campo = "A00902";
			break;
		case MATTONE_A13:
			campo = "A00902";
			break;
		case MATTONE_A14:
			campo = "A00802";
			break;
		case MATTONE_A15:
			campo = "A01302";
			break;
		case MATTONE_A16:
			campo = "A01402";
			break;
		case MATTONE_A17:
			campo = "A00902";
			break;
		case QUADRO_A_VG41U:
			campo = "A01002";
			break;
		case QUADRO_A_VG46U:
			campo = "A01302";
			break;
		case QUADRO_A_VG53U:
			campo = "A01202";
			break;
		case QUADRO_A_VG69U:
			campo = "A01302";
			break;
		case QUADRO_A_VG77U:
			campo = "A01302";
			break;
		case QUADRO_A_VG79U:
			campo = "A01302";
			break;
		case QUADRO_A_VG82U:
			campo = "A01402";
			break;
		case QUADRO_A_VG87U:
			campo = "A01202";
			break;
		case QUADRO_A_VG91U:
			campo = "A01202";
			break;
		case QUADRO_A_VG93U:
			campo = "A01102";
			break;
		case QUADRO_A_VG94U:
			campo = "A00802";
			break;
		case MATTONE_A19:
			campo = "A00802_NEW";
			break;
		default:
			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
		return campo;
	}

	/**
	 * Continues the same sequence, with mattoni that share a code elsewhere still sharing one
	 * here. Example: QUADRO_A_VG87U and QUADRO_A_VG91U both give "A01302".
	 */
	public String getCodCampoPercLavPrestSociAmm(Map<String, String> posizione) {
		final MattoniPersonale mattone = individuaMattone(posizione);
		String campo = "";
		switch (mattone) {
		case MATTONE_A10:
			campo = "A01402";
			break;
		case MATTONE_A11:
			campo = "A01502";
			break;
		case MATTONE_A12:
			campo = "A01002";
			break;
		case MATTONE_A13:
			campo = "A01002";
			break;
		case MATTONE_A14:
			campo = "A00902";
			break;
		case MATTONE_A15:
			campo = "A01402";
			break;
		case MATTONE_A16:
			campo = "A01502";
			break;
		case MATTONE_A17:
			campo = "A01002";
			break;
		case QUADRO_A_VG41U:
			campo = "A01102";
			break;
		case QUADRO_A_VG46U:
			campo = "A01402";
			break;
		case QUADRO_A_VG53U:
			campo = "A01302";
			break;
		case QUADRO_A_VG69U:
			campo = "A01402";
			break;
		case QUADRO_A_VG77U:
			campo = "A01402";
			break;
		case QUADRO_A_VG79U:
			campo = "A01402";
			break;
		case QUADRO_A_VG82U:
			campo = "A01502";
			break;
		case QUADRO_A_VG87U:
			campo = "A01302";
			break;
		case QUADRO_A_VG91U:
			campo = "A01302";
			break;
		case QUADRO_A_VG93U:
			campo = "A01202";
			break;
		case QUADRO_A_VG94U:
			campo = "A00902";
			break;
		case MATTONE_A19:
			campo = "A00902_NEW";
			break;
		default:
			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
		return campo;
	}

	/**
	 * Last method in the sequence. Example: MATTONE_A10 and MATTONE_A15 both give "A01502", and
	 * MATTONE_A19 gives "A01002_NEW". Throws on the same default cases as the other switches.
	 */
	public String getCodCampoPercLavPrestSociNonAmm(Map<String, String> posizione) {
		final MattoniPersonale mattone = individuaMattone(posizione);
		String campo = "";
		switch (mattone) {
		case MATTONE_A10:
			campo = "A01502";
			break;
		case MATTONE_A11:
			campo = "A01602";
			break;
		case MATTONE_A12:
			campo = "A01102";
			break;
		case MATTONE_A13:
			campo = "A01102";
			break;
		case MATTONE_A14:
			campo = "A01002";
			break;
		case MATTONE_A15:
			campo = "A01502";
			break;
		case MATTONE_A16:
			campo = "A01602";
			break;
		case MATTONE_A17:
			campo = "A01102";
			break;
		case QUADRO_A_VG41U:
			campo = "A01202";
			break;
		case QUADRO_A_VG46U:
			campo = "A01502";
			break;
		case QUADRO_A_VG53U:
			campo = "A01402";
			break;
		case QUADRO_A_VG69U:
			campo = "A01502";
			break;
		case QUADRO_A_VG77U:
			campo = "A01502";
			break;
		case QUADRO_A_VG79U:
			campo = "A01502";
			break;
		case QUADRO_A_VG82U:
			campo = "A01602";
			break;
		case QUADRO_A_VG87U:
			campo = "A01402";
			break;
		case QUADRO_A_VG91U:
			campo = "A01402";
			break;
		case QUADRO_A_VG93U:
			campo = "A01302";
			break;
		case QUADRO_A_VG94U:
			campo = "A01002";
			break;
		case MATTONE_A19:
			campo = "A01002_NEW";
			break;
		default:
			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
		}
		return campo;
	}

	/**
	 * The cassaIntegrazione flag picks which SezionePersonale computes the value. The mattone is
	 * resolved from posizione's CodiceStudio and TipRedd entries, and a Hashtable fits because it
	 * implements the Map that individuaMattone accepts.
	 */
	public double getDipendenti(String codiceStudio, Hashtable<String, String> posizione, boolean cassaIntegrazione) throws Exception {
		final MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = null;
		// The section object is chosen before any computation and created anew on each call, so no
		// section state carries over between positions.
		if(cassaIntegrazione) {
			sezione = new DipendentiCassaIntegrazione();	
		} else {
			sezione = new Dipendenti();	
		}
		// The mattone may be NON_VALORIZZATO. How that case is handled, and any exception raised,
		// are left to the section's getValore.
		double valore = sezione.getValore(mattone, posizione);
		return valore;
	}
	
	/**
	 * Same lookup-then-delegate pattern as getDipendenti, using CoCoCoPrevImpresa for the
	 * calculation.
	 */
	public double getCoCoCoPrevImp(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		final MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new CoCoCoPrevImpresa();	
		double valore = sezione.getValore(mattone, posizione);
		return valore;
	}
	
	/**
	 * Delegates to CollaboratoriImpresaFamiliare with the mattone resolved from posizione, passing
	 * its exceptions through to the caller.
	 */
	public double getCoFamiliari(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		final MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new CollaboratoriImpresaFamiliare();	
		double valore = sezione.getValore(mattone, posizione);
		return valore;
	}
	
	/**
	 * Delegates to FamiliariDiversi. A new instance is built per call, as in every value getter
	 * here.
	 */
	public double getFamiliariDiversi(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		final MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new FamiliariDiversi();	
		double valore = sezione.getValore(mattone, posizione);
		return valore;
	}
	
	/**
	 * Delegates to AssociatiPartecipazione with the resolved mattone and the same position map.
	 */
	public double getAssociati(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		final MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new AssociatiPartecipazione();	
		double valore = sezione.getValore(mattone, posizione);
		return valore;
	}
	
	/**
	 * Delegates to Soci. The result is whatever double that section computes for the mattone and
	 * posizione.
	 */
	public double getSoci(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		final MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new Soci();	
		double valore = sezione.getValore(mattone, posizione);
		return valore;
	}
	
	/**
	 * Delegates to AmministratoriNonSoci after resolving the mattone from posizione.
	 */
	public double getAmmNonSoci(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		final MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new AmministratoriNonSoci();	
		double valore = sezione.getValore(mattone, posizione);
		return valore;
	}
	
	/**
	 * Delegates to SociOAssociati. Like the other getters, it resolves the mattone again on each
	 * call rather than caching it.
	 */
	public double getSociOAssociati(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
		final MattoniPersonale mattone = individuaMattone(posizione);
		SezionePersonale sezione = new SociOAssociati();	
		double valore = sezione.getValore(mattone, posizione);
		return valore;
	}

}
