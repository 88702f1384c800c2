/*
 * Totals the five quadro G expense fields G00501 to G00901 of the stored position; the result
 * equals getSPS_DIP_COCO_TERZ_EURO plus getCONS_ALTRO_SPS_EURO.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof;

import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901.
 */
public class TOT_SPE {
	private Hashtable posizione;

	public TOT_SPE(Hashtable posizione) {
		this.posizione = posizione;
	}

	public double getTOT_SPE() throws Exception {
		double tot = 0;
		for (String campo : new String[] { "G00501", "G00601", "G00701", "G00801", "G00901" })
			tot += CalcoliUtili.getDoubleValue(campo, posizione);
		return tot;
	}
}
