package zallavo.IDTE.studi2016.libreria.gerico.filtri;

/**
 * Filtro caricato per nome all'avvio (ManagerFiltri) e applicato agli oggetti passati.
 */
public interface Filtro {

	void filtra(Object... objsDaFiltrare) throws Exception;
}
