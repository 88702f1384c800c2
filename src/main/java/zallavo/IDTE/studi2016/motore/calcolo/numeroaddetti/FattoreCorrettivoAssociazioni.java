package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;

/**
 * Fattore correttivo per associato (ore e settimane divise per il numero di soci/associati).
 */
public class FattoreCorrettivoAssociazioni {

	public double calcola(Calcolo calcolo, double numeroSoci) throws Exception {
		return new zallavo.IDTE.studi2016.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni()
				.calcola(calcolo, (IStudioConOreSettimane) calcolo, numeroSoci);
	}
}
