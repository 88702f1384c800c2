/*
 * Reads single section F fields from a position and derives two differences from them. Every read
 * goes through CalcoliUtili.getDoubleValue. The class holds no state, so one instance can serve
 * any position.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Campi e differenze del quadro F.
 */
public class CalcoliQuadroF {

	/** Campi letti per nome (name()). */
	public enum Campo {
		/**
		 * These field codes are meant to be read through name(); none of the methods here uses
		 * them.
		 */
		F01401_NEW, F02204, F02901
	}

	/**
	 * Shared reader: each getter passes its fixed field code and the position to this method.
	 */
	private double v(String codice, Hashtable posizione) throws Exception {
		return CalcoliUtili.getDoubleValue(codice, posizione);
	}

	public double getF00702(Hashtable p) throws Exception { return v("F00702", p); }

	public double getF01301(Hashtable p) throws Exception { return v("F01301", p); }

	public double getF01701(Hashtable p) throws Exception { return v("F01701", p); }

	public double getF01803(Hashtable p) throws Exception { return v("F01803", p); }

	public double getF01804(Hashtable p) throws Exception { return v("F01804", p); }

	public double getF01901(Hashtable p) throws Exception { return v("F01901", p); }

	public double getF01905(Hashtable p) throws Exception { return v("F01905", p); }

	public double getF02201(Hashtable p) throws Exception { return v("F02201", p); }

	public double getF02301(Hashtable p) throws Exception { return v("F02301", p); }

	public double getF02302(Hashtable p) throws Exception { return v("F02302", p); }

	public double getF02903(Hashtable p) throws Exception { return v("F02903", p); }

	/** Rimanenze (F01301 + F00702) - esistenze (F01201 + F00602). */
	public double getDeltaRimanenzeEsistenza(Hashtable p) throws Exception {
		// Example: closing stocks of 100 + 20 and opening stocks of 80 + 10 give 30. The result is
		// the stock part of CVPROD_EURO with the opposite sign.
		return v("F01301", p) + v("F00702", p) - v("F01201", p) - v("F00602", p);
	}

	/** Altre componenti negative al netto degli utili spettanti agli associati. */
	public double getDeltaComponentiNegativi(Hashtable p) throws Exception {
		// Example: 500 of other negative components with 200 due to associates gives 300.
		return v("F02301", p) - v("F02302", p);
	}
}
