package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.DuScorteNE;

/**
 * Modalita' 9 della durata delle scorte: la sua regola non e' nel codice; una mappatura che la nomina si ferma qui.
 */
public class ATTR_NORM_DURATA_CVPN_MOD9 {

	public void applica(Calcolo calcolo, DuScorteNE indice, double soglia, double rfCrisi) {
		throw new UnsupportedOperationException("Regola ATTR_NORM_DURATA_CVPN_MOD9 non nota");
	}
}
