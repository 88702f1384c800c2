package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;

/**
 * Ogni studio con la sua classe calcola (con i dati segnaposto) una posizione del suo studio,
 * creata e chiamata come nel batch (ElaboraRecord).
 */
@RunWith(Parameterized.class)
public class StudiTest {

	@Parameters(name = "{0}")
	public static List<String> studi() {
		// JUnit's Parameterized runner calls this before any @BeforeClass, so SystemPath is set up
		// here.
		new SystemPath();
		List<String> studi = new ArrayList<String>();
		for (String[] anno : new String[][] { CodiciStudio.CODICI_STUDIO_2014, CodiciStudio.CODICI_STUDIO_2015, CodiciStudio.CODICI_STUDIO_2016 })
			for (String cs : anno)
				try {
					// Only studies with a Calcolo class are kept. The fixed count 79 fails the run
					// when a class is added or removed.
					Class.forName(GericoConstants.PACKAGE_CLASSI_AD_REG + ".Calcolo" + cs);
					studi.add(cs);
				} catch (ClassNotFoundException e) {
					// studio senza classe: "non elaborato" nel batch
				}
		// This is the count of studies with a class over 2014, 2015 and 2016.
		assertEquals(79, studi.size());
		return studi;
	}

	private final String codiceStudio;

	public StudiTest(String codiceStudio) {
		this.codiceStudio = codiceStudio;
	}

	/** posizione del batch: una unita' locale a Roma e qualche valore in ogni quadro (nel WG61x B00101 e' una superficie) */
	public static Hashtable<String, String> posizione(String codiceStudio, String tipoReddito) {
		Hashtable<String, String> pos = new Hashtable<String, String>();
		pos.put("CodiceStudio", codiceStudio);
		pos.put("TipRedd", tipoReddito);
		pos.put("QuadriMultipli", "1");
		// KNNUCV -1 is the same placeholder used in IndicatoriTest.
		pos.put("KNNUCV", "-1");
		pos.put("CodiceCatastale", "H501");
		for (String quadro : new String[] { "A", "B", "D", "E", "F", "G", "Z" })
			for (int rigo = 1; rigo <= 60; rigo++)
				for (int colonna = 1; colonna <= 2; colonna++) {
					// Codes run from A00101 to Z06002: 7 sections × 60 rows × 2 columns = 840
					// fields, with values rigo % 7 + colonna in 1..8.
					String codice = String.format("%s%03d%02d", quadro, rigo, colonna);
					String valore = codice.equals("B00101") && !codiceStudio.startsWith("WG61") ? "H501" : String.valueOf(rigo % 7 + colonna);
					pos.put(codice, valore);
					if (quadro.equals("B"))
						pos.put(codice + "_0", valore);
				}
		pos.put("F00801", "50"); // aggi: scorporo dove lo studio lo prevede (IMMC)
		return pos;
	}

	@Test
	public void calcola() throws Exception {
		// studi K di lavoro autonomo, gli altri d'impresa
		Hashtable<String, String> pos = posizione(codiceStudio, codiceStudio.charAt(1) == 'K' ? "2" : "1");
		Calcolo calcolo = (Calcolo) Class.forName(GericoConstants.PACKAGE_CLASSI_AD_REG + ".Calcolo" + codiceStudio)
				.getConstructor(Hashtable.class).newInstance(pos);
		calcolo.calcola();
		assertEquals("0", pos.get("KFCALC"));
		assertNotNull(pos.get("KGRIST"));
		assertNotNull(pos.get("KGRIMI"));
		assertNotNull(pos.get("KFCONG"));
		// There must be one cluster probability per homogeneous group.
		assertEquals(calcolo.getDescrizioniGruppiOmogenei().length, calcolo.getValoriProbabilitaCluster().length);
	}
}
