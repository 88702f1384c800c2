/*
 * Common contract for the yearly variants that compute a separation coefficient from a position
 * Hashtable.
 */
package zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo;

import java.util.Hashtable;

public interface ICoefficienteScorporo {
	public double calcola(Hashtable posizione) throws Exception;
}
