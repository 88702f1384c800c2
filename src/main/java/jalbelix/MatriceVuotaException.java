/*
 * Matrix exception subtype with an optional message; toString keeps the inherited format.
 */
package jalbelix;

public class MatriceVuotaException extends MatriceException {

	public MatriceVuotaException() {
		super();
	}

	public MatriceVuotaException(String messaggio) {
		super(messaggio);
	}
	
	public String toString(){
		return super.toString();
	}


}
