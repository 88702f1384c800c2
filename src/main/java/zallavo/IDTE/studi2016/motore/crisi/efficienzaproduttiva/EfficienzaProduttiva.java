/*
 * Computes how much a taxpayer's productive efficiency changed between the current year and the
 * best of the three previous years. calcolaVAR_EFF loads the efficiency coefficients for the study
 * and income type once, then computes an efficiency score for each of the four years and subtracts
 * the highest prior score from the current one. For each year, revenue or compensation, number of
 * workers and value of capital goods are gathered from the Calcolo position and fed, with the
 * coefficients, into formulas evaluated by the Calcolo's math parser. tipoReddito 1 takes the
 * business path (quadro F fields, inventories) and 2 the professional path (quadro G fields); any
 * other value throws. Prior-year fields are looked up by name in three-element arrays indexed by
 * annualita.indice, and the last result is kept in mVAR_EFF for getVar_EFF.
 */
package zallavo.IDTE.studi2016.motore.crisi.efficienzaproduttiva;

import zallavo.IDTE.studi2016.libreria.gerico.numeroaddetti.NumeroAddetti;
import zallavo.IDTE.studi2016.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.NumeroAddetti2;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.IRicaviService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVIService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2016.motore.crisi.common.Annualita;
import zallavo.IDTE.studi2016.motore.crisi.io.LettoreCorrettivi;
import zallavo.IDTE.studi2016.motore.crisi.numeroaddetti.quadropersonale.MattoneCrisiUtil;
import zallavo.IDTE.studi2016.motore.crisi.numeroaddetti.quadropersonale.NumeroAddettiVK28U;

import it.zallavo.entrate.sds.math.parser.simple.IParserMatematico;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EfficienzaProduttiva {
    /**
     * Each group of three field names below lists the 1AP, 2AP and 3AP variants, and the array
     * after it is indexed by annualita.indice, so each prior year's indice must lie between 0 and
     * 2 and follow that order.
     */
    public static final String RIC_CONG_1AP_EURO = "RIC_CONG_1AP_EURO";
    private static final String RIC_CONG_2AP_EURO = "RIC_CONG_2AP_EURO";
    private static final String RIC_CONG_3AP_EURO = "RIC_CONG_3AP_EURO";
    /**
     * Holds the field names of the revenue declared for congruity in each prior year, read by
     * getRicaviDichiaratiAiFiniDellaCongruita on the business path.
     */
    private static final String RIC_CONG_AP_EURO[] = { RIC_CONG_1AP_EURO, RIC_CONG_2AP_EURO, RIC_CONG_3AP_EURO };

    private static final String EI_FINIT_1AP_EURO = "EI_FINIT_1AP_EURO";
    private static final String EI_FINIT_2AP_EURO = "EI_FINIT_2AP_EURO";
    private static final String EI_FINIT_3AP_EURO = "EI_FINIT_3AP_EURO";
    /**
     * Opening-inventory field groups: finished goods, raw materials and products, art. 93 work,
     * and destroyed goods. All four are combined into the prior-year esistenze.
     */
    private static final String EI_FINIT_AP_EURO[] = { EI_FINIT_1AP_EURO, EI_FINIT_2AP_EURO, EI_FINIT_3AP_EURO };

    private static final String EI_PRIME_PROD_1AP_EURO = "EI_PRIME_PROD_1AP_EURO";
    private static final String EI_PRIME_PROD_2AP_EURO = "EI_PRIME_PROD_2AP_EURO";
    private static final String EI_PRIME_PROD_3AP_EURO = "EI_PRIME_PROD_3AP_EURO";
    private static final String EI_PRIME_PROD_AP_EURO[] = { EI_PRIME_PROD_1AP_EURO, EI_PRIME_PROD_2AP_EURO, EI_PRIME_PROD_3AP_EURO };

    private static final String EI_ART93_1AP_EURO = "EI_ART93_1AP_EURO";
    private static final String EI_ART93_2AP_EURO = "EI_ART93_2AP_EURO";
    private static final String EI_ART93_3AP_EURO = "EI_ART93_3AP_EURO";
    private static final String EI_ART93_AP_EURO[] = { EI_ART93_1AP_EURO, EI_ART93_2AP_EURO, EI_ART93_3AP_EURO };

    private static final String RF_FINIT_1AP_EURO = "RF_FINIT_1AP_EURO";
    private static final String RF_FINIT_2AP_EURO = "RF_FINIT_2AP_EURO";
    private static final String RF_FINIT_3AP_EURO = "RF_FINIT_3AP_EURO";
    /**
     * Closing-inventory field groups: finished goods, raw materials and products, art. 93 work.
     * All three are summed into the prior-year rimanenze.
     */
    private static final String RF_FINIT_AP_EURO[] = { RF_FINIT_1AP_EURO, RF_FINIT_2AP_EURO, RF_FINIT_3AP_EURO };

    private static final String RF_PRIME_PROD_1AP_EURO = "RF_PRIME_PROD_1AP_EURO";
    private static final String RF_PRIME_PROD_2AP_EURO = "RF_PRIME_PROD_2AP_EURO";
    private static final String RF_PRIME_PROD_3AP_EURO = "RF_PRIME_PROD_3AP_EURO";
    private static final String RF_PRIME_PROD_AP_EURO[] = { RF_PRIME_PROD_1AP_EURO, RF_PRIME_PROD_2AP_EURO, RF_PRIME_PROD_3AP_EURO };

    private static final String RF_ART93_1AP_EURO = "RF_ART93_1AP_EURO";
    private static final String RF_ART93_2AP_EURO = "RF_ART93_2AP_EURO";
    private static final String RF_ART93_3AP_EURO = "RF_ART93_3AP_EURO";
    private static final String RF_ART93_AP_EURO[] = { RF_ART93_1AP_EURO, RF_ART93_2AP_EURO, RF_ART93_3AP_EURO };

    private static final String BENI_DISTRUTTI_EI_1AP_EURO = "BENI_DISTRUTTI_EI_1AP_EURO";
    private static final String BENI_DISTRUTTI_EI_2AP_EURO = "BENI_DISTRUTTI_EI_2AP_EURO";
    private static final String BENI_DISTRUTTI_EI_3AP_EURO = "BENI_DISTRUTTI_EI_3AP_EURO";
    private static final String BENI_DISTRUTTI_EI_AP_EURO[] = { BENI_DISTRUTTI_EI_1AP_EURO, BENI_DISTRUTTI_EI_2AP_EURO, BENI_DISTRUTTI_EI_3AP_EURO };

    private static final String MAG_TEO_1AP_EURO = "MAG_TEO_1AP_EURO";
    private static final String MAG_TEO_2AP_EURO = "MAG_TEO_2AP_EURO";
    private static final String MAG_TEO_3AP_EURO = "MAG_TEO_3AP_EURO";
    /**
     * Extra revenue declared on adjustment for each prior year; used only on the business path
     * (calcolaRicavi).
     */
    private static final String MAG_TEO_AP_EURO[] = { MAG_TEO_1AP_EURO, MAG_TEO_2AP_EURO, MAG_TEO_3AP_EURO };

    private static final String STOCK_1AP_EURO = "STOCK_1AP_EURO";
    private static final String STOCK_2AP_EURO = "STOCK_2AP_EURO";
    private static final String STOCK_3AP_EURO = "STOCK_3AP_EURO";
    /**
     * Value of capital goods per prior year for businesses; the matching professional values are
     * in STOCK_AP_PROF_EURO.
     */
    private static final String STOCK_AP_EURO[] = { STOCK_1AP_EURO, STOCK_2AP_EURO, STOCK_3AP_EURO };

    /**
     * The _PROF_EURO groups are the professional (tipoReddito 2) counterparts, read by
     * calcolaCompensi, getCompensiDichiaratiAiFiniDellaCongruita and getValoreDeiBeniStrumentali.
     */
    private static final String RIC_CONG_1AP_PROF_EURO = "RIC_CONG_1AP_PROF_EURO";
    private static final String RIC_CONG_2AP_PROF_EURO = "RIC_CONG_2AP_PROF_EURO";
    private static final String RIC_CONG_3AP_PROF_EURO = "RIC_CONG_3AP_PROF_EURO";
    private static final String RIC_CONG_AP_PROF_EURO[] = { RIC_CONG_1AP_PROF_EURO, RIC_CONG_2AP_PROF_EURO, RIC_CONG_3AP_PROF_EURO };

    private static final String MAG_TEO_1AP_PROF_EURO = "MAG_TEO_1AP_PROF_EURO";
    private static final String MAG_TEO_2AP_PROF_EURO = "MAG_TEO_2AP_PROF_EURO";
    private static final String MAG_TEO_3AP_PROF_EURO = "MAG_TEO_3AP_PROF_EURO";
    private static final String MAG_TEO_AP_PROF_EURO[] = { MAG_TEO_1AP_PROF_EURO, MAG_TEO_2AP_PROF_EURO, MAG_TEO_3AP_PROF_EURO };

    private static final String STOCK_1AP_PROF_EURO = "STOCK_1AP_PROF_EURO";
    private static final String STOCK_2AP_PROF_EURO = "STOCK_2AP_PROF_EURO";
    private static final String STOCK_3AP_PROF_EURO = "STOCK_3AP_PROF_EURO";
    private static final String STOCK_AP_PROF_EURO[] = { STOCK_1AP_PROF_EURO, STOCK_2AP_PROF_EURO, STOCK_3AP_PROF_EURO };

    /**
     * Filled once by the constructor and read only in the current-year fallback of
     * getNumeroAddetti, where it is matched against the upper-cased study code, so entries must be
     * written in upper case.
     */
    private List<String> studiMattoneCrisiConCassaIntegrazione;
    /**
     * Last value returned by calcolaVAR_EFF; stays 0.0 until the first call completes and is not
     * updated if that call throws.
     */
    private double mVAR_EFF;

    /**
     * The study-code list must be ready before any calculation, since getNumeroAddetti checks it
     * without null guards.
     */
    public EfficienzaProduttiva() {
        caricaStudiMattoneCrisiConCassaIntegrazione();
    }

    /**
     * Carica la lista degli studi con codice mattone crisi per i quali e'
     * prevista la "Cassa integrazione". Questo dato serve per calcolare il
     * numero degli addetti.
     */
    private void caricaStudiMattoneCrisiConCassaIntegrazione() {
        // codici studi per i quali e' prevista la Cassa integrazione guadagni
        studiMattoneCrisiConCassaIntegrazione = new ArrayList<String>();
        // Membership only turns on the cassaIntegrazione flag passed to NumeroAddetti2; codes not
        // listed get false.
        studiMattoneCrisiConCassaIntegrazione.add("VD39U");
        studiMattoneCrisiConCassaIntegrazione.add("VD40U");
        studiMattoneCrisiConCassaIntegrazione.add("VD41U");
        studiMattoneCrisiConCassaIntegrazione.add("VD42U");
        studiMattoneCrisiConCassaIntegrazione.add("VD43U");
        studiMattoneCrisiConCassaIntegrazione.add("VD44U");
        studiMattoneCrisiConCassaIntegrazione.add("VD45U");
        studiMattoneCrisiConCassaIntegrazione.add("VD46U");
        studiMattoneCrisiConCassaIntegrazione.add("VD49U");
        studiMattoneCrisiConCassaIntegrazione.add("WD01U");
        studiMattoneCrisiConCassaIntegrazione.add("WD02U");
        studiMattoneCrisiConCassaIntegrazione.add("WD03U");
        studiMattoneCrisiConCassaIntegrazione.add("WD04A");
        studiMattoneCrisiConCassaIntegrazione.add("WD04B");
        studiMattoneCrisiConCassaIntegrazione.add("WD06U");
        studiMattoneCrisiConCassaIntegrazione.add("WD07A");
        studiMattoneCrisiConCassaIntegrazione.add("WD07B");
        studiMattoneCrisiConCassaIntegrazione.add("WD08U");
        studiMattoneCrisiConCassaIntegrazione.add("WD09A");
        studiMattoneCrisiConCassaIntegrazione.add("WD09B");
        studiMattoneCrisiConCassaIntegrazione.add("WD10U");
        studiMattoneCrisiConCassaIntegrazione.add("WD12U");
        studiMattoneCrisiConCassaIntegrazione.add("WD13U");
        studiMattoneCrisiConCassaIntegrazione.add("WD14U");
        studiMattoneCrisiConCassaIntegrazione.add("WD18U");
        studiMattoneCrisiConCassaIntegrazione.add("WD19U");
        studiMattoneCrisiConCassaIntegrazione.add("WD20U");
        studiMattoneCrisiConCassaIntegrazione.add("WD21U");
        studiMattoneCrisiConCassaIntegrazione.add("WD24U");
        studiMattoneCrisiConCassaIntegrazione.add("WD26U");
        studiMattoneCrisiConCassaIntegrazione.add("WD27U");
        studiMattoneCrisiConCassaIntegrazione.add("WD28U");
        studiMattoneCrisiConCassaIntegrazione.add("WD32U");
        studiMattoneCrisiConCassaIntegrazione.add("WD33U");
        studiMattoneCrisiConCassaIntegrazione.add("WD34U");
        studiMattoneCrisiConCassaIntegrazione.add("WD35U");
        studiMattoneCrisiConCassaIntegrazione.add("WD38U");
        studiMattoneCrisiConCassaIntegrazione.add("WD47U");
    }

    /**
     * Needs a Calcolo whose position holds the fields for all four years, because every year is
     * computed even though only the current year and the maximum of the others reach the result.
     */
    public double calcolaVAR_EFF(final int tipoReddito, final Calcolo calcolo) throws Exception {
        final String codiceStudio = calcolo.getCodiceStudio();
        // The file name is derived from the study code, the "_corr5_eff" suffix and tipoReddito,
        // so each study and income type has its own coefficient set.
        final String nomefile = LettoreCorrettivi.getNomeFile(codiceStudio, "_corr5_eff", true, tipoReddito);
        LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
        // The map must contain the five keys read in calcolaLivelloEfficienzaProduttiva_EFFannoI;
        // a missing key makes the unboxing there throw a NullPointerException.
        Map<String, Double> mappaCoefficientiEfficienza = lettoreCorrettivi.loadCoefficientiEfficienza(nomefile);

        // All four years share one coefficient map, so only the year-specific inputs differ
        // between these calls.
        double EFFcorrente = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo, mappaCoefficientiEfficienza, Annualita.ANNUALITA_CORRENTE);
        double EFF1ap = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo, mappaCoefficientiEfficienza, Annualita.ANNUALITA_1AP);
        double EFF2ap = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo, mappaCoefficientiEfficienza, Annualita.ANNUALITA_2AP);
        double EFF3ap = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo, mappaCoefficientiEfficienza, Annualita.ANNUALITA_3AP);

        // Example: current 0.80 and prior years 0.75, 0.85, 0.70 give 0.80 - 0.85 = -0.05. Scores
        // are capped at 1, so the result is at most 1 and is negative whenever some prior year
        // beat the current one.
        mVAR_EFF = EFFcorrente - Math.max(EFF1ap, Math.max(EFF2ap, EFF3ap));
        return mVAR_EFF;
    }

    /**
     * Builds a symbol table for the parser and evaluates five formulas in sequence; each
     * intermediate result is put back into the table because the next formula refers to it by
     * name, so the order E, Sigma, Sigmax, M, EFF must be kept.
     */
    private double calcolaLivelloEfficienzaProduttiva_EFFannoI(int tipoReddito, Calcolo calcolo, Map<String, Double> mappaCoefficientiEfficienza,
            Annualita annualita) throws Exception {
        final IParserMatematico parserMatematico = calcolo.getParserMatematico();

        // coefficienti letti dal file dei correttivi di efficienza
        final double coeff_intercetta = mappaCoefficientiEfficienza.get("KEY_COEFF_INTERCETTA");
        final double coeff_vbs = mappaCoefficientiEfficienza.get("KEY_COEFF_VBS");
        final double coeff_addetti = mappaCoefficientiEfficienza.get("KEY_COEFF_ADDETTI");

        // varianze lette dal file dei correttivi di efficienza
        final double Sigma_v = mappaCoefficientiEfficienza.get("KEY_SIGMA_V");
        final double Sigma_u = mappaCoefficientiEfficienza.get("KEY_SIGMA_U");

        // calcolo dei ricavi compensi per l'annualita
        final double ricaviCompensi = calcolaRicaviCompensi(tipoReddito, calcolo, annualita);

        // calcolo del numero degli addetti per l'annualita
        final double addetti = calcolaAddetti(tipoReddito, calcolo, annualita);

        // calcolo del Valore dei Beni Strumentali per l'annualita
        final double vbs = getValoreDeiBeniStrumentali(tipoReddito, calcolo, annualita);

        // variabili alimentate coi parametri
        Map<String, Object> mappaSimboliValori = new HashMap<>();

        // Map keys must match the identifiers in the formula strings exactly; a renamed key leaves
        // its symbol unbound when the parser evaluates.
        mappaSimboliValori.put("coeff_intercetta", coeff_intercetta);
        mappaSimboliValori.put("coeff_vbs", coeff_vbs);
        mappaSimboliValori.put("coeff_addetti", coeff_addetti);
        mappaSimboliValori.put("Sigma_v", Sigma_v);
        mappaSimboliValori.put("Sigma_u", Sigma_u);
        mappaSimboliValori.put("ricaviCompensi", ricaviCompensi);
        mappaSimboliValori.put("addetti", addetti);
        mappaSimboliValori.put("vbs", vbs);

        // E is the log residual of revenue against the fitted intercept, capital-goods and worker
        // terms. The +1 keeps ln defined when revenue or vbs is zero, but ln(addetti) has no such
        // offset, so a zero worker count reaches a log of zero; calcolaAddetti and the minimoAUno
        // flag are what keep it away from zero.
        final String formulaE = "ln(ricaviCompensi+1)-(coeff_intercetta+coeff_vbs*ln(vbs+1)+coeff_addetti*ln(addetti))";
        final double E = parserMatematico.calcola(mappaSimboliValori, formulaE);
        mappaSimboliValori.put("E", E);

        // Example: Sigma_v 0.3 and Sigma_u 0.4 give Sigma = sqrt(0.09 + 0.16) = 0.5.
        final String formulaSigma = "sqrt(pow(Sigma_v,2)+pow(Sigma_u,2))";
        final double Sigma = parserMatematico.calcola(mappaSimboliValori, formulaSigma);
        mappaSimboliValori.put("Sigma", Sigma);

        // With the same values, Sigmax = sqrt(0.09 * 0.16 / 0.25) = 0.24. Sigma is zero only when
        // both variances are zero, which would make this division undefined.
        final String formulaSigmax = "sqrt(pow(Sigma_v,2)*pow(Sigma_u,2)/pow(Sigma,2))";
        final double Sigmax = parserMatematico.calcola(mappaSimboliValori, formulaSigmax);
        mappaSimboliValori.put("Sigmax", Sigmax);

        // With Sigma_u 0.4 and Sigma 0.5, M = -0.64 * E; for E = 0.5, M = -0.32. A larger positive
        // residual gives a more negative M.
        final String formulaM = "-E*pow(Sigma_u,2)/pow(Sigma,2)";
        final double M = parserMatematico.calcola(mappaSimboliValori, formulaM);
        mappaSimboliValori.put("M", M);

        // Both arguments of distribNormSt are clamped to at most 7.7767952 before evaluation, and
        // the outer min(1, ...) caps the score at 1 whatever the ratio and exponential produce.
        final String formulaEFFannoI = "min(1,(1-distribNormSt(min(Sigmax-M/Sigmax,7.7767952)))/(1-distribNormSt(min(-M/Sigmax,7.7767952)))*exp(-M+0.5*pow(Sigmax,2)))";
        double EFFannoI = parserMatematico.calcola(mappaSimboliValori, formulaEFFannoI);

        return EFFannoI;
    }

    /**
     * Selects the income measure: 1 for business revenue and 2 for professional compensation. Any
     * other code throws before anything is read, so calcolaAddetti and getValoreDeiBeniStrumentali
     * are never reached for it.
     */
    private double calcolaRicaviCompensi(final int tipoReddito, final Calcolo calcolo, final Annualita annualita) throws Exception {
        if (tipoReddito == 1) {
            return calcolaRicavi(calcolo, annualita);
        } else if (tipoReddito == 2) {
            return calcolaCompensi(calcolo, annualita);
        } else {
            throw new Exception("Tipo reddito non previsto per il calcolo del livello di efficienza produttiva");
        }
    }

    /**
     * Corrects the worker count returned by getNumeroAddetti after the fact, only for
     * professionals.
     */
    private double calcolaAddetti(final int tipoReddito, final Calcolo calcolo, final Annualita annualita) throws Exception {
        double addetti = getNumeroAddetti(tipoReddito, calcolo, annualita);
        if (tipoReddito == 2) {
            final String codStudioUC = calcolo.getCodiceStudio().toUpperCase();
            // Example: a professional study other than VK28U with 0 workers gets 1, so ln(addetti)
            // stays finite. VK28U keeps its computed value; in the current year its own calculator
            // already runs with minimoAUno set to true.
            if (!codStudioUC.equals("VK28U") && addetti == 0) {
                addetti = 1;
            }
        }
        return addetti;
    }

    /**
     * Calcola i ricavi.
     * 
     * @return i ricavi per l'annualita indicata
     */
    private double calcolaRicavi(final Calcolo calcolo, final Annualita annualita) throws Exception {
        // ricavi dichiarati ai fini della congruita'
        final double ricDicCong = getRicaviDichiaratiAiFiniDellaCongruita(calcolo, annualita);

        // maggiori ricavi che il contribuente ha dichiarato associati
        // all'annualita 1AP, 2AP, 3AP in seguito all'adeguamento.
        // Per la annualita' corrente non esiste.
        final double maggiorRicavo = getMaggiorRicavoCompensoAiFiniDellAdeguamento(calcolo, annualita, MAG_TEO_AP_EURO);

        // Ricavo puntuale di riferimento come valore KNRIST meno il campo
        // KACOR2 meno il campo KACOR3;
        // Per le annualita' precedenti non esiste.
        final double ricPuntCongNormCorr = getRicavoCompensoPuntualeDiRiferimentoCongruitaNormalitaCrisi(calcolo, annualita);

        // rimanenze finali relative ai prodotti finiti e in corso di
        // lavorazione e ai servizi per l'annualita
        double rimanenze = 0;

        // esistenze iniziali relative a prodotti finiti e in corso di
        // lavorazione e ai servizi per l'annualita
        double esistenze = 0;

        // Studies whose Calcolo does not implement this interface keep inventories at 0, so their
        // revenue is just declared revenue (plus adjustment for prior years).
        if (calcolo instanceof IStudioConEsistenzeRimanenzeProdotti) {
            IStudioConEsistenzeRimanenzeProdotti calcoloConEsistenzeRimanenzeProdotti = (IStudioConEsistenzeRimanenzeProdotti) calcolo;
            rimanenze = getRimanenzeFinaliRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(calcolo, calcoloConEsistenzeRimanenzeProdotti, annualita);
            esistenze = getEsistenzeInizialiRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(calcolo, calcoloConEsistenzeRimanenzeProdotti, annualita);
        }

        double ricavi = 0;
        switch (annualita) {
        case ANNUALITA_CORRENTE:
            // Current year: the higher of declared revenue and the reference value, plus the
            // change in inventories, floored at 0. Example: declared 100000, reference 120000,
            // closing 10000, opening 15000 give 115000.
            ricavi = Math.max(0, (Math.max(ricDicCong, ricPuntCongNormCorr) + rimanenze - esistenze));
            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            // Prior years: no reference value exists, so the extra revenue declared on adjustment
            // is added to declared revenue instead, with the same inventory change and floor at 0.
            ricavi = Math.max(0, (ricDicCong + maggiorRicavo + rimanenze - esistenze));
            break;
        default:
            throw new IllegalArgumentException();
        }

        return ricavi;
    }

    /**
     * Unlike calcolaRicavi, no inventory change is applied to compensation.
     */
    private double calcolaCompensi(final Calcolo calcolo, final Annualita annualita) throws Exception {
        // compensi dichiarati ai fini della congruita'
        final double compDicCong = getCompensiDichiaratiAiFiniDellaCongruita(calcolo, annualita);

        // maggiori compensi che il contribuente ha dichiarato associati
        // all'annualita 1AP, 2AP, 3AP in seguito all'adeguamento.
        // Per la annualita' corrente non esiste.
        final double maggiorRicavo = getMaggiorRicavoCompensoAiFiniDellAdeguamento(calcolo, annualita, MAG_TEO_AP_PROF_EURO);

        // Compenso puntuale di riferimento come valore KNRIST meno il campo
        // KACOR2 meno il campo KACOR3;
        // Per le annualita' precedenti non esiste.
        final double ricPuntCongNormCorr = getRicavoCompensoPuntualeDiRiferimentoCongruitaNormalitaCrisi(calcolo, annualita);

        // For the current year maggiorRicavo is 0, so this is the higher of declared and
        // reference. For prior years the reference is 0, so declared plus adjustment is used and
        // is floored at 0. Example: current year, declared 40000 and reference 47000 give 47000.
        final double compensi = Math.max((compDicCong + maggiorRicavo), ricPuntCongNormCorr);
        return compensi;
    }

    /**
     * Restituisce i ricavi dichiarati ai fini della congruita' per
     * l'annualita' indicata.
     * 
     * @return i ricavi dichiarati
     */
    private double getRicaviDichiaratiAiFiniDellaCongruita(Calcolo calcolo, final Annualita annualita) throws Exception {
        final String codiceStudio = calcolo.getCodiceStudio();
        final Hashtable hashCampi = calcolo.getPosizione();

        // Only the current year is derived through the study's revenue formulas; prior years are
        // plain field reads.
        switch (annualita) {
        case ANNUALITA_CORRENTE:
            double ricavi = 0;
            // Uses the study's own IRicavi first; when the Calcolo throws
            // UnsupportedOperationException, the value comes from a RICAVIService built from the
            // study code and the position table instead.
            try {
                IRicavi formuleRicavi = calcolo.getRicavi();
                ricavi = formuleRicavi.getRicavi();
            } catch (UnsupportedOperationException e) {
                final IRicaviService ricaviSvc = new RICAVIService(codiceStudio).getRICAVIClass(hashCampi);
                ricavi = ricaviSvc.getRICAVI();
            }
            return ricavi;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            // Reads the prior-year declared revenue by field name from RIC_CONG_AP_EURO.
            return calcolo.getDoubleValue(RIC_CONG_AP_EURO[annualita.indice]);
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Restituisce i maggiori ricavi o compensi che il contribuente ha dichiarato
     * associati all'annualita non corrente (1AP, 2AP, 3AP) in seguito
     * all'adeguamento; nel caso dell'annualita' corrente non esiste.
     * 
     * @param annualita l'annualita' per la quale calcolare
     * @param campi i campi da cui estrarre il valore
     * @return il maggior ricavo o compenso per l'annualita'
     */
    private double getMaggiorRicavoCompensoAiFiniDellAdeguamento(final Calcolo calcolo, final Annualita annualita, String[] campi) throws Exception {
        // The field array is supplied by the caller so the same lookup serves revenue
        // (MAG_TEO_AP_EURO) and compensation (MAG_TEO_AP_PROF_EURO).
        switch (annualita) {
        case ANNUALITA_CORRENTE:
            return 0;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            return calcolo.getDoubleValue(campi[annualita.indice]);
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Calcola la rimanenza finali relative a prodotti finiti e in corso di lavorazione e ai servizi dall'annualita' indicata.
     * 
     * @param annualita l'annualita' per la quale calcolare
     * @return la rimanenza finale per l'annualita'
     */
    private double getRimanenzeFinaliRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(final Calcolo calcolo,
            IStudioConEsistenzeRimanenzeProdotti calcoloConEsistenzeRimanenzeProdotti, final Annualita annualita) throws Exception {
        // The current year takes two field names from the study interface and one fixed code,
        // while prior years take all three from the name arrays; every name is then read through
        // the same getDoubleValue call.
        String rimFinProdFiniti = null, rimFinProdCorsoLavServNonUltra = null, rimFinOpereFornServUltraArt93 = null;

        switch (annualita) {
        case ANNUALITA_CORRENTE:
            rimFinProdFiniti = calcoloConEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliRelativeProdottiFiniti();
            rimFinProdCorsoLavServNonUltra = calcoloConEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
            rimFinOpereFornServUltraArt93 = "F00702";
            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            rimFinProdFiniti = RF_FINIT_AP_EURO[annualita.indice];
            rimFinProdCorsoLavServNonUltra = RF_PRIME_PROD_AP_EURO[annualita.indice];
            rimFinOpereFornServUltraArt93 = RF_ART93_AP_EURO[annualita.indice];
            break;
        default:
            throw new IllegalArgumentException();
        }
        // Closing inventories are the sum of the three fields; the result is added to revenue in
        // calcolaRicavi.
        double rimanenze = calcolo.getDoubleValue(rimFinProdFiniti) + calcolo.getDoubleValue(rimFinProdCorsoLavServNonUltra) + calcolo.getDoubleValue(rimFinOpereFornServUltraArt93);

        return rimanenze;
    }

    /**
     * Calcola le esistenze iniziali relative a prodotti finiti e in corso di lavorazione e ai servizi dall'annualita' indicata.
     * 
     * @param annualita l'annualita' per la quale calcolare
     * @return l'esistenze iniziali per l'annualita'
     */
    private double getEsistenzeInizialiRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(final Calcolo calcolo,
            IStudioConEsistenzeRimanenzeProdotti calcoloConEsistenzeRimanenzeProdotti, final Annualita annualita) throws Exception {
        // Same name selection as for closing inventories, plus a fourth field for goods destroyed
        // or taken away.
        String esiIniProdFiniti = null, esiIniProdCorsoLavServNonUltra = null, esiIniOpereFornServUltraArt93 = null, beniDistruttiOSottratti = null;
        switch (annualita) {
        case ANNUALITA_CORRENTE:
            esiIniProdFiniti = calcoloConEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiRelativeProdottiFiniti();
            esiIniProdCorsoLavServNonUltra = calcoloConEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
            esiIniOpereFornServUltraArt93 = "F00602";
            beniDistruttiOSottratti = "F03801";
            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            esiIniProdFiniti = EI_FINIT_AP_EURO[annualita.indice];
            esiIniProdCorsoLavServNonUltra = EI_PRIME_PROD_AP_EURO[annualita.indice];
            esiIniOpereFornServUltraArt93 = EI_ART93_AP_EURO[annualita.indice];
            beniDistruttiOSottratti = BENI_DISTRUTTI_EI_AP_EURO[annualita.indice];
            break;
        default:
            throw new IllegalArgumentException();
        }
        // Destroyed goods are subtracted from opening inventories, and opening inventories are
        // subtracted from revenue, so they end up raising revenue. Example: 8000 + 5000 + 2000 -
        // 1000 = 14000 of esistenze.
        double esistenze = calcolo.getDoubleValue(esiIniProdFiniti) + calcolo.getDoubleValue(esiIniProdCorsoLavServNonUltra)
                + calcolo.getDoubleValue(esiIniOpereFornServUltraArt93) - calcolo.getDoubleValue(beniDistruttiOSottratti);

        return esistenze;
    }

    private double getRicavoCompensoPuntualeDiRiferimentoCongruitaNormalitaCrisi(Calcolo calcolo, final Annualita annualita) throws Exception {
        switch (annualita) {
        case ANNUALITA_CORRENTE:
            // ricavo puntuale di riferimento per la normalita' (annualita'
            // corrente): KNRIST - KACOR2 - KACOR3

            Hashtable hashcampi = calcolo.getPosizione();
            // KACOR2 and KACOR3 are read only when the position table has the key, otherwise they
            // count as 0; KNRIST is read without such a check. Example: KNRIST 50000, KACOR2 3000,
            // no KACOR3 give 47000.
            double kacor2 = 0.0;
            double kacor3 = 0.0;
            if (hashcampi.containsKey("KACOR2"))
                kacor2 = calcolo.getDoubleValue("KACOR2");
            if (hashcampi.containsKey("KACOR3"))
                kacor3 = calcolo.getDoubleValue("KACOR3");
            double ricavoPuntualeRiferimentoCongNorm = calcolo.getDoubleValue("KNRIST");

            double somma = ricavoPuntualeRiferimentoCongNorm - kacor2 - kacor3;
            return somma;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            // per le annualita' precedenti non esiste
            return 0;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Current-year values come from the quadro F or G fields, named through the enum constants'
     * name(); prior years use the STOCK arrays, and the income type picks the business or
     * professional array.
     */
    private double getValoreDeiBeniStrumentali(final int tipoReddito, final Calcolo calcolo, final Annualita annualita) throws Exception {
        switch (annualita) {
        case ANNUALITA_CORRENTE:
            switch (tipoReddito) {
            case 1:
                // valore dei beni strumentali per le imprese: Codice F02901
                return calcolo.getDoubleValue(CalcoliQuadroF.Campo.F02901.name());
            case 2:
                return calcolo.getDoubleValue(CalcoliQuadroG.Campo.G01401.name());
            default:
                throw new IllegalArgumentException("Tipo reddito non previsto: " + tipoReddito);
            }
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            switch (tipoReddito) {
            case 1:
                return calcolo.getDoubleValue(STOCK_AP_EURO[annualita.indice]);
            case 2:
                return calcolo.getDoubleValue(STOCK_AP_PROF_EURO[annualita.indice]);
            default:
                throw new IllegalArgumentException("Tipo reddito non previsto: " + tipoReddito);
            }
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Current and prior years use different worker calculators; every branch passes a minimoAUno
     * flag and a factor of 1.0.
     */
    private double getNumeroAddetti(final int tipoReddito, final Calcolo calcolo, final Annualita annualita) throws Exception {
        double addetti = 0;
        // per i ricavi il numero degli addetti ha come minimo uno
        boolean minimoAUno = (tipoReddito == 1);
        String codStudioUC = calcolo.getCodiceStudio().toUpperCase();
        switch (annualita) {
        case ANNUALITA_CORRENTE:
            // VK28U on the professional path has a dedicated current-year calculator, always
            // called with minimoAUno set to true.
            if (codStudioUC.equals("VK28U") && tipoReddito == 2) {
                NumeroAddettiVK28U numeroAddetti = new NumeroAddettiVK28U();
                minimoAUno = true;
                addetti = numeroAddetti.getAddetti(calcolo, minimoAUno, 1.0);
            } else {
                // The study's own INumeroAddetti is preferred; an UnsupportedOperationException
                // switches to NumeroAddetti2, with the cassaIntegrazione flag set when the study
                // code is in the loaded list.
                try {
                    INumeroAddetti numeroAddetti = calcolo.getNumeroAddetti("uno");
                    addetti = numeroAddetti.getADD_N(calcolo);
                } catch (UnsupportedOperationException e) {
                    NumeroAddetti2 numeroAddetti = new NumeroAddetti2();
                    final boolean cassaIntegrazione = studiMattoneCrisiConCassaIntegrazione.contains(codStudioUC);
                    addetti = numeroAddetti.calcolaPerNormalita(calcolo, minimoAUno, 1.0, cassaIntegrazione);
                }
            }
            return addetti;

        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            IStudioConOreSettimane studioConOreSettimane = null;
            // Weekly-hours data for the prior year is supplied only to professional studies other
            // than VK28U; every other case passes null to the calculator.
            if ((tipoReddito == 2) && !codStudioUC.equals("VK28U")) {
                studioConOreSettimane = new StudioConOreSettimaneAP(annualita);
            }
            NumeroAddetti numeroAddettiAP = new NumeroAddetti();
            codStudioUC = calcolo.getCodiceStudio().toUpperCase();
            // The MattoneCrisiUtil bound to the requested year is what ties the prior-year count
            // to that year's fields.
            MattoneUtil mattoneUtil = new MattoneCrisiUtil(annualita);
            addetti = numeroAddettiAP.calcola(calcolo, mattoneUtil, studioConOreSettimane, minimoAUno, 1.0);
            return addetti;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Restituisce i compensi dichiarati ai fini della congruita' per
     * l'annualita' indicata.
     * 
     * @return i compensi dichiarati
     * @throws Exception
     */
    private double getCompensiDichiaratiAiFiniDellaCongruita(Calcolo calcolo, final Annualita annualita) throws Exception {
        calcolo.getPosizione();
        switch (annualita) {
        case ANNUALITA_CORRENTE:
            // The current year reads the quadro G field named by the G00101 constant; prior years
            // read the RIC_CONG_AP_PROF_EURO fields.
            return calcolo.getDoubleValue(CalcoliQuadroG.Campo.G00101.name());
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            return calcolo.getDoubleValue(RIC_CONG_AP_PROF_EURO[annualita.indice]);
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the value stored by the last successful calcolaVAR_EFF, without recomputing; it is
     * 0.0 before any call.
     */
    public double getVar_EFF() {
        return mVAR_EFF;
    }
}
