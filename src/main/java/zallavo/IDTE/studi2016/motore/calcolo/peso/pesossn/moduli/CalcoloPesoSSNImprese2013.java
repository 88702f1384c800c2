package zallavo.IDTE.studi2016.motore.calcolo.peso.pesossn.moduli;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.peso.pesossn.ICalcoloSSN;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Peso SSN delle imprese: ricavi da prestazioni per il Servizio Sanitario Nazionale (campo)
 * sui ricavi dichiarati, tra 0 e 1 (0 senza ricavi).
 */
public class CalcoloPesoSSNImprese2013 implements ICalcoloSSN {

	// i due flag (i chiamanti passano sempre true, false) non hanno un significato ricavabile: non cambiano il calcolo
	public double getPesoSSN(Calcolo calcolo, Hashtable posizione, String campo, boolean b1, boolean b2) throws Exception {
		double ricavi = calcolo.getRicavi().getRicavi();
		if (ricavi <= 0)
			return 0;
		return Math.min(Math.max(CalcoliUtili.getDoubleValue(campo, posizione) / ricavi, 0), 1);
	}
}
