/*
 * Supplies cluster 1's correction factor with a fixed DividendoTariffePresenza built from four
 * constants; the Calcolo goes unchanged to the superclass.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster1 extends FattoreCorrezioneCluster {
	
	public FattoreCorrezioneCluster1(Calcolo calcolo) throws Exception {
		super(calcolo);
		
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		// Each call builds a new object, so callers never share one.
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(80,90,110,120);
		return dividendoTariffe;
	}

}
