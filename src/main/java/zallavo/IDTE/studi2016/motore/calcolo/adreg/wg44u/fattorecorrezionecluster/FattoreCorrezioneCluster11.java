/*
 * Supplies cluster 11's correction factor, returning a DividendoTariffePresenza of four constants
 * after the superclass is built from the Calcolo.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster11 extends FattoreCorrezioneCluster {
	
	public FattoreCorrezioneCluster11(Calcolo calcolo) throws Exception {
		super(calcolo);
		
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		// A fresh instance is created on every call, never cached or shared.
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(100,116,150,190);
		return dividendoTariffe;
	}

}
