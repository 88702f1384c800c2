/*
 * Chooses the ventili distribution from the region. The constructor stores the one-byte region
 * code of the position, and impostaSoglie checks that code and maps it to a distribution code.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2016.libreria.gerico.CodiciRegionali;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentili134;

/**
 * Distribuzione per regione: regione 1..20 -> distribuzione 134..153.
 */
public class RangeVentili134 implements IRangeVentili {

	private ImpostazioneRangeVentili134 mImpostazioni;

	public RangeVentili134(Calcolo calcolo) {
		mImpostazioni = new ImpostazioneRangeVentili134(CodiciRegionali.getValoreCodiceRegione1Byte(calcolo.getCodiceStudio(), calcolo.getPosizione()));
	}

	@Override
	public String impostaSoglie() throws Exception {
		int codiceRegione = (int) mImpostazioni.getCodiceRegione();
		if (codiceRegione < 1 || codiceRegione > 20)
			throw new Exception("Valore non valido per il codice regione: " + codiceRegione);
		// Region 1 gives 134 and region 20 gives 153. Values outside 1..20 have already been
		// rejected by the check above.
		return String.valueOf(133 + codiceRegione);
	}
}
