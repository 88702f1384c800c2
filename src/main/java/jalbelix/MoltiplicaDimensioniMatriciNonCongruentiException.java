/*
 * Thrown by moltiplica when the left operand's column count differs from the right operand's row
 * count.
 */
package jalbelix;

public class MoltiplicaDimensioniMatriciNonCongruentiException extends MatriceException {
	
	public MoltiplicaDimensioniMatriciNonCongruentiException() {
		super();
	}
	
	public MoltiplicaDimensioniMatriciNonCongruentiException(String messaggio) {
		super(messaggio);
	}
	
}
