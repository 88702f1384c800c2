package zallavo.IDTE.studi2016.motore.crisi.filtri.indicine;

import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.DuScorteNE;

/**
 * Durata delle scorte con la crisi: parametri {Hashtable posizione, DuScorteNE.RFCrisi, DuScorteNE.Ind_Max, Calcolo}.
 * Senza dati crisi della durata delle scorte la tolleranza rf_crisi e' 0 e la soglia massima resta quella dei ventili.
 */
public class FiltroDuScorteNEAggiungiCrisiValorizzaProprieta implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		((DuScorteNE.RFCrisi) objsDaFiltrare[1]).setRf_crisi(0d);
	}
}
