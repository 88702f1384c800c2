package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Implementazione della funzione pow.
 * 
 */
public class FunzionePow implements IFunzione {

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
        String[] argomenti = pEspressione.split(","); 
        double base = pParser.calcolaEspressioneNormalizzata(pMappaSimboliValori, argomenti[0]);
        double esponente = pParser.calcolaEspressioneNormalizzata(pMappaSimboliValori, argomenti[1]);
        double valore = Math.pow(base, esponente);
        return valore;
    }
    
    /**
     * Restituisce il nome della funzione.
     * 
     * @return Il nome della funzione.
     */
    public String getNome() {
        return "pow";
    }

}
