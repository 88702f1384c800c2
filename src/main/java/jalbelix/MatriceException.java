/*
 * Checked base type extended by the matrix index, size and congruence exceptions; toString adds
 * nothing.
 */
package jalbelix;

public class MatriceException extends Exception {
	
	public MatriceException() {
		super();
	}
	
	public MatriceException(String messaggio) {
		super(messaggio);
	}
	
	public String toString(){
		return super.toString();
	}
	
}
