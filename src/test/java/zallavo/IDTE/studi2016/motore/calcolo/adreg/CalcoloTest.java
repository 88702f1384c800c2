package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import zallavo.IDTE.studi2016.jalbelix.Motore;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.common.calcolo.Ricalcolo;

public class CalcoloTest {

	@BeforeClass
	public static void percorsi() {
		new SystemPath();
	}

	static Hashtable<String, String> posizione(String... campiValori) {
		Hashtable<String, String> pos = new Hashtable<String, String>();
		pos.put("CodiceStudio", "XT01U");
		pos.put("TipRedd", "1");
		for (int i = 0; i < campiValori.length; i += 2)
			pos.put(campiValori[i], campiValori[i + 1]);
		return pos;
	}

	/** ricavo atteso e minimo attesi per x = (1,0), z = (1,f): P1 = 1/(1+e^-2) */
	static double[] attesi(double f) {
		double p1 = 1 / (1 + Math.exp(-2)), p2 = 1 - p1, modulo = Math.sqrt(1 + f * f);
		double atteso = p1 * (10 + f) + p2 * 20;
		return new double[] { atteso, atteso - Motore.T_RICAVO_MINIMO * (p1 * modulo + p2 * 2 * modulo) };
	}

	@Test
	public void calcolaCongruita() throws Exception {
		double[] r = attesi(2);
		long puntuale = Math.round(r[0]);
		// ricavi dichiarati F00101 + F00201 pari al ricavo puntuale: congruo; un euro in meno: non congruo
		Hashtable<String, String> congruo = posizione("D00101", "1", "F00201", "2", "F00101", Long.toString(puntuale - 2));
		new CalcoloXT01U(congruo).calcola();
		assertEquals("088080", congruo.get("KP01"));
		assertEquals("011920", congruo.get("KP02"));
		assertEquals(Long.toString(puntuale), congruo.get("KGRIST"));
		assertEquals(Long.toString(Math.round(r[1])), congruo.get("KGRIMI"));
		assertEquals("0", congruo.get("KFCONG"));
		assertEquals("0", congruo.get("KFCALC"));

		Hashtable<String, String> nonCongruo = posizione("D00101", "1", "F00201", "2", "F00101", Long.toString(puntuale - 3));
		new CalcoloXT01U(nonCongruo).calcola();
		assertEquals("1", nonCongruo.get("KFCONG"));

		Hashtable<String, String> nan = posizione("D00101", "NaN");
		new CalcoloXT01U(nan).calcola();
		assertEquals("1", nan.get("KFCALC"));
		assertFalse(nan.containsKey("KGRIST"));
	}

	@Test
	public void doppioQuadroContabileConIDueTipiDiReddito() throws Exception {
		// VG94U: regressione d'impresa (16 variabili, matrici c, r, m, rms; aggi scorporati dalla 8a e 9a)
		// e di lavoro autonomo (4 variabili, matrici d, s, n, rmt; gli aggi del quadro F non si scorporano)
		for (String tipoReddito : new String[] { "1", "2" }) {
			Hashtable<String, String> pos = StudiTest.posizione("VG94U", tipoReddito);
			new CalcoloVG94U(pos).calcola();
			assertEquals("0", pos.get("KFCALC"));
		}
	}

	@Test
	public void ricalcoloSuCopiaConIncrementi() throws Exception {
		Hashtable<String, String> pos = posizione("D00101", "1", "F00201", "2");
		Map<String, Object> incrementi = new HashMap<String, Object>();
		incrementi.put("F00201", 12.0);
		Hashtable ricalcolata = new Ricalcolo().ricalcolo(incrementi, pos, false);
		assertEquals(Long.toString(Math.round(attesi(12)[0])), ricalcolata.get("KGRIST"));
		assertEquals("2", pos.get("F00201"));
		assertFalse(pos.containsKey("KGRIST"));
	}

	@Test
	public void unitaLocaliETerritorialita() throws Exception {
		// unita' 0 a Roma (cluster 2, diff 1.2), unita' 1 a Milano (cluster 1, diff 0.8), unita' 2 non compilata
		Hashtable<String, String> pos = posizione("QuadriMultipli", "3", "B00101_0", "H501", "B00401_0", "100",
				"B00101_1", "F205", "B00401_1", "50", "B00101_2", "", "B00401_2", "7", "CodiceCatastale", "A944");
		Calcolo c = new CalcoloXT01U(pos);
		assertEquals(157, c.getSommaUnitaLocali("B00401"), 0);
		assertEquals(2, c.getUnitaLocaliCompilate(new String[] { "B00101" }), 0);
		double[] terpond = c.getClustersTerritoriali(SystemPath.FILE_GENTR, new String[] { "B00101" }, true, false);
		assertArrayEquals(new double[] { 1, 1, 0, 0, 0 }, terpond, 0);
		assertEquals(100, c.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR, "B00401", 2, 3), 0);
		assertEquals(1.0, c.getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "B00101", new String[] { "B00101" }, false), 1e-12);
		c.impostaTerrPonderata(terpond);
		assertEquals("50", pos.get("KTP101"));
		assertEquals("0", pos.get("KTP103"));

		// nessuna unita' locale: con anagrafica conta il comune anagrafico (cluster 3)
		Calcolo senzaUnita = new CalcoloXT01U(posizione("CodiceCatastale", "A944"));
		assertArrayEquals(new double[] { 0, 0, 1, 0, 0 }, senzaUnita.getClustersTerritoriali(SystemPath.FILE_GENTR, new String[] { "B00101" }, true, false), 0);

		// VG91U a Roma (regione 12, al centro): con D07901 il territorio del centro vale come con D07601
		String[] ricavi = new String[2];
		for (int d = 0; d <= 1; d++) {
			Hashtable<String, String> centro = StudiTest.posizione("VG91U", "1");
			for (String campo : new String[] { "D07401", "D07501", "D07701", "D07801" })
				centro.put(campo, "0");
			centro.put("D07601", String.valueOf(d));
			centro.put("D07901", "4");
			new CalcoloVG91U(centro).calcola();
			ricavi[d] = centro.get("KGRIST");
		}
		assertEquals(ricavi[1], ricavi[0]);
	}

	/** posizioni ai limiti, elaborate come le altre */
	@Test
	public void unitaLocaliEGiorniAiLimiti() throws Exception {
		// WM03D senza giorni di apertura (fissi e itineranti): i fattori giorni non sono 0/0
		Hashtable<String, String> senzaGiorni = StudiTest.posizione("WM03D", "1");
		senzaGiorni.put("B10101", "0");
		senzaGiorni.put("B10201", "0");
		senzaGiorni.put("B00401_0", "0");
		new CalcoloWM03D(senzaGiorni).calcola();
		assertEquals("0", senzaGiorni.get("KFCALC"));
		// VM41U senza unita' locali: la variabile del cluster territoriale non divide per zero
		Hashtable<String, String> senzaUnita = StudiTest.posizione("VM41U", "1");
		senzaUnita.put("QuadriMultipli", "0");
		new CalcoloVM41U(senzaUnita).calcola();
		assertEquals("0", senzaUnita.get("KFCALC"));
		// WM02U con undici unita' locali: il prezzo mediano delle carni le conta tutte
		Hashtable<String, String> undiciUnita = StudiTest.posizione("WM02U", "1");
		undiciUnita.put("QuadriMultipli", "11");
		for (int i = 1; i <= 10; i++) {
			undiciUnita.put("B00101_" + i, "H501");
			undiciUnita.put("B00901_" + i, "5");
		}
		new CalcoloWM02U(undiciUnita).calcola();
		assertEquals("0", undiciUnita.get("KFCALC"));
		// VG90U con una sola unita': un anno intero di pesca pesa 1, come 364 giorni su 365
		String[] ricavi = new String[2];
		for (int giorni = 364; giorni <= 365; giorni++) {
			Hashtable<String, String> pesca = StudiTest.posizione("VG90U", "1");
			for (String campo : new String[] { "Z03301", "E00201", "E00301", "E00401", "E00501" })
				pesca.put(campo, "0");
			pesca.put("E00101", "1");
			pesca.put("D07701", String.valueOf(giorni));
			new CalcoloVG90U(pesca).calcola();
			ricavi[giorni - 364] = pesca.get("KGRIST");
		}
		assertEquals(ricavi[0], ricavi[1]);
	}
}
