package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD2;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.DuScorteNE;

import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.coerenza.ProvVen;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.MappaturaNormalita;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

/**
 * Indicatori di coerenza e di normalita' sullo studio di prova XT02U (ventili e mappature in dati/xt02u).
 */
public class IndicatoriTest {

	/** probabilita' del primo cluster per D00101 = 1 (CalcoloTest.attesi) */
	static final double P1 = 1 / (1 + Math.exp(-2));

	@BeforeClass
	public static void percorsi() {
		new SystemPath();
	}

	/**
	 * CodiceStudio and D00101 are set after the caller's pairs, so callers cannot override them;
	 * D00101 = 1 gives the P1 above.
	 */
	static Hashtable<String, String> posizione(String... campiValori) {
		Hashtable<String, String> pos = CalcoloTest.posizione(campiValori);
		pos.put("CodiceStudio", "XT02U");
		pos.put("D00101", "1");
		return pos;
	}

	static ProvVen provvigioniSulleVendite(String vendite, String provvigioni) throws Exception {
		// D06001 holds sales and D06002 holds commissions.
		Calcolo calcolo = new CalcoloXT02U(posizione("D06001", vendite, "D06002", provvigioni));
		return new ProvVen(calcolo, "formula2015_1", null, new VentilatoreIndicatori(calcolo, "XT02U", true), new HashMap<String, String>());
	}

	@Test
	public void coerenzaCalcolabileNonCalcolabileIndeterminata() throws Exception {
		ProvVen calcolabile = provvigioniSulleVendite("100000", "5000");
		assertEquals(0, calcolabile.calcolabile());
		// 5000 / 100000 = 5% is stored ×100 as "500". The range 300..800 means 3%..8%.
		assertEquals("500", calcolabile.getValoreCalcolato());
		assertEquals("300", calcolabile.getValoreMinimo());
		assertEquals("800", calcolabile.getValoreMassimo());
		assertEquals(0, calcolabile.coerente());

		// provvigioni senza vendite: non calcolabile e non coerente
		ProvVen nonCalcolabile = provvigioniSulleVendite("0", "5000");
		// calcolabile returns 0 for computable, 1 for not computable and 2 for indeterminate.
		assertEquals(1, nonCalcolabile.calcolabile());
		assertEquals(1, nonCalcolabile.coerente());

		// nessuna vendita: indeterminato e coerente
		ProvVen indeterminato = provvigioniSulleVendite("0", "0");
		assertEquals(2, indeterminato.calcolabile());
		assertEquals(0, indeterminato.coerente());
	}

	@Test
	public void sogliaDaVentiliPonderataConLeProbabilitaDeiCluster() throws Exception {
		// famiglia 9: distribuzione 9 con spese per lavoro dipendente, 10 senza
		Calcolo conDipendenti = new CalcoloXT02U(posizione("F01901", "1000"));
		SogliaMinimaMassima soglie = new VentilatoreIndicatori(conDipendenti, "XT02U", true).individuaSoglie("KC027");
		// Thresholds are averaged over the clusters with their probabilities: P1·1 + (1−P1)·3 ≈
		// 1.24.
		assertEquals(P1 * 1 + (1 - P1) * 3, soglie.getMinimo(), 1e-4);
		assertEquals(P1 * 2 + (1 - P1) * 6, soglie.getMassimo(), 1e-4);

		// Without F01901 the family takes distribution 10.
		Calcolo senzaDipendenti = new CalcoloXT02U(posizione());
		soglie = new VentilatoreIndicatori(senzaDipendenti, "XT02U", true).individuaSoglie("KC027");
		assertEquals(P1 * 10 + (1 - P1) * 30, soglie.getMinimo(), 1e-4);
	}

	@Test
	public void letturaMappaturaNormalita() throws Exception {
		MappaturaNormalita mappatura = new MappaturaNormalita("XT02U");
		assertEquals("formulaCA2016_01", mappatura.getFormula("IncCvProdNE", MappaturaNormalita.FORMULE_CALCOLO, false, true));
		assertEquals("formulaCO04_740", mappatura.getFormula("IncCvProdNE", MappaturaNormalita.FORMULE_COERENZA, false, true));
		assertEquals("50", mappatura.getCoefficienteMR("IncCvProdNE", false, true));
	}

	@Test
	public void calcolaCongruitaCoerenzaENormalitaConMaggiorRicavo() throws Exception {
		// ricavi 102, costo del venduto 51 - 60 = -9: ricarico -11,33 fuori da 1,5..3; incidenza del venduto negativa, non normale
		Hashtable<String, String> pos = posizione("F00101", "100", "F00201", "2", "F01401", "51", "F01301", "60");
		new CalcoloXT02U(pos).calcola();
		long ricavoPuntuale = Math.round(CalcoloTest.attesi(2)[0]);
		assertEquals(Long.toString(ricavoPuntuale), pos.get("KGRIST"));

		assertEquals("0", pos.get("KC041A"));
		assertEquals("1", pos.get("KC041B"));
		assertEquals("1", pos.get("KC041C"));
		assertEquals("1133", pos.get("KC041D"));
		// Values with two decimals are stored ×100: 1,5 becomes "150" and 3 becomes "300".
		assertEquals("150", pos.get("KC041E"));
		assertEquals("300", pos.get("KC041F"));

		// maggior costo del venduto = 50% dei ricavi di congruita', rimesso in regressione (KNNUCV)
		long maggiorCosto = Math.round(0.5 * ricavoPuntuale);
		long maggiorRicavo = Math.round(CalcoloTest.attesi(2 + maggiorCosto)[0]) - ricavoPuntuale;
		assertEquals("0", pos.get("KN016A"));
		assertEquals("1", pos.get("KN016B"));
		assertEquals(Long.toString(maggiorRicavo), pos.get("KN016L"));
		assertEquals(Long.toString(ricavoPuntuale + maggiorRicavo), pos.get("KNRIST"));

		// studio senza mappature: solo la congruita'
		Hashtable<String, String> senza = CalcoloTest.posizione("D00101", "1", "F00201", "2");
		new CalcoloXT01U(senza).calcola();
		assertEquals("0", senza.get("KFCALC"));
		assertFalse(senza.containsKey("KC041A"));
	}

	/**
	 * Cost of sales is 1000 + acquisti − 3000. With 4000 it is 2000, so the duration is 2000 · 365
	 * / 2000 = 365 days.
	 */
	static DuScorteNE durataScorte(String acquisti, String modalita, double rfCrisi) throws Exception {
		// esistenze 1000, rimanenze 3000: giacenza media 2000, rimanenze in aumento di 2000
		Calcolo calcolo = new CalcoloXT02U(posizione("F01201", "1000", "F01301", "3000", "F01401", acquisti));
		DuScorteNE indice = new DuScorteNE(calcolo, "DuScorteNE", "Durata delle scorte",
				new VentilatoreIndicatori(calcolo, "XT02U", true), 1, 0, new HashMap<String, String>());
		indice.applicaFormule("formulaCA2016_01", "formulaCO" + modalita, "formulaMR2016_01", true, false, false);
		// rfCrisi 0 skips the MOD2 attribute. With 2500 the same position becomes coherent.
		if (rfCrisi != 0)
			new ATTR_NORM_DURATA_CVPN_MOD2().applica(calcolo, indice, indice.getSogliaRiferimento(), rfCrisi);
		return indice;
	}

	/** durata delle scorte (KN002): sopra la soglia 60 con rimanenze in aumento non e' normale; MOD2/MOD3 sul non calcolabile */
	@Test
	public void durataDelleScorteSecondoLaModalita() throws Exception {
		DuScorteNE sopraSoglia = durataScorte("4000", "ATTR_NORM_DURATA_CVPN_MOD2", 0);
		assertEquals(365, sopraSoglia.getValoreCalcolato(), 0);
		assertFalse(sopraSoglia.isCoerente());
		assertTrue(durataScorte("4000", "ATTR_NORM_DURATA_CVPN_MOD2", 2500).isCoerente());
		// acquisti 2000: costo del venduto 0, durata non calcolabile
		assertTrue(durataScorte("2000", "ATTR_NORM_DURATA_CVPN_MOD2", 0).isCoerente());
		// With a non-computable duration, MOD2 counts the position as coherent and MOD3 does not.
		assertFalse(durataScorte("2000", "ATTR_NORM_DURATA_CVPN_MOD3", 0).isCoerente());
	}

	/**
	 * WM02U creato e calcolato come nel batch, con le mappature e i ventili di src/main/resources (dati/wm02u):
	 * ricavi 80000, esistenze 10000, rimanenze 50000, acquisti 60000 (costo del venduto 20000, giacenza media 30000).
	 */
	static Hashtable<String, String> calcolaWM02U() throws Exception {
		// The CodiceStudio pair overrides XT01U because pairs are applied after the defaults.
		// QuadriMultipli 0 means no local units, and KNNUCV -1 is the placeholder.
		Hashtable<String, String> pos = CalcoloTest.posizione("CodiceStudio", "WM02U", "QuadriMultipli", "0", "KNNUCV", "-1",
				"F00101", "80000", "F01201", "10000", "F01301", "50000", "F01401", "60000");
		((Calcolo) Class.forName(GericoConstants.PACKAGE_CLASSI_AD_REG + ".CalcoloWM02U").getConstructor(Hashtable.class)
				.newInstance(pos)).calcola();
		return pos;
	}

	@Test
	public void coerenzaSuUnoStudioDelMotore() throws Exception {
		Hashtable<String, String> pos = calcolaWM02U();
		// durata delle scorte 30000 * 365 / 20000 = 547,5 giorni, oltre il massimo dei ventili (180 nel cluster 1)
		assertEquals("54750", pos.get("KC004D"));
		assertEquals("1000", pos.get("KC004E"));
		assertEquals("1", pos.get("KC004B"));
		// KE001 (opere ultrannuali) e KE003 (costo del venduto degli aggi) coerenti, WM02U e' fra gli studi di KE001
		assertEquals("0", pos.get("KE001B"));
		assertEquals("0", pos.get("KE001X"));
		assertEquals("0", pos.get("KE003B"));
	}

	@Test
	public void normalitaSuUnoStudioDelMotoreRendeNonCongruo() throws Exception {
		Hashtable<String, String> pos = calcolaWM02U();
		// durata oltre 120 giorni, rimanenze in aumento e oltre il 30% dei ricavi (MOD1): non normale; rimanenze massime
		// 2 * 120 * 20000 / 365 - 10000 = 3151, maggior costo del venduto 40000 rimesso in regressione (KNMACV)
		assertEquals("1", pos.get("KN002B"));
		assertEquals("3151", pos.get("KN002H"));
		// KNRIST must equal the estimate plus the higher revenue from KN002.
		long kgrist = Long.parseLong(pos.get("KGRIST")), maggiorRicavo = Long.parseLong(pos.get("KN002L"));
		assertTrue(maggiorRicavo > 0);
		assertEquals(kgrist + maggiorRicavo, Long.parseLong(pos.get("KNRIST")));
		// congruo rispetto alla sola stima, non congruo per la normalita'
		assertTrue(80000 >= kgrist);
		assertEquals("1", pos.get("KFCONG"));
	}
}
