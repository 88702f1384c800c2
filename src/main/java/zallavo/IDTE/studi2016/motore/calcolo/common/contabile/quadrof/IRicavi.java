/*
 * Exposes a position's revenue as one double.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof;

/**
 * Ricavi (modello 2016).
 */
public interface IRicavi {
	double getRicavi() throws Exception;
}
