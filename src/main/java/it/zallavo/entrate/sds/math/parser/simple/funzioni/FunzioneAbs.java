package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Implementazione della funzione abs.
 * 
 */
public class FunzioneAbs implements IFunzione {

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
        double valore = Math.abs(valoreArgomento);
        return valore;
    }
    
    /**
     * Restituisce il nome della funzione.
     * 
     * @return Il nome della funzione.
     */
    public String getNome() {
        return "abs";
    }

}
