package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

import zallavo.IDTE.studi2016.motore.calcolo.peso.pesossn.ICalcoloSSN;

/**
 * Studio con modulo di calcolo del peso del Servizio Sanitario Nazionale.
 */
public interface IStudioConCalcoloPesoSSN {
	ICalcoloSSN getModuloCalcoloPesoSSN();
}
