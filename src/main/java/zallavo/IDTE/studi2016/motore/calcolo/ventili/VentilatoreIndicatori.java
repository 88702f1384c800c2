package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.IRangeVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.IRangeVentiliPonderazioneCluster;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.RangeVentile;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

/**
 * Ventilatore degli indicatori 2016: la famiglia dei ventili (distribuzione minima dell'indicatore) sceglie
 * in RangeVentile la classe range.RangeVentiliNNN che da' la distribuzione (IRangeVentili) o i pesi delle
 * distribuzioni (IRangeVentiliPonderazioneCluster); una famiglia senza classe usa la sua distribuzione.
 * Nei ventili il nome dell'indicatore e' il suo codice (id tecnica, es. KC090, KN017).
 */
public class VentilatoreIndicatori extends Ventilatore {

	public VentilatoreIndicatori(Calcolo calcolo, String codiceStudio, boolean isImpresa) throws CaricatoreRisorsaException, Exception {
		super(calcolo, codiceStudio, isImpresa);
	}

	@Override
	public SogliaMinimaMassima individuaSoglie(String nomeIndice) throws Exception {
		int famiglia = trovaIndiceDiDistribuzioneMinimo(nomeIndice);
		for (RangeVentile range : RangeVentile.values())
			if (range.getSoglia() == famiglia) {
				Class<?> classe = Class.forName(RangeVentile.class.getPackage().getName() + "." + range.name());
				Object impostazione = famiglia == 999 ? classe.getConstructor().newInstance()
						: classe.getConstructor(Calcolo.class).newInstance(calcolo);
				if (impostazione instanceof IRangeVentili)
					return impostaRange(nomeIndice, ((IRangeVentili) impostazione).impostaSoglie());
				return impostaRangeConPonderazioneTerritoriale(nomeIndice,
						((IRangeVentiliPonderazioneCluster) impostazione).impostaSoglie());
			}
		return impostaRange(nomeIndice, String.valueOf(famiglia));
	}

	/** soglie dell'indicatore con l'id tecnica dato (nei ventili l'id tecnica e' il nome dell'indicatore) */
	public SogliaMinimaMassima individuaSoglieDaIdTecnica(String idTecnica) throws Exception {
		return individuaSoglie(idTecnica);
	}
}
