package zallavo.IDTE.studi2016.libreria.common;

import zallavo.IDTE.studi2016.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.TipologieFiltri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Contesto dell'applicazione: nome, proprieta' generali e filtri caricati all'avvio.
 */
public class ApplicationContext {

	/** risorsa delle proprieta' generali (dati del record di testa A) */
	private static final String FILE_PROPRIETA_GENERALI = "proprietagenerali.properties";

	private static Applicazioni nomeApplicazione;

	private static Properties proprieta;

	private static final Map<TipologieFiltri, List<Filtro>> filtri = new EnumMap<>(TipologieFiltri.class);

	public static void setNomeApplicazione(Applicazioni nome) {
		nomeApplicazione = nome;
	}

	/**
	 * Carica le proprieta' generali dal classpath.
	 */
	public static synchronized void impostaProprietaGenerali() {
		Properties p = new Properties();
		try (InputStream is = ApplicationContext.class.getResourceAsStream(FILE_PROPRIETA_GENERALI)) {
			p.load(is);
		} catch (IOException | NullPointerException e) {
			throw new IllegalStateException("Proprieta' generali non leggibili: " + FILE_PROPRIETA_GENERALI, e);
		}
		proprieta = p;
	}

	/**
	 * @return il valore della proprieta' generale; le proprieta' si caricano al primo uso
	 */
	public static synchronized String getProprieta(String nome) {
		if (proprieta == null)
			impostaProprietaGenerali();
		return proprieta.getProperty(nome);
	}

	public static synchronized void addFiltro(TipologieFiltri tipologia, Filtro filtro) {
		filtri.computeIfAbsent(tipologia, t -> new ArrayList<>()).add(filtro);
	}

	/**
	 * @return i filtri della tipologia, null se non ce ne sono
	 */
	public static synchronized List<Filtro> getListaFiltri(TipologieFiltri tipologia) {
		return filtri.get(tipologia);
	}
}
