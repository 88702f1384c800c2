/*
 * Turns the two cluster shares into a string map for subclasses. It calls the inherited
 * calcolaDistribuzioniCluster and stores each share, formatted with Double.toString, under the key
 * the caller names.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;

public abstract class AbstractRangeVentiliConTerritorialitaEComuni extends AbstractRangeVentilePonderazioneCluster {
	protected Hashtable<String, String> impostaSoglie(Calcolo calcolo, ImpostazioneRangeVentiliConTerritorialitaEComuni impostazioni,
			int[] indiciClusterPerPrimaDistribuzione, String primaDistribuzione, String secondaDistribuzione) throws Exception {
		Distribuzioni distribuzioni = calcolaDistribuzioniCluster(calcolo, impostazioni, indiciClusterPerPrimaDistribuzione);
		
		double ctPrimaDistribuzione = distribuzioni.primaDistribuzione;
		double ctSecondaDistribuzione = distribuzioni.secondaDistribuzione;

		// If both keys are equal, the second put overwrites the first, leaving one entry that
		// holds the second share; a null key makes Hashtable throw NullPointerException.
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		htSoglieCoeff.put(primaDistribuzione, Double.toString(ctPrimaDistribuzione));
		htSoglieCoeff.put(secondaDistribuzione, Double.toString(ctSecondaDistribuzione));

		return htSoglieCoeff;
	}

}
