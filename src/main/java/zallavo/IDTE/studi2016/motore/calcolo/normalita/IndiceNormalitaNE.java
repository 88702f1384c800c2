/*
 * Base for economic-normality indicators that run three formulas by method name through
 * reflection: value, then normality, then extra revenue. The formulas share this object's fields.
 * applicaFormule reads valoreCalcolato after the value formula and coerente after the normality
 * formula. The current constructor takes ventile thresholds from VentilatoreIndicatori. The
 * deprecated constructor receives them as arguments, runs the formulas itself and adds the result
 * to a MaggiorRicavo bean.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.Ricalcolo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Base degli indicatori di normalita' economica (KN...). Le formule si chiamano per nome:
 * formulaCA... (valore; un valore 0/0 e' indeterminato, x/0 non calcolabile), formulaCO... (coerente 1 = non normale,
 * rispetto a sogliaRiferimento, che il costruttore della classe punta al minimo o al massimo dei ventili),
 * formulaMR... (maggior ricavo, solo se non normale).
 */
public abstract class IndiceNormalitaNE implements IndiceNE {

	protected Calcolo calcolo;
	protected Hashtable<String, String> hashcampi;
	protected double sogliaRiferimento;
	protected double minimoSogliaVentile;
	protected double massimoSogliaVentile;
	protected double valoreCalcolato;
	/**
	 * 1 means not normal and 0 means normal, so isCoerente is true for 0.
	 */
	protected int coerente;
	protected double maggiorRicavo;
	protected double valoreNormale;
	protected double coeffMR;
	protected double sommaParzialeMaggiorRicavi;
	protected double pondMesi;
	protected HashMap<String, String> mappaMetaDati;
	protected double valoreRF;
	protected double sogliaRF;
	protected int valoreRFcalcolabile;
	/**
	 * 0 calculable, 1 not calculable (infinite value or arithmetic error), 2 indeterminate (NaN).
	 * Only applicaFormule sets it.
	 */
	private int calcolabile;
	/**
	 * Defaults to 1 until setCoeffPRIV changes it.
	 */
	private double coeffPRIV = 1;
	private String descrizione;

	public IndiceNormalitaNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
		this.calcolo = calcolo;
		this.hashcampi = calcolo.getPosizione();
		this.descrizione = descrizione;
		this.coeffMR = coeffMR;
		this.sommaParzialeMaggiorRicavi = sommaParzialeMaggiorRicavi;
		this.mappaMetaDati = mappaMetaDati;
		this.pondMesi = calcolo.getPonderazioneMesi();
		// Indices implementing IIndiceSenzaVentili keep both thresholds at 0. getIdIndice runs
		// before subclass fields are initialised, so it must not depend on them. sogliaRiferimento
		// is left at 0 here.
		if (!(this instanceof IIndiceSenzaVentili)) {
			SogliaMinimaMassima soglie = ventilatoreIndicatori.individuaSoglie(getIdIndice());
			minimoSogliaVentile = soglie.getMinimo();
			massimoSogliaVentile = soglie.getMassimo();
		}
	}

	@Deprecated
	public IndiceNormalitaNE(String codiceIndice, String descrizione, Calcolo calcolo, Hashtable<String, String> hashcampi,
			double sommaParzialeMaggiorRicavi, MaggiorRicavo beanMaggiorRicavo, String formulaCA, String formulaCO, String formulaMR,
			double minimoSogliaVentile, double massimoSogliaVentile, double indRiferimento, double coeffMR, double pondMesi,
			int progressivoIndicatore, boolean mRSeCalcolabile, boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile,
			HashMap<String, String> mappaMetaDati) throws ClassNotFoundException, Exception {
		this.calcolo = calcolo;
		this.hashcampi = hashcampi;
		this.descrizione = descrizione;
		this.sommaParzialeMaggiorRicavi = sommaParzialeMaggiorRicavi;
		this.minimoSogliaVentile = minimoSogliaVentile;
		this.massimoSogliaVentile = massimoSogliaVentile;
		this.sogliaRiferimento = indRiferimento;
		this.coeffMR = coeffMR;
		this.pondMesi = pondMesi;
		this.mappaMetaDati = mappaMetaDati;
		// Runs before the formulas so any values it sets are ready; in the base class it does
		// nothing.
		valorizzaProprieta();
		applicaFormule(formulaCA, formulaCO, formulaMR, mRSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile);
		// Adds maggiorRicavo, which stays 0 unless the revenue formula ran.
		beanMaggiorRicavo.aggiungi(maggiorRicavo);
	}

	/** valori che le formule del calcolo precedente al 2016 usano */
	@Deprecated
	public void valorizzaProprieta() throws Exception {
	}

	/**
	 * Esegue le formule di calcolo, di normalita' e di maggior ricavo indicate per nome.
	 * @param mRSeCalcolabile il maggior ricavo solo se l'indice e' calcolabile
	 */
	public void applicaFormule(String formulaCA, String formulaCO, String formulaMR, boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile) throws Exception {
		try {
			invoca(formulaCA);
			// Example: 5/0 gives Infinity and calcolabile 1; 0/0 gives NaN and calcolabile 2. An
			// ArithmeticException thrown by the formula itself leaves the current value, normally
			// 0, giving 1. The value is then reset to 0 for later formulas.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();
		} catch (ArithmeticException e) {
			calcolabile = Double.isNaN(valoreCalcolato) ? 2 : 1;
			valoreCalcolato = 0;
		}
		// Always runs, even when the value was not calculable.
		invoca(formulaCO);
		// These flags override the normality formula's result to normal.
		if ((calcolabile == 2 && normaleSeIndeterminato) || (calcolabile == 1 && normaleSeNonCalcolabile))
			coerente = 0;
		// Reset so a repeated call does not keep an earlier result.
		maggiorRicavo = 0;
		// Runs only when not normal; if mRSeCalcolabile is true, it also needs calcolabile 0.
		// Example: calcolabile 1, coerente 1 and mRSeCalcolabile false still run it.
		if (coerente == 1 && (calcolabile == 0 || !mRSeCalcolabile))
			invoca(formulaMR);
	}

	private void invoca(String nomeFormula) throws Exception {
		Method metodo = null;
		// getDeclaredMethod sees only one class's own methods, private ones included, so the loop
		// climbs the hierarchy. The first match, the most derived one, wins. Only methods with no
		// arguments are found.
		for (Class<?> c = getClass(); metodo == null && c != Object.class; c = c.getSuperclass())
			try {
				metodo = c.getDeclaredMethod(nomeFormula);
			} catch (NoSuchMethodException e) {
				// si cerca nella superclasse
			}
		if (metodo == null)
			throw new NoSuchMethodException(getClass().getSimpleName() + "." + nomeFormula);
		// Needed to invoke private or package-private formulas.
		metodo.setAccessible(true);
		try {
			metodo.invoke(this);
		} catch (InvocationTargetException e) {
			// Unwraps the formula's own exception so the ArithmeticException catch in
			// applicaFormule can see it. A cause that is an Error stays wrapped.
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	/** normalita' di default: non normale se il valore supera la soglia massima (o e' sotto la minima, se la soglia e' il minimo) */
	public void formulaCO2016_01() throws Exception {
		// Example: min 2, max 8 and reference 2 compare downward, so 1.5 gives 1. If min equals
		// max, only exceeding the reference counts.
		boolean versoMinimo = sogliaRiferimento == minimoSogliaVentile && minimoSogliaVentile != massimoSogliaVentile;
		coerente = (versoMinimo ? valoreCalcolato < sogliaRiferimento : valoreCalcolato > sogliaRiferimento) ? 1 : 0;
	}

	/**
	 * Mette l'incremento nella variabile di regressione, ricalcola la stima su una copia della posizione
	 * e restituisce il nuovo ricavo puntuale (KGRIST).
	 */
	protected double ricalcolaConIncrementoRegressione(String campo, double incremento) throws Exception {
		// Puts the increment into a single regression variable and passes it to Ricalcolo with
		// hashcampi. KGRIST is then read from the table it returns.
		Map<String, Double> incrementi = new HashMap<String, Double>();
		incrementi.put(campo, incremento);
		Hashtable nuova = new Ricalcolo().ricalcolo(incrementi, hashcampi, false);
		return CalcoliUtili.getDoubleValue("KGRIST", nuova);
	}

	abstract String getDescrizioneDefault();

	public abstract String getIdIndice();

	/**
	 * The simple class name, so renaming a subclass changes the code.
	 */
	public String getCodiceIndice() {
		return getClass().getSimpleName();
	}

	public String getDescrizione() {
		// A null or empty description falls back to the subclass default.
		return descrizione == null || descrizione.equals("") ? getDescrizioneDefault() : descrizione;
	}

	public double getValoreCalcolato() {
		return valoreCalcolato;
	}

	public double getSogliaRiferimento() {
		return sogliaRiferimento;
	}

	public double getMassimoSogliaVentile() {
		return massimoSogliaVentile;
	}

	public double getValoreNormale() {
		return valoreNormale;
	}

	public double getMaggiorRicavo() {
		return maggiorRicavo;
	}

	public double getCoeff() {
		return coeffMR;
	}

	public int getCalcolabile() {
		return calcolabile;
	}

	public boolean isCalcolabile() {
		return calcolabile == 0;
	}

	public boolean isNegativo() {
		return valoreCalcolato < 0;
	}

	public boolean isCoerente() {
		return coerente == 0;
	}

	public void setCoerente(int coerente) {
		this.coerente = coerente;
	}

	public boolean isRFCalcolabile() {
		return valoreRFcalcolabile == 0;
	}

	public double getValoreRF() {
		return valoreRF;
	}

	public double getSogliaRF() {
		return sogliaRF;
	}

	/** valore del meta-dato della mappatura, null se assente */
	public String getMetaDato(String nome) {
		// Returns null when the map is missing or lacks the name; parsing that result, for example
		// with Double.parseDouble, then throws.
		return mappaMetaDati == null ? null : mappaMetaDati.get(nome);
	}

	/**
	 * Always 0 in the base class.
	 */
	public double getNumOreNonAzzerate() {
		return 0;
	}

	public double getCoeffPRIV() {
		return coeffPRIV;
	}

	public void setCoeffPRIV(double coeffPRIV) {
		this.coeffPRIV = coeffPRIV;
	}
}
