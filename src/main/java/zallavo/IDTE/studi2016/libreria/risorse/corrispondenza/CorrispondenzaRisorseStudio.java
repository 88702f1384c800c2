package zallavo.IDTE.studi2016.libreria.risorse.corrispondenza;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;

/**
 * Corrispondenza tra il tipo di una risorsa di uno studio (ventili, IMMC, matrici)
 * e il nome del file che la contiene, nella directory dello studio sotto SystemPath.GERICO_DATI.
 */
public class CorrispondenzaRisorseStudio {

	private String codiceStudioLowerCase;

	public CorrispondenzaRisorseStudio(String codiceStudio) {
		codiceStudioLowerCase = codiceStudio.trim().toLowerCase();
	}

	/**
	 * @param tipo tipo della risorsa
	 * @return nome del file: cs + "ven.txt" (VENTILI), "ven2.txt" (VENTILI2), "immc.txt" (IMMC),
	 *         "inv.txt" (INV, inversa della covarianza AD), "m.txt" (MEDIE dei cluster), "rms.txt" (RMSE),
	 *         "c.txt" (COEFF di regressione), "r.txt" (REGINV, Inv(Z'Z)); per il lavoro autonomo degli studi a doppio
	 *         quadro contabile "n.txt" (MEDIE_PROF), "rmt.txt" (RMSE_PROF), "d.txt" (COEFF_PROF), "s.txt" (REGINV_PROF)
	 */
	public String getNomeRisorsa(String tipo) {
		switch (tipo) {
		case "VENTILI": return codiceStudioLowerCase + "ven.txt";
		case "VENTILI2": return codiceStudioLowerCase + "ven2.txt";
		case "IMMC": return codiceStudioLowerCase + "immc.txt";
		case "INV": return codiceStudioLowerCase + "inv.txt";
		case "MEDIE": return codiceStudioLowerCase + "m.txt";
		case "RMSE": return codiceStudioLowerCase + "rms.txt";
		case "COEFF": return codiceStudioLowerCase + "c.txt";
		case "REGINV": return codiceStudioLowerCase + "r.txt";
		case "MEDIE_PROF": return codiceStudioLowerCase + "n.txt";
		case "RMSE_PROF": return codiceStudioLowerCase + "rmt.txt";
		case "COEFF_PROF": return codiceStudioLowerCase + "d.txt";
		case "REGINV_PROF": return codiceStudioLowerCase + "s.txt";
		default: throw new IllegalArgumentException("Tipo di risorsa sconosciuto: " + tipo);
		}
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
