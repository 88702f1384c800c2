/*
 * Checks the engine's discriminant analysis and regression on tiny two-cluster models whose
 * numbers can be worked out by hand. The motore helper feeds fixed matrices through a loader
 * lambda, sets two clusters and loads the matrices. Every test therefore starts from identity
 * covariance, means (m1,0) and (m2,0), regression coefficients (10,1) and (20,0), RMSE (1,2) and
 * identity regression matrices.
 */
package zallavo.IDTE.studi2016.jalbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import jalbelix.Matrice;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;

public class MotoreTest {

	static Matrice matrice(int righe, int colonne, double... valori) throws Exception {
		Matrice m = new Matrice(righe, colonne);
		// Assigning elementi replaces the backing array outright; the 2x2 of 1,0,0,1 is the
		// identity whatever the storage order.
		m.elementi = valori;
		return m;
	}

	/** Motore con 2 variabili discriminanti, covarianza inversa I e medie dei 2 cluster in x: m1, m2 */
	static Motore motore(double m1, double m2) throws Exception {
		Matrice inversa = matrice(2, 2, 1, 0, 0, 1);
		Vector<Matrice> medie = new Vector<>(Arrays.asList(matrice(2, 1, m1, 0), matrice(2, 1, m2, 0)));
		Matrice rmse = matrice(1, 2, 1, 2);
		Vector<Matrice> beta = new Vector<>(Arrays.asList(matrice(2, 1, 10, 1), matrice(2, 1, 20, 0)));
		Vector<Matrice> zz = new Vector<>(Arrays.asList(inversa, inversa));
		Motore motore = new Motore("XX00U", "", new CalcoloDiscriminanteFunzioneFisher(null), (m, cs, reg) -> {
			m.setMatriceCovarianza(inversa);
			m.setMatriciMedie(medie);
			m.setMatriceRmse(rmse);
			m.setMatriciCoefficientiRegressione(beta);
			m.setMatriciRegressione(zz);
		});
		motore.setNumCluster(2);
		motore.caricaMatrici();
		return motore;
	}

	@Test
	public void analisiDiscriminante() throws Exception {
		Motore uguali = motore(1, 1);
		uguali.setVettoreDiscriminante(new Vector<>(Arrays.asList(5.0, -2.0)));
		// With equal means both discriminant scores are the same for any x, so the probabilities
		// split 0.5 and 0.5.
		Vector<Double> p = uguali.calcolaAnalisiDiscriminante();
		assertEquals(0.5, p.get(0), 1e-12);
		assertEquals(0.5, p.get(1), 1e-12);

		// x = (1.2, 0): L1 = 1.2 - 0.5 = 0.7, L2 = 3.6 - 4.5 = -0.9 => P1 = 1/(1+e^-1.6), vince la media piu' vicina
		Motore diverse = motore(1, 3);
		diverse.setVettoreDiscriminante(new Vector<>(Arrays.asList(1.2, 0.0)));
		p = diverse.calcolaAnalisiDiscriminante();
		assertEquals(1 / (1 + Math.exp(-1.6)), p.get(0), 1e-12);
		// The probabilities sum to 1, and the cluster whose mean is nearer to x gets the larger
		// one.
		assertEquals(1.0, p.get(0) + p.get(1), 1e-12);
		assertTrue(p.get(0) > p.get(1));
	}

	@Test
	public void regressione() throws Exception {
		// P = 1/2, 1/2; z = (1, 2): y1 = 10 + 2 = 12, y2 = 20; se_k = rmse_k * |z| = sqrt(5), 2 sqrt(5)
		Motore motore = motore(1, 1);
		motore.setVettoreDiscriminante(new Vector<>(Arrays.asList(0.0, 0.0)));
		motore.setVettoreRegressione(new Vector<>(Arrays.asList(1.0, 2.0)));
		Esito esito = motore.calcolaRegressione();
		// The expected revenue is the probability-weighted mix of the two predictions: 0.5*12 +
		// 0.5*20 = 16.
		assertEquals(16, esito.getRicavoAtteso(), 1e-9);
		// The minimum revenue subtracts T_RICAVO_MINIMO times the weighted standard error:
		// 0.5*sqrt(5) + 0.5*2*sqrt(5) = 1.5*sqrt(5).
		assertEquals(16 - Motore.T_RICAVO_MINIMO * 1.5 * Math.sqrt(5), esito.getRicavoMinimo(), 1e-9);
	}
}
