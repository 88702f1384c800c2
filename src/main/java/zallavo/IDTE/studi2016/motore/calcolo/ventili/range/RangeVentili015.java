/*
 * Binds the shared two-share computation to this variant's settings from Calcolo. It sums clusters
 * 2 and 5 for the first share and returns that share under key "15", with the remainder under
 * "16".
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;

public class RangeVentili015 extends AbstractRangeVentiliConTerritorialitaEComuni {
	private static final int[] INDICI_CLUSTER_PRIMA_DISTRIBUZIONE = new int[]{2, 5};
	private static final String PRIMA_DISTRIBUZIONE = "15";
	private static final String SECONDA_DISTRIBUZIONE = "16";
	
	private Calcolo mCalcolo;

	public RangeVentili015(Calcolo calcolo) {
		mCalcolo = calcolo;
	}

	@Override
	public Hashtable<String, String> impostaSoglie() throws Exception {
		// Settings are fetched on each call rather than in the constructor, so every call asks
		// Calcolo for them again.
		ImpostazioneRangeVentiliConTerritorialitaEComuni impostazioni = mCalcolo.getImpostazioniRangeVentile015();
		return impostaSoglie(mCalcolo, impostazioni, INDICI_CLUSTER_PRIMA_DISTRIBUZIONE, PRIMA_DISTRIBUZIONE, SECONDA_DISTRIBUZIONE);
	}
}
