/*
 * Contract for a calculation's staff counts: ADD_N, the total, the count excluding employees, and
 * SOCI_COL_N.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.quadroa;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Numero addetti degli studi 2016 (ponderazione scelta dallo studio).
 */
public interface INumeroAddetti {
	double getADD_N(Calcolo calcolo) throws Exception;

	double getNumeroAddetti(Calcolo calcolo) throws Exception;

	double getNumeroAddettiNonDipendenti(Calcolo calcolo) throws Exception;

	double getSOCI_COL_N(Calcolo calcolo) throws Exception;
}
