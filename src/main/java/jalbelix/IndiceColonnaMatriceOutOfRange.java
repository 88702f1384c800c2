/*
 * Signals a column index below zero or not less than the column count.
 */
package jalbelix;

public class IndiceColonnaMatriceOutOfRange extends MatriceException {
	
	public IndiceColonnaMatriceOutOfRange() {
		super();
	}
	public IndiceColonnaMatriceOutOfRange(String messaggio) {
		super(messaggio);
	}
	
}
