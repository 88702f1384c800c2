/*
 * Checked exception outside the matrix hierarchy, with an optional message and the inherited
 * toString.
 */
package jalbelix;

public class TerritorialitaException extends Exception {
	
	public TerritorialitaException() {
		super();
	}
	
	public TerritorialitaException(String messaggio) {
		super(messaggio);
	}
	
	public String toString(){
		return super.toString();
	}
	
}
