package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio con ricavi e posti auto dell'autorimessa.
 */
public interface IAutorimessa {
	double getRicaviDaAutorimessa() throws Exception;
	double getNumeroPostiAutoDisponibili() throws Exception;
}
