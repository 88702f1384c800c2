package zallavo.IDTE.studi2016.motore.crisi.common;

import java.util.Arrays;
import java.util.List;

/**
 * Studi del "modello prestazioni" (professionisti), esclusi dai correttivi territoriale e individuale:
 * gli stessi del correttivo 4 (CorrettivoCrisi4); WK23U solo per il lavoro autonomo (tipo reddito 2).
 */
public class EsclusioneStudiModelloPrestazioni {

	private static final List<String> STUDI_ESCLUSI = Arrays.asList("VK29U", "WK01U", "WK02U", "WK06U", "WK17U", "WK24U",
			"WK25U", "YK03U", "YK04U", "YK05U", "YK18U");

	public boolean isStudioEscluso(String codiceStudio, int tipoReddito) {
		String cs = codiceStudio.toUpperCase();
		return STUDI_ESCLUSI.contains(cs) || (cs.equals("WK23U") && tipoReddito == 2);
	}
}
