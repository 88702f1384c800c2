/*
 * Computes a fuel cost-per-litre indicator. valorizzaProprieta derives net spend and net litres
 * from input fields, and these must be set before the formula methods run. formulaCA01_740 divides
 * them into valoreCalcolato, which formulaCO01_740 then tests against the upper ventile threshold.
 * formulaMR01_740 turns the litres missing at the threshold price into an extra revenue through a
 * regression recomputation. It briefly marks hashcampi while doing so.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.HashMap;
import java.util.Hashtable;

public class CostoCarbNE extends IndiceNormalitaNE {

    public static final String CODICE_INDICE = "KN083";
    public static final String CODICE_INDICE_RICALCOLO = "KR083";
    public static final String DESCRIZIONE_DEFAULT = "Costo del carburante al litro";

    @Deprecated
    double spese_carb;
    @Deprecated
    double qnt_carb;
    @Deprecated
    double RIC_TEO_NEW2;

    @Override
    @Deprecated
    public void valorizzaProprieta() throws Exception {
        // Net spend is D08101 minus D08201, floored at zero: 1500 - 300 gives 1200, and 200 - 300
        // gives 0.
        spese_carb = Math.max(0, CalcoliUtili.getDoubleValue("D08101", hashcampi) - CalcoliUtili.getDoubleValue("D08201", hashcampi));
        // Net litres follow the same rule as net spend, so a larger deduction yields 0 rather than
        // a negative quantity.
        qnt_carb = Math.max(0, CalcoliUtili.getDoubleValue("D08701", hashcampi) - CalcoliUtili.getDoubleValue("D08801", hashcampi));

        // Repeats the constructor's choice so the deprecated path also uses the upper ventile
        // bound.
        sogliaRiferimento = massimoSogliaVentile;
    }

    public CostoCarbNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
        super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
        sogliaRiferimento = massimoSogliaVentile;
    }

    @Deprecated
    public CostoCarbNE(String codiceIndice, String descrizione, Calcolo calcolo, Hashtable<String, String> hashcampi, double sommaParzialeMaggiorRicavi, MaggiorRicavo beanMaggiorRicavo, String formulaCA, String formulaCO, String formulaMR, double minimoSogliaVentile, double massimoSogliaVentile, double indRiferimento, double coeffMR, double pondMesi, int progressivoIndicatore, boolean mRSeCalcolabile, boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile, HashMap<String, String> mappaMetaDati) throws ClassNotFoundException, Exception {
        super(codiceIndice, descrizione, calcolo, hashcampi, sommaParzialeMaggiorRicavi, beanMaggiorRicavo, formulaCA, formulaCO, formulaMR, minimoSogliaVentile, massimoSogliaVentile, indRiferimento, coeffMR, pondMesi, progressivoIndicatore, mRSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile, mappaMetaDati);
    }

    protected void formulaCA01_740() throws Exception {
        // 1200 / 800 gives 1.5. Zero litres give Infinity, or NaN when spend is also zero, and
        // both are raised as ArithmeticException below.
        valoreCalcolato = CalcoliUtili.roundSas8(spese_carb / qnt_carb, 2);
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
            throw new ArithmeticException();
        }
    }

    protected void formulaCO01_740() throws Exception {
        // Coherent (1) only when the price exceeds the threshold or the indicator is not
        // calculable. A price equal to the threshold yields 0.
        coerente = valoreCalcolato > sogliaRiferimento || !isCalcolabile() ? 1 : 0;
    }

    protected void formulaMR01_740() throws Exception {
        double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
        // Litres the net spend would buy at the threshold price, minus declared litres, floored at
        // zero. With threshold 1.2: 1200 / 1.2 = 1000, and 1000 - 800 = 200.
        double MAGG_CARB = Math.max((spese_carb / sogliaRiferimento) - qnt_carb, 0);
        // The key exists only around the recomputation call and is removed right after it.
        hashcampi.put("CODICE_INDICE_RICALCOLA_INCREMENTO_REG", "CostoCarbNE");
        RIC_TEO_NEW2 = ricalcolaConIncrementoRegressione("KNCARB", MAGG_CARB);
        hashcampi.remove("CODICE_INDICE_RICALCOLA_INCREMENTO_REG");
        // Extra revenue is the recomputed theoretical revenue minus KGRIST, rounded to whole
        // units.
        maggiorRicavo = CalcoliUtili.roundSas8(RIC_TEO_NEW2 - RIC_TEO, 0);
        // The normal value is the excess litres, not a price.
        valoreNormale = CalcoliUtili.roundSas8(MAGG_CARB, 2);
    }

    public double getSpesePerCarburante() {
        return spese_carb;
    }

    public double getQuantitaCarburante() {
        return qnt_carb;
    }

    /**
     * Holds the result of the last formulaMR01_740 run. It is 0 if that method has not run.
     */
    public double getRicavoNormalizzato() {
        return RIC_TEO_NEW2;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

    @Override
    public String getIdIndice() {
        return CODICE_INDICE;
    }
}
