package zallavo.IDTE.studi2016.libreria.gerico.filtri;

/**
 * Errore nel caricamento di un filtro.
 */
public class CaricamentoFiltriException extends Exception {

	private static final long serialVersionUID = 1L;

	public CaricamentoFiltriException(Throwable causa) {
		super(causa);
	}
}
