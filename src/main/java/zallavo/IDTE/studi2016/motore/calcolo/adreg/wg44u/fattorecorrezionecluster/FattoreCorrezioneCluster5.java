/*
 * Correction factor for one cluster that gives the inherited calculation a presence-type tariff
 * divisor of four fixed values, and leaves applicability to the base class.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster5 extends FattoreCorrezioneCluster {

	public FattoreCorrezioneCluster5(Calcolo calcolo) throws Exception {
		super(calcolo);
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(123d,130d,160d,210d);
		return dividendoTariffe;
	}
}
