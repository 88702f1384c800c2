package zallavo.IDTE.studi2016.motore.crisi.filtri.calcolo;

import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Prima di un ricalcolo: il ricavo (compenso) dichiarato della posizione {Hashtable} diventa il dichiarato piu' i
 * correttivi crisi KACOR2..5; il dichiarato resta in RICAVI_DICHIARATI per FiltroCalcoloReimpostaRicaviDichiaratiInRicalcolo.
 */
public class FiltroCalcoloImpostaRicaviAntiCrisiRicalcolo implements Filtro {

	public static final String RICAVI_DICHIARATI = "RicaviDichiaratiAnteCrisi";

	static String campoRicavi(Hashtable posizione) {
		return "2".equals(posizione.get("TipRedd")) ? "G00101" : "F00101";
	}

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		Hashtable posizione = (Hashtable) objsDaFiltrare[0];
		String campo = campoRicavi(posizione);
		double dichiarato = CalcoliUtili.getDoubleValue(campo, posizione);
		double correttivi = 0;
		for (int n = 2; n <= 5; n++)
			correttivi += CalcoliUtili.getDoubleValue("KACOR" + n, posizione);
		posizione.put(RICAVI_DICHIARATI, posizione.containsKey(campo) ? posizione.get(campo) : "0");
		posizione.put(campo, Long.toString(Math.round(dichiarato + correttivi)));
	}
}
