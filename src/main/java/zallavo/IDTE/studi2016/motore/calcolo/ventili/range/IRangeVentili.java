/*
 * Contract for range classes that return a single threshold code as a string.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

public interface IRangeVentili {
	public String impostaSoglie() throws Exception;

}
