package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio con anzianita' professionale (range dei ventili).
 */
public interface IStudioConEtaProf {
	double calcolaEtaProf() throws Exception;
}
