/*
 * Reads single fields and sums of quadro G from a position table. The constructor stores one table
 * for the getters without arguments, while the getters that take a Hashtable read the table they
 * are given, so one instance can serve other positions. Every value goes through
 * CalcoliUtili.getDoubleValue by field code.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof;

import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Campi e somme del quadro G (lavoro autonomo).
 */
public class CalcoliQuadroG implements ISpese {
	private Hashtable posizione;

	/** Campi letti per nome (name()). */
	public enum Campo {
		G00101, G01401
	}

	public CalcoliQuadroG(Hashtable posizione) {
		this.posizione = posizione;
	}

	/**
	 * Takes the table explicitly so that the per-position getters and the stored-table getters
	 * share one reader.
	 */
	private double v(String codice, Hashtable p) throws Exception {
		return CalcoliUtili.getDoubleValue(codice, p);
	}

	public double getG00101(Hashtable p) throws Exception { return v("G00101", p); }

	public double getG00601(Hashtable p) throws Exception { return v("G00601", p); }

	public double getG00701(Hashtable p) throws Exception { return v("G00701", p); }

	/** Altre componenti negative (G01201; "nette": senza altre deduzioni nel codice). */
	public double getAltreComponentiNegativeNette(Hashtable p) throws Exception {
		return v("G01201", p);
	}

	/**
	 * Delegates to the overload with the stored table, so both read G01201.
	 */
	public double getAltreComponentiNegativeNette() throws Exception {
		return getAltreComponentiNegativeNette(posizione);
	}

	public double getSpesePerPrestazioniDiLavoroDipendente() throws Exception {
		return v("G00501", posizione);
	}

	public double getSpesePerPrestazioniDiCoCoCo() throws Exception {
		return v("G00601", posizione);
	}

	public double getCompensiCorrispostiATerzi() throws Exception {
		return v("G00701", posizione);
	}

	/** Compensi dichiarati (G00101). */
	public double getCompensi() throws Exception {
		return v("G00101", posizione);
	}

	/** Spese lavoro dipendente + co.co.co. + compensi a terzi. */
	public double getSPS_DIP_COCO_TERZ_EURO() throws Exception {
		// Sums what getSpesePerPrestazioniDiLavoroDipendente, getSpesePerPrestazioniDiCoCoCo and
		// getCompensiCorrispostiATerzi return one by one; e.g. 100 + 50 + 30 gives 180.
		return v("G00501", posizione) + v("G00601", posizione) + v("G00701", posizione);
	}

	/** Consumi + altre spese. */
	public double getCONS_ALTRO_SPS_EURO() throws Exception {
		// This plus getSPS_DIP_COCO_TERZ_EURO covers G00501 to G00901, the same five fields that
		// TOT_SPE adds.
		return v("G00801", posizione) + v("G00901", posizione);
	}
}
