/*
 * Cluster 13 variant: only the four constants passed to DividendoTariffePresenza differ from the
 * other cluster subclasses shown here.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

public class FattoreCorrezioneCluster13 extends FattoreCorrezioneCluster {
	
	public FattoreCorrezioneCluster13(Calcolo calcolo) throws Exception {
		super(calcolo);
	}
	@Override
	public DividendoTariffe getDividendoTariffe() {
		// Any failure raised by the superclass constructor reaches whoever creates this cluster.
		DividendoTariffePresenza dividendoTariffe = new DividendoTariffePresenza(85,123,155,190);
		return dividendoTariffe;
	}

}
