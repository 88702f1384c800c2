/*
 * Correction factor for one cluster whose only change is a presence-type tariff divisor built from
 * four fixed values; applicability and calculation come from the base class.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster8 extends FattoreCorrezioneCluster{

	public FattoreCorrezioneCluster8(Calcolo calcolo) throws Exception {
		super(calcolo);
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(224d,228d,245d,263d);
		return dividendoTariffe;
	}
}
