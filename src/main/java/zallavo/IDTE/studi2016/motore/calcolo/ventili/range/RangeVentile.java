/*
 * Lists the range variants, each paired with an integer threshold that getSoglia returns. The
 * numbers repeat the digits in each constant's name.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

public enum RangeVentile {
	RangeVentili009 (9),
	RangeVentili015 (15),
	RangeVentili048 (48),
	RangeVentili061 (61),
	RangeVentili080 (80),
	RangeVentili082 (82),
	RangeVentili084 (84),
	RangeVentili107 (107),
	RangeVentili123 (123),
	RangeVentili125 (125),
	RangeVentili134 (134),
	RangeVentili999 (999);
	
	private int soglia;

	private RangeVentile(int soglia) {
		this.soglia = soglia;
	}

	public int getSoglia() {
		return soglia;
	}
}
