package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

/**
 * Controllo del valore calcolato di un indice e stima della sua coerenza.
 */
public interface IControlloCalcoloIndiceCoerenza {
	void analizzaValoreCalcolato(Indice indice);

	/** true se il valore e' calcolabile e va confrontato con le soglie */
	boolean isControlloValoreCalcolato();

	void stimaCoerenza(Indice indice);
}
