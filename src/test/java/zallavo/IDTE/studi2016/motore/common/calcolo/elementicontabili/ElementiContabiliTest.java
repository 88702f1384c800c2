/*
 * Feeds a shared quadro F map (F) and small ad hoc maps into the accounting element classes, then
 * compares each result with a sum done by hand. The posizione helper turns alternating name and
 * value arguments into a Hashtable and is public static so that other tests can reuse it. Fields
 * that are missing from a map count as zero in the hand sums, as in the quadro G total.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.Costi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.ValoreAggiunto;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.TOT_SPE;

/**
 * Elementi contabili su un quadro F e un quadro G inventati, confrontati con le somme fatte a mano.
 */
public class ElementiContabiliTest {

	public static Hashtable<String, String> posizione(String... campiValori) {
		Hashtable<String, String> pos = new Hashtable<String, String>();
		// Pairs are read two at a time, name first then value, and an odd number of arguments
		// fails on the last name.
		for (int i = 0; i < campiValori.length; i += 2)
			pos.put(campiValori[i], campiValori[i + 1]);
		return pos;
	}

	/**
	 * Shared by the quadro F test; the values are chosen so that each derived total can be checked
	 * by hand.
	 */
	static final Hashtable<String, String> F = posizione("F00101", "1000", "F00201", "50", "F00602", "20", "F00702", "40",
			"F00801", "100", "F00901", "10", "F01001", "5", "F01101", "60", "F01201", "200", "F01301", "150", "F01401", "300",
			"F01501", "25", "F01601", "80", "F01602", "30", "F01701", "40", "F01803", "20", "F01901", "120", "F01905", "50",
			"F02201", "10", "F02202", "4", "F02203", "6", "F02301", "25", "F02302", "5");

	@Test
	public void quadroF() throws Exception {
		// 200 + 20 - 150 - 40 + 300 + 25
		assertEquals(355, new CVPROD(F).getCVPROD_POS_EURO(), 0);
		// 40 + 20 + 6 + 4
		assertEquals(70, new ALTS_CAN_OMAG_LIB_DIP(F).getALTS_CAN_OMAG_LIB_DIP_EURO(), 0);
		assertEquals(150, new TOTSER_CAN_OMAG_LIB(F).getTOTSER_CAN_OMAG_LIB(), 0);
		assertEquals(120, new TOTSER_CAN_OMAG_LIB(F).getTOTSER_CAN_OMAG_LIB_2(), 0);
		assertEquals(120, new CE_SPS_DIP(F, false).getCE_SPS_DIP_EURO(false), 0);
		// 150 + (120 - 50)
		assertEquals(220, new AL_COSTI_SPS(F, true).getAL_COSTI_SPS_EURO(true), 0);
		assertEquals(190, new AL_COSTI_SPS(F, true).getAL_COSTI_SPS_EURO_2(true), 0);
		// getTOT_COSTI and getCostiAnnui take the cost of goods sold (355, computed above) as an
		// argument rather than recomputing it from the map.
		Costi costi = new Costi(F);
		assertEquals(575, costi.getTOT_COSTI(355), 0);
		// 355 + 80 + 40 + 20 + 70 (Reddit)
		assertEquals(565, costi.getCostiAnnui(355), 0);
		// aggi 100 - (10 - 5 + 60)
		assertEquals(35, new RICAVI(F).getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio(), 0);
		// 1050 + 35 - 355 - 80 - 40 - 10 - 20 (ValAdd)
		assertEquals(580, new ValoreAggiunto(F).getValoreAggiunto(), 0);
		RF rf = new RF(F);
		assertEquals(0.19, rf.getRF(), 1e-12);
		assertEquals(-30, rf.getDeltaRimanenzeEsistenze(), 0);
	}

	@Test
	public void valoriNegativiLimitatiAZero() throws Exception {
		// Only the closing stock is filled in, so the cost of goods sold is -500, and the POS
		// getter holds it at 0. Employee costs are 10 - 40 = -30, and the MAX getter holds them at
		// 0.
		Hashtable<String, String> pos = posizione("F01301", "500", "F01901", "10", "F01905", "40");
		assertEquals(-500, new CVPROD(pos).getCVPROD_EURO(), 0);
		assertEquals(0, new CVPROD(pos).getCVPROD_POS_EURO(), 0);
		assertEquals(-30, new CE_SPS_DIP(pos, true).getCE_SPS_DIP_EURO(), 0);
		assertEquals(0, new CE_SPS_DIP(pos, true).getMAX_CE_SPS_DIP_EURO(true), 0);
	}

	@Test
	public void quadroG() throws Exception {
		// The quadro G total is 100 + 50 + 30 + 20 + 10 = 210.
		Hashtable<String, String> g = posizione("G00101", "900", "G00501", "100", "G00601", "50", "G00701", "30", "G00801", "20",
				"G00901", "10");
		assertEquals(210, new TOT_SPE(g).getTOT_SPE(), 0);
		assertEquals(180, new CalcoliQuadroG(g).getSPS_DIP_COCO_TERZ_EURO(), 0);
		assertEquals(30, new CalcoliQuadroG(g).getCONS_ALTRO_SPS_EURO(), 0);
	}
}
