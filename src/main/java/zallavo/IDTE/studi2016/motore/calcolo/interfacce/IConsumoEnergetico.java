package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio con consumo energetico (ResaConsumi).
 */
public interface IConsumoEnergetico {
	double getConsumoEnergetico() throws Exception;
}
