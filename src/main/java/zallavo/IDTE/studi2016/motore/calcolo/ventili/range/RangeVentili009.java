/*
 * Picks threshold code "9" when the employee cost value read from Calcolo's costs is positive, and
 * "10" otherwise.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;

public class RangeVentili009 implements IRangeVentili{

	private Calcolo mCalcolo;

	public RangeVentili009(Calcolo calcolo){
		mCalcolo = calcolo;
	}

	@Override
	public String impostaSoglie() throws Exception{
		ICosti speseLavoroDipendente = mCalcolo.getCosti();
		
		double valore = speseLavoroDipendente.getCE_SPS_DIP_EURO();

		// Zero, negative and NaN values all fail this test and yield "10".
		if (valore > 0) {
			return "9";
		}

		return "10";
	}
}
