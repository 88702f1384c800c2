/*
 * Immutable row of the ventili that holds an indicator's thresholds for one cluster and one
 * distribution. Ventilatore filters these rows by name and distribution and sums their thresholds
 * weighted by cluster probability.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili;

/**
 * Soglie minima e massima di un indicatore per un cluster e una distribuzione.
 */
public class Ventile {

	private String nomeIndice;
	/**
	 * The cluster numbering starts at 1, because Ventilatore reads the probability at index
	 * cluster - 1.
	 */
	private int cluster;
	private int distribuzione;
	private double minimo;
	private double massimo;

	public Ventile(String nomeIndice, int cluster, int distribuzione, double minimo, double massimo) {
		this.nomeIndice = nomeIndice;
		this.cluster = cluster;
		this.distribuzione = distribuzione;
		this.minimo = minimo;
		this.massimo = massimo;
	}

	public String getNomeIndice() {
		return nomeIndice;
	}

	public int getCluster() {
		return cluster;
	}

	public int getDistribuzione() {
		return distribuzione;
	}

	public double getMinimo() {
		return minimo;
	}

	public double getMassimo() {
		return massimo;
	}
}
