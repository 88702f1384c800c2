/*
 * Three-state result telling whether a value can be calculated, cannot be calculated, or is
 * undetermined.
 */
package zallavo.IDTE.studi2016.libreria.gerico;

public enum TipologiaValoreCalcolato {
	CALCOLABILE,
	NON_CALCOLABILE,
	INDETERMINATO;

}
