package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio con volume di provvigioni e vendite (ProvVen).
 */
public interface IProvvigioniVendite {
	double getVolumeProvvigioni() throws Exception;
	double getVolumeVendite() throws Exception;
}
