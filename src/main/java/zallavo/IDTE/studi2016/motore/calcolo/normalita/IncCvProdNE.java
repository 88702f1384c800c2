/*
 * Computes the cost of goods sold and services (CVPROD) as a percentage of revenues, several
 * coherence tests on that ratio, and an extra revenue found by re-running the regression with an
 * added CVPROD amount. In the older path, valorizzaProprieta loads ind_max, a revenue figure and
 * the estimate; a CA formula then overwrites ricavi and sets cvProd. formulaMR01_740 and
 * formulaMR2013_01_740 read ricavi, so their result depends on which of those ran last. The 2016
 * methods read everything through calcolo and keep no state between calls except the superclass
 * results.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF_WM04U;

import java.util.HashMap;
import java.util.Hashtable;

public class IncCvProdNE extends IndiceNormalitaNE implements IndiceNE, IIndiceSenzaVentili {
	public IncCvProdNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
	}

	@Deprecated
	public IncCvProdNE(String codiceIndice, String descrizione, Calcolo calcolo, Hashtable<String, String> hashcampi, double sommaParzialeMaggiorRicavi,
			MaggiorRicavo beanMaggiorRicavo, String formulaCA, String formulaCO, String formulaMR, double minimoSogliaVentile, double massimoSogliaVentile,
			double indRiferimento, double coeffMR, double pondMesi, int progressivoIndicatore, boolean mRSeCalcolabile, boolean normaleSeIndeterminato,
			boolean normaleSeNonCalcolabile, HashMap<String, String> mappaMetaDati) throws ClassNotFoundException, Exception {
		super(codiceIndice, descrizione, calcolo, hashcampi, sommaParzialeMaggiorRicavi,
				beanMaggiorRicavo, formulaCA, formulaCO, formulaMR, minimoSogliaVentile, massimoSogliaVentile, indRiferimento, coeffMR,
				pondMesi, progressivoIndicatore, mRSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile, mappaMetaDati);
	}

	@Deprecated
	double ind_max = 0;
	@SuppressWarnings("javadoc")
	@Deprecated
	double cvProd = 0;
	@Deprecated
	double ricavi = 0;

	@Deprecated
	double RIC_TEO_NEW3;

	/**
	 * KGRIST + sommaParzialeMaggiorRicavi
	 */
	private double stimatoCongruitaConMaggiorRicaviParziali;

	@Override
	@Deprecated
	public void valorizzaProprieta() throws Exception {
		// The revenue loaded here is replaced by KGRIST plus the partial extra revenues as soon as
		// any older CA formula runs.
		ricavi = CalcoliUtili.getRicavi(hashcampi);
		ind_max = massimoSogliaVentile;
		sogliaRiferimento = massimoSogliaVentile;

		// This estimate is set only here, so getStimatoCongruitaConMaggiorRicaviParziali returns 0
		// on the 2016 path.
		stimatoCongruitaConMaggiorRicaviParziali = CalcoliUtili.getDoubleValue("KGRIST", hashcampi)
				+ sommaParzialeMaggiorRicavi;
	}

	protected void formulaCA2013_01_740() throws Exception {
		CVPROD formulevProd = new CVPROD(hashcampi);
		cvProd = formulevProd.getCVPROD_EURO();

		ricavi = CalcoliUtili.getDoubleValue("KGRIST", hashcampi) + sommaParzialeMaggiorRicavi;

		// Example: cvProd 60000 and revenues 100000 + 20000 = 120000 give 50.00. Zero revenues
		// give Infinity, or NaN when cvProd is 0, and either raises ArithmeticException.
		valoreCalcolato = (cvProd * 100) / ricavi;
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();

		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	protected void formulaCA2015_3() throws Exception {
		cvProd = new CVPRODService(calcolo).getCVPROD_EURO(hashcampi);

		ricavi = CalcoliUtili.getDoubleValue("KGRIST", hashcampi) + sommaParzialeMaggiorRicavi;

		valoreCalcolato = (cvProd * 100) / ricavi;
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();

		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	protected void formulaCAWM04U_740() throws Exception {
		CalcoliQuadroF_WM04U calcoliQF_WM04U = new CalcoliQuadroF_WM04U(hashcampi);
		cvProd = calcoliQF_WM04U.getCVPROD_F_EURO();

		double D02901 = calcolo.getDoubleValue("D02901"); // controvalore beni EUR

		// D02901 is subtracted from revenues and the result is clamped at 0. Example: 120000 -
		// 30000 = 90000 gives 60000*100/90000 = 66.666..., which is then rounded to two decimals.
		// If the clamp yields 0, the exception below is thrown.
		ricavi = Math.max(0, CalcoliUtili.getDoubleValue("KGRIST", hashcampi)
				+ sommaParzialeMaggiorRicavi - D02901);

		valoreCalcolato = (cvProd * 100) / ricavi;
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();

		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	protected void formulaCO01_740() throws Exception {
		// Incoherent (1) when the index is negative or could not be computed.
		if (isNegativo() || !isCalcolabile())
			coerente = 1;
		else
			coerente = 0;
	}

	@SuppressWarnings("static-method")
	protected void formulaCO06_740_bis() throws Exception {
		// Only a strictly negative value is incoherent; zero counts as coherent here.
		if (valoreCalcolato < 0)
			coerente = 1;

		else
			coerente = 0;
	}

	@SuppressWarnings("static-method")
	protected void formulaCO05_740() throws Exception {
		// An index that cannot be computed is coherent (0), and this is checked before the sign;
		// otherwise zero or negative is incoherent.
		if (!isCalcolabile()) {
			coerente = 0;
		} else if (valoreCalcolato <= 0)
			coerente = 1;
		else
			coerente = 0;
	}

	@Deprecated
	@SuppressWarnings("static-method")
	protected void formulaCO05_740_bis() throws Exception {
		if (valoreCalcolato <= 0) {
			coerente = 1;
		} else
			coerente = 0;
	}

	@SuppressWarnings("static-method")
	protected void formulaCO2015_3() throws Exception {
		// Negative is always incoherent. A zero value is incoherent only when D00701 is below 100
		// and the sum of D00101 to D00601 is positive; any positive value is coherent.
		if (valoreCalcolato < 0) {
			coerente = 1;
		} else if (valoreCalcolato == 0) {
			if ((CalcoliUtili.getDoubleValue("D00701", hashcampi) < 100)
					&& ((CalcoliUtili.getDoubleValue("D00101", hashcampi)
							+ CalcoliUtili.getDoubleValue("D00201", hashcampi)
							+ CalcoliUtili.getDoubleValue("D00301", hashcampi)
							+ CalcoliUtili.getDoubleValue("D00401", hashcampi)
							+ CalcoliUtili.getDoubleValue("D00501", hashcampi)
							+ CalcoliUtili.getDoubleValue("D00601", hashcampi)) > 0))
				coerente = 1;
			else
				coerente = 0;
		} else
			coerente = 0;
	}

	protected void formulaCO2015_4() throws Exception {

		if (valoreCalcolato < 0) {
			coerente = 1;
		} else if (valoreCalcolato == 0) {
			// Same rule as formulaCO2015_3 with different fields grouped. Example: value 0, D00201
			// 40 and D00401 30 give 70 < 100, and a D00101 of 50 makes the other sum positive, so
			// the result is 1.
			if ((CalcoliUtili.getDoubleValue("D00201", hashcampi)
					+ CalcoliUtili.getDoubleValue("D00401", hashcampi)
					< 100)
					&& ((CalcoliUtili.getDoubleValue("D00101", hashcampi)
							+ CalcoliUtili.getDoubleValue("D00301", hashcampi)
							+ CalcoliUtili.getDoubleValue("D00501", hashcampi)
							+ CalcoliUtili.getDoubleValue("D00601", hashcampi)
							+ CalcoliUtili.getDoubleValue("D00701", hashcampi)
					) > 0))
				coerente = 1;
			else
				coerente = 0;
		} else
			coerente = 0;
	}

	@SuppressWarnings("static-method")
	protected void formulaCO02_740() throws Exception {
		if (valoreCalcolato <= 0)
			coerente = 1;
		else
			coerente = 0;
	}

	protected void formulaCO04_740() throws Exception {
		// Zero, negative or non-computable values are all incoherent.
		if (valoreCalcolato <= 0 || !isCalcolabile())
			coerente = 1;
		else
			coerente = 0;
	}

	protected void formulaMR01_740() throws Exception {
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);

		// Example: coeffMR 40 and ricavi 120000 give an added CVPROD of 48000, rounded with zero
		// decimals.
		double MAGG_CV = CalcoliUtili.roundSas8((coeffMR * ricavi) / 100, 0);

		// The added amount goes to ricalcolaConIncrementoRegressione under the key KNNUCV. The new
		// estimate is kept in RIC_TEO_NEW3 so that getRicavoNormalizzato can return it.
		RIC_TEO_NEW3 = ricalcolaConIncrementoRegressione("KNNUCV", MAGG_CV);

		// The extra revenue is the rise over KGRIST, floored at 0, so a lower recomputed estimate
		// yields 0.
		maggiorRicavo = CalcoliUtili.roundSas8(Math.max((RIC_TEO_NEW3 - RIC_TEO), 0), 0);

		valoreNormale = CalcoliUtili.roundSas8(MAGG_CV, 2);
	}

	protected void formulaMR2013_01_740() throws Exception {
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);

		// Identical steps to formulaMR01_740, including the dependence on the ricavi field.
		double MAGG_CV = CalcoliUtili.roundSas8((coeffMR * ricavi) / 100, 0);

		RIC_TEO_NEW3 = ricalcolaConIncrementoRegressione("KNNUCV", MAGG_CV);

		maggiorRicavo = CalcoliUtili.roundSas8(Math.max((RIC_TEO_NEW3 - RIC_TEO), 0), 0);

		valoreNormale = CalcoliUtili.roundSas8(MAGG_CV, 2);
	}

	/**
	 * @return {@link #RIC_TEO_NEW3}
	 */
	public double getRicavoNormalizzato() {
		return RIC_TEO_NEW3;
	}

	/**
	 * @return {@link #stimatoCongruitaConMaggiorRicaviParziali}
	 */
	public double getStimatoCongruitaConMaggiorRicaviParziali() {
		return stimatoCongruitaConMaggiorRicaviParziali;
	}

	public void formulaCA2016_01() throws Exception {
		double CVPROD_EURO = calcolo.getCvProd().getCVPROD_EURO();
		// Revenues come from calcolo with the partial extra revenues passed in. Unlike the older
		// CA formulas, there is no explicit NaN or Infinity check here.
		double Ricavi = calcolo.getCompensiRicaviPerNormalita(this.sommaParzialeMaggiorRicavi);
		valoreCalcolato = CVPROD_EURO * 100 / Ricavi;

		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	public void formulaMR2016_01() throws Exception {
		double Ricavi = calcolo.getCompensiRicaviPerNormalita(this.sommaParzialeMaggiorRicavi);
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
		// Uses the same revenue figure as formulaCA2016_01 rather than the ricavi field.
		double MAGG_CV = CalcoliUtili.roundSas8((coeffMR * Ricavi) / 100, 0);

		double RIC_TEO_NEW2 = ricalcolaConIncrementoRegressione("KNNUCV", MAGG_CV);

		// Unlike the older MR formulas, there is no floor at 0, so a recomputed estimate below
		// KGRIST gives a negative maggiorRicavo.
		maggiorRicavo = (RIC_TEO_NEW2 - RIC_TEO);
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);

		// valoreNormale reports the added CVPROD amount, not a revenue.
		valoreNormale = CalcoliUtili.roundSas8(MAGG_CV, 2);
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}

	/**
	 * {@value}
	 */
	public static final String CODICE_INDICE = "KN016";
	/**
	 * {@value}
	 */
	public static final String CODICE_INDICE_RICALCOLO = "KR016";

	/**
	 * {@value}
	 */
	public static final String DESCRIZIONE_DEFAULT = "Incidenza del costo del venduto e del costo per la produzione di servizi sui ricavi";

}
