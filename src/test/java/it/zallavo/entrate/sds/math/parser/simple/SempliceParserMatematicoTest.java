/*
 * Checks the expression evaluator in two ways: it computes numeric results for formulas that mix
 * built-in functions, operators and aliases taken from a map, and it raises exceptions for
 * malformed or unknown input. Each test method builds its own parser, so no state carries over
 * between them.
 */
package it.zallavo.entrate.sds.math.parser.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SempliceParserMatematicoTest {

	@Test
	public void calcolaFormulaConFunzioniEAlias() throws Exception {
		Map<String, Object> alias = new HashMap<String, Object>();
		// Aliases may be given as a Double or as a numeric String, and the formula below reads
		// both as numbers, with M = 0.5 and S = 2.
		alias.put("M", Double.valueOf(0.5));
		alias.put("S", "2");
		SempliceParserMatematico parser = new SempliceParserMatematico();
		// la stessa formula in Java
		double atteso = 0.841344746 * 2 + Math.max(0.5, 2) - Math.abs(-0.5) + Math.exp(0.5 * Math.pow(2, 2));
		assertEquals(atteso, parser.calcola(alias, "distribNormSt(1)*S+max(M,S)-abs(0-M)+exp(M*pow(S,2))"), 1e-8);
		assertEquals(0.5, parser.calcola("distribNormSt(0)"), 1e-12);
		assertEquals(0.0227501319, parser.calcola("distribNormSt(0-2)"), 1e-9);
		assertEquals(1 - 2.8231580e-10, parser.calcola("distribNormSt(6.2)"), 1e-16);
		// roundsas8 rounds to the given number of decimals, so 2.345 to 2 decimals gives 2.35; a
		// negative count rounds to tens, so 1234 with -1 gives 1230.
		assertEquals(2.35, parser.calcola("roundsas8(2.345,2)"), 1e-12);
		assertEquals(1230, parser.calcola("roundsas8(1234,-1)"), 1e-12);
		// A minus sign right after an operator is taken as unary, so 2*-3 gives -6 and is not a
		// syntax error.
		assertEquals(-6, parser.calcola("2*-3"), 1e-12);
		assertEquals(true, parser.verificaDisequazione(alias, "M*S>=1"));
	}

	@Test
	public void erroriDiSintassi() throws Exception {
		SempliceParserMatematico parser = new SempliceParserMatematico();
		try {
			parser.calcola("(1+2");
			fail("parentesi non bilanciate");
		} catch (ParserMatematicoException e) {
		}
		try {
			parser.calcola("*2");
			fail("moltiplicazione iniziale");
		} catch (ParserMatematicoException e) {
		}
		try {
			parser.calcola("nonEsiste(2)");
			fail("funzione sconosciuta");
		} catch (Exception e) {
			assertEquals("Funzione non gestita: nonEsiste", e.getMessage());
		}
	}
}
