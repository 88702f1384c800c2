package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi;

/**
 * Durata delle scorte non normale sopra la soglia, solo calcolabile, senza condizione RF (formula 2013_02).
 */
public class ATTR_NORM_DURATA_CVPN_MOD2 extends ATTR_NORM_DURATA_CVPN {

	public ATTR_NORM_DURATA_CVPN_MOD2() {
		super(false, false);
	}
}
