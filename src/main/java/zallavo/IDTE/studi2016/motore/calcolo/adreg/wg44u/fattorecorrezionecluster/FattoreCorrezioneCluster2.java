/*
 * Cluster 2 variant that returns fixed presence-based values and passes the Calcolo straight to
 * the superclass.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster2 extends FattoreCorrezioneCluster {
	
	public FattoreCorrezioneCluster2(Calcolo calcolo) throws Exception {
		super(calcolo);
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		// The last two arguments are both 120; no other cluster shown repeats a value.
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(69,85,120,120);
		return dividendoTariffe;
	}

}
