/*
 * Checks how CalcoliUtili.getDoubleValue reads a field from a position map, covering padding, a
 * comma decimal separator, blank and absent fields, and alias names resolved to field codes. Also
 * checks the SAS 8 style rounding at its half-way edges.
 */
package zallavo.IDTE.studi2016.motore.common;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

public class CalcoliUtiliTest {

	@Test
	public void valoreCampo() throws Exception {
		Hashtable<String, String> pos = new Hashtable<String, String>();
		// Surrounding spaces are trimmed and the comma is read as a decimal point, giving 12.5; an
		// empty string and a missing key both read as 0.
		pos.put("F01901", " 12,5 ");
		pos.put("F01905", "");
		assertEquals(12.5, CalcoliUtili.getDoubleValue("F01901", pos), 0);
		assertEquals(0, CalcoliUtili.getDoubleValue("F01905", pos), 0);
		assertEquals(0, CalcoliUtili.getDoubleValue("F02001", pos), 0);
	}

	/** alias di GericoConstants (G01201 era scritto con uno spazio finale) */
	@Test
	public void alias() throws Exception {
		Hashtable<String, String> pos = new Hashtable<String, String>();
		pos.put("F01901", "100");
		pos.put("G01201", "7");
		assertEquals(100, CalcoliUtili.getDoubleValue("SPESE_LAV_DIP", pos), 0);
		assertEquals(7, CalcoliUtili.getDoubleValue("G_ALTRE_COMP_NEG", pos), 0);
	}

	/** 1,005 in binario e' 1,00499...: SAS 8 arrotonda a 1,01; meta' lontano dallo zero */
	@Test
	public void roundSas8AlBordo() {
		// Half-way values round away from zero, so -2.5 goes to -3, while 2.4999 is below the half
		// and goes to 2.
		assertEquals(1.01, CalcoliUtili.roundSas8(1.005, 2), 0);
		assertEquals(-3, CalcoliUtili.roundSas8(-2.5, 0), 0);
		assertEquals(2, CalcoliUtili.roundSas8(2.4999, 0), 0);
	}
}
