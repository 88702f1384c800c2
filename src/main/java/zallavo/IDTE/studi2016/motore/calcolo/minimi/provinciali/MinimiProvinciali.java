package zallavo.IDTE.studi2016.motore.calcolo.minimi.provinciali;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Valori minimi provinciali di uno studio, dal file dati/cs/nomeFile con righe
 * siglaProvincia;NOME_VARIABILE;valore.
 * Il valore di ogni variabile e' la media sulle unita' locali compilate (quadro B) del valore
 * della provincia dell'unita'; senza unita' compilate, se anagrafica, vale quello del comune
 * anagrafico (CodiceCatastale). Una variabile senza valore per le province trovate vale 0.
 */
public class MinimiProvinciali {

	public Map<String, Double> getMinimiProvinciali(Calcolo calcolo, String nomeFile, String campoComune, String[] campiRichiesti,
			boolean anagrafica, boolean provincia) throws Exception {
		String path = SystemPath.GERICO_DATI + calcolo.getCodiceStudio().toLowerCase() + SystemPath.FILE_SEPARATOR_JAR + nomeFile;
		List<String[]> righe = new InputStreamResourcesService<List<String[]>>().getResource(path,
				new InputStreamResourceCodec<List<String[]>>() {
					public List<String[]> decode() throws ResourceCodecException {
						return leggiRighe(";");
					}
				});

		List<String> comuni = new ArrayList<String>();
		for (int i = 0; i < calcolo.getNumeroQuadriMultipli(); i++)
			for (String campo : campiRichiesti) {
				String valore = calcolo.getStringValueQuadroMultiplo(campo, i);
				if (valore.trim().length() > 0 && !valore.trim().equals("0")) {
					comuni.add(calcolo.getStringValueQuadroMultiplo(campoComune, i));
					break;
				}
			}
		if (comuni.isEmpty() && anagrafica)
			comuni.add(calcolo.getStringValue("CodiceCatastale"));

		List<String> province = new ArrayList<String>();
		for (String comune : comuni)
			province.add(provincia ? calcolo.getSiglaProvinciaDaCodiceCatastale(comune) : comune.trim());

		Map<String, Double> minimi = new HashMap<String, Double>();
		for (String[] riga : righe) {
			double somma = minimi.containsKey(riga[1]) ? minimi.get(riga[1]) : 0;
			for (String p : province)
				if (p.equalsIgnoreCase(riga[0]))
					somma += Double.parseDouble(riga[2]) / province.size();
			minimi.put(riga[1], somma);
		}
		return minimi;
	}
}
