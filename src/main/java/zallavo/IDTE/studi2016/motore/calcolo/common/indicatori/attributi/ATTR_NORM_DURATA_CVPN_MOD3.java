package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi;

/**
 * Durata delle scorte non normale sopra la soglia, anche non calcolabile, senza condizione RF (formula 2013_03).
 */
public class ATTR_NORM_DURATA_CVPN_MOD3 extends ATTR_NORM_DURATA_CVPN {

	public ATTR_NORM_DURATA_CVPN_MOD3() {
		super(true, false);
	}
}
