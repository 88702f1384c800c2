/*
 * Runs one study's estimate in two stages. The discriminant step turns vettoreDiscriminante into
 * cluster membership probabilities. The regression step weights each cluster's prediction by those
 * probabilities to give the expected and minimum revenue. All matrices arrive through the setters,
 * called by the CaricatoreMatrici during caricaMatrici; the loader reads getNumCluster, so
 * setNumCluster must come first. The probabilities are cached between the two stages and cleared
 * whenever a new discriminant vector is set.
 */
package zallavo.IDTE.studi2016.jalbelix;

import jalbelix.Matrice;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

import java.util.Vector;

/**
 * Motore di uno studio: analisi discriminante nei gruppi omogenei e regressione per cluster.
 * Le matrici arrivano dal caricatore dello studio (caricaMatrici).
 */
public class Motore {
	/** quantile della normale per l'intervallo di confidenza al 99,99% che da' il ricavo minimo */
	public static final double T_RICAVO_MINIMO = 3.8906;

	private String codiceStudio;
	private String codiceRegione;
	private CalcoloDiscriminante calcoloDiscriminante;
	private CaricatoreMatrici caricatore;
	private int numCluster;

	private Matrice matriceCovarianza;
	private Matrice matriceRmse;
	private Vector<Matrice> matriciMedie;
	private Vector<Matrice> matriciCoefficientiRegressione;
	private Vector<Matrice> matriciRegressione;

	private Vector<Double> vettoreDiscriminante;
	private Vector<Double> vettoreRegressione;
	/**
	 * Cache of the last discriminant result; null means it must be recomputed before the
	 * regression.
	 */
	private Vector<Double> probabilita;

	public Motore(String codiceStudio, String codiceRegione, CalcoloDiscriminante calcoloDiscriminante, CaricatoreMatrici caricatore) {
		this.codiceStudio = codiceStudio;
		this.codiceRegione = codiceRegione;
		this.calcoloDiscriminante = calcoloDiscriminante;
		this.caricatore = caricatore;
	}

	public void caricaMatrici() throws CaricatoreRisorsaException {
		caricatore.caricaMatrici(this, codiceStudio, codiceRegione);
	}

	/**
	 * Probabilita' di appartenenza ai cluster del vettore discriminante (somma 1).
	 */
	public Vector<Double> calcolaAnalisiDiscriminante() throws Exception {
		probabilita = calcoloDiscriminante.calcolaProbabilita(vettoreDiscriminante, matriceCovarianza, matriciMedie);
		return probabilita;
	}

	/**
	 * Per ogni cluster k: y(k) = z'b(k), se(k) = rmse(k) sqrt(z' inv(Z'Z)(k) z);
	 * ricavo atteso = somma P(k) y(k), ricavo minimo = somma P(k) (y(k) - T_RICAVO_MINIMO se(k)).
	 */
	public Esito calcolaRegressione() throws Exception {
		// Computes the probabilities lazily so calcolaRegressione can be called on its own;
		// probabilita.size() then fixes how many clusters the loop visits.
		if (probabilita == null)
			calcolaAnalisiDiscriminante();
		// Builds z as a q x 1 column so that z'b(k) and z' M z each reduce to a 1 x 1 matrix read
		// at (0, 0).
		Matrice z = new Matrice(vettoreRegressione.size(), 1);
		for (int i = 0; i < vettoreRegressione.size(); i++)
			z.setElementAt(i, 0, vettoreRegressione.get(i));
		Matrice zt = z.trasposta();
		double atteso = 0, minimo = 0;
		for (int k = 0; k < probabilita.size(); k++) {
			double y = zt.moltiplica(matriciCoefficientiRegressione.get(k)).elementAt(0, 0);
			// The k-th RMSE is read straight from the element array of matriceRmse by cluster
			// index.
			double se = matriceRmse.elementi[k] * Math.sqrt(zt.moltiplica(matriciRegressione.get(k)).moltiplica(z).elementAt(0, 0));
			atteso += probabilita.get(k) * y;
			// Example: P = (0.7, 0.3), y = (100, 200) and se = (10, 5) give atteso 130 and minimo
			// 0.7*61.094 + 0.3*180.547 = 96.93.
			minimo += probabilita.get(k) * (y - T_RICAVO_MINIMO * se);
		}
		Esito esito = new Esito();
		esito.setRicavoAtteso(atteso);
		esito.setRicavoMinimo(minimo);
		return esito;
	}

	public int getNumCluster() {
		return numCluster;
	}

	public void setNumCluster(int numCluster) {
		this.numCluster = numCluster;
	}

	public void setVettoreDiscriminante(Vector vettoreDiscriminante) {
		this.vettoreDiscriminante = vettoreDiscriminante;
		// Drops the cached probabilities so the next regression uses this vector.
		probabilita = null;
	}

	public void setVettoreRegressione(Vector vettoreRegressione) {
		this.vettoreRegressione = vettoreRegressione;
	}

	public void setMatriceCovarianza(Matrice matriceCovarianza) {
		this.matriceCovarianza = matriceCovarianza;
	}

	public void setMatriceRmse(Matrice matriceRmse) {
		this.matriceRmse = matriceRmse;
	}

	public void setMatriciMedie(Vector matriciMedie) {
		this.matriciMedie = matriciMedie;
	}

	public void setMatriciCoefficientiRegressione(Vector matriciCoefficientiRegressione) {
		this.matriciCoefficientiRegressione = matriciCoefficientiRegressione;
	}

	public void setMatriciRegressione(Vector matriciRegressione) {
		this.matriciRegressione = matriciRegressione;
	}
}
