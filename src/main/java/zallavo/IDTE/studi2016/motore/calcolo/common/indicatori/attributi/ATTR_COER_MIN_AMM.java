package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2016.motore.calcolo.coerenza.ControlloCalcoloIndiceCoerenzaDefault;
import zallavo.IDTE.studi2016.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2016.motore.calcolo.coerenza.StimaIndiceCoerenzaSvc;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Coerenza dell'indice di copertura di canoni e ammortamenti (KC091): il margine netto e' gia' nel valore
 * calcolato (soglia minima e giorni); si verifica il valore con i controlli di default.
 */
public class ATTR_COER_MIN_AMM {

	public void applica(Calcolo calcolo, Indice indice, double sogliaMinima, double giorni) {
		new StimaIndiceCoerenzaSvc().analizza(indice, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
	}
}
