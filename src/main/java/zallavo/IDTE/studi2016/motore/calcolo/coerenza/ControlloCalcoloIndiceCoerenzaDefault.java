package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

/**
 * Valore 0/0 (NaN): indeterminato; x/0 (infinito): non calcolabile; i due flag dicono se in quei casi
 * l'indice e' coerente. Altrimenti coerente se minimo <= valore <= massimo.
 */
public class ControlloCalcoloIndiceCoerenzaDefault implements IControlloCalcoloIndiceCoerenza {

	private boolean coerenteSeNonCalcolabile;
	private boolean coerenteSeIndeterminato;
	private boolean controlloValoreCalcolato;

	public ControlloCalcoloIndiceCoerenzaDefault(boolean coerenteSeNonCalcolabile, boolean coerenteSeIndeterminato) {
		this.coerenteSeNonCalcolabile = coerenteSeNonCalcolabile;
		this.coerenteSeIndeterminato = coerenteSeIndeterminato;
	}

	public void analizzaValoreCalcolato(Indice indice) {
		if (Double.isNaN(indice.valoreCalcolato))
			imposta(indice, 2, coerenteSeIndeterminato);
		else if (Double.isInfinite(indice.valoreCalcolato))
			imposta(indice, 1, coerenteSeNonCalcolabile);
		else {
			indice.calcolabile = 0;
			controlloValoreCalcolato = true;
		}
	}

	/** imposta l'esito di un valore non calcolabile (1) o indeterminato (2) */
	void imposta(Indice indice, int calcolabile, boolean coerente) {
		indice.calcolabile = calcolabile;
		indice.coerente = coerente ? 0 : 1;
		controlloValoreCalcolato = false;
	}

	public boolean isControlloValoreCalcolato() {
		return controlloValoreCalcolato;
	}

	public void stimaCoerenza(Indice indice) {
		indice.coerente = indice.valoreCalcolato >= indice.min && indice.valoreCalcolato <= indice.max ? 0 : 1;
	}

	boolean isCoerenteSeNonCalcolabile() {
		return coerenteSeNonCalcolabile;
	}
}
