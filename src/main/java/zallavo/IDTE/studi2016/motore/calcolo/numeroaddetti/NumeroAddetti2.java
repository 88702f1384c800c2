/*
 * Computes the number of workers of a study for the normality indices. MattonePersonaleUtil picks
 * the staff block from the position, and NumeroAddettiMattone turns it into ADD_N with the given
 * weighting and cassa integrazione flag.
 */
package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattonePersonaleUtil;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiMattone;

/**
 * Numero addetti dello studio col mattone del personale di MattonePersonaleUtil.
 */
public class NumeroAddetti2 {

	public double calcolaPerNormalita(Calcolo calcolo, boolean minimoAUno, double pond, boolean cassaIntegrazione) throws Exception {
		double addetti = new NumeroAddettiMattone(calcolo.getPosizione(),
				new MattonePersonaleUtil().individuaMattone(calcolo.getPosizione()), cassaIntegrazione).getADD_N(pond, calcolo.isCodFisc());
		// With minimoAUno a result such as 0.4 is raised to 1, while larger values pass unchanged.
		return minimoAUno ? Math.max(addetti, 1) : addetti;
	}
}
