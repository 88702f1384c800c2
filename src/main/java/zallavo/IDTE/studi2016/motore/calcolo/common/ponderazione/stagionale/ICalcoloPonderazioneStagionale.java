/*
 * Strategy that derives a seasonal weighting from a calculation; PonderazioneStagionale takes the
 * minimum with the months weighting.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.stagionale;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Ponderazione stagionale (giorni di apertura/365).
 */
public interface ICalcoloPonderazioneStagionale {
	double calcola(Calcolo calcolo) throws Exception;
}
