/*
 * Ties each income type to a fixed integer code, 1 to 3, and converts a code back to its constant.
 */
package zallavo.IDTE.studi2016.libreria.gerico;

public enum TipoReddito {
	IMPRESA(1),
	AUTONOMO(2),
	DOPPIO_REDDITO(3);
	
	private int tipoReddito;
	
	TipoReddito(int tipo) {
		this.tipoReddito = tipo;		
	}
	
	public int getTipoReddito() {
		return tipoReddito;
	}
	
	public static TipoReddito impostaTipologia(int tipo){
		switch (tipo) {
			case 1:
				return TipoReddito.IMPRESA;
				
			case 2:
				return TipoReddito.AUTONOMO;
				
			case 3:
				return TipoReddito.DOPPIO_REDDITO;
				
			// Any other code, such as 0 or 4, throws IllegalArgumentException instead of returning
			// null.
			default:
				throw new IllegalArgumentException("Tipologia di reddito non valida");
		}
	}
}
