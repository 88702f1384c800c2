package zallavo.IDPC.v1.pdf.risorse.xml.anag;

import java.util.List;

/**
 * Campi anagrafici specifici per studio di un anno (record S), oltre a quelli comuni.
 * Le sottoclassi per anno ridefiniscono {@link #getListaCampiDettaglio(String)}.
 */
public class AnagSpecifico {

	/**
	 * @return i campi specifici dello studio, null se non ne ha
	 */
	public List<CampoDettaglioAnag> getListaCampiDettaglio(String codiceStudio) {
		return null;
	}
}
