/*
 * Contract for building a GericoControllo from a string array and a Posizione.
 */
package zallavo.IDTE.studi2016.controlli.building.costruttori;

import zallavo.IDTE.studi2016.controlli.GericoControllo;
import zallavo.IDTE.studi2016.modelSession.Posizione;

public interface CostruttoreControllo {
    /**
     * Declares Exception, so every caller must catch or rethrow any checked failure.
     */
    public GericoControllo costruisci(String[] spec_ctrl, Posizione posizione) throws Exception;
}
