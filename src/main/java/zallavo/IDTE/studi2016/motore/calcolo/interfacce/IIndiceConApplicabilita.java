package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Indice con flag di applicabilita'.
 */
public interface IIndiceConApplicabilita {
	int getFlagApplicabilita();
}
