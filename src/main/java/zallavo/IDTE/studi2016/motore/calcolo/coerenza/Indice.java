/*
 * Base of the coherence indicators. The constructor reads the min and max thresholds from the
 * ventilator unless the subclass implements IIndiceSenzaVentili. A subclass formula fills
 * valoreCalcolato, and formulaCO2016_01 passes the index to StimaIndiceCoerenzaSvc together with a
 * default check, whose methods set calcolabile and coerente. The output getters then turn the
 * value and thresholds into integer strings, scaled by the study's precision and stripped of sign.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2016.motore.calcolo.precisione.PrecisioneCoerenza;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;

import java.util.Hashtable;
import java.util.Map;

/**
 * Indicatore di coerenza (KC..., KE...): valore calcolato, soglie minima e massima dai ventili
 * (salvo IIndiceSenzaVentili), esito: calcolabile() 0 calcolabile / 1 non calcolabile / 2 indeterminato,
 * coerente() 0 coerente / 1 non coerente. Valori e soglie si leggono come stringhe |v| * precisione.
 */
public abstract class Indice {

	protected Calcolo calcolo;
	protected double valoreCalcolato;
	protected int coerente;
	protected double min;
	protected double max;
	protected VentilatoreIndicatori ventilatoreIndicatori;
	protected Map<String, String> mappaMetaDati;
	/**
	 * Package-private so the checks in this package can write it directly: 0 computable, 1 not
	 * computable, 2 indeterminate.
	 */
	int calcolabile;
	private String descrizione;

	public Indice(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, Map<String, String> mappaMetaDati) throws Exception {
		// Casts to Ventilatore to reuse the threshold lookup, then keeps the typed reference; the
		// deprecated constructor leaves it null.
		this(calcolo, descrizione, (Ventilatore) ventilatoreIndicatori, mappaMetaDati);
		this.ventilatoreIndicatori = ventilatoreIndicatori;
	}

	@Deprecated
	public Indice(Calcolo calcolo, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		this.calcolo = calcolo;
		this.descrizione = descrizione;
		this.mappaMetaDati = mappaMetaDati;
		// getCodiceIndice is abstract and runs here during construction, before subclass fields
		// are set, so it must return a constant; indices without ventili keep min and max at 0.
		if (!(this instanceof IIndiceSenzaVentili)) {
			SogliaMinimaMassima soglie = ventilatore.individuaSoglie(getCodiceIndice());
			min = soglie.getMinimo();
			max = soglie.getMassimo();
		}
	}

	public abstract String getCodiceIndice();

	abstract String getDescrizioneDefault();

	/** verifica di default: valore indeterminato (0/0) o non calcolabile (x/0) non coerente, altrimenti min <= valore <= max */
	public void formulaCO2016_01() throws Exception {
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
	}

	public void formulaCOATTR_COER_MIN_AMM() throws Exception {
		// Indices that support this formula override it; otherwise the call fails with
		// NoSuchMethodException naming the index code.
		throw new NoSuchMethodException("formulaCOATTR_COER_MIN_AMM non prevista per " + getCodiceIndice());
	}

	// ------------------------------------------------------------------
	// aiuti per le formule
	// ------------------------------------------------------------------

	protected double getDoubleValue(String codice) {
		return calcolo.getDoubleValue(codice);
	}

	protected double min(double a, double b) {
		return Math.min(a, b);
	}

	protected double max(double a, double b) {
		return Math.max(a, b);
	}

	protected double getRicavi(Hashtable posizione) throws Exception {
		return new RICAVI(posizione).getRICAVI();
	}

	protected double getRicaviAggi(Hashtable posizione) throws Exception {
		return new RICAVI(posizione).getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
	}

	protected String getValoreDaMappaMetaDati(String chiave) {
		return mappaMetaDati.get(chiave);
	}

	// ------------------------------------------------------------------
	// esito
	// ------------------------------------------------------------------

	public String getDescrizione() {
		// A null or empty description falls back to the subclass default.
		return descrizione == null || descrizione.equals("") ? getDescrizioneDefault() : descrizione;
	}

	public int calcolabile() {
		return calcolabile;
	}

	public int coerente() {
		return coerente;
	}

	public boolean isCoerente() {
		return coerente == 0;
	}

	public void setCoerente(int coerente) {
		this.coerente = coerente;
	}

	/** 1 se il valore calcolato e' negativo */
	public int segno() {
		// Only a computable value has a sign; for NaN or infinity this reports 0.
		return calcolabile == 0 && valoreCalcolato < 0 ? 1 : 0;
	}

	public int getSegnoValoreMinimo() {
		return min < 0 ? 1 : 0;
	}

	/** potenza di 10 per cui si moltiplicano valore e soglie */
	public int getPrecisione() {
		return (int) PrecisioneCoerenza.getPrecisione(calcolo.getCodiceStudio(), getCodiceIndice());
	}

	public String getValoreCalcolato() {
		// Non-computable or indeterminate values print as "0", since their double has no
		// meaningful digits.
		return calcolabile == 0 ? intero(valoreCalcolato) : "0";
	}

	public String getValoreMinimo() {
		return intero(min);
	}

	public String getValoreMassimo() {
		return intero(max);
	}

	private String intero(double valore) {
		// Drops the sign, which segno and getSegnoValoreMinimo report separately; e.g. -1.234 with
		// precision 100 gives 123.4, rounded to "123".
		return Long.toString(Math.round(Math.abs(valore) * getPrecisione()));
	}
}
