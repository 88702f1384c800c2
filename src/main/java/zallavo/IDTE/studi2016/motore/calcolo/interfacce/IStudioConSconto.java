package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

import java.util.Hashtable;

import zallavo.IDTE.studi2016.jalbelix.Esito;

/**
 * Studio con sconto sull'esito, applicato dal motore dopo il calcolo.
 */
public interface IStudioConSconto {
	boolean isApplicabile(Hashtable posizione) throws Exception;
	void applicaSconto(Hashtable posizione, Esito esito) throws Exception;
}
