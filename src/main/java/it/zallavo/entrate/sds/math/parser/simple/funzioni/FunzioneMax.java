package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Implementazione della funzione max.
 * 
 */
public class FunzioneMax implements IFunzione {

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
        Double[] valori = new Double[argomenti.length];
        // Calcolare tutti i valori degli argomenti
        for (int index = 0; index < argomenti.length; index++) {
            valori[index] = pParser.calcolaEspressioneNormalizzata(pMappaSimboliValori, argomenti[index]);
        }
        // Ricerca del più alto
        double max = Double.NEGATIVE_INFINITY;
        for (Double valore : valori) {
            if (valore > max) {
                max = valore;
            }
        }
        return max;
    }
    
    /**
     * Restituisce il nome della funzione.
     * 
     * @return Il nome della funzione.
     */
    public String getNome() {
        return "max";
    }

}
