/*
 * Contract for range classes that return a map from threshold code to coefficient string.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

import java.util.Hashtable;

public interface IRangeVentiliPonderazioneCluster {
	public Hashtable<String, String> impostaSoglie() throws Exception;

}
