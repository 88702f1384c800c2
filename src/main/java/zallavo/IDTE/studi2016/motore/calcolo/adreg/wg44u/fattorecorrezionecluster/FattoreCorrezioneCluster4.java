/*
 * Correction factor for one cluster that supplies an individual-type tariff divisor built from
 * four fixed values, and ties its applicability to the base class's average-tariff check instead
 * of the inherited isApplicabile.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster4 extends FattoreCorrezioneCluster {

	public FattoreCorrezioneCluster4(Calcolo calcolo) throws Exception {
		super(calcolo);
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		DividendoTariffeIndividuale dividendoTariffe = new DividendoTariffeIndividuale(630d,800d,1048d,1350d);
		return dividendoTariffe;
	}

	@Override
	public boolean isApplicabile() throws Exception {
		// Applies only when the base average-tariff check says so, so this cluster follows that
		// rule rather than the default one.
		return super.isApplicabileCalcoloTariffaMedia();
	}
}
