package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio con peso totale degli incarichi.
 */
public interface IPesoTotaleIncarichi {
	double getPesoTotaleIncarichi() throws Exception;
}
