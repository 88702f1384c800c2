/*
 * Maps a study code, and optionally an income type, to the accounting block it belongs to, using a
 * lookup table built once when the class loads. The static initializer fills a map from study code
 * to an ordered list of (income type, block) entries through the two private put methods. Public
 * lookups go through individuaMattone, either directly or from a position map, and resolve the
 * entry in get. When nothing matches, the result is NON_VALORIZZATO rather than null.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.quadrocontabile;

import static zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.quadrocontabile.MattoneContabile.MATTONE_F02;
import static zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.quadrocontabile.MattoneContabile.MATTONE_F03;
import static zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.quadrocontabile.MattoneContabile.MATTONE_G01;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe di utilità che fornisce le informazioni relative al mattone contabile al quale appartiene un certo codice studio
 * 
 * @see MattoneContabile
 */
public class MattoneContabileUtil
{
	/**
	 * classe che associa un tipo di reddito al relativo mattone contabile
	 */
	private static class MattoneContabileInfo
	{
		/**
		 * Income type this entry applies to; "0" marks an entry that matches any income type.
		 */
		String tipoReddito;
		MattoneContabile mattone;
	}

	/**
	 * Keyed by study code, with entries kept in insertion order. It is written only by the static
	 * initializer and is only read afterwards.
	 */
	private static Map<String,List<MattoneContabileInfo>> sMappaInfo = new HashMap<String,List<MattoneContabileInfo>>();

	/**
	 * Codes with a single block are stored once under income type "0". Codes whose block depends
	 * on the income type get an entry for "1" and then one for "2". The order matters because
	 * lookups return the first matching entry, so "1" is also the answer when the income type is
	 * null.
	 */
	static
	{
		put("VD39U", MATTONE_F02);
		put("VD40U", MATTONE_F02);
		put("VD41U", MATTONE_F02);
		put("VD42U", MATTONE_F02);
		put("VD43U", MATTONE_F02);
		put("VD44U", MATTONE_F02);
		put("VD45U", MATTONE_F02);
		put("VD46U", MATTONE_F02);
		put("VD49U", MATTONE_F02);
		// With VG41U, income type "2" skips the "1" entry and yields MATTONE_G01, while a null
		// income type yields MATTONE_F02.
		put("VG41U", "1", MATTONE_F02);
		put("VG41U", "2", MATTONE_G01);
		put("VG57U", MATTONE_F03);
		put("VG90U", MATTONE_F02);
		put("VG91U", "1", MATTONE_F02);
		put("VG91U", "2", MATTONE_G01);
		put("VG92U", MATTONE_F02);
		put("VG93U", "1", MATTONE_F02);
		put("VG93U", "2", MATTONE_G01);
		put("VG94U", "1", MATTONE_F02);
		put("VG94U", "2", MATTONE_G01);
		put("VG95U", MATTONE_F02);
		put("VG98U", MATTONE_F03);
		put("VG99U", "1", MATTONE_F03);
		put("VG99U", "2", MATTONE_G01);
		put("VK26U", "1", MATTONE_F02);
		put("VK26U", "2", MATTONE_G01);
		put("VK27U", MATTONE_G01);
		put("VK28U", "1", MATTONE_F02);
		put("VK28U", "2", MATTONE_G01);
		put("VK29U", MATTONE_G01);
		put("VK30U", "1", MATTONE_F03);
		put("VK30U", "2", MATTONE_G01);
		put("VM41U", MATTONE_F02);
		put("VM47U", MATTONE_F03);
		put("VM80U", MATTONE_F02);
		put("VM81U", MATTONE_F03);
		put("VM82U", MATTONE_F02);
		put("VM83U", MATTONE_F02);
		put("VM84U", MATTONE_F02);
		put("VM85U", MATTONE_F02);
		put("VM86U", MATTONE_F02);
		put("VM87U", MATTONE_F03);
		put("VM88U", MATTONE_F03);
		put("WD01U", MATTONE_F02);
		put("WD02U", MATTONE_F02);
		put("WD03U", MATTONE_F03);
		put("WD04A", MATTONE_F03);
		put("WD04B", MATTONE_F03);
		put("WD05U", MATTONE_F03);
		put("WD06U", MATTONE_F02);
		put("WD07A", MATTONE_F02);
		put("WD07B", MATTONE_F02);
		put("WD08U", MATTONE_F02);
		put("WD09A", MATTONE_F03);
		put("WD09B", MATTONE_F03);
		put("WD10U", MATTONE_F02);
		put("WD11U", MATTONE_F03);
		put("WD12U", MATTONE_F02);
		put("WD13U", MATTONE_F02);
		put("WD14U", MATTONE_F02);
		put("WD15U", MATTONE_F03);
		put("WD16U", MATTONE_F03);
		put("WD17U", MATTONE_F03);
		put("WD18U", MATTONE_F02);
		put("WD19U", MATTONE_F03);
		put("WD20U", MATTONE_F03);
		put("WD21U", MATTONE_F03);
		put("WD22U", MATTONE_F03);
		put("WD23U", MATTONE_F03);
		put("WD24U", MATTONE_F03);
		put("WD25U", MATTONE_F03);
		put("WD26U", MATTONE_F03);
		put("WD27U", MATTONE_F03);
		put("WD28U", MATTONE_F03);
		put("WD29U", MATTONE_F03);
		put("WD30U", MATTONE_F03);
		put("WD31U", MATTONE_F03);
		put("WD32U", MATTONE_F03);
		put("WD33U", MATTONE_F03);
		put("WD34U", MATTONE_F02);
		put("WD35U", MATTONE_F03);
		put("WD36U", MATTONE_F03);
		put("WD37U", MATTONE_F03);
		put("WD38U", MATTONE_F03);
		put("WD47U", MATTONE_F03);
		put("WG31U", MATTONE_F03);
		put("WG33U", MATTONE_F03);
		put("WG34U", MATTONE_F03);
		put("WG36U", MATTONE_F03);
		put("WG37U", MATTONE_F02);
		put("WG38U", MATTONE_F03);
		put("WG39U", MATTONE_F02);
		put("WG40U", MATTONE_F03);
		put("WG44U", MATTONE_F02);
		put("WG46U", MATTONE_F03);
		put("WG48U", MATTONE_F03);
		put("WG50U", MATTONE_F03);
		put("WG51U", MATTONE_F03);
		put("WG52U", MATTONE_F03);
		put("WG53U", "1", MATTONE_F03);
		put("WG53U", "2", MATTONE_G01);
		put("WG54U", MATTONE_F03);
		put("WG55U", MATTONE_F03);
		put("WG58U", MATTONE_F03);
		put("WG60U", MATTONE_F03);
		put("WG61A", MATTONE_F02);
		put("WG61B", MATTONE_F02);
		put("WG61C", MATTONE_F02);
		put("WG61D", MATTONE_F02);
		put("WG61E", MATTONE_F02);
		put("WG61F", MATTONE_F02);
		put("WG61G", MATTONE_F02);
		put("WG61H", MATTONE_F02);
		put("WG67U", MATTONE_F02);
		put("WG68U", MATTONE_F03);
		put("WG69U", MATTONE_F03);
		put("WG70U", MATTONE_F03);
		put("WG72A", MATTONE_F03);
		put("WG72B", MATTONE_F03);
		put("WG73A", MATTONE_F03);
		put("WG73B", "1", MATTONE_F03);
		put("WG73B", "2", MATTONE_G01);
		put("WG75U", MATTONE_F03);
		put("WG76U", MATTONE_F03);
		put("WG77U", MATTONE_F03);
		put("WG78U", MATTONE_F03);
		put("WG79U", MATTONE_F03);
		put("WG81U", MATTONE_F03);
		put("WG82U", "1", MATTONE_F03);
		put("WG82U", "2", MATTONE_G01);
		put("WG83U", MATTONE_F03);
		put("WG85U", MATTONE_F03);
		put("WG87U", "1", MATTONE_F03);
		put("WG87U", "2", MATTONE_G01);
		put("WG88U", MATTONE_F03);
		put("WG89U", MATTONE_F03);
		put("WG96U", MATTONE_F03);
		put("WK01U", MATTONE_G01);
		put("WK02U", MATTONE_G01);
		put("WK06U", MATTONE_G01);
		put("WK08U", "1", MATTONE_F03);
		put("WK08U", "2", MATTONE_G01);
		put("WK10U", MATTONE_G01);
		put("WK16U", "1", MATTONE_F03);
		put("WK16U", "2", MATTONE_G01);
		put("WK17U", MATTONE_G01);
		put("WK19U", "1", MATTONE_F03);
		put("WK19U", "2", MATTONE_G01);
		put("WK20U", MATTONE_G01);
		put("WK22U", MATTONE_G01);
		put("WK23U", "1", MATTONE_F03);
		put("WK23U", "2", MATTONE_G01);
		put("WK24U", MATTONE_G01);
		put("WK25U", MATTONE_G01);
		put("WK56U", MATTONE_G01);
		put("WM01U", MATTONE_F02);
		put("WM02U", MATTONE_F02);
		put("WM03A", MATTONE_F02);
		put("WM03B", MATTONE_F02);
		put("WM03C", MATTONE_F02);
		put("WM03D", MATTONE_F02);
		put("WM04U", MATTONE_F02);
		put("WM05U", MATTONE_F02);
		put("WM06A", MATTONE_F03);
		put("WM06B", MATTONE_F03);
		put("WM07U", MATTONE_F02);
		put("WM08U", MATTONE_F03);
		put("WM09A", MATTONE_F03);
		put("WM09B", MATTONE_F03);
		put("WM10U", MATTONE_F03);
		put("WM11U", MATTONE_F03);
		put("WM12U", MATTONE_F03);
		put("WM13U", MATTONE_F03);
		put("WM15A", MATTONE_F02);
		put("WM15B", MATTONE_F03);
		put("WM16U", MATTONE_F03);
		put("WM17U", MATTONE_F03);
		put("WM18A", MATTONE_F03);
		put("WM18B", MATTONE_F03);
		put("WM19U", MATTONE_F03);
		put("WM20U", MATTONE_F03);
		put("WM21A", MATTONE_F03);
		put("WM21B", MATTONE_F03);
		put("WM21C", MATTONE_F03);
		put("WM21D", MATTONE_F03);
		put("WM21E", MATTONE_F03);
		put("WM22A", MATTONE_F03);
		put("WM22B", MATTONE_F03);
		put("WM22C", MATTONE_F03);
		put("WM23U", MATTONE_F03);
		put("WM24U", MATTONE_F03);
		put("WM25A", MATTONE_F03);
		put("WM25B", MATTONE_F03);
		put("WM27A", MATTONE_F02);
		put("WM27B", MATTONE_F02);
		put("WM28U", MATTONE_F02);
		put("WM29U", MATTONE_F03);
		put("WM30U", MATTONE_F03);
		put("WM31U", MATTONE_F03);
		put("WM32U", MATTONE_F03);
		put("WM33U", MATTONE_F03);
		put("WM34U", MATTONE_F03);
		put("WM35U", MATTONE_F03);
		put("WM36U", MATTONE_F03);
		put("WM37U", MATTONE_F03);
		put("WM39U", MATTONE_F03);
		put("WM40A", MATTONE_F02);
		put("WM40B", MATTONE_F03);
		put("WM42U", MATTONE_F03);
		put("WM43U", MATTONE_F03);
		put("WM44U", MATTONE_F03);
		put("WM46U", MATTONE_F03);
		put("WM48U", MATTONE_F03);
		put("YG66U", MATTONE_F03);
		put("YG74U", "1", MATTONE_F03);
		put("YG74U", "2", MATTONE_G01);
		put("YK03U", MATTONE_G01);
		put("YK04U", MATTONE_G01);
		put("YK05U", MATTONE_G01);
		put("YK18U", MATTONE_G01);
		put("YK21U", "1", MATTONE_F03);
		put("YK21U", "2", MATTONE_G01);
	}

	/**
	 * Stores the block under the wildcard income type "0", so any income type given at lookup will
	 * match it.
	 */
	private static void put(String codiceStudio, MattoneContabile mattone)
	{
		put(codiceStudio, "0", mattone);
	}

	/**
	 * The list is created on the first entry for a code and appended to afterwards. Repeated calls
	 * add entries rather than replacing them, so for a duplicate pair the earlier entry keeps
	 * winning at lookup.
	 */
	private static void put(String codiceStudio, String tipoReddito, MattoneContabile mattone)
	{
		List<MattoneContabileInfo> lista = sMappaInfo.get(codiceStudio);
		if (lista == null)
		{
			lista = new ArrayList<MattoneContabileInfo>();
			sMappaInfo.put(codiceStudio, lista);
		}
		MattoneContabileInfo mattoneInfo = new MattoneContabileInfo();
		mattoneInfo.tipoReddito = tipoReddito;
		mattoneInfo.mattone = mattone;
		lista.add(mattoneInfo);
	}

	/**
	 * Reads the study code from "CodiceStudio" and the income type from "TipRedd". If the
	 * income-type key is absent, the value is null, and the first entry for the code is chosen.
	 */
	public MattoneContabile individuaMattone(Map<String,String> posizione)
	{
		String codiceStudio = posizione.get("CodiceStudio");
		String tipoReddito = posizione.get("TipRedd");
		return individuaMattone(codiceStudio, tipoReddito);
	}

	/**
	 * Starts from NON_VALORIZZATO and replaces it only when an entry is found, so unknown codes
	 * and unmatched income types both give NON_VALORIZZATO. For example, ("VK27U","5") matches the
	 * "0" entry and gives MATTONE_G01, while ("VG41U","3") matches neither "1" nor "2" and gives
	 * NON_VALORIZZATO.
	 */
	public MattoneContabile individuaMattone(String codiceStudio, String tipoReddito)
	{
		MattoneContabile mattone = MattoneContabile.NON_VALORIZZATO;
		MattoneContabileInfo mattoneInfo = get(codiceStudio, tipoReddito);
		if (mattoneInfo != null)
		{
			mattone = mattoneInfo.mattone;
		}
		return mattone;
	}

	/**
	 * Returns the first entry of the code's list whose income type equals the requested one or is
	 * the wildcard "0". It returns null when the code is absent or no entry matches.
	 */
	private MattoneContabileInfo get(String codiceStudio, String tipoReddito)
	{
		List<MattoneContabileInfo> lista = sMappaInfo.get(codiceStudio);
		if (lista != null)
		{
			// Each stored list holds at least one entry, because put always adds after creating
			// it, so taking index 0 cannot fail here.
			if (tipoReddito == null)
			{
				/* ritorno la prima posizione trovata */
				return lista.get(0);
			}
			else
			{
				// The scan follows insertion order and stops at the first match. Within one code
				// the table never mixes "0" with specific types, so the wildcard branch never
				// shadows a specific entry.
				for (MattoneContabileInfo info : lista)
				{
					// equals is called on the stored value, never on the argument, and the
					// argument is non-null on this branch, so an unexpected income type simply
					// fails to match.
					if (info.tipoReddito.equals(tipoReddito) || info.tipoReddito.equals("0"))
					{
						return info;
					}
				}
			}
		}
		// Reached for an unknown study code or when no entry's income type fits; individuaMattone
		// turns this null into NON_VALORIZZATO.
		return null;
	}
}
