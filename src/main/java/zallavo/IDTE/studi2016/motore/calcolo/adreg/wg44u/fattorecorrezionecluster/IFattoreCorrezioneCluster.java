/*
 * Contract for a cluster correction factor: tell whether it applies, provide its tariff divisor,
 * and compute the factor from a given divisor.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

public interface IFattoreCorrezioneCluster {
	public abstract boolean isApplicabile() throws Exception;
	public abstract double calcola(DividendoTariffe dividendoTariffe) throws Exception;
	public abstract DividendoTariffe getDividendoTariffe() throws Exception;
}
