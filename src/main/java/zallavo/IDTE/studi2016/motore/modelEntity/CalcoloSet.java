/*
 * Holds one deserialized Matrice in static state. setNomeFile stores a path relative to
 * SystemPath.GERICO_DATI, leggiMatrici reads the classpath resource at that path into the stored
 * Matrice, and getMatrice returns it. So setNomeFile must run before leggiMatrici, and getMatrice
 * returns null until a read succeeds. getMedianeProvincia stands apart and reads one province's
 * value from a "sigla;mediana" file.
 */
package zallavo.IDTE.studi2016.motore.modelEntity;

import jalbelix.Matrice;
import jalbelix.TerritorialitaException;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.codecs.generici.chiavevalore.ChiaveValoreCodec;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Map;

/**
 * Lettura delle matrici serializzate (jalbelix.Matrice) di uno studio, dal percorso
 * relativo a SystemPath.GERICO_DATI impostato con setNomeFile; e mediane provinciali.
 */
public class CalcoloSet {
	private static String nomeFile;
	private static Matrice matrice;

	public static void setNomeFile(String nome) {
		nomeFile = nome;
	}

	public static void leggiMatrici() throws IOException, ClassNotFoundException {
		String percorso = SystemPath.GERICO_DATI + nomeFile;
		InputStream is = CalcoloSet.class.getResourceAsStream(percorso);
		// getResourceAsStream returns null instead of throwing when nothing is at the path, so
		// that case becomes a FileNotFoundException that names the full path.
		if (is == null)
			throw new FileNotFoundException(percorso);
		try (ObjectInputStream ois = new ObjectInputStream(is)) {
			// The field is assigned only after readObject succeeds, so a failed read keeps the
			// matrix already loaded.
			matrice = (Matrice) ois.readObject();
		}
	}

	public static Matrice getMatrice() {
		return matrice;
	}

	/**
	 * Mediana della provincia (sigla) dal file territoriale "sigla;mediana".
	 */
	public static int getMedianeProvincia(String file, String provincia, CorrispondenzaRisorseStudio corrispondenza) throws Exception {
		Map<String, String> mediane = new InputStreamResourcesService<Map<String, String>>()
				.getResource(SystemPath.PATH_TERRITORIALITA + file, new ChiaveValoreCodec(";", 0, 1));
		String v = mediane.get(provincia);
		if (v == null)
			throw new TerritorialitaException("Mediana assente in " + file + " per la provincia " + provincia);
		// The text is parsed as a double and then truncated toward zero, so "12.9" gives 12.
		return (int) Double.parseDouble(v);
	}
}
