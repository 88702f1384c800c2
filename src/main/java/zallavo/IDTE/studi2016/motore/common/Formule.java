/*
 * Abstract holder of a table from Integer keys to formula strings, filled by a subclass through
 * caricaHtFormule. The calcola overloads evaluate a stored or given formula against field values
 * with GestisciFormule.calcolaEspressione, optionally raising the result to a lower bound.
 */
package zallavo.IDTE.studi2016.motore.common;

import java.util.Hashtable;

public abstract class Formule {
	protected  Hashtable<java.lang.Integer,java.lang.String> htFormule = null;
	
	public Formule() {
		
	}

	public Hashtable getHtFormule() {
		return htFormule;
	}
	/**
	 * carica l'hashtable che contiene le formule
	 */
	protected abstract void caricaHtFormule();
	
	
	public double calcola(Integer chiaveFormula, Hashtable hashCampi) throws Exception {
		return GestisciFormule.calcolaEspressione(htFormule.get(chiaveFormula),hashCampi);
	}
	
	/**
	 * A key with no formula yields null, which calcolaEspressione evaluates to 0, so the result is
	 * then max(max, 0), e.g. 2 for max 2 and 0 for max -1.
	 */
	public double calcola(Integer chiaveFormula, Hashtable hashCampi, double max) throws Exception {
		return Math.max(max,GestisciFormule.calcolaEspressione(htFormule.get(chiaveFormula),hashCampi));
	}

	public double calcola (String formula, Hashtable hashCampi) throws Exception {
		return GestisciFormule.calcolaEspressione(formula,hashCampi);
	}
	
	public double calcola (String formula, Hashtable hashCampi, double max) throws Exception {
		return Math.max(max,GestisciFormule.calcolaEspressione(formula,hashCampi));
	}
	
}
