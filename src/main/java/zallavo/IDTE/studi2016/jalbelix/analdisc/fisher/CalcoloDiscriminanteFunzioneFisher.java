/*
 * Turns a point x into cluster probabilities by scoring each cluster mean with a linear Fisher
 * function and normalizing the exponentials, so the results are positive and sum to 1.
 */
package zallavo.IDTE.studi2016.jalbelix.analdisc.fisher;

import jalbelix.Matrice;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

import java.util.Vector;

/**
 * Funzioni discriminanti lineari di Fisher: L(k) = mk' S^-1 x - 1/2 mk' S^-1 mk,
 * P(k) = exp(L(k)) / somma exp(L(j)) (probabilita' a priori uguali).
 */
public class CalcoloDiscriminanteFunzioneFisher extends CalcoloDiscriminante {

	public CalcoloDiscriminanteFunzioneFisher(Calcolo calcolo) {
	}

	@Override
	public Vector<Double> calcolaProbabilita(Vector<Double> x, Matrice covarianzaInversa, Vector<Matrice> medie) throws Exception {
		Matrice vx = new Matrice(x.size(), 1);
		for (int i = 0; i < x.size(); i++)
			vx.setElementAt(i, 0, x.get(i));
		int k = medie.size();
		double[] l = new double[k];
		double lMax = Double.NEGATIVE_INFINITY;
		for (int j = 0; j < k; j++) {
			Matrice mt = medie.get(j).trasposta().moltiplica(covarianzaInversa);
			Matrice metaMedia = new Matrice(x.size(), 1);
			for (int i = 0; i < x.size(); i++)
				metaMedia.setElementAt(i, 0, medie.get(j).elementAt(i, 0) / 2);
			// Computes m' S (x - m/2), which expands to m' S x - 1/2 m' S m for the matrix passed
			// as covarianzaInversa.
			l[j] = mt.moltiplica(vx.sottrai(metaMedia)).elementAt(0, 0);
			lMax = Math.max(lMax, l[j]);
		}
		double somma = 0;
		for (int j = 0; j < k; j++) {
			// Subtracting the largest score keeps the largest term at exp(0) = 1, so exp cannot
			// overflow and somma is at least 1; the ratios are unchanged.
			l[j] = Math.exp(l[j] - lMax);
			somma += l[j];
		}
		Vector<Double> probabilita = new Vector<Double>();
		for (int j = 0; j < k; j++)
			probabilita.add(l[j] / somma);
		return probabilita;
	}
}
