package zallavo.IDTE.studi2016.jalbelix.analdisc;

import jalbelix.Matrice;

import java.util.Vector;

/**
 * Modulo di analisi discriminante: dalle variabili della posizione e dalle matrici dello studio
 * le probabilita' di appartenenza ai gruppi omogenei (cluster).
 */
public abstract class CalcoloDiscriminante {
	/**
	 * @param x variabili di analisi discriminante (p)
	 * @param covarianzaInversa inversa della matrice di covarianza (p x p)
	 * @param medie medie dei cluster (K matrici p x 1)
	 * @return K probabilita', somma 1
	 */
	public abstract Vector<Double> calcolaProbabilita(Vector<Double> x, Matrice covarianzaInversa, Vector<Matrice> medie) throws Exception;
}
