/*
 * Base for calculators that read numeric values from a position table.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common;

import java.util.Hashtable;

public abstract class CalcoloDiGerico {
	public CalcoloDiGerico(Hashtable posizione) throws Exception {
		// init runs inside this constructor, before any subclass field initialisers.
		init(posizione);
	}
	protected abstract void init(Hashtable posizione) throws Exception;
	
	/*
	 * funzioni comuni per tutti i calcoli
	 */
	protected double getDoubleValue(Hashtable posizione, String codice) throws Exception {
		// A missing code reads as 0, a Double or String value is converted, and any other type
		// throws.
		Object obj = posizione.get(codice);
		if(obj == null)
			return 0;
		else if(obj instanceof Double)
			return (Double)obj;
		else if(obj instanceof String)
			return Double.parseDouble((String)obj);
		else
			throw new Exception("getDoubleValue, classe non gestita per "+codice);
	}
	
	protected double MIN (double a, double b) {
		return Math.min(a, b);
	}
	
	protected double MAX (double a, double b) {
		return Math.max(a,b);
	}
	

}
