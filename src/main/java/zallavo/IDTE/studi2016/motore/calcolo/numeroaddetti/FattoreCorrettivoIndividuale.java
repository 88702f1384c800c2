package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;

/**
 * Fattore correttivo del titolare (lo studio dichiara i campi di ore e settimane).
 */
public class FattoreCorrettivoIndividuale {

	public double calcola(Calcolo calcolo) throws Exception {
		return new zallavo.IDTE.studi2016.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale()
				.calcola(calcolo, (IStudioConOreSettimane) calcolo, 1);
	}
}
