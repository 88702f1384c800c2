/*
 * Runs AnalizzaFormule's main for formula 13 with standard output captured in a buffer, and checks
 * that the printed text contains both the formula and the general expression. It then evaluates
 * formula 13 through NumeroAddetti on a quadro A built by hand.
 */
package zallavo.IDTE.studi2016.motore.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Hashtable;

import org.junit.Test;

public class AnalizzaFormuleTest {

	/** AnalizzaFormule stampa le formule del personale; la formula 13 si calcola sui campi del quadro A */
	@Test
	public void stampaECalcolaLeFormule() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream stampa = new ByteArrayOutputStream();
		// Autoflush pushes every printed line into the buffer before the buffer is read.
		System.setOut(new PrintStream(stampa, true));
		try {
			AnalizzaFormule.main(new String[] { "13" });
		} finally {
			// The finally block restores the real standard output even when main throws, so later
			// tests print normally.
			System.setOut(out);
		}
		NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(0.50);
		String formula13 = numeroAddetti.getFormula(NumeroAddetti.FORMULA_13);
		assertTrue(stampa.toString(), stampa.toString().contains("La formula 13 e': " + formula13));
		assertTrue(stampa.toString(), stampa.toString().contains("La formula generale e' 0+(A00101+A00201)/312+((A00301)+0)*0,5"));

		// mattone 13: 624 giornate, 2 collaboratori e 1 amministratore a meta' ponderazione, 50% di familiari
		Hashtable<String, String> quadroA = new Hashtable<String, String>();
		quadroA.put("A00601", "624");
		quadroA.put("A00901", "2");
		quadroA.put("A01601", "1");
		quadroA.put("A01102", "50");
		// 624 days / 312 = 2 employees, the 2 collaborators and 1 administrator count 0.5 each,
		// and the 50% family share adds 0.5.
		assertEquals(2 + 3 * 0.5 + 0.5, numeroAddetti.calcola(NumeroAddetti.FORMULA_13, quadroA), 1e-9);
	}
}
