/*
 * Reads the resource as semicolon-separated lines through leggiRighe, skipping blank ones, and
 * maps each cluster number, truncated to an int, to its coefficient.
 */
package zallavo.IDTE.studi2016.resources.codecs.aggi.immc.diretto;

import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.util.HashMap;
import java.util.Map;

/**
 * Legge i coefficienti IMMC (margine immediato) per cluster: righe cluster;coefficiente
 */
public class CoeffIMMCCodecV2 extends InputStreamResourceCodec<Map<Integer, Double>> {

	@Override
	public Map<Integer, Double> decode() throws ResourceCodecException {
		Map<Integer, Double> coefficienti = new HashMap<Integer, Double>();
		// A repeated cluster overwrites its earlier coefficient; a missing or non-numeric column
		// makes numero throw ResourceCodecException.
		for (String[] riga : leggiRighe(";"))
			coefficienti.put((int) numero(riga, 0), numero(riga, 1));
		return coefficienti;
	}
}
