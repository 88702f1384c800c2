/*
 * Correction factor for one cluster that hands the inherited calculation a presence-type tariff
 * divisor built from four fixed values, and keeps the inherited applicability rule.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster3 extends FattoreCorrezioneCluster {

	public FattoreCorrezioneCluster3(Calcolo calcolo) throws Exception {
		super(calcolo);
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		// The four values are passed in ascending order, from 275 to 425.
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(275d,283d,383d,425d);
		return dividendoTariffe;
	}

}
