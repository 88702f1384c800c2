package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.util.Map;

/**
 * Implementazione della funzione min.
 * 
 */
public class FunzioneMin implements IFunzione {
	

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
        // Ricerca del più basso
        double min = Double.MAX_VALUE;
        for (Double valore : valori) {
            if (valore < min) {
                min = valore;
            }
        }
        return min;
    }


	/**
	 * Restituisce il nome della funzione.
	 * 
	 * @return Il nome della funzione.
	 */
	public String getNome() {
		return "min";
	}

}
