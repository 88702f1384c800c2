/*
 * Supplies cluster 14's correction factor: the superclass takes the Calcolo, and this override
 * returns fixed presence-based values.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster14 extends FattoreCorrezioneCluster {
	
	public FattoreCorrezioneCluster14(Calcolo calcolo) throws Exception {
		super(calcolo);
	}

	@Override
	public DividendoTariffe getDividendoTariffe() {
		// The same four values come back on every call, whatever the input data.
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(130,178,200,250);
		return dividendoTariffe;
	}

}
