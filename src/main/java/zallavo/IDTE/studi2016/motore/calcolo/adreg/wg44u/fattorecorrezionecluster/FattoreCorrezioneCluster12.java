package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster12 extends FattoreCorrezioneCluster {
	
	public FattoreCorrezioneCluster12(Calcolo calcolo) throws Exception {
		super(calcolo);
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		DividendoTariffeIndividuale dividendoTariffe = new DividendoTariffeIndividuale(1113,1253,1430,1820);
		return dividendoTariffe;
	}
	/**
	 * Per il cluster di appartenenza 12, ovvero Imprenditori Individuali, si usa il calcolo sulla media della tariffa
	 */
	@Override
	public boolean isApplicabile() throws Exception {
		return super.isApplicabileCalcoloTariffaMedia();
	}

}
