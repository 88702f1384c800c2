/*
 * Computes an index that relates finance-lease costs for movable goods to the value of those
 * goods, as a percentage. It also decides coherence and derives an extra-revenue amount
 * (maggiorRicavo) and a normal value. The older methods share state through fields:
 * valorizzaProprieta must run first to load ind_max, and formulaCA2013_01_740 must run next to
 * fill canoniBeniMobFin and valBeniMobFin. The CO and older MR formulas then read those fields.
 * The 2016 methods instead read their inputs directly from calcolo and use massimoSogliaVentile,
 * so they depend on neither step.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.CalcoloVG57U;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2016.motore.calcolo.peso.pesossn.moduli.CalcoloPesoSSNImprese2013;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.util.HashMap;
import java.util.Hashtable;

public class IncCosLocFNE extends IndiceNormalitaNE implements IndiceNE {
	public IncCosLocFNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
		// The reference threshold is copied from massimoSogliaVentile after the superclass
		// constructor has run. The deprecated path does the same later, in valorizzaProprieta.
		sogliaRiferimento = massimoSogliaVentile;
	}

	@SuppressWarnings("javadoc")
	@Deprecated
	public IncCosLocFNE(String codiceIndice, String descrizione, Calcolo calcolo, Hashtable<String, String> hashcampi, double sommaParzialeMaggiorRicavi,
			MaggiorRicavo beanMaggiorRicavo, String formulaCA, String formulaCO, String formulaMR, double minimoSogliaVentile, double massimoSogliaVentile,
			double indRiferimento, double coeffMR, double pondMesi, int progressivoIndicatore, boolean mRSeCalcolabile, boolean normaleSeIndeterminato,
			boolean normaleSeNonCalcolabile, HashMap<String, String> mappaMetaDati)
			throws ClassNotFoundException, Exception {
		super(codiceIndice, descrizione, calcolo, hashcampi, sommaParzialeMaggiorRicavi, beanMaggiorRicavo, formulaCA, formulaCO, formulaMR,
				minimoSogliaVentile, massimoSogliaVentile, indRiferimento, coeffMR,
				pondMesi, progressivoIndicatore, mRSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile,mappaMetaDati);
	}

	@Deprecated
	double ind_max = 0;
	@SuppressWarnings("javadoc")
	@Deprecated
	double canoniBeniMobFin = 0;
	@Deprecated
	double valBeniMobFin = 0;

	@Override
	@Deprecated
	public void valorizzaProprieta() throws Exception {
		// Both the local maximum and the superclass reference threshold take the same ventile
		// maximum.
		ind_max = massimoSogliaVentile;
		sogliaRiferimento = massimoSogliaVentile;
	}

	protected void formulaCA2013_01_740() throws Exception {
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		canoniBeniMobFin = calcoliF.getF01804(hashcampi);
		valBeniMobFin = calcoliF.getF02903(hashcampi);
		// Example: canoni 1200, value 10000, pondMesi 1 gives 1200*100/10000 = 12, which becomes
		// 12.00 after rounding to two decimals.
		valoreCalcolato = (canoniBeniMobFin * 100) / (valBeniMobFin * pondMesi);

		// A zero value or a zero pondMesi gives Infinity, or NaN when canoni is also 0. Either one
		// is turned into an ArithmeticException instead of being rounded.
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();
		else
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	protected void formulaCO02_740_bis() throws Exception {
		// With no weighted months, the index is declared coherent (0) without computing the
		// maximum.
		if (pondMesi == 0)
			coerente = 0;
		else {
			// Unlike formulaCO2013_01_740, the maximum is not rounded here. Example: with a
			// maximum of 1000.4 and canoni of 1000.2, this method gives 0, while the rounded
			// variant compares against 1000 and gives 1.
			double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max) / 100;
			if (canoniBeniMobFin > Amm_Fin_MAX)
				coerente = 1;
			else
				coerente = 0;
		}
	}
	
	protected void formulaCO2013_01_740() throws Exception {
		if (pondMesi == 0)
			coerente = 0;
		else {
			double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max) / 100;
			// The maximum is rounded with zero decimals before the comparison, matching how the MR
			// formulas compute it.
			Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX, 0);
			if (canoniBeniMobFin > Amm_Fin_MAX)
				coerente = 1;
			else
				coerente = 0;
		}
	}

	protected void formulaMR01_740() throws Exception {
		// Example: value 10000, pondMesi 1, ind_max 10 gives a maximum of 1000. With canoni 1200
		// and coeffMR 1, maggiorRicavo is 200 and valoreNormale is 1000.
		double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max) / 100;
		Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX, 0);

		// The result is not floored at zero, so canoni below the maximum produce a negative
		// maggiorRicavo.
		maggiorRicavo = CalcoliUtili.roundSas8((canoniBeniMobFin - Amm_Fin_MAX) * coeffMR, 0);

		valoreNormale = Amm_Fin_MAX;
	}

	protected void formulaMR2014_01_740() throws Exception {
		double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max) / 100;
		Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX, 0);

		CalcoloPesoSSNImprese2013 calcoloPesoSSN = new CalcoloPesoSSNImprese2013();
		// The SSN weight comes from the 2013 company weight calculation with the fixed field key
		// and flags shown.
		double PESO_SSN = calcoloPesoSSN.getPesoSSN(calcolo, hashcampi, "D039NEW1", true, false);
		// The private share is the complement of the SSN weight. Example: a weight of 0.7 gives
		// 0.3, so a 200 gap becomes 60 when coeffMR is 1.
		double COEFFPRIV = 1 - PESO_SSN;
		// The private coefficient is stored on the superclass as well as being applied to
		// maggiorRicavo below.
		super.setCoeffPRIV(COEFFPRIV);

		maggiorRicavo = CalcoliUtili.roundSas8((canoniBeniMobFin - Amm_Fin_MAX) * coeffMR * COEFFPRIV, 0);

		valoreNormale = Amm_Fin_MAX;
	}

	protected void formulaMR2015_VG57U() throws Exception {
		double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max) / 100;
		Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX, 0);

		// CVPROD_POS_ACQUISITA IN EURO o IN PERCENTUALE che sia
		double CVPROD_POS_EURO = new CVPRODService(calcolo).getCVPROD_POS_EURO(calcolo.getPosizione());
		CalcoloVG57U.CalcoloSSNVG57U calcoloSSNVG57U = new CalcoloVG57U.CalcoloSSNVG57U(calcolo, CVPROD_POS_EURO);
		double PESO_SSN = calcoloSSNVG57U.getPESO_SSN();

		double COEFFPRIV = 1 - PESO_SSN;
		super.setCoeffPRIV(COEFFPRIV);

		maggiorRicavo = CalcoliUtili.roundSas8((canoniBeniMobFin - Amm_Fin_MAX) * coeffMR * COEFFPRIV, 0);

		valoreNormale = Amm_Fin_MAX;
	}

	protected void formulaMR2015_1() throws Exception {
		// Same arithmetic as formulaMR01_740, with no SSN weighting.
		double Amm_Fin_MAX = (valBeniMobFin * pondMesi * ind_max) / 100;
		Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX, 0);

		maggiorRicavo = CalcoliUtili.roundSas8((canoniBeniMobFin - Amm_Fin_MAX) * coeffMR, 0);

		valoreNormale = Amm_Fin_MAX;
	}

	public void formulaCA2016_01() throws Exception {
		// Reads lease costs and lease-acquired goods values from the calcolo objects rather than
		// from hashcampi, and leaves the deprecated fields untouched.
		double CostoGodimentoBeniDiTerziDiCuiPerLocazioneFinanziaria = calcolo.getCostoPerIlGodimentoDiBeniDiTerzi()
				.getDiCuiPerLocazioneFinanziaria();

		double VbsDiCuiAcquisitiInContrattiDiLocazioneFinanziaria = calcolo.getVbs().getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria();

		valoreCalcolato = (CostoGodimentoBeniDiTerziDiCuiPerLocazioneFinanziaria * 100)
				/ (VbsDiCuiAcquisitiInContrattiDiLocazioneFinanziaria * pondMesi);
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	//-------------------------------------- MR
	public void formulaMR2016_01() throws Exception {
		// A weight of 1 means the extra revenue is not reduced.
		formulaBaseMR2016_01(1);
	}
	
	public void formulaMR2016_01_SSN() throws Exception {
		// calcolo must implement IPesoSSN, otherwise the cast throws ClassCastException before
		// anything is set.
		double pesoSSN = ((IPesoSSN)calcolo).getPesoSSN();
		double coeffPRIV = 1- pesoSSN;
		setCoeffPRIV(coeffPRIV);
		
		formulaBaseMR2016_01(coeffPRIV);
	}
	
	public void formulaMR2016_01_FC_NEW() throws Exception {
		// The weight is the calculation's KNFCNO value, used unchanged as the multiplier.
		double FC_NEW = calcolo.getDoubleValue("KNFCNO");
		formulaBaseMR2016_01(FC_NEW);
	}

	/**
	 * Shared by the three formulaMR2016_01 variants, which differ only in the multiplier passed
	 * in. Inputs are read the same way as in formulaCA2016_01.
	 */
	private void formulaBaseMR2016_01(double peso) throws Exception {
		// ASSUNZIONE : idem calcolo CA

		double CostoGodimentoBeniDiTerziDiCuiPerLocazioneFinanziaria = calcolo.getCostoPerIlGodimentoDiBeniDiTerzi()
				.getDiCuiPerLocazioneFinanziaria();

		double VbsDiCuiAcquisitiInContrattiDiLocazioneFinanziaria = calcolo.getVbs().getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria();

		// Uses massimoSogliaVentile directly instead of ind_max, so valorizzaProprieta is not
		// needed. Example: value 10000, pondMesi 1, threshold 10 gives 1000.
		double Amm_Fin_MAX = VbsDiCuiAcquisitiInContrattiDiLocazioneFinanziaria * pondMesi * massimoSogliaVentile / 100;
		Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX, 0);

		// Example: costs 1200 with a maximum of 1000, coeffMR 1 and weight 0.3 give 60. Costs
		// below the maximum give a negative result, because there is no floor.
		maggiorRicavo = (CostoGodimentoBeniDiTerziDiCuiPerLocazioneFinanziaria - Amm_Fin_MAX) * coeffMR * peso;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);

		valoreNormale = Amm_Fin_MAX;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		// The index is identified by CODICE_INDICE.
		return CODICE_INDICE;
	}

	/**
	 * {@value}
	 */
	public static final String CODICE_INDICE = "KN014";
	/**
	 * {@value}
	 */
	public static final String CODICE_INDICE_RICALCOLO = "KR014";

	/**
	 * {@value}
	 */
	public static final String DESCRIZIONE_DEFAULT = "Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria rispetto al valore degli stessi";

}
