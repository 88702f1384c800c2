package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio con litri d'acqua consumati.
 */
public interface ILitriAcqua {
	double getLitriAcqua() throws Exception;
}
