package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio con peso delle prestazioni per il Servizio Sanitario Nazionale.
 */
public interface IPesoSSN {
	double getPesoSSN() throws Exception;
}
