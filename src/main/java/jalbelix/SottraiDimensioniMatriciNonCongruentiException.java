/*
 * Thrown by sottrai when the two matrices differ in row or column count.
 */
package jalbelix;

public class SottraiDimensioniMatriciNonCongruentiException extends MatriceException {
	
	public SottraiDimensioniMatriciNonCongruentiException() {
		super();
	}
	
	public SottraiDimensioniMatriciNonCongruentiException(String messaggio) {
		super(messaggio);
	}
	
}
