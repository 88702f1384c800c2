/*
 * Cluster 15 variant that hands the Calcolo to the superclass and overrides only
 * getDividendoTariffe with four hard-coded constants.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster15 extends FattoreCorrezioneCluster {
	
	public FattoreCorrezioneCluster15(Calcolo calcolo) throws Exception {
		super(calcolo);
	}
	@Override
	public DividendoTariffe getDividendoTariffe() {
		// A new DividendoTariffePresenza is returned each time, so callers may keep it.
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(130,160,180,210);
		return dividendoTariffe;
	}

}
