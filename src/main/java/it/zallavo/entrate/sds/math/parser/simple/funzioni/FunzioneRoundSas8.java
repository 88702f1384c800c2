package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Implementazione della funzione round come in SAS 8.
 * 
 */
public class FunzioneRoundSas8 implements IFunzione {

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
        // Expects "value,precision"; fewer than two parts throws ArrayIndexOutOfBoundsException,
        // and a comma inside an argument splits it at the wrong place.
        String[] argomenti = pEspressione.split(","); 
        double value = pParser.calcolaEspressioneNormalizzata(pMappaSimboliValori, argomenti[0]);
        double prec = pParser.calcolaEspressioneNormalizzata(pMappaSimboliValori, argomenti[1]);
        BigDecimal bd = new BigDecimal(value);
        // Nine decimals absorb binary noise, so 2.675, stored as 2.67499999..., becomes
        // 2.675000000 before scaling.
        bd = bd.setScale(9, RoundingMode.HALF_UP);
        bd = bd.multiply(new BigDecimal(Math.pow(10, prec)));
        // Together with the truncation below, halves round away from zero: 2.675 at precision 2
        // gives 267.5, then 268.000000000001, then 268, then 2.68.
        bd = (bd.doubleValue() >= 0) ? bd.add(new BigDecimal(0.500000000001)) : bd.subtract(new BigDecimal(0.500000000001));
        bd = (bd.doubleValue() >= 0) ? new BigDecimal(Math.floor(bd.doubleValue())) : new BigDecimal(Math.ceil(bd.doubleValue()));
        bd = bd.divide(BigDecimal.valueOf(Math.pow(10, prec)));
        value = bd.doubleValue();
        return value;
    }
    
    /**
     * Restituisce il nome della funzione.
     * 
     * @return Il nome della funzione.
     */
    public String getNome() {
        return "roundsas8";
    }

}
