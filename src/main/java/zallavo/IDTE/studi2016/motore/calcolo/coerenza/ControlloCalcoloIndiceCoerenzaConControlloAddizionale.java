/*
 * Checks an index's computed value, letting an extra condition force the non-computable outcome
 * before the default NaN, infinity and range handling runs.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

/**
 * Come il controllo di default; se il controllo addizionale e' verificato l'indice prende il livello indicato.
 */
public class ControlloCalcoloIndiceCoerenzaConControlloAddizionale extends ControlloCalcoloIndiceCoerenzaDefault {

	public enum LIVELLO_ALGORITMO {
		NON_CALCOLABILE
	}

	private ControlloAddizionale controlloAddizionale;

	public ControlloCalcoloIndiceCoerenzaConControlloAddizionale(boolean coerenteSeNonCalcolabile, boolean coerenteSeIndeterminato,
			ControlloAddizionale controlloAddizionale) {
		super(coerenteSeNonCalcolabile, coerenteSeIndeterminato);
		this.controlloAddizionale = controlloAddizionale;
	}

	@Override
	public void analizzaValoreCalcolato(Indice indice) {
		// Both the condition and its level must match; then calcolabile becomes 1, coerente
		// follows coerenteSeNonCalcolabile, and isControlloValoreCalcolato returns false even for
		// a finite value.
		if (controlloAddizionale.isVerificato() && controlloAddizionale.getLivello() == LIVELLO_ALGORITMO.NON_CALCOLABILE)
			imposta(indice, 1, isCoerenteSeNonCalcolabile());
		else
			super.analizzaValoreCalcolato(indice);
	}
}
