package zallavo.IDTE.studi2016.libreria.risorse.corrispondenza;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;

/**
 * Corrispondenza tra il tipo di una risorsa di uno studio ("VENTILI", "VENTILI2", "IMMC")
 * e il nome del file che la contiene, nella directory dello studio sotto SystemPath.GERICO_DATI.
 */
public class CorrispondenzaRisorseStudio {

	private String codiceStudioLowerCase;

	public CorrispondenzaRisorseStudio(String codiceStudio) {
		codiceStudioLowerCase = codiceStudio.trim().toLowerCase();
	}

	/**
	 * @param tipo tipo della risorsa: VENTILI, VENTILI2, IMMC
	 * @return nome del file, es. "wd01uven.txt", "wd01uven2.txt", "wd01uimmc.txt"
	 */
	public String getNomeRisorsa(String tipo) {
		if ("VENTILI".equals(tipo))
			return codiceStudioLowerCase + "ven.txt";
		if ("VENTILI2".equals(tipo))
			return codiceStudioLowerCase + "ven2.txt";
		if ("IMMC".equals(tipo))
			return codiceStudioLowerCase + "immc.txt";
		throw new IllegalArgumentException("Tipo di risorsa sconosciuto: " + tipo);
	}

	/**
	 * @return GERICO_DATI + cs + "/" + [regione + "_" + cs + "/"] + getNomeRisorsa(tipo)
	 */
	public String getNomeCompletoRisorsaSpecifica(String codiceStudioLowerCase, String codiceRegione, String tipo) {
		StringBuilder sb = new StringBuilder(SystemPath.GERICO_DATI);
		sb.append(codiceStudioLowerCase).append(SystemPath.FILE_SEPARATOR_JAR);
		if (codiceRegione != null && !codiceRegione.equals(""))
			sb.append(codiceRegione).append("_").append(codiceStudioLowerCase).append(SystemPath.FILE_SEPARATOR_JAR);
		sb.append(getNomeRisorsa(tipo));
		return sb.toString();
	}
}
