/*
 * Returns "48" when the sum of employee labour, CoCoCo and third-party compensation spending read
 * from Calcolo is exactly zero, and "49" otherwise.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrog.ISpese;

public class RangeVentili048 implements IRangeVentili{

	private Calcolo mCalcolo;

	public RangeVentili048(Calcolo calcolo){
		mCalcolo = calcolo;
	}

	@Override
	public String impostaSoglie() throws Exception{
		ISpese formuleSpese = mCalcolo.getSpese();
		
		double velore1 = formuleSpese.getSpesePerPrestazioniDiLavoroDipendente();
		double velore2 = formuleSpese.getSpesePerPrestazioniDiCoCoCo();
		double velore5 = formuleSpese.getCompensiCorrispostiATerzi();
		
		double valore = velore1 + velore2 + velore5;

		// Exact comparison on doubles: any nonzero total, including a negative one, gives "49".
		if (valore == 0) {
			return "48";
		}

		return "49";
	}
}
