/*
 * Tests crisis correctives 2, 3, 4 and 5, first by calling them directly on XT01U and WK02U
 * positions and then through complete calcola runs whose KACOR fields are checked. The full runs
 * depend on a fixed order: SystemPath is built, FILE_SETTAGGI_SVILUPPO is pointed at the setup_vc
 * settings, caricaFiltri loads the filters, and only then does calcola run. After each test the
 * CRISI filter lists held in ApplicationContext are emptied, so filters loaded by one test do not
 * carry into the next. CalcoloXT01UCrisi fixes the staff count and bases the estimate on F01201
 * alone.
 */
package zallavo.IDTE.studi2016.motore.crisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import zallavo.IDPC.v1.pdf.svc.CrisiSvc;
import zallavo.IDTE.studi2016.invisibile.avvio.MainInvisibile;
import zallavo.IDTE.studi2016.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.CalcoloWK02U;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.CalcoloXT01U;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.StudiTest;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;

/**
 * Correttivi crisi sullo studio di prova XT01U (dati segnaposto in src/test/resources/.../dati/crisi/xt01u:
 * corr2 1;-0.05 2;-0.02, corr3 3;-0.03, territorialita' gentr.txt anagrafica, corr5 livello 3;-0.03 5;-0.10).
 */
public class CorrettiviCrisiTest {

	/** XT01U con un addetto (lo studio di prova non ha mattone del personale) */
	static class CalcoloXT01UCrisi extends CalcoloXT01U {
		/**
		 * Passes the raw position straight to XT01U.
		 */
		CalcoloXT01UCrisi(Hashtable posizione) throws Exception {
			super(posizione);
		}

		/** stima indipendente dai ricavi dichiarati (F00101 + F00201), cosi' che restino sotto KNRIST */
		@Override
		public Vector<Double> getRegressione() {
			// The regression vector is the constant 1 followed by F01201, so the declared revenue
			// fields F00101 and F00201 play no part in the estimate.
			return new Vector<Double>(Arrays.asList(1.0, getDoubleValue("F01201")));
		}

		@Override
		public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) {
			// Returns fixed counts whatever the position holds: 1 staff member, 1 non-employee and
			// 0 partners or collaborators.
			return new INumeroAddetti() {
				public double getADD_N(Calcolo c) { return 1; }
				public double getNumeroAddetti(Calcolo c) { return 1; }
				public double getNumeroAddettiNonDipendenti(Calcolo c) { return 1; }
				public double getSOCI_COL_N(Calcolo c) { return 0; }
			};
		}
	}

	/**
	 * The logistic of 2, about 0.8808, is the probability of the first cluster, and 1 - P1 is the
	 * probability of the second.
	 */
	private static final double P1 = 1 / (1 + Math.exp(-2));

	@Before
	public void percorsi() {
		new SystemPath();
	}

	@After
	public void togliFiltriCrisi() {
		new SystemPath();
		// Goes through every filter type but empties only those whose name contains CRISI; types
		// with no list are skipped.
		for (TipologieFiltri t : TipologieFiltri.values()) {
			List<Filtro> filtri = ApplicationContext.getListaFiltri(t);
			if (filtri != null && t.name().contains("CRISI"))
				filtri.clear();
		}
	}

	/**
	 * The study code comes first and TipRedd defaults to "1"; the pairs after it can override it,
	 * as the WK02U test does with "2".
	 */
	static Hashtable<String, String> posizione(String cs, String... campiValori) {
		Hashtable<String, String> pos = new Hashtable<String, String>();
		pos.put("CodiceStudio", cs);
		pos.put("TipRedd", "1");
		for (int i = 0; i < campiValori.length; i += 2)
			pos.put(campiValori[i], campiValori[i + 1]);
		return pos;
	}

	@Test
	public void settoreTerritorialeELivelloIndividualeSoloSeRicaviSottoKNRIST() throws Exception {
		Hashtable<String, String> pos = posizione("XT01U", "D00101", "1", "KGRIST", "100000", "KNRIST", "120000",
				"F00101", "50000", "CodiceCatastale", "A944");
		Calcolo calcolo = new CalcoloXT01U(pos);
		// 100000 * (0.8808 * 0.05 + 0.1192 * 0.02) = about 4642.39, the cluster rates weighted by
		// their probabilities.
		assertEquals(100000 * (P1 * 0.05 + (1 - P1) * 0.02), new CorrettivoCrisi2(calcolo, pos).getCorrettivoCrisi2(), 1e-6);
		// 100000 * 0.03 = 3000.
		assertEquals(3000, new CorrettivoCrisi3(calcolo, pos).getCorrettivoCrisi3(), 1e-6);
		CorrettivoCrisi5 corr5 = new CorrettivoCrisi5(calcolo, pos);
		// An efficiency variation of -0.12 gives 3% of KGRIST and -0.31 gives 10%; when the first
		// argument is false the result is 0 whatever the variation.
		assertEquals(3000, corr5.getCorrettivoCrisi(true, -0.12), 1e-6);
		assertEquals(10000, corr5.getCorrettivoCrisi(true, -0.31), 1e-6);
		assertEquals(0, corr5.getCorrettivoCrisi(false, -0.12), 0);

		// Revenue equal to KNRIST is no longer below it, so all three correctives drop to 0; the
		// comparison is strict.
		pos.put("F00101", "120000");
		assertEquals(0, new CorrettivoCrisi2(calcolo, pos).getCorrettivoCrisi2(), 0);
		assertEquals(0, new CorrettivoCrisi3(calcolo, pos).getCorrettivoCrisi3(), 0);
		assertEquals(0, new CorrettivoCrisi5(calcolo, pos).getCorrettivoCrisi(true, -0.12), 0);
	}

	@Test
	public void accontiProfessionistiSuCampiAssentiSenzaSporcareLaPosizione() throws Exception {
		// WK02U: -60000 * -0.1269 * (Z00105 + Z00106/100 + ...)/100 con i soli Z00105 = 30
		Hashtable<String, String> pos = posizione("WK02U", "TipRedd", "2", "G00101", "50000", "KGRIST", "60000",
				"KNRIST", "70000", "Z00105", "30");
		// 60000 * 0.1269 * 30 / 100 = 2284.2, because only Z00105 is present.
		assertEquals(2284.2, new CorrettivoCrisi4(new CalcoloWK02U(pos), pos).getCorrettivoCrisi4(), 1e-6);
		// Checks that working on absent Z fields left no key starting with _SOSTITUTO in the
		// position.
		assertFalse(pos.keySet().toString(), pos.keySet().stream().anyMatch(k -> k.startsWith("_SOSTITUTO")));
		// la stampa del 2016 elenca il correttivo 4 per gli studi di CorrettivoCrisi4
		assertTrue(new CrisiSvc().getListaCorrettiviApplicati("YK03U", 2016).isCorr4Presente());
	}

	@Test
	public void conVcAccesoCalcolaScriveKACOR() throws Exception {
		// The settings file must be set before caricaFiltri so that the loaded filters switch the
		// crisis correctives on for the calcola call that follows.
		SystemPath.FILE_SETTAGGI_SVILUPPO = SystemPath.GERICO_DATI + "crisi/setup_vc.property";
		new MainInvisibile().caricaFiltri(null);
		// efficienza: corrente ln(R+1) - ln(F02901+1) << 0, 1AP sulla frontiera (EFF 1) => VAR_EFF < -0.30, livello 5
		Hashtable<String, String> pos = posizione("XT01U", "D00101", "1", "F00201", "100000", "F00101", "50000",
				"F01201", "300000", "CodiceCatastale", "A944", "F02901", "1000000000", "RIC_CONG_1AP_EURO", "1000000");
		// The test expects KACOR4 to be 0 here, while the other three are rates applied to the
		// KGRIST that this run writes.
		new CalcoloXT01UCrisi(pos).calcola();
		double kgrist = Double.parseDouble(pos.get("KGRIST"));
		assertEquals(Math.round(kgrist * (P1 * 0.05 + (1 - P1) * 0.02)), Long.parseLong(pos.get("KACOR2")));
		assertEquals(Math.round(kgrist * 0.03), Long.parseLong(pos.get("KACOR3")));
		assertEquals("0", pos.get("KACOR4"));
		assertEquals(Math.round(kgrist * 0.10), Long.parseLong(pos.get("KACOR5")));
	}

	@Test
	public void studioRealeConVcAccesoDaiDatiDelloStudio() throws Exception {
		SystemPath.FILE_SETTAGGI_SVILUPPO = SystemPath.GERICO_DATI + "crisi/setup_vc.property";
		new MainInvisibile().caricaFiltri(null);
		// WM02U con i dati crisi di src/main/resources (dati/crisi/wm02u): ricavi sotto KNRIST, unita' locale a Roma,
		// 1AP sulla frontiera di efficienza (correttivo 5)
		Hashtable<String, String> pos = StudiTest.posizione("WM02U", "1");
		// A very large F02901 together with this RIC_CONG_1AP_EURO pushes the efficiency variation
		// to the 10% level of corrective 5.
		pos.put("F02901", "1000000000");
		pos.put("RIC_CONG_1AP_EURO", "1000000");
		Calcolo calcolo = (Calcolo) Class.forName(GericoConstants.PACKAGE_CLASSI_AD_REG + ".CalcoloWM02U")
				.getConstructor(Hashtable.class).newInstance(pos);
		calcolo.calcola();
		// Each of correctives 2, 3 and 5 must be positive, and KARIST must equal KNRIST minus
		// their sum.
		long somma = 0;
		for (String corr : new String[] { "KACOR2", "KACOR3", "KACOR5" }) {
			assertTrue(corr, Long.parseLong(pos.get(corr)) > 0);
			somma += Long.parseLong(pos.get(corr));
		}
		assertEquals("0", pos.get("KACOR4"));
		assertEquals(Long.parseLong(pos.get("KNRIST")) - somma, Long.parseLong(pos.get("KARIST")));
	}
}
