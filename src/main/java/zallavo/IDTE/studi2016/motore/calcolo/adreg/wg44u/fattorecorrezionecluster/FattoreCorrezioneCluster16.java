/*
 * Supplies cluster 16's correction factor as a DividendoTariffePresenza of four constants;
 * construction is delegated entirely to the superclass.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster16 extends FattoreCorrezioneCluster {
	
	public FattoreCorrezioneCluster16(Calcolo calcolo) throws Exception {
		super(calcolo);
	}
	@Override
	public DividendoTariffe getDividendoTariffe() {
		// These four values are constant; unlike cluster 2, none of them repeats.
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(195,221,275,280);
		return dividendoTariffe;
	}
}
