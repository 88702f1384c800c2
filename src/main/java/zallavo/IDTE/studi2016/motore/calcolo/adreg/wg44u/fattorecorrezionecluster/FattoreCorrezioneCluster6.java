/*
 * Correction factor for one cluster with an individual-type tariff divisor of four fixed values,
 * made applicable only through the base class's average-tariff check rather than the inherited
 * isApplicabile.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster6 extends FattoreCorrezioneCluster {

	public FattoreCorrezioneCluster6(Calcolo calcolo) throws Exception {
		super(calcolo);
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		DividendoTariffeIndividuale dividendoTariffe = new DividendoTariffeIndividuale(652d,850d,1100d,1400d);
		return dividendoTariffe;
	}

	@Override
	public boolean isApplicabile() throws Exception {
		return super.isApplicabileCalcoloTariffaMedia();
	}

}
