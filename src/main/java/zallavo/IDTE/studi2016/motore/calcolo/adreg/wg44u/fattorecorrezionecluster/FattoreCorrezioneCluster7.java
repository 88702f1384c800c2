/*
 * Correction factor for one cluster: it feeds the inherited calculation a presence-type tariff
 * divisor of four fixed values and keeps the base applicability rule.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster7 extends FattoreCorrezioneCluster {

	public FattoreCorrezioneCluster7(Calcolo calcolo) throws Exception {
		super(calcolo);
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(136d, 200d, 210d,237d);
		return dividendoTariffe;
	}
}
