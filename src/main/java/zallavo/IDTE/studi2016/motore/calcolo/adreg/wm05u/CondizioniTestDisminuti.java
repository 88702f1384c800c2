/*
 * Three ways to compare a disminuti value with thresholds x and y.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u;

public enum CondizioniTestDisminuti {
	DISMINUTI_MINORE_UGUALE_X, DISMINUTI_MAGGIORE_X, DISMINUTI_MINORE_UGUALE_Y_DISMINUTO_MAGGIORE_X
}
