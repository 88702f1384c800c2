/*
 * Checks the association correction factor and the day-based and seasonal weightings on XT01U
 * positions that are active for 6 months. The calcolo helper builds each position from the study
 * code, the start/cessation flag, the months of activity and the given field pairs, and wraps it
 * in CalcoloXT01U. Each test hands that calculation to one weighting class and compares the
 * returned factor with a figure worked out by hand.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.CalcoloXT01U;
import zallavo.IDTE.studi2016.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.giorni.MaxGiornate;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.giorni.PonderazioneGiorni;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.stagionale.CalcoloPonderazioneStagionaleSemplice;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;

/**
 * Posizione attiva 6 mesi (pond 0,5, 156 giornate massime).
 */
public class PonderazioneTest {

	@BeforeClass
	public static void percorsi() {
		// The calculations locate their files through the paths held by SystemPath, so it is built
		// once before any test runs.
		new SystemPath();
	}

	static Calcolo calcolo(String... campiValori) throws Exception {
		Hashtable<String, String> pos = new Hashtable<String, String>();
		pos.put("CodiceStudio", "XT01U");
		pos.put("InizioCessazione", "1");
		pos.put("MesiAttPerImp", "6");
		// Arguments alternate field name and value, and a later pair overwrites an earlier one
		// with the same name; an odd-length array fails on the last key with an index error.
		for (int i = 0; i < campiValori.length; i += 2)
			pos.put(campiValori[i], campiValori[i + 1]);
		return new CalcoloXT01U(pos);
	}

	/**
	 * Tells FattoreCorrettivoAssociazioni to read weekly hours from D00201 and weeks per year from
	 * D00301.
	 */
	static final IStudioConOreSettimane ORE_SETTIMANE = new IStudioConOreSettimane() {
		public String getCodiceOldCampoOreSettimanali() {
			return "D00201";
		}

		public String getCodiceOldCampoSettimaneNellAnno() {
			return "D00301";
		}
	};

	/** ore al piu' 50, settimane al piu' 48*pond, entrambe per socio; nessun socio: 0 */
	@Test
	public void fattoreCorrettivoAiLimiti() throws Exception {
		// With one member both values pass their caps: 60 hours become 50 and 40 weeks become 48 *
		// 0.5 = 24, so the factor is 50/50 * 24/48 = 0.5. With two members each gets 30 hours and
		// 20 weeks, and both are under their caps.
		Calcolo c = calcolo("D00201", "60", "D00301", "40");
		FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
		assertEquals(0.5, fca.calcola(c, ORE_SETTIMANE, 1), 1e-12);
		assertEquals(30.0 / 50 * 20 / 48, fca.calcola(c, ORE_SETTIMANE, 2), 1e-12);
		assertEquals(0, fca.calcola(c, ORE_SETTIMANE, 0), 0);
	}

	@Test
	public void ponderazioneGiorniEStagionale() throws Exception {
		String[] scalari = { "B10101" };
		// 78 days against the 156-day maximum give 0.5, while 400 days would exceed 1 and are held
		// at 1.
		assertEquals(0.5, new PonderazioneGiorni(calcolo("B10101", "78"), new MaxGiornate(), scalari, "B00401").getPonderazione(), 1e-12);
		assertEquals(1, new PonderazioneGiorni(calcolo("B10101", "400"), new MaxGiornate(), scalari, "B00401").getPonderazione(), 0);
		CalcoloPonderazioneStagionaleSemplice stagionale = new CalcoloPonderazioneStagionaleSemplice("D03701");
		// 0.2 equals 73 / 365, so the day count in D03701 replaces the 0.5 that comes from the
		// months.
		assertEquals(0.2, new PonderazioneStagionale(calcolo("D03701", "73"), stagionale).getPonderazione(), 1e-12);
		// giorni non indicati: conta solo la ponderazione per mesi
		assertEquals(0.5, new PonderazioneStagionale(calcolo(), stagionale).getPonderazione(), 0);
	}
}
