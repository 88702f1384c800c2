package it.zallavo.entrate.sds.math.parser.simple.util;

/**
 * Classe di utility che permette di memorizzare
 * i due indici relativi a una coppia di parentesi
 * 
 */
public class CoppiaParentesi {

	/** Indice della parentesi aperta. */
	private int indiceSx;
	
	/** Indice della parentesi chiusa. */
	private int indiceDx;
	
	/**
	 * Costruttore con parametri. 
	 *
	 * @param pIndiceSx indice della parentesi aperta
	 * @param pIndiceDx indice della parentesi chiusa
	 */
	public CoppiaParentesi(final int pIndiceSx, final int pIndiceDx) {
		this.indiceSx = pIndiceSx;
		this.indiceDx = pIndiceDx;
	}
	
	/**
	 * Metodo che incrementa l'indice della parentesi aperta.
	 *
	 * @param pIncremento incremento
	 */
	public void incrementaIndiceSx(final int pIncremento) {
		indiceSx += pIncremento;
	}
	
	/**
	 * Metodo che incrementa l'indice della parentesi chiusa.
	 *
	 * @param pIncremento incremento
	 */
	public void incrementaIndiceDx(final int pIncremento) {
		indiceDx += pIncremento;
	}

	/**
	 * Getter di indiceSx.
	 *
	 * @return indiceSx
	 */
	public int getIndiceSx() {
		return indiceSx;
	}

	/**
	 * Getter di indiceDx.
	 *
	 * @return indiceDx
	 */
	public int getIndiceDx() {
		return indiceDx;
	}
}
