/*
 * Checks once, at construction, whether a vector of doubles holds any NaN or infinite value; isNaN
 * reports that stored result and does not see later changes to the vector.
 */
package zallavo.IDTE.studi2016.motore.common;

import java.util.Vector;

public class GestisciNaN {

	private Vector<Double> vettore=null;
	boolean isNaN =false;;
	public GestisciNaN(Vector<Double> v) {
		vettore=v;
		isNaN = controllaPresenzaNaN(); 
	}

	private boolean controllaPresenzaNaN() {
		double elemento=0;
		for (int i=0;i<vettore.size();++i) {
			elemento = vettore.elementAt(i).doubleValue();
			if ((Double.isInfinite(elemento)) || (Double.isNaN(elemento)))
				return(true);
		}
		return(false);
	}
	
	public boolean isNaN() {
		return(isNaN);
	}
				
}
