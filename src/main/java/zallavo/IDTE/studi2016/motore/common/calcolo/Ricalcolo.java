package zallavo.IDTE.studi2016.motore.common.calcolo;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Ricalcola la stima di congruita' di una posizione con alcuni campi cambiati (incrementi),
 * senza toccare la posizione originale.
 */
public class Ricalcolo {

	/**
	 * @param incrementi campo -> nuovo valore (null: nessuno)
	 * @param posizione posizione di partenza (non modificata)
	 * @param applicaSconto false: lo sconto degli studi che lo prevedono non si applica (FLAG_SCONTO_DISATTIVO)
	 * @return copia della posizione con gli incrementi e i risultati del ricalcolo (KGRIST, KGRIMI, ...)
	 */
	public Hashtable ricalcolo(Map incrementi, Hashtable posizione, boolean applicaSconto) throws Exception {
		Hashtable copia = new Hashtable(posizione);
		if (incrementi != null)
			for (Iterator it = incrementi.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				copia.put(e.getKey(), String.valueOf(e.getValue()));
			}
		if (!applicaSconto)
			copia.put(Calcolo.FLAG_SCONTO_DISATTIVO, "1");
		String codiceStudio = ((String) copia.get("CodiceStudio")).trim().toUpperCase();
		Calcolo calcolo = (Calcolo) Class.forName(Calcolo.class.getPackage().getName() + ".Calcolo" + codiceStudio)
				.getConstructor(Hashtable.class).newInstance(copia);
		calcolo.calcolaCongruita();
		return copia;
	}
}
