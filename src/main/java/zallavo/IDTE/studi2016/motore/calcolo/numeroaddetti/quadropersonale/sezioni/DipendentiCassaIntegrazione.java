/*
 * Computes one personnel figure for the requested brick by summing numeric fields read from the
 * position table, subtracting a single field, and dividing the result by 312. Every field is read
 * through CalcoliUtili.getDoubleValue. Only bricks A15, A16, A17 and A19 have formulas; any other
 * brick raises an IllegalArgumentException.
 */
package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class DipendentiCassaIntegrazione implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		
		// A null mattone makes this enum switch throw NullPointerException before the default
		// branch is reached.
		switch (mattone) {
		case MATTONE_A15:
			// The subtraction happens inside the parentheses, before the division: fields A00101
			// to A00801 summing to 624 with A01701 at 0 give 624 / 312 = 2.0.
			return (CalcoliUtili.getDoubleValue("A00101", posizione) + CalcoliUtili.getDoubleValue("A00201", posizione) +
					CalcoliUtili.getDoubleValue("A00301", posizione) + CalcoliUtili.getDoubleValue("A00401", posizione) +
					CalcoliUtili.getDoubleValue("A00501", posizione) + CalcoliUtili.getDoubleValue("A00601", posizione) +
					CalcoliUtili.getDoubleValue("A00701", posizione) + CalcoliUtili.getDoubleValue("A00801", posizione) -
					CalcoliUtili.getDoubleValue("A01701", posizione)) / 312;

		case MATTONE_A16:
			// Same as A15 but also adds A00901, and subtracts A01801 instead of A01701.
			return (CalcoliUtili.getDoubleValue("A00101", posizione) + CalcoliUtili.getDoubleValue("A00201", posizione) +
					CalcoliUtili.getDoubleValue("A00301", posizione) + CalcoliUtili.getDoubleValue("A00401", posizione) +
					CalcoliUtili.getDoubleValue("A00501", posizione) + CalcoliUtili.getDoubleValue("A00601", posizione) +
					CalcoliUtili.getDoubleValue("A00701", posizione) + CalcoliUtili.getDoubleValue("A00801", posizione) +
					CalcoliUtili.getDoubleValue("A00901",  posizione) - CalcoliUtili.getDoubleValue("A01801", posizione)) / 312;

		case MATTONE_A17:
			// Uses only the first four fields, minus A01301.
			return (CalcoliUtili.getDoubleValue("A00101", posizione) + CalcoliUtili.getDoubleValue("A00201", posizione) +
					CalcoliUtili.getDoubleValue("A00301", posizione) + CalcoliUtili.getDoubleValue("A00401", posizione) -
					CalcoliUtili.getDoubleValue("A01301", posizione)) / 312;

		case MATTONE_A19:
			// Reads the _NEW-suffixed keys, not the plain keys used by the other bricks.
			return (CalcoliUtili.getDoubleValue("A00101_NEW", posizione) + CalcoliUtili.getDoubleValue("A00201_NEW", posizione) +
					CalcoliUtili.getDoubleValue("A00301_NEW", posizione) -
					CalcoliUtili.getDoubleValue("A01201_NEW", posizione)) / 312;

		// Unsupported bricks throw here rather than returning VALORE_NON_PREVISTO.
		default:
			throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
		}
	}
}
