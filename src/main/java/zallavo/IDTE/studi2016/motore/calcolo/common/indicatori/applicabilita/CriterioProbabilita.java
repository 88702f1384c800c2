/*
 * Decides applicability by comparing two sums of cluster probabilities read from the calculation.
 * Cluster number n is read at list index n-1. The constructor chooses whether equal sums pass.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

import java.util.List;

/**
 * Applicabile se la somma delle probabilita' dei cluster del primo gruppo supera (o, se ammesso, eguaglia)
 * quella del secondo gruppo (cluster numerati da 1).
 */
public class CriterioProbabilita implements ICriterioApplicabilita {

	/**
	 * Ready-made groups that together cover cluster numbers 1 to 9, each number in exactly one
	 * group.
	 */
	public static final int[] GRUPPO_PROBABILITA_1_4_6_9 = { 1, 4, 6, 9 };
	public static final int[] GRUPPO_PROBABILITA_2_3_5_7_8 = { 2, 3, 5, 7, 8 };

	private Calcolo calcolo;
	private int[] primoGruppo;
	private int[] secondoGruppo;
	private boolean ugualeAmmesso;

	public CriterioProbabilita(Calcolo calcolo, int[] primoGruppo, int[] secondoGruppo, boolean ugualeAmmesso) {
		this.calcolo = calcolo;
		this.primoGruppo = primoGruppo;
		this.secondoGruppo = secondoGruppo;
		this.ugualeAmmesso = ugualeAmmesso;
	}

	public boolean isApplicabile() throws Exception {
		List<Double> p = calcolo.getListaProbabilitaCluster();
		double primo = somma(p, primoGruppo);
		double secondo = somma(p, secondoGruppo);
		// Example: with both sums at 0.5, the result is false when ugualeAmmesso is false and true
		// when it is true.
		return ugualeAmmesso ? primo >= secondo : primo > secondo;
	}

	private static double somma(List<Double> p, int[] gruppo) {
		double s = 0;
		// A number above the list size adds nothing. With 7 probabilities, group {2,3,5,7,8} sums
		// indices 1, 2, 4 and 6 and skips 8.
		for (int cluster : gruppo)
			if (cluster <= p.size())
				s += p.get(cluster - 1);
		return s;
	}
}
