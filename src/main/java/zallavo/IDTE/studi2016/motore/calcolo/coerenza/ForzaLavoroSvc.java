package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2016.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2016.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;

/**
 * Forza lavoro: spese per lavoro dipendente al netto degli amministratori (quadro F) o, nel quadro G,
 * spese per lavoro dipendente, collaboratori e compensi a terzi (come VentilatoreCoerenza).
 */
public class ForzaLavoroSvc {

	/** true se la forza lavoro soddisfa l'operatore (MAGGIORE_DI_ZERO: forza lavoro > 0) */
	public boolean stimaApplicabilita(TipoStimaAddizionale tipo, Operatore operatore, Calcolo calcolo) throws Exception {
		return getForzaLavoro(calcolo) > 0;
	}

	static double getForzaLavoro(Calcolo calcolo) throws Exception {
		if (!calcolo.quadroG)
			return calcolo.getCosti().getCE_SPS_DIP_EURO();
		ISpese spese = calcolo.getSpese();
		return spese.getSpesePerPrestazioniDiLavoroDipendente() + spese.getSpesePerPrestazioniDiCoCoCo() + spese.getCompensiCorrispostiATerzi();
	}
}
