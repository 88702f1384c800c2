package zallavo.IDTE.studi2016.motore.crisi.io;

import zallavo.IDTE.studi2016.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2016.motore.crisi.CorrettivoCrisi;
import zallavo.IDTE.studi2016.motore.crisi.common.GericoCrisiConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Lettura dei file dei correttivi crisi (classpath, DIR_CRISI/&lt;cs&gt;/&lt;cs&gt;&lt;suffisso&gt;[prof].txt).
 * Righe "chiave;valore"; il file della territorialita' del correttivo 3 ha una riga
 * "CS*territorialita*campoComune*comuneAnagrafico".
 */
public class LettoreCorrettivi {

	/**
	 * @param perTipoReddito se vero, per il lavoro autonomo degli studi a doppio quadro contabile il file "prof"
	 */
	public static String getNomeFile(String codiceStudio, String suffisso, boolean perTipoReddito, int tipoReddito) {
		String cs = codiceStudio.toLowerCase();
		boolean prof = perTipoReddito && tipoReddito == 2 && CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio);
		return GericoCrisiConstants.DIR_CRISI + cs + "/" + cs + suffisso + (prof ? "prof" : "") + ".txt";
	}

	/** coefficienti per cluster o per livello (chiave intera, da 1) */
	public Map<Integer, Double> loadCoeffPerIndicizzazione(String nomeFile) {
		Map<Integer, Double> mappa = new HashMap<Integer, Double>();
		for (Map.Entry<String, String> e : leggi(nomeFile).entrySet())
			mappa.put(Integer.valueOf(e.getKey()), Double.valueOf(e.getValue()));
		return mappa;
	}

	/** coefficienti della frontiera di efficienza (chiavi CorrettivoCrisi.KEY_COEFF_* e KEY_SIGMA_*) */
	public Map<String, Double> loadCoefficientiEfficienza(String nomeFile) {
		Map<String, Double> mappa = new HashMap<String, Double>();
		for (Map.Entry<String, String> e : leggi(nomeFile).entrySet())
			mappa.put(e.getKey(), Double.valueOf(e.getValue()));
		return mappa;
	}

	/** territorialita', campo del comune e presenza del comune anagrafico dello studio */
	public Map<String, String> loadTerritorialitaComune(String nomeFile) {
		String[] token = MetodiUtili.leggiFile(nomeFile).get(0).split("\\*", -1);
		Map<String, String> mappa = new HashMap<String, String>();
		mappa.put(CorrettivoCrisi.KEY_TERRITORIALITA, token[1].trim());
		mappa.put(CorrettivoCrisi.KEY_CAMPO_COMUNE, token.length > 2 ? token[2].trim() : "");
		mappa.put(CorrettivoCrisi.KEY_PRESENZA_COMUNE_ANAGRAFICO, token.length > 3 ? token[3].trim() : "");
		return mappa;
	}

	private Map<String, String> leggi(String nomeFile) {
		Map<String, String> mappa = new HashMap<String, String>();
		for (String riga : MetodiUtili.leggiFile(nomeFile)) {
			String[] kv = riga.split(";");
			mappa.put(kv[0].trim(), kv[1].trim());
		}
		return mappa;
	}
}
