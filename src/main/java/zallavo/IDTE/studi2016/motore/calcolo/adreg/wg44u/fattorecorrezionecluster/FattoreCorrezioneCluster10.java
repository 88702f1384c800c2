/*
 * Cluster 10 variant: it passes the Calcolo to the superclass and returns a presence-based
 * DividendoTariffe with its own four fixed values.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster10 extends FattoreCorrezioneCluster {
	
	public FattoreCorrezioneCluster10(Calcolo calcolo) throws Exception {
		super(calcolo);
	}
	
	@Override
	public DividendoTariffe getDividendoTariffe() {
		// The values are hard-coded; nothing read from calcolo changes them.
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(81,120,130,162);
		return dividendoTariffe;
	}

}
