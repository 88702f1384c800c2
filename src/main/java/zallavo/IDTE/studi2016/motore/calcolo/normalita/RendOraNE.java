/*
 * Declares the hourly-yield normality index with code KN009, leaving all computation to
 * IndiceNormalitaNE. It only picks the reference threshold and supplies its code and default
 * description.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class RendOraNE extends IndiceNormalitaNE {

	public static final String CODICE_INDICE = "KN009";
	public static final String CODICE_INDICE_RICALCOLO = "KR009";
	public static final String DESCRIZIONE_DEFAULT= "Rendimento orario";

	
	public RendOraNE(Calcolo calcolo,
			String nomeClasseIndice,
			String descrizione,
			VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR,
			double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {

		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);

		// Uses the upper bound of the range as reference threshold.
		sogliaRiferimento = massimoSogliaVentile;
	}


	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}


	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}
}
