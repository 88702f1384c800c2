package zallavo.IDTE.studi2016.libreria.gerico.numeroaddetti.quadropersonale;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Mattone del personale per codice studio (e tipo reddito) e sezioni del personale che ne danno i valori.
 * Le sottoclassi caricano la mappa dei mattoni (come MattonePersonaleUtil).
 */
public abstract class MattoneUtil {

	/** mattone di uno studio per un tipo reddito ("0" = qualunque) */
	public static class MattoneInfo {
		String tipoReddito;
		String mattone;
	}

	/** valori delle sezioni del personale di un mattone */
	public interface SezioniFactory {
		/**
		 * @return {giornate retribuite dei dipendenti, numero di collaboratori e amministratori non soci,
		 *         percentuale di lavoro di soci, associati e familiari}
		 */
		double[] getSezioni(String mattone, Hashtable posizione) throws Exception;
	}

	private final SezioniFactory sezioniFactory;
	private final Map<String, List<MattoneInfo>> mappaInfo;

	protected MattoneUtil(SezioniFactory sezioniFactory) {
		this.sezioniFactory = sezioniFactory;
		this.mappaInfo = caricaMappaInfo();
	}

	protected abstract Map<String, List<MattoneInfo>> caricaMappaInfo();

	/** stesso mattone per imprese e professionisti */
	protected void put(Map<String, List<MattoneInfo>> mappa, String codiceStudio, String mattone) {
		aggiungi(mappa, codiceStudio, "0", mattone);
	}

	/** mattone delle imprese (tipo reddito 1) e dei professionisti (tipo reddito 2) */
	protected void put2(Map<String, List<MattoneInfo>> mappa, String codiceStudio, String mattoneImpresa, String mattoneProfessionista) {
		aggiungi(mappa, codiceStudio, "1", mattoneImpresa);
		aggiungi(mappa, codiceStudio, "2", mattoneProfessionista);
	}

	private void aggiungi(Map<String, List<MattoneInfo>> mappa, String codiceStudio, String tipoReddito, String mattone) {
		MattoneInfo info = new MattoneInfo();
		info.tipoReddito = tipoReddito;
		info.mattone = mattone;
		mappa.computeIfAbsent(codiceStudio, k -> new ArrayList<MattoneInfo>()).add(info);
	}

	/** @return il mattone dello studio per il tipo reddito, null se lo studio non ne ha */
	public String individuaMattone(String codiceStudio, int tipoReddito) {
		List<MattoneInfo> lista = mappaInfo.get(codiceStudio.toUpperCase());
		if (lista != null)
			for (MattoneInfo info : lista)
				if (info.tipoReddito.equals("0") || info.tipoReddito.equals(String.valueOf(tipoReddito)))
					return info.mattone;
		return null;
	}

	public SezioniFactory getSezioniFactory() {
		return sezioniFactory;
	}
}
