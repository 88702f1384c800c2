/*
 * Signals a row index below zero or not less than the row count.
 */
package jalbelix;

public class IndiceRigaMatriceOutOfRange extends MatriceException {
	
	public IndiceRigaMatriceOutOfRange() {
		super();
	}
	public IndiceRigaMatriceOutOfRange(String messaggio) {
		super(messaggio);
	}
	
}
