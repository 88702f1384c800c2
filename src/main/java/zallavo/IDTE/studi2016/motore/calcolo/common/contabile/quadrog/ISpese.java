/*
 * Quadro G expenses; ForzaLavoroSvc sums the employee, CoCoCo and third-party compensation figures
 * when calcolo.quadroG is set.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrog;

/**
 * Spese del quadro G (modello 2016).
 */
public interface ISpese {
	double getCompensiCorrispostiATerzi() throws Exception;
	double getSpesePerPrestazioniDiCoCoCo() throws Exception;
	double getSpesePerPrestazioniDiLavoroDipendente() throws Exception;
	double getAltreComponentiNegativeNette() throws Exception;
}
