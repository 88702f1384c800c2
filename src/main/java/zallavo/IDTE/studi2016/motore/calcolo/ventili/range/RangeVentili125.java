/*
 * Produces six coefficient entries, "125" to "130", all "0.0" except one pair chosen by
 * professional seniority. Up to 3 fills "125"/"128", above 3 up to 8 fills "126"/"129", and above
 * 8 fills "127"/"130". The pair holds the first and second shares computed from clusters 2 and 5,
 * using settings read once in the constructor.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;

public class RangeVentili125 extends AbstractRangeVentilePonderazioneCluster {
	private static final int[] INDICI_CLUSTER_PRIMA_DISTRIBUZIONE = new int[]{2, 5};
	private static final String ZERO = "0.0";
	
	private Calcolo mCalcolo;
	private ImpostazioneRangeVentiliConTerritorialitaEComuni mImpostazioni;

	public RangeVentili125(Calcolo calcolo) {
		mCalcolo = calcolo;
		mImpostazioni = calcolo.getImpostazioniRangeVentile125();
	}

	@Override
	public Hashtable<String, String> impostaSoglie() throws Exception {
		// The cast requires the Calcolo passed in to also implement IStudioConEtaProf; otherwise
		// ClassCastException is thrown here.
		double anzianitaProfessionale = ((IStudioConEtaProf)mCalcolo).calcolaEtaProf();
				
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

		// Presetting all six keys keeps every code in the result; the chosen pair then overwrites
		// two of them.
		htSoglieCoeff.put("125", ZERO);
		htSoglieCoeff.put("126", ZERO);
		htSoglieCoeff.put("127", ZERO);
		htSoglieCoeff.put("128", ZERO);
		htSoglieCoeff.put("129", ZERO);
		htSoglieCoeff.put("130", ZERO);

		// Example: seniority 5 fails this test, matches the second branch and fills "126" and
		// "129". A NaN seniority matches no branch and leaves all six at "0.0".
		if (anzianitaProfessionale <= 3) {
			htSoglieCoeff = impostaSoglie(htSoglieCoeff, "125", "128");
		} else if ((anzianitaProfessionale > 3) && (anzianitaProfessionale <= 8)) {
			htSoglieCoeff = impostaSoglie(htSoglieCoeff, "126", "129");
		} else if (anzianitaProfessionale > 8) {
			htSoglieCoeff = impostaSoglie(htSoglieCoeff, "127", "130");
		}

		return htSoglieCoeff;
	}
	
	/**
	 * Writes into the map it receives and returns that same map.
	 */
	private Hashtable<String, String> impostaSoglie(Hashtable<String, String> htSoglieCoeff,
			String primaDistribuzione, String secondaDistribuzione) throws Exception {
		Distribuzioni distribuzioni = calcolaDistribuzioniCluster(mCalcolo, mImpostazioni, INDICI_CLUSTER_PRIMA_DISTRIBUZIONE);
		
		double ctPrimaDistribuzione = distribuzioni.primaDistribuzione;
		double ctSecondaDistribuzione = distribuzioni.secondaDistribuzione;

		htSoglieCoeff.put(primaDistribuzione, Double.toString(ctPrimaDistribuzione));
		htSoglieCoeff.put(secondaDistribuzione, Double.toString(ctSecondaDistribuzione));

		return htSoglieCoeff;
	}
}
