/*
 * Declares the daily-yield normality index with code KN084, taking all computation from
 * IndiceNormalitaNE. It only sets which range bound is the reference threshold and supplies its
 * code and default description.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class RendGiorImprNE extends IndiceNormalitaNE {

	public static final String CODICE_INDICE = "KN084";
	public static final String CODICE_INDICE_RICALCOLO = "KR084";
	public static final String DESCRIZIONE_DEFAULT= "Rendimento giornaliero";

	
	public RendGiorImprNE(Calcolo calcolo,
			String nomeClasseIndice,
			String descrizione,
			VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR,
			double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {

		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);

		// The reference threshold is the upper bound of the range.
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
