/*
 * Supplies the study-specific inputs for a Calcolo subclass. getAD turns four field values into a
 * three-element vector, and getRegressione builds a regression vector whose content depends on the
 * inherited tipoReddito: nine values when it equals 2, four otherwise. All inputs are fetched by
 * field code through getDoubleValue and getStringValue, and the position of each element is fixed
 * by the order of the add calls. The remaining overrides return three group labels, the Fisher
 * discriminant and the per-cluster matrix and ventili loaders, the Aggi2013 scorporo modules with
 * regression-only scorporo, and the two field codes used for weekly hours and weeks.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVK26U extends Calcolo implements IStudioConOreSettimane {
    /**
     * Costruttore del Calcolo
     *
     * @param posizione Hashtable : Posizione dentro la quale dobbiamo memorizzare valori (Campi variabili, gruppi
     *                  omogenei e quant'altro)
     * @throws Exception
     */
    public CalcoloVK26U(Hashtable posizione) throws Exception {
        // Passes posizione straight to Calcolo; the class declares no fields of its own, so every
        // getter works through the superclass.
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        // Slots follow the add order: D00502 first, D00802 second, the ACCOMPAG sum third;
        // reordering the add calls moves values to other positions of the vector.
        Vector<Double> variabiliAD = new Vector<Double>();

        // otteniamo i valori dei campi variabili
        double D00502 = getDoubleValue("D00502");
        double D00602 = getDoubleValue("D00602");
        double D00702 = getDoubleValue("D00702");
        double D00802 = getDoubleValue("D00802");

        // 4a variabile: D00502 (ORE GIORNO)
        variabiliAD.add(D00502);

        // 5a variabile: D00802 (GUIDE ALPINE)
        variabiliAD.add(D00802);

        // 6a variabile: ACCOMPAG
        double ACCOMPAG = D00602 + D00702;
        // Example: D00602 = 10 and D00702 = 5 give ACCOMPAG 15.
        variabiliAD.add(ACCOMPAG);

        return variabiliAD;
    }

    @Override
    public Vector<Double> getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();

        // Read once here and reused by the three province checks of the first branch; the second
        // branch reads it again before its own check.
        String codiceCatastaleComune = this.getStringValue("CodiceCatastale");

        // tipoReddito picks the variable set: 2 yields nine regression values, any other value
        // yields four, so callers receive vectors of different length.
        if (tipoReddito == 2) {
            /**
             *  CLUS1 = Guide alpine
             */
            double D00501 = getDoubleValue("D00501");
            double D00601 = getDoubleValue("D00601");
            double D00701 = getDoubleValue("D00701");
            double D00801 = getDoubleValue("D00801");
            double D00901 = getDoubleValue("D00901");
            double G00901 = getDoubleValue("G00901");
            double G00801 = getDoubleValue("G00801");
            double G00601 = getDoubleValue("G00601");
            double G00501 = getDoubleValue("G00501");
            double G00701 = getDoubleValue("G00701");

            // 2 4a variabile: CONS_ALSPE
            double CONS_ALSPE = G00801 + G00901;
            variabiliReg.add(CONS_ALSPE);

            // 2 5a variabile: CONSORTILE
            variabiliReg.add(G00901);

            // 2 6a variabile: ALTRESP
            variabiliReg.add(G00801);

            // 2 7a variabile: SPSLAVTERZ
            double SPSLAVTERZ = G00501 + G00601 + G00701;
            variabiliReg.add(SPSLAVTERZ);

            // 2 8a variabile: TOT_GIORNATE
            double TOT_GIORNATE = D00501 + D00601 + D00701 + D00801 + D00901;
            variabiliReg.add(TOT_GIORNATE);

            // 2 9a variabile: TOT_GIORNATE_FI
            double TOT_GIORNATE_FI = 0.0;
            // A blank or whitespace-only code skips the lookup and leaves the value at 0.0;
            // otherwise TOT_GIORNATE is copied only when the sigla matches, so for one sigla at
            // most one of FI, RM and VE is nonzero, e.g. sigla RM with 120 days gives 0, 120, 0.
            if (!codiceCatastaleComune.trim().equals("")) {
                String provincia = getSiglaProvinciaDaCodiceCatastale(codiceCatastaleComune);
                if (provincia.equals("FI")) {
                    TOT_GIORNATE_FI = TOT_GIORNATE;
                }
            }
            variabiliReg.add(TOT_GIORNATE_FI);

            // 2 10a variabile: TOT_GIORNATE_RM
            double TOT_GIORNATE_RM = 0.0;
            if (!codiceCatastaleComune.trim().equals("")) {
                String provincia = getSiglaProvinciaDaCodiceCatastale(codiceCatastaleComune);
                if (provincia.equals("RM")) {
                    TOT_GIORNATE_RM = TOT_GIORNATE;
                }
            }
            variabiliReg.add(TOT_GIORNATE_RM);

            // 2 11a variabile: TOT_GIORNATE_VE
            double TOT_GIORNATE_VE = 0.0;
            if (!codiceCatastaleComune.trim().equals("")) {
                String provincia = getSiglaProvinciaDaCodiceCatastale(codiceCatastaleComune);
                if (provincia.equals("VE")) {
                    TOT_GIORNATE_VE = TOT_GIORNATE;
                }
            }
            variabiliReg.add(TOT_GIORNATE_VE);

            // 2 12a variabile: TOT_SPE
            double TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
            // TOT_SPE adds all five G fields, so it always equals SPSLAVTERZ plus CONS_ALSPE.
            variabiliReg.add(TOT_SPE);

        } else {
            //CLUS2 ansenza segreto statistico
            double D00501 = getDoubleValue("D00501");
            double D00601 = getDoubleValue("D00601");
            double D00701 = getDoubleValue("D00701");
            double D00801 = getDoubleValue("D00801");
            double D00901 = getDoubleValue("D00901");

            // 1 4a variabile: TOT_COSTI
            AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, false);
            double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(false);

            CVPROD cvProd = new CVPROD(posizione);
            double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

            double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
            variabiliReg.add(TOT_COSTI);

            // 1 5a variabile: TOT_COSTI_098
            double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
            // The 0.98 exponent slightly flattens large totals: TOT_COSTI 1000 gives about 870.96;
            // a negative total makes Math.pow return NaN.
            variabiliReg.add(TOT_COSTI_098);

            // 1 6a variabile: TOT_GIORNATE
            double TOT_GIORNATE = D00501 + D00601 + D00701 + D00801 + D00901;
            variabiliReg.add(TOT_GIORNATE);

            // 1 7a variabile: TOT_GIORNATE_RM
            double TOT_GIORNATE_RM = 0.0;
            // Same blank check and RM match as in the first branch decide whether TOT_GIORNATE is
            // copied; this branch has no FI or VE value.
            codiceCatastaleComune = this.getStringValue("CodiceCatastale");
            if (!codiceCatastaleComune.trim().equals("")) {
                String provincia = getSiglaProvinciaDaCodiceCatastale(codiceCatastaleComune);
                if (provincia.equals("RM")) {
                    TOT_GIORNATE_RM = TOT_GIORNATE;
                }
            }
            variabiliReg.add(TOT_GIORNATE_RM);
        }

        return variabiliReg;
    }

    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // Three labels, built as a new array on each call.
        return new String[]{
                "Guide alpine",
                "Accompagnatori turistici",
                "Guide turistiche"
        };
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // Builds a new Fisher discriminant module bound to this instance on each call; the matrix
        // and ventili loaders below follow the same pattern.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDirettoConCrisi(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // Both Aggi modules use the 2013 technical-specification classes and, unlike the
        // coefficient module below, take no reference to this calculation.
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        return new AggiCalcolabiliSpecificaTecnicaAggi2013();
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Scorporo applies to the regression only, using the NoApprox value method returned above.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // No list of regression variable positions is returned.
        return null;
    }

    @Override
    public String getCodiceOldCampoOreSettimanali() {
        // D03601 is given as the weekly-hours field code for IStudioConOreSettimane, and D03701
        // below as the weeks-per-year code.
        return "D03601";
    }

    @Override
    public String getCodiceOldCampoSettimaneNellAnno() {
        return "D03701";
    }
}
