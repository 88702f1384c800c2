package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi;

/**
 * Durata delle scorte non normale sopra la soglia, anche non calcolabile, con la condizione RF (formula 2013_01).
 */
public class ATTR_NORM_DURATA_CVPN_MOD1 extends ATTR_NORM_DURATA_CVPN {

	public ATTR_NORM_DURATA_CVPN_MOD1() {
		super(true, true);
	}
}
