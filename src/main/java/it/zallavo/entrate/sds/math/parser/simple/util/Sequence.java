package it.zallavo.entrate.sds.math.parser.simple.util;

/**
 * Contatore che restituisce valori progressivi.
 * 
 */
public class Sequence {

	/**
	 * Ultimo valore restituito.
	 */
	private int sequence;

	/**
	 * @return il valore successivo della sequenza
	 */
	public int getSequence() {
		sequence++;
		return sequence;
	}
}
