/*
 * Computes a weighted headcount from values read through a Calcolo. When isCodFisc() is true the
 * holder counts as ponderazione; otherwise the holder counts as A00502/100. Both cases then add
 * (A00101 + A00201) / 312 plus A00301, and the total can optionally be raised to at least 1. The
 * fields only keep the last values read between calls.
 */
package zallavo.IDTE.studi2016.motore.crisi.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Classe per il calcolo degli addetti del quadro VK28U
 */
public class NumeroAddettiVK28U {

    private static final String A00101_COLONNA = "A00101";

    private static final String A00201_COLONNA = "A00201";

    private static final String A00301_COLONNA = "A00301";

    private static final String A00502_COLONNA = "A00502";

    private static final double GIORNI_LAVORATIVI = 312.0;

    private double A00101;

    private double A00201;

    private double A00301;

    private double A00502;

    public double getAddetti(final Calcolo calcolo, final boolean minimoAdUno, final double ponderazione)
            throws Exception {
        A00101 = calcolo.getDoubleValue(A00101_COLONNA);
        A00201 = calcolo.getDoubleValue(A00201_COLONNA);
        A00301 = calcolo.getDoubleValue(A00301_COLONNA);

        double addetti = 0;

        // titolare conteggiato con il moltiplicatore di ponderazione
        if (calcolo.isCodFisc()) // si tratta di persona fisica
        {
            // For example, ponderazione 1, A00101 156, A00201 156 and A00301 2 give 1 + 312/312 +
            // 2 = 4.
            addetti = 1 * ponderazione + (A00101 + A00201) / GIORNI_LAVORATIVI + A00301;
        } else {
            A00502 = calcolo.getDoubleValue(A00502_COLONNA);
            addetti = A00502 / 100 + (A00101 + A00201) / GIORNI_LAVORATIVI + A00301;
        }

        if (minimoAdUno) {
            if (addetti < 1) {
                addetti = 1;
            }
        }
        return addetti;
    }

}
