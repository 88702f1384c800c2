package zallavo.IDTE.studi2016.libreria.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Metodi di utilita' generale.
 */
public class MetodiUtili {

	/**
	 * @return la data nel formato gg/mm/aaaa hh:mm:ss
	 */
	public static String dataAStringa(Date data) {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(data);
	}

	/**
	 * Legge un file di risorse dal classpath (es. SystemPath.GERICO_DATI + ...).
	 * 
	 * @return le righe del file, senza le righe vuote
	 * @throws IllegalArgumentException se la risorsa non esiste
	 */
	public static Vector<String> leggiFile(String percorso) {
		InputStream is = MetodiUtili.class.getResourceAsStream(percorso);
		if (is == null)
			throw new IllegalArgumentException("Risorsa non trovata: " + percorso);
		Vector<String> righe = new Vector<String>();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
			for (String riga = br.readLine(); riga != null; riga = br.readLine()) {
				if (!riga.trim().isEmpty())
					righe.add(riga);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return righe;
	}

	/**
	 * Registra l'eccezione sullo standard error.
	 */
	public static void logEccezioni(Exception e) {
		e.printStackTrace();
	}

	/**
	 * Spezza il testo in righe di al piu' maxCaratteri (a capo tra le parole) per una JLabel.
	 * 
	 * @return il testo in html, con le righe separate da &lt;br&gt;
	 */
	public static String spezzaStringaPerJLabel(String testo, int maxCaratteri) {
		StringBuilder sb = new StringBuilder("<html>");
		int lunghezzaRiga = 0;
		for (String parola : testo.trim().split("\\s+")) {
			if (lunghezzaRiga > 0 && lunghezzaRiga + 1 + parola.length() > maxCaratteri) {
				sb.append("<br>");
				lunghezzaRiga = 0;
			} else if (lunghezzaRiga > 0) {
				sb.append(' ');
				lunghezzaRiga++;
			}
			sb.append(parola);
			lunghezzaRiga += parola.length();
		}
		return sb.append("</html>").toString();
	}
}
