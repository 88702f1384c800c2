package zallavo.IDTE.studi2016.motore.crisi.filtri.calcolo;

import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;

import java.util.Hashtable;

/**
 * Dopo un ricalcolo: rimette nella posizione {Hashtable} il ricavo (compenso) dichiarato salvato da
 * FiltroCalcoloImpostaRicaviAntiCrisiRicalcolo.
 */
public class FiltroCalcoloReimpostaRicaviDichiaratiInRicalcolo implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		Hashtable posizione = (Hashtable) objsDaFiltrare[0];
		Object dichiarato = posizione.remove(FiltroCalcoloImpostaRicaviAntiCrisiRicalcolo.RICAVI_DICHIARATI);
		if (dichiarato != null)
			posizione.put(FiltroCalcoloImpostaRicaviAntiCrisiRicalcolo.campoRicavi(posizione), dichiarato);
	}
}
