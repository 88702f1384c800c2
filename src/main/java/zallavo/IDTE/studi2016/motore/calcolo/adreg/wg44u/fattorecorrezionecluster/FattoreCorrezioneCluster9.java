/*
 * Correction factor for one cluster that supplies an individual-type tariff divisor of four fixed
 * values, and routes applicability through the base class's average-tariff check instead of the
 * inherited isApplicabile.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster9 extends FattoreCorrezioneCluster {

	public FattoreCorrezioneCluster9(Calcolo calcolo) throws Exception {
		super(calcolo);
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		DividendoTariffeIndividuale dividendoTariffe = new DividendoTariffeIndividuale(600d, 725d,945d,1300d);
		return dividendoTariffe;
	}

	@Override
	public boolean isApplicabile() throws Exception {
		return super.isApplicabileCalcoloTariffaMedia();
	}

}
