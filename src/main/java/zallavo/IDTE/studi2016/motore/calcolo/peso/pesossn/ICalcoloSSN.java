package zallavo.IDTE.studi2016.motore.calcolo.peso.pesossn;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

import java.util.Hashtable;

/**
 * Calcolo del peso delle prestazioni per il Servizio Sanitario Nazionale.
 */
public interface ICalcoloSSN {
	double getPesoSSN(Calcolo calcolo, Hashtable posizione, String campo, boolean b1, boolean b2) throws Exception;
}
