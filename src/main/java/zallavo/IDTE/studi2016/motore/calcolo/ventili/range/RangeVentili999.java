/*
 * Returns threshold code "999" with no input or computation.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

public class RangeVentili999 implements IRangeVentili{

	@Override
	public String impostaSoglie() throws Exception{
		return "999";
	}
}
