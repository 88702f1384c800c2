/*
 * Decodes a ventile thresholds file into a list of Ventile objects, one for each non-empty line,
 * in file order.
 */
package zallavo.IDTE.studi2016.resources.codecs.ventili.diretto;

import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.util.ArrayList;
import java.util.List;

/**
 * Legge il file delle soglie dei ventili di uno studio, una riga per ventile
 * nel formato di CaricatoreVentiliFormattati: nomeIndice*cluster*distribuzione*minimo*massimo
 */
public class SoglieVentiliCodec extends InputStreamResourceCodec<List<Ventile>> {

	public SoglieVentiliCodec(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) {
	}

	@Override
	public List<Ventile> decode() throws ResourceCodecException {
		List<Ventile> ventili = new ArrayList<Ventile>();
		// The asterisk is escaped because leggiRighe passes the separator to String.split as a
		// regex.
		for (String[] riga : leggiRighe("\\*")) {
			// Lines with fewer than five fields are rejected, and any fields past the fifth are
			// ignored.
			if (riga.length < 5)
				throw new ResourceCodecException("Riga ventili incompleta: " + String.join("*", riga));
			// Cluster and distribuzione are parsed as doubles and truncated, so "3.0" gives 3. A
			// non-numeric field fails inside numero.
			ventili.add(new Ventile(riga[0], (int) numero(riga, 1), (int) numero(riga, 2), numero(riga, 3), numero(riga, 4)));
		}
		return ventili;
	}
}
