/*
 * Base for accounting elements: keeps the position table passed to init and reads its fields by
 * code as doubles through v, which every subclass uses.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Base degli elementi contabili: legge i campi della posizione (assente = 0).
 */
public abstract class ElementoContabile extends CalcoloDiGerico {
	/**
	 * Set only in init; because it has no initializer, a value stored while the super constructor
	 * runs is not reset afterwards.
	 */
	protected Hashtable posizione;

	public ElementoContabile(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		this.posizione = posizione;
	}

	protected double v(String codice) throws Exception {
		return CalcoliUtili.getDoubleValue(codice, posizione);
	}
}
