package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

import static zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ElementiContabiliTest.posizione;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattonePersonaleUtil;

public class NumeroAddettiTest {

	/**
	 * A12: dipendenti 468/312, collaboratori 2 e amministratore 1 per pond, familiari 100% ridotti di X00301/A00701,
	 * familiari diversi, associati 50%, soci 150% meno 1*pond.
	 */
	@Test
	public void mattoneA12() throws Exception {
		// The position is built from field name and value pairs, every value a string, as the
		// calculators read it.
		Hashtable<String, String> pos = posizione("CodiceStudio", "WG61G", "TipRedd", "1", "A00101", "312", "A00201", "156",
				"A00501", "2", "A00701", "2", "A00702", "100", "X00301", "1", "A00802", "50", "A00902", "50", "A01002", "100",
				"A01102", "50", "A01201", "1");
		NumeroAddettiA12 a12 = new NumeroAddettiA12(pos);
		// (1,5 - 0,5) + 0,5 + (100 - 1*100/2)/100 + 0,5
		assertEquals(2.5, a12.getSOCI_COL_N(0.5), 1e-12);
		// 0,5 + 2,5 + 1,5 + (2 + 1)*0,5
		assertEquals(6, a12.getADD_N(0.5, false), 1e-12);
		// lo studio mono reddito trovato anche con TipRedd "1"
		assertEquals(1.5, new MattonePersonaleUtil().getDipendenti("WG61G", pos, false), 1e-12);
	}

	/** A16: giornate al netto della cassa integrazione (A01801); ditta individuale senza soci: titolare 1*pond */
	@Test
	public void mattoneA16() throws Exception {
		Hashtable<String, String> pos = posizione("A00101", "624", "A01801", "312", "A01001", "1", "A01202", "50");
		NumeroAddettiA16 a16 = new NumeroAddettiA16(pos);
		// 624 - 312 = 312 net paid days.
		assertEquals(312, a16.getTotaleGiornateRetribuiteNette(), 1e-9);
		// 1 + 1 + 1*1 + 0,5
		assertEquals(3.5, a16.getADD_N(1, true), 1e-12);
		// The 0,5 here equals the last term of the ADD_N sum above, so the owner's 1*pond is not
		// counted in SOCI_COL_N.
		assertEquals(0.5, a16.getSOCI_COL_N(1), 1e-12);
	}
}
