package zallavo.IDTE.studi2016.motore.calcolo.common.fattoricorrettivi.individuale;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;

/**
 * Fattore correttivo per ore e settimane lavorate (ResaOra):
 * min(50, ore/divisore)/50 * min(48*pond, settimane/divisore)/48; 0 se il divisore non e' positivo.
 */
public class FattoreCorrettivoIndividuale {

	public double calcola(Calcolo calcolo, IStudioConOreSettimane studio, double divisore) throws Exception {
		if (divisore <= 0)
			return 0;
		double ore = calcolo.getDoubleValue(studio.getCodiceOldCampoOreSettimanali()) / divisore;
		double settimane = calcolo.getDoubleValue(studio.getCodiceOldCampoSettimaneNellAnno()) / divisore;
		return Math.min(50, ore) / 50 * Math.min(48 * calcolo.getPonderazioneMesi(), settimane) / 48;
	}
}
