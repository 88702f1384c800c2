package zallavo.IDTE.studi2016.libreria.gerico.numeroaddetti;

import zallavo.IDTE.studi2016.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;

/**
 * Numero addetti dal mattone del personale di un MattoneUtil: titolare (1*pond per le persone fisiche, o il fattore
 * correttivo delle ore e settimane se lo studio le dichiara) + dipendenti (giornate/312)
 * + collaboratori*pond + percentuali di soci e familiari/100.
 */
public class NumeroAddetti {

	public double calcola(Calcolo calcolo, MattoneUtil mattoneUtil, IStudioConOreSettimane studioConOreSettimane,
			boolean minimoAUno, double pond) throws Exception {
		double addetti = 0;
		String mattone = mattoneUtil.individuaMattone(calcolo.getCodiceStudio(), calcolo.getTipoReddito());
		if (mattone != null) {
			double[] sezioni = mattoneUtil.getSezioniFactory().getSezioni(mattone, calcolo.getPosizione());
			double titolare = calcolo.isCodFisc() ? pond : 0;
			if (studioConOreSettimane != null && calcolo.isCodFisc())
				titolare = new FattoreCorrettivoIndividuale().calcola(calcolo, studioConOreSettimane, 1);
			addetti = titolare + sezioni[0] / 312 + sezioni[1] * pond + sezioni[2] / 100;
		}
		return minimoAUno ? Math.max(addetti, 1) : addetti;
	}
}
