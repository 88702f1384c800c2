package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Implementazione della funzione distribNormSt: funzione di ripartizione
 * della distribuzione normale standard (algoritmo di Hart in doppia precisione).
 * 
 */
public class FunzioneDistribNormSt implements IFunzione {

    /**
     * Metodo che calcola il valore dell'argomento passato.
     *
     * @param pParser il parser
     * @param pMappaSimboliValori la mappa dei simboli
     * @param pEspressione l'espressione
     * @return Il valore calcolato
     * @throws Exception the exception
     */
    public double calcola(final SempliceParserMatematico pParser, final Map<String, Object> pMappaSimboliValori, final String pEspressione)
            throws Exception {
        double valoreArgomento = pParser.calcolaEspressioneNormalizzata(pMappaSimboliValori, pEspressione);
        return distribuzioneNormaleStandard(valoreArgomento);
    }

    /**
     * Funzione di ripartizione della normale standard.
     *
     * @param x il valore
     * @return la probabilita' P(Z <= x)
     */
    public static double distribuzioneNormaleStandard(final double x) {
        double xabs = Math.abs(x);
        double coda;
        if (xabs > 37) {
            coda = 0;
        } else {
            double esponenziale = Math.exp(-xabs * xabs / 2);
            if (xabs < 7.07106781186547) {
                double num = 3.52624965998911E-02 * xabs + 0.700383064443688;
                num = num * xabs + 6.37396220353165;
                num = num * xabs + 33.912866078383;
                num = num * xabs + 112.079291497871;
                num = num * xabs + 221.213596169931;
                num = num * xabs + 220.206867912376;
                double den = 8.83883476483184E-02 * xabs + 1.75566716318264;
                den = den * xabs + 16.064177579207;
                den = den * xabs + 86.7807322029461;
                den = den * xabs + 296.564248779674;
                den = den * xabs + 637.333633378831;
                den = den * xabs + 793.826512519948;
                den = den * xabs + 440.413735824752;
                coda = esponenziale * num / den;
            } else {
                double fr = xabs + 0.65;
                fr = xabs + 4 / fr;
                fr = xabs + 3 / fr;
                fr = xabs + 2 / fr;
                fr = xabs + 1 / fr;
                coda = esponenziale / fr / 2.506628274631;
            }
        }
        return x > 0 ? 1 - coda : coda;
    }

    /**
     * Restituisce il nome della funzione.
     * 
     * @return Il nome della funzione.
     */
    public String getNome() {
        return "distribNormSt";
    }

}
