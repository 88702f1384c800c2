/*
 * Thrown by the Matrice constructor when a row or column count is zero or negative.
 */
package jalbelix;

public class DimensioneMatriceErrataException extends MatriceException {

	public DimensioneMatriceErrataException() {
		super();
	}
	public DimensioneMatriceErrataException(String messaggio) {
		super(messaggio);
	}
	
}
