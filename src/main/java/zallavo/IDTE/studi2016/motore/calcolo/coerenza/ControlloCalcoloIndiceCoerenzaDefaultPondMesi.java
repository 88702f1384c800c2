package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

/**
 * Come il controllo di default; con ponderazione dei mesi nulla l'indice non e' calcolabile.
 */
public class ControlloCalcoloIndiceCoerenzaDefaultPondMesi extends ControlloCalcoloIndiceCoerenzaDefault {

	private double ponderazioneMesi;

	public ControlloCalcoloIndiceCoerenzaDefaultPondMesi(boolean coerenteSeNonCalcolabile, boolean coerenteSeIndeterminato, double ponderazioneMesi) {
		super(coerenteSeNonCalcolabile, coerenteSeIndeterminato);
		this.ponderazioneMesi = ponderazioneMesi;
	}

	@Override
	public void analizzaValoreCalcolato(Indice indice) {
		if (ponderazioneMesi == 0)
			imposta(indice, 1, isCoerenteSeNonCalcolabile());
		else
			super.analizzaValoreCalcolato(indice);
	}
}
