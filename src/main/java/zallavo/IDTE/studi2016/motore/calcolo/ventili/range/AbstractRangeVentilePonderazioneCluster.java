/*
 * Computes two complementary shares from territorial cluster weights. calcolaDistribuzioniCluster
 * gets per-cluster values from Calcolo and sums the entries at the chosen indices through
 * sommaCluster. It divides that sum by the count of compiled local units and gives the rest of 1
 * to the second share. Subclasses supply the settings and the index list, then read both shares
 * from the returned Distribuzioni holder.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

public abstract class AbstractRangeVentilePonderazioneCluster implements IRangeVentiliPonderazioneCluster{

	public static class Distribuzioni{
		double primaDistribuzione;
		double secondaDistribuzione;
	}
	
	protected Distribuzioni calcolaDistribuzioniCluster(Calcolo calcolo, ImpostazioneRangeVentiliConTerritorialitaEComuni impostazioni,
			int[] indiciClusterPerPrimaDistribuzione) throws Exception{
		String fileTerritorialita = impostazioni.getFileTerritorialita();
		String codiceCampoComune = impostazioni.getCodiceCampoComune();
		String[] campiRichiesti = impostazioni.getCampiRichiesti();
		boolean anagrafica = impostazioni.isAnagrafica();
		boolean provincia = impostazioni.isProvincia();
		
		double nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
		double[] TERPOND;

		double ctPrimaDistribuzione = 0.0;
		double ctSecondaDistribuzione = 0.0;
		
		TERPOND = calcolo.getClustersTerritoriali(fileTerritorialita, codiceCampoComune, campiRichiesti, anagrafica, provincia);
		
		// With anagrafica set and no compiled units, the divisor is forced to 1, so the summed
		// weights become the first share unchanged; otherwise zero units leave both shares at 0.0.
		if (nUnitaCompilate==0 && anagrafica) {
			nUnitaCompilate = 1;
		}
		if (nUnitaCompilate!=0) {
			// Example: indices {2, 5}, TERPOND {0.1, 0.3, 0.2, 0.4, 0.5} and 2 units give (0.3 +
			// 0.5) / 2 = 0.4 first and 0.6 second.
			ctPrimaDistribuzione = sommaCluster(indiciClusterPerPrimaDistribuzione, TERPOND) / nUnitaCompilate;
			ctSecondaDistribuzione = 1 - ctPrimaDistribuzione;
		}

		Distribuzioni distribuzioni = new Distribuzioni();
		distribuzioni.primaDistribuzione = ctPrimaDistribuzione;
		distribuzioni.secondaDistribuzione = ctSecondaDistribuzione;
		return distribuzioni;
	}
	
	private double sommaCluster(int[] indiciClusterPerDistribuzione, double[] TERPOND){
		double somma = 0;
		// gli indici dei cluster partono da 1
		for (int indice : indiciClusterPerDistribuzione){
			// Index 1 reads TERPOND[0]; an index of 0 or beyond the array length throws
			// ArrayIndexOutOfBoundsException.
			somma += TERPOND[indice-1];
		}
		return somma;
	}
}
