/*
 * Holds one extra condition, a value compared with a reference, and the level it assigns to the
 * index when it holds. The check with additional control reads isVerificato and getLivello before
 * falling back to the default checks.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

/**
 * Condizione addizionale (valore OPERATORE riferimento) che porta l'indice al livello indicato.
 */
public class ControlloAddizionale {

	public enum OPERATORE_MATEMATICO {
		UGUALE
	}

	private double valore;
	private double riferimento;
	private OPERATORE_MATEMATICO operatore;
	private ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO livello;

	public ControlloAddizionale(double valore, double riferimento, OPERATORE_MATEMATICO operatore,
			ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO livello) {
		this.valore = valore;
		this.riferimento = riferimento;
		this.operatore = operatore;
		this.livello = livello;
	}

	boolean isVerificato() {
		// Exact double equality, so values differing only by rounding do not match; a null
		// operator gives false.
		return operatore == OPERATORE_MATEMATICO.UGUALE && valore == riferimento;
	}

	ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO getLivello() {
		return livello;
	}
}
