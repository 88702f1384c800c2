/*
 * Computes index KN017, the share of other negative components over fees or revenues, along with
 * its coherence flag, the normal value and the resulting higher revenue. Two groups of formula
 * variants sit side by side. The deprecated variants share state through altreComponenti, RIC_TEO
 * and Compo_MAX: valorizzaProprieta fills these fields first, and the CA, CO and MR variants then
 * read or overwrite them, so an MR result depends on which CA and CO variants ran before it. The
 * 2016 variants read their inputs from calcolo on each call. Every MR variant sets valoreNormale
 * to the rounded maximum.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.CalcoloWK20U;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.CalcoloWK56U;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.TOT_SPE;

import java.util.HashMap;
import java.util.Hashtable;

public class IncCnCompNE extends IndiceNormalitaNE
{
	/** ALTRE COMPONENTI */
	@Deprecated
	double altreComponenti = 0.0;

	/** Ricavo teorico */
	@Deprecated
	double RIC_TEO = 0.0;

	/** Componenti massime */
	@Deprecated
	double Compo_MAX = 0.0;

	public static final String CODICE_INDICE="KN017";
	public static final String CODICE_INDICE_RICALCOLO = "KR017";
	public static final String DESCRIZIONE_DEFAULT = "Incidenza delle altre componenti negative sui compensi";


	public IncCnCompNE(Calcolo calcolo, String nomeClasseIndice,
			String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {
		
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori,
				coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
	
		// Per come è concepito il costruttore di default, lo spostamento da
		// una parte all'altra della Soglia di normalità è nella responsabilità
		// del costruttore, ho la condizione di normalità che si mantiene 
		// sempre verso la stessa parte
		sogliaRiferimento = massimoSogliaVentile;
		
	}

	@Deprecated
	public IncCnCompNE(String codiceIndice, String descrizione,
			Calcolo calcolo, Hashtable<String, String> hashcampi,
			double sommaParzialeMaggiorRicavi, MaggiorRicavo beanMaggiorRicavo,
			String formulaCA, String formulaCO, String formulaMR,
			double minimoSogliaVentile, double massimoSogliaVentile,
			double indRiferimento, double coeffMR, double pondMesi,
			int progressivoIndicatore, boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile,
			HashMap<String, String> mappaMetaDati)
			throws ClassNotFoundException, Exception {
		// Unlike the other constructor, this one does not set sogliaRiferimento;
		// valorizzaProprieta assigns it before Compo_MAX uses it.
		super(codiceIndice, descrizione, calcolo, hashcampi,
				sommaParzialeMaggiorRicavi, beanMaggiorRicavo, formulaCA,
				formulaCO, formulaMR, minimoSogliaVentile, massimoSogliaVentile,
				indRiferimento, coeffMR, pondMesi, progressivoIndicatore,
				mRSeCalcolabile, normaleSeIndeterminato,
				normaleSeNonCalcolabile, mappaMetaDati);
	}
	
	@Override
	@Deprecated
	public void valorizzaProprieta() throws Exception{
		
		altreComponenti = CalcoliUtili.getAltreComponentiNegativeG(hashcampi);
		sogliaRiferimento = massimoSogliaVentile;
		RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
		// Example: RIC_TEO 90000, sommaParzialeMaggiorRicavi 10000 and threshold 8 give 100000 * 8
		// / 100 = 8000.
		Compo_MAX = CalcoliUtili.roundSas8((RIC_TEO + sommaParzialeMaggiorRicavi) * sogliaRiferimento / 100, 0);
		
	}
	
	/**
	 * Calcolo dell'indice KN017, secondo le regole in vigore per il 2013
	 */
	protected void formulaCA2013_01_740() throws Exception{
		CalcoliQuadroG formuleG = new CalcoliQuadroG(hashcampi);
		// Math.max makes a negative net amount count as zero in the numerator.
		altreComponenti = Math.max(formuleG.getAltreComponentiNegativeNette(hashcampi),0.0);
		valoreCalcolato = (altreComponenti * 100 / (RIC_TEO + sommaParzialeMaggiorRicavi));
		// A zero denominator yields NaN for a zero numerator and infinity otherwise; both are
		// turned into an ArithmeticException instead of a stored value.
		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();
		
		// Example: 5000 * 100 / 100000 = 5.0, kept at two decimals.
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
		
	}
	
	protected void formulaCA2014_01_740() throws Exception{
		CalcoliQuadroG formuleG = new CalcoliQuadroG(hashcampi);
		altreComponenti = Math.max(formuleG.getAltreComponentiNegativeNette(hashcampi),0.0);
		// The 2014 variant divides by RIC_TEO alone, without adding sommaParzialeMaggiorRicavi.
		valoreCalcolato = (altreComponenti * 100 / RIC_TEO );
		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();
		
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
		
	}


	protected void formulaCA2015_01() throws Exception{
		CalcoliQuadroG formuleG = new CalcoliQuadroG(hashcampi);
		altreComponenti = Math.max(formuleG.getAltreComponentiNegativeNette(hashcampi),0.0);
		valoreCalcolato = (altreComponenti * 100 / (RIC_TEO + sommaParzialeMaggiorRicavi));
		if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();
		
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
		
	}
	
	/**
	 * Verifica di coerenza dell'indice KN017
	 */
	protected void formulaCO01_740() throws Exception{
		
		// Recomputed here so that a change to sogliaRiferimento after valorizzaProprieta is taken
		// into account.
		Compo_MAX = CalcoliUtili.roundSas8( (RIC_TEO + sommaParzialeMaggiorRicavi) * sogliaRiferimento / 100, 0);
	
		// Example: altreComponenti 9000 against Compo_MAX 8000 sets coerente to 1; an amount equal
		// to the maximum sets it to 0.
		if (altreComponenti > Compo_MAX )
			coerente = 1;
		else
			coerente = 0;
	}


	/**
	 * Maggior ricavo dell'indice KN017
	 */
	protected void formulaMR01_740() throws Exception{
		
		// Negative whenever altreComponenti is below Compo_MAX, because the difference is not
		// clamped here. Example: (9000 - 8000) * 0.5 = 500.
		double MAGG_RIC_ALTRE_COMP_NEG = (altreComponenti - Compo_MAX)* coeffMR;
		maggiorRicavo = CalcoliUtili.roundSas8(MAGG_RIC_ALTRE_COMP_NEG, 0);
		
		valoreNormale = Compo_MAX;
		
	}

	
	protected void formulaMR2013_01_740() throws Exception{
		
		// Each 03 field is divided by 100 before it is added to its 02 field, and the sum is then
		// divided by 100. Example: Z02402 30, Z02403 50, Z02502 20, Z02503 0 give (30 + 0.5 + 20)
		// / 100 = 0.505.
		double PESO= ( 
				calcolo.getDoubleValue("Z02402") + calcolo.getDoubleValue("Z02403")/100 + 
				calcolo.getDoubleValue("Z02502") + calcolo.getDoubleValue("Z02503")/100 ) / 100;
		
		formulaMR2013_param(PESO);
	}


	protected void formulaMR2013_07_740() throws Exception{
		double PESO= ( 
				calcolo.getDoubleValue("Z03302") + calcolo.getDoubleValue("Z03303")/100 + 
				calcolo.getDoubleValue("Z03402") + calcolo.getDoubleValue("Z03403")/100 ) / 100;
		
		formulaMR2013_param(PESO);
	}

	
	/**
	 * Shared by the weighted deprecated MR variants. It scales the excess over Compo_MAX by
	 * coeffMR and the caller's weight, then rounds to whole units.
	 */
	protected void formulaMR2013_param(double PESO) throws Exception{
		
		double MAGG_RIC_ALTRE_COMP_NEG = (altreComponenti - Compo_MAX)* coeffMR * PESO;
		maggiorRicavo = CalcoliUtili.roundSas8(MAGG_RIC_ALTRE_COMP_NEG, 0);
		
		valoreNormale = Compo_MAX;
		
	}

	
	protected void formulaMR2014_01_740() throws Exception{
		
		double PESO= ( 
				calcolo.getDoubleValue("D035NEW02") + calcolo.getDoubleValue("D035NEW03")/100 + 
				calcolo.getDoubleValue("D044NEW02") + calcolo.getDoubleValue("D044NEW03")/100 ) / 100;
		
		formulaMR2013_param(PESO);
	}


	protected void formulaMR2015_WK56U() throws Exception{
		
		// TOT_SPESE, built from calcolo's position, is passed to the weight calculation and is not
		// used in the formula itself.
		TOT_SPE formuleTotSpe = new TOT_SPE(calcolo.getPosizione());
		double TOT_SPESE = formuleTotSpe.getTOT_SPE();
		
		CalcoloWK56U.CalcoloSSNWK56U calcoloSSN_WK56U = new CalcoloWK56U.CalcoloSSNWK56U(calcolo, TOT_SPESE);
		double PESO_SSN = calcoloSSN_WK56U.getPESO_SSN();
		
		// The private share is the complement of the weight. Example: PESO_SSN 0.3 gives 0.7,
		// which is also stored through setCoeffPRIV.
		double COEFFPRIV = 1 - PESO_SSN;
		super.setCoeffPRIV(COEFFPRIV);
		
		double MAGG_RIC_ALTRE_COMP_NEG = (altreComponenti - Compo_MAX)* coeffMR * COEFFPRIV;
		maggiorRicavo = CalcoliUtili.roundSas8(MAGG_RIC_ALTRE_COMP_NEG, 0);
		
		valoreNormale = Compo_MAX;
		
	}


	protected void formulaMR2015_WK20U() throws Exception{
		
		TOT_SPE formuleTotSpe = new TOT_SPE(calcolo.getPosizione());
		double TOT_SPESE = formuleTotSpe.getTOT_SPE();
		
		// Same steps as the WK56U variant; only the class that supplies PESO_SSN differs.
		CalcoloWK20U.CalcoloSSNWK20U calcoloSSNWK20U = new CalcoloWK20U.CalcoloSSNWK20U(calcolo, TOT_SPESE);
		double PESO_SSN = calcoloSSNWK20U.getPESO_SSN();
		
		double COEFFPRIV = 1 - PESO_SSN;
		super.setCoeffPRIV(COEFFPRIV);
		
		double MAGG_RIC_ALTRE_COMP_NEG = (altreComponenti - Compo_MAX)* coeffMR * COEFFPRIV;
		maggiorRicavo = CalcoliUtili.roundSas8(MAGG_RIC_ALTRE_COMP_NEG, 0);
		
		valoreNormale = Compo_MAX;
		
	}

	
	protected void formulaMR2015_02() throws Exception{
	
		double D02202 = calcolo.getDoubleValue("D02202");
		double D02302 = calcolo.getDoubleValue("D02302");
		// These two fields have no hundredths part, so their plain sum is divided by 100. Example:
		// 40 and 20 give 0.6.
		double PESO= ( D02202 + D02302 ) / 100;
		
		formulaMR2013_param(PESO);
	}

	
	protected void formulaMR2015_03() throws Exception{
	
		double D00402_NEW = calcolo.getDoubleValue("D00402_NEW");
		double D00403_NEW = calcolo.getDoubleValue("D00403_NEW");
		double D00802_NEW = calcolo.getDoubleValue("D00802_NEW");
		double D00803_NEW = calcolo.getDoubleValue("D00803_NEW");
		double D00902_NEW = calcolo.getDoubleValue("D00902_NEW");
		double D00903_NEW = calcolo.getDoubleValue("D00903_NEW");
		
		// Three pairs, each 03 field added as hundredths of its 02 field, then the total is
		// divided by 100.
		double PESO= ( 
				D00402_NEW + D00403_NEW/100 + 
				D00802_NEW + D00803_NEW/100 + 
				D00902_NEW + D00903_NEW/100 ) / 100;
		
		formulaMR2013_param(PESO);
	}

	
	/**
	 * Indice: altre componenti negative nette rispetto ai compensi / ricavi di riferimento
	 */
	public void formulaCA2016_01() throws Exception{
	
		// This net amount is not floored at zero, unlike in the deprecated CA variants, so the
		// index can come out negative.
		double AltreComponentiNegativeNette = calcolo.getSpese().getAltreComponentiNegativeNette();
		// The denominator already includes sommaParzialeMaggiorRicavi through
		// getCompensiRicaviPerNormalita.
		double CompensiDaCongruitaEDaNormalitaEconomica = calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi);
		valoreCalcolato = 100 * AltreComponentiNegativeNette / CompensiDaCongruitaEDaNormalitaEconomica;  

		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
		
	}

	
	public void formulaMR2016_01() throws Exception{
	
		// A weight of 1 leaves the excess scaled by coeffMR alone.
		formulaBaseMR2016_01(1);
		
	}

	
	public void formulaMR2016_01_SSN() throws Exception{
	
		// calcolo must implement IPesoSSN, otherwise the cast throws ClassCastException.
		double pesoSSN = ((IPesoSSN) calcolo).getPesoSSN();
		
		double coeffPRIV = 1 - pesoSSN;
		// Recorded so the superclass holds the private coefficient actually applied.
		setCoeffPRIV(coeffPRIV);
	
		formulaBaseMR2016_01(coeffPRIV);
		
	}


	public void formulaMR2016_01_TOTINC() throws Exception{
	
		// calcolo must implement IPesoTotaleIncarichi. This weight is applied directly and is not
		// recorded through setCoeffPRIV.
		double peso = ((IPesoTotaleIncarichi) calcolo).getPesoTotaleIncarichi();
		formulaBaseMR2016_01(peso);
		
	}

	
	/** 
	 * COMP_MAX = arrot0 (compensi/ricavi per normalità, comprensivi della sommaParzialeMaggiorRicavi, * gradino / 100)
	 * MR = (ALTRE_COMPONENTI - COMP_MAX) * coeffConciliabilita * peso-ssn/incarichi  
	 * MAGG_RIC = arrot0 (MR) 
 	 */
	private void formulaBaseMR2016_01(double peso) throws Exception{
		
		double AltreComponentiNegativeNette = calcolo.getSpese().getAltreComponentiNegativeNette();
		double CompensiDaCongruitaEDaNormalitaEconomica = calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi);
		// Uses massimoSogliaVentile directly rather than sogliaRiferimento, although the main
		// constructor makes the two equal. Example: 100000 * 8 / 100 = 8000.
		double COMP_MAX = CompensiDaCongruitaEDaNormalitaEconomica * massimoSogliaVentile / 100;  
		
		// The maximum is rounded before the subtraction, so the higher revenue is computed from
		// the whole-unit value that is also stored as valoreNormale.
		COMP_MAX = CalcoliUtili.roundSas8(COMP_MAX, 0);
		// Example: (9000 - 8000) * coeffMR 0.5 * weight 0.7 = 350; amounts below the maximum give
		// a negative result.
		maggiorRicavo = (AltreComponentiNegativeNette - COMP_MAX) * coeffMR * peso;
		
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);
		valoreNormale = COMP_MAX;
		
	}


	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	
	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}
	
}
