/*
 * Checks whether the position's cost of sales including services comes out negative, and does so
 * only for positions whose study codes fall in a fixed applicability list. The result goes into
 * the inherited coerente field: 1 when the value is below zero, 0 otherwise. When the codes do not
 * qualify, coerente is 0 and the applicability flag is set to 1, which getFlagApplicabilita
 * reports. The deprecated constructor runs a formula chosen by name through reflection, while the
 * current constructor runs no formula itself. formulaCA2016_01 only zeroes valoreCalcolato.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPRODService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class KE002 extends IndiceNice implements IIndiceSenzaVentili, IIndiceConApplicabilita
{
	public static final String CODICE_INDICE = "KE002";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza B - Valore negativo del costo del venduto, comprensivo del costo per la produzione di servizi";
	/**
	 * Study codes for which the check applies, filled once in the static block below. Matching
	 * uses exact String equality against upper-cased position values, so entries must stay upper
	 * case to ever match.
	 */
	private static final List<String> LISTA_CODICI_STUDIO_DI_APPLICAZIONE = new ArrayList<String>();

	static {
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG41U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG57U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG90U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG91U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG92U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG93U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG95U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG98U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VG99U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VK26U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VK28U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VK30U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM41U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM47U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM80U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM81U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM82U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM83U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM84U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM85U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM86U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM87U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("VM88U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG31U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG33U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG34U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG36U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG37U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG38U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG39U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG44U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG46U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG48U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG51U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG52U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG53U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG54U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG55U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG58U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG60U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG61A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG61B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG61C");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG61D");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG61E");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG61F");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG61G");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG61H");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG67U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG68U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG70U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG72A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG72B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG73A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG73B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG76U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG77U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG78U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG79U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG81U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG82U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG83U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG85U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG87U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG88U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG89U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WG96U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WK08U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WK16U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WK19U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM01U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM02U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM03A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM03B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM03C");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM03D");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM04U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM05U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM06A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM06B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM07U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM08U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM09A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM09B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM10U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM11U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM12U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM13U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM15A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM15B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM16U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM17U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM18A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM18B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM19U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM20U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM21A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM21B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM21C");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM21D");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM21E");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM22A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM22B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM22C");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM23U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM24U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM25A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM25B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM27A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM27B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM28U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM29U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM30U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM31U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM32U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM33U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM34U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM35U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM36U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM37U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM39U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM40A");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM40B");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM42U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM43U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM44U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM46U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("WM48U");
		LISTA_CODICI_STUDIO_DI_APPLICAZIONE.add("YG74U");
	}

	// attributi
	private int mFlagApplicabilita;

	/**
	 * Only delegates to IndiceNice; coerente and mFlagApplicabilita keep their defaults until one
	 * of the formula methods is called on the instance.
	 */
	public KE002(Calcolo mCalcolo, String mDescrizione,
			VentilatoreIndicatori mVentilatore, Map<String, String> mMappaMetaDati)
			throws Exception {
		super(mCalcolo, mDescrizione, mVentilatore, mMappaMetaDati);
	}

	/**
	 * mFormulaCO must be the exact name of a no-argument method of this class, such as formula1 or
	 * formulaCO2016_01. A wrong name throws NoSuchMethodException, and anything the formula throws
	 * arrives wrapped in InvocationTargetException.
	 */
	@Deprecated
	public KE002(Calcolo mCalcolo, String mFormulaCO, String mDescrizione,
			Ventilatore mVentilatore, Map<String, String> mMappaMetaDati)
			throws Exception {
		super(mCalcolo, mDescrizione, mVentilatore, mMappaMetaDati);

		// invoca per riflessione la formula indicata per nome
		Class classe = Class.forName(this.getClass().toString().substring(6));
		// getDeclaredMethod is used because it also finds private methods such as formula1, which
		// getMethod would not return.
		Method metodo = classe.getDeclaredMethod(mFormulaCO);
		metodo.invoke(this);
	}

	// formulazioni
	@Deprecated
	private void formula1() throws Exception {
		// formula1 gives no computed value; only coerente and the flag carry its result.
		valoreCalcolato = 0;

		// The four map keys name the primary study code and three secondary study codes in the
		// position.
		boolean isApplicabile = valutaApplicabilitaCodiciStudio(
				calcolo.getPosizione(),
				"CodiceStudio",
				"CodiceStudioSecondario2",
				"CodiceStudioSecondario3",
				"CodiceStudioSecondario4",
				LISTA_CODICI_STUDIO_DI_APPLICAZIONE);

		if (isApplicabile) {
			// Only this formula resets the flag to 0. formulaCO2016_01 leaves whatever value the
			// field already holds, which is the int default 0 on a fresh instance.
			mFlagApplicabilita = 0;

			Hashtable posizione = calcolo.getPosizione();

			// A new CVPRODService is built over the same calcolo on each call, and the value is
			// read from the position table.
			double valoreCondizione = new CVPRODService(calcolo).getCvProseNice(posizione);

			// The test is strictly less than zero, so a value of exactly 0 counts as coherent:
			// -0.01 gives 1, while 0 gives 0.
			if (valoreCondizione < 0) {
				coerente = 1;
			} else {
				coerente = 0;
			}
		} else {
			mFlagApplicabilita = 1;
			coerente = 0;
		}
	}

/**
 * Sets only valoreCalcolato and leaves coerente and the flag untouched.
 */
public void formulaCA2016_01() throws Exception {

	valoreCalcolato = 0;
}
	/**
	 * Same decision as formula1, but the value comes from the calculation's own CvProd object
	 * instead of a new service, and valoreCalcolato is not reset here.
	 */
	public void formulaCO2016_01() throws Exception {
		boolean isApplicabile = valutaApplicabilitaCodiciStudio(calcolo.getPosizione(),
				"CodiceStudio",
				"CodiceStudioSecondario2",
				"CodiceStudioSecondario3",
				"CodiceStudioSecondario4",
				LISTA_CODICI_STUDIO_DI_APPLICAZIONE);

		if (isApplicabile) {
			// Reached only for applicable positions, so the CvProd value is never read when the
			// study codes do not qualify.
			double valoreCondizione = calcolo.getCvProd().getCvProseNice();

			if (valoreCondizione < 0) {
				coerente = 1;
			} else {
				coerente = 0;
			}
		} else {
			// Not applicable: the flag is set to 1 and coerente to 0, so a non-applicable position
			// never shows as incoherent.
			mFlagApplicabilita = 1;
			coerente = 0;
		}
	}

	// metodi
	private boolean valutaApplicabilitaCodiciStudio(
			Map posizione,
			String codiceCampoStudio,
			String codiceCampoStudioSecondario2,
			String codiceCampoStudioSecondario3,
			String codiceCampoStudioSecondario4,
			List<String> listaCodiciStudioDiApplicazione) {
		// The primary code is read without a default and must be present as a String, because a
		// missing key would make the toUpperCase call fail. The three secondary codes default to
		// "" when absent, and all four are upper-cased before matching.
		String codiceStudio = ((String) posizione.get(codiceCampoStudio)).toUpperCase();
		String codiceStudioSecondario2 = ((String) posizione.getOrDefault(codiceCampoStudioSecondario2, "")).toUpperCase();
		String codiceStudioSecondario3 = ((String) posizione.getOrDefault(codiceCampoStudioSecondario3, "")).toUpperCase();
		String codiceStudioSecondario4 = ((String) posizione.getOrDefault(codiceCampoStudioSecondario4, "")).toUpperCase();
		// The primary code must itself be in the list, while each secondary passes if it is blank
		// or listed (see verificaPresenza).
		boolean presenzaCodiceStudio = listaCodiciStudioDiApplicazione.contains(codiceStudio);
		boolean presenzaCodiceStudioSecondario2 = verificaPresenza(codiceStudioSecondario2, listaCodiciStudioDiApplicazione);
		boolean presenzaCodiceStudioSecondario3 = verificaPresenza(codiceStudioSecondario3, listaCodiciStudioDiApplicazione);
		boolean presenzaCodiceStudioSecondario4 = verificaPresenza(codiceStudioSecondario4, listaCodiciStudioDiApplicazione);

		// Every code must pass. For example, primary "VG41U", secondary 2 absent, secondary 3
		// "wm03a" (upper-cased to "WM03A") and secondary 4 "" gives true, but any secondary
		// outside the list makes the whole result false.
		boolean condizione = presenzaCodiceStudio && presenzaCodiceStudioSecondario2 && presenzaCodiceStudioSecondario3 && presenzaCodiceStudioSecondario4;

		return condizione;
	}

	/*
	 * Verifica presenza di un codice studio nella lista se diverso da blanks
	 */
	private boolean verificaPresenza(
			String codiceStudio,
			List<String> listaCodiciStudioDiApplicazione) {
		// Blank input short-circuits to true: "" passes, "WG61A" passes, and a non-blank code
		// absent from the list is the only way to get false.
		if (!codiceStudio.equals("")
				&& !listaCodiciStudioDiApplicazione.contains(codiceStudio)) {
			return false;
		}

		return true;
	}

	/**
	 * Reads 1 only after a formula found the position not applicable, and 0 otherwise, including
	 * when no formula has run.
	 */
	@Override
	public int getFlagApplicabilita() {
		return mFlagApplicabilita;
	}

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
