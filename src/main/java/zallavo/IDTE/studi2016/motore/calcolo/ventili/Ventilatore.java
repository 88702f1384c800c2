package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.precisione.PrecisioneCoerenza;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

import java.util.List;
import java.util.Map;

/**
 * Soglie minima e massima degli indicatori dai ventili dello studio: per una distribuzione d la soglia e'
 * la media delle soglie dei cluster pesata con le probabilita' di appartenenza (somma Pk * soglia(k,d));
 * con ponderazione territoriale la somma pesata delle soglie di piu' distribuzioni.
 */
public abstract class Ventilatore {

	protected Calcolo calcolo;
	protected String codiceStudio;
	protected List<Ventile> listaVentili;

	public Ventilatore(Calcolo calcolo, String codiceStudio, boolean isImpresa) throws CaricatoreRisorsaException, Exception {
		this.calcolo = calcolo;
		this.codiceStudio = codiceStudio;
		listaVentili = calcolo.getModuloCaricatoreVentili().caricaVentili(codiceStudio, calcolo.getCodiceRegione(), isImpresa);
	}

	public abstract SogliaMinimaMassima individuaSoglie(String nomeIndice) throws Exception;

	/** il codice di distribuzione piu' piccolo fra i ventili dell'indicatore (famiglia dei ventili) */
	protected int trovaIndiceDiDistribuzioneMinimo(String nomeIndice) throws Exception {
		int minimo = Integer.MAX_VALUE;
		for (Ventile ventile : listaVentili)
			if (ventile.getNomeIndice().equals(nomeIndice))
				minimo = Math.min(minimo, ventile.getDistribuzione());
		if (minimo == Integer.MAX_VALUE)
			throw new Exception("Ventili mancanti per l'indicatore " + nomeIndice + " dello studio " + codiceStudio);
		return minimo;
	}

	/** soglie della distribuzione data, pesate con le probabilita' dei cluster */
	protected SogliaMinimaMassima impostaRange(String nomeIndice, String distribuzione) {
		List<Double> probabilita = calcolo.getListaProbabilitaCluster();
		int d = Integer.parseInt(distribuzione);
		double minimo = 0;
		double massimo = 0;
		for (Ventile ventile : listaVentili)
			if (ventile.getNomeIndice().equals(nomeIndice) && ventile.getDistribuzione() == d) {
				double p = probabilita.get(ventile.getCluster() - 1);
				minimo += p * ventile.getMinimo();
				massimo += p * ventile.getMassimo();
			}
		return new SogliaMinimaMassima(minimo, massimo);
	}

	/** somma delle soglie delle distribuzioni pesate (distribuzione -> peso) */
	protected SogliaMinimaMassima impostaRangeConPonderazioneTerritoriale(String nomeIndice, Map<String, String> pesi) throws Exception {
		double minimo = 0;
		double massimo = 0;
		for (Map.Entry<String, String> peso : pesi.entrySet()) {
			double w = Double.parseDouble(peso.getValue());
			SogliaMinimaMassima soglia = impostaRange(nomeIndice, peso.getKey());
			minimo += w * soglia.getMinimo();
			massimo += w * soglia.getMassimo();
		}
		return new SogliaMinimaMassima(minimo, massimo);
	}

	/** esponente di 10 della precisione dell'indicatore */
	public int getPrecisione(String codiceStudio, String codiceIndicatore) {
		return (int) Math.log10(PrecisioneCoerenza.getPrecisione(codiceStudio, codiceIndicatore));
	}
}
