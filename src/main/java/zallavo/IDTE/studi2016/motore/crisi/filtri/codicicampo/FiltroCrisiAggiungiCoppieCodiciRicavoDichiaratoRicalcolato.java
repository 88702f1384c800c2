package zallavo.IDTE.studi2016.motore.crisi.filtri.codicicampo;

import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;

import java.util.Map;

/**
 * Aggiunge alle coppie {Map codice del calcolo -> codice del ricalcolo} quelle dei ricavi con i correttivi crisi.
 */
public class FiltroCrisiAggiungiCoppieCodiciRicavoDichiaratoRicalcolato implements Filtro {

	@Override
	@SuppressWarnings("unchecked")
	public void filtra(Object... objsDaFiltrare) throws Exception {
		Map<String, String> coppie = (Map<String, String>) objsDaFiltrare[0];
		coppie.put("KARIST", "KRARST");
		coppie.put("KARIMI", "KRARMI");
	}
}
