/*
 * Builds the Ventile list by reading a plain-text file line by line from the standard data
 * directory, with no codec involved. The path is the base, the lowercased study code and a
 * separator, then an optional region_study subfolder, then the study code and a suffix. For
 * studies with a double accounting frame, non-imprese get the professional suffix. Each line holds
 * five '*'-separated fields that are parsed into one Ventile.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.serializzato;

import zallavo.IDTE.studi2016.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CaricatoreVentiliFormattati implements CaricatoreVentili {
	public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa) throws CaricatoreRisorsaException {
		List<Ventile> listaVentili = new ArrayList<Ventile>();

		String codiceStudioLowerCase = codiceStudio.toLowerCase();

		String suffissoFile = SystemPath.FILE_VENTILI;

		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudioLowerCase)) {
			suffissoFile = isImpresa ? SystemPath.FILE_VENTILI : SystemPath.FILE_VENTILI_PROF;
		}

		// codiceRegione is reused to hold the region subfolder with its trailing separator, so it
		// can be appended below unconditionally; an empty region adds nothing.
		if (!codiceRegione.equals("")) {
			StringBuilder sbSuffissoRegioneStudio = new StringBuilder(codiceRegione);
			sbSuffissoRegioneStudio.append("_");
			sbSuffissoRegioneStudio.append(codiceStudioLowerCase);
			sbSuffissoRegioneStudio.append(SystemPath.FILE_SEPARATOR_JAR);
			codiceRegione = sbSuffissoRegioneStudio.toString();
		} // fine if

		StringBuilder sbPercorsoFile = new StringBuilder();
		sbPercorsoFile.append(SystemPath.GERICO_DATI);
		sbPercorsoFile.append(codiceStudioLowerCase);
		sbPercorsoFile.append(SystemPath.FILE_SEPARATOR_JAR);
		sbPercorsoFile.append(codiceRegione);
		sbPercorsoFile.append(codiceStudioLowerCase);
		// Example: base B, study "ab01", region "R1" and suffix S give B + "ab01" + sep +
		// "R1_ab01" + sep + "ab01" + S.
		sbPercorsoFile.append(suffissoFile);

		String percorsoFile = sbPercorsoFile.toString();

		Vector<String> righeLette = MetodiUtili.leggiFile(percorsoFile);

		// ogni riga: nomeIndice*cluster*distribuzione*minimo*massimo
		for (int i = 0; i < righeLette.size(); i++) {
			String riga = righeLette.elementAt(i);
			// split takes a regex, so the star is escaped. A line with fewer than five fields
			// throws ArrayIndexOutOfBoundsException, and a non-numeric field throws
			// NumberFormatException; neither is wrapped in CaricatoreRisorsaException.
			String[] splitted = riga.split("\\*");

			String nomeIndice = splitted[0];
			
			int cluster = Integer.parseInt(splitted[1]);
			int distribuzione = Integer.parseInt(splitted[2]);

			double minimo = Double.parseDouble(splitted[3]);
			double massimo = Double.parseDouble(splitted[4]);

			listaVentili.add(new Ventile(nomeIndice, cluster, distribuzione, minimo, massimo));
		}
		// Unlike the direct loaders, a file with no lines yields an empty list instead of an
		// exception.
		return listaVentili;
	}
}
