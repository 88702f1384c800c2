/*
 * Builds the input vectors for one sector-study calculation from the field values of the posizione
 * passed to the constructor. getAD derives five discriminant-analysis variables from the D fields.
 * getRegressione derives seven regression variables for professional income (tipoReddito 2) or
 * eleven for business income, mostly by delegating to the accounting-element classes. The other
 * overrides choose the modules that the inherited Calcolo uses for discriminant scoring, matrix
 * and ventile loading, and the aggi and scorporo steps. The order of the add calls fixes each
 * variable's position in the returned vectors.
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
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.TOT_SPE;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Implementing IStudioConOreSettimane obliges the class to name the weekly-hours and
 * weeks-per-year fields, and getRegressione reads those fields through the same two methods.
 */
public class CalcoloVG41U extends Calcolo implements IStudioConOreSettimane {

    public CalcoloVG41U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {

        Vector<Double> variabiliAD = new Vector<>();

        double D00302 = getDoubleValue("D00302");

        double D00101 = getDoubleValue("D00101");
        double D00201 = getDoubleValue("D00201");
        double D00301 = getDoubleValue("D00301");
        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");
        double D00601 = getDoubleValue("D00601");
        double D00701 = getDoubleValue("D00701");
        double D00801 = getDoubleValue("D00801");
        double D00901 = getDoubleValue("D00901");
        double ELAB_INCID = 0;

        // ELAB_INCID is D00301's share of the nine D00x01 fields: with D00301 = 30 and a total of
        // 120 it is 0.25.
        double sommaD = (D00101 + D00201 + D00301 + D00401 + D00501 + D00601 + D00701 + D00801 + D00901);
        // The guard leaves ELAB_INCID at 0 when the total is zero or negative, so there is no
        // division by zero.
        if(sommaD > 0) {
            ELAB_INCID = D00301 / (sommaD);
        }

        double D05101 = getDoubleValue("D05101");

        double D01101 = getDoubleValue("D01101");
        double D01201 = getDoubleValue("D01201");
        double D01401 = getDoubleValue("D01401");
        double D01501 = getDoubleValue("D01501");
        double D01801 = getDoubleValue("D01801");
        // The five field values are scaled by the complement of the D05101 percentage: a sum of
        // 200 with D05101 = 25 gives 200 * 0.75 = 150.
        double FIELD_LAB_PLURI_P = (D01101 + D01201 + D01401 + D01501 + D01801) * ((100 - D05101) / 100d);

        double D01001 = getDoubleValue("D01001");
        double D01301 = getDoubleValue("D01301");
        double D01601 = getDoubleValue("D01601");
        double D01701 = getDoubleValue("D01701");
        // The same percentage complement is applied to the other four methodology fields.
        double ALTRA_METOD_PLURI_P = (D01001 + D01301 + D01601 + D01701) * ((100 - D05101) / 100d);


        //assembla il vettore delle AD
        variabiliAD.add(D00302);
        // D00302 precedes this, so the vector holds five values in a fixed order.
        variabiliAD.add(ELAB_INCID);
        variabiliAD.add(D05101);
        variabiliAD.add(FIELD_LAB_PLURI_P);
        variabiliAD.add(ALTRA_METOD_PLURI_P);

        return variabiliAD;
    }

    @Override
    public Vector<Double> getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<>();
        // Only the value 2 selects the professional branch, and every other tipoReddito value
        // falls to the business branch.
        if(tipoReddito == 2) {
            // Reddito professionale--------------------------------------------

            CalcoliQuadroG calcoliQuadroG = new CalcoliQuadroG(posizione);
            double CONS_ALSPE = calcoliQuadroG.getCONS_ALTRO_SPS_EURO();
            double SPSLAVTERZ = calcoliQuadroG.getSPS_DIP_COCO_TERZ_EURO();

            double FAT_CORR = 0d;
            double TEMPO_A = 0d;
            double pond = getPonderazioneMesi();

            // The years of activity are measured from a fixed reference year, less any AnnoInter
            // years, and clamped at zero: a start in 2012 with no AnnoInter gives 3.
            double eta_prof = 2015 - getDoubleValue("AnnoInizioAtt") - getDoubleValue("AnnoInter");
            if(eta_prof < 0) eta_prof = 0d;

            // An individual filer's time is FAT_CORR * 2400, while an association multiplies that
            // again by the A00701 count: FAT_CORR 0.5 gives 1200, or 3600 with A00701 = 3.
            if(isCodFisc()) {
                FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
                FAT_CORR = fci.calcola(this);

                TEMPO_A = FAT_CORR * 2400 ;
            } else {
                FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
                double A00701 = getDoubleValue("A00701");
                FAT_CORR = fca.calcola(this, A00701);

                TEMPO_A = FAT_CORR * 2400 * A00701;
            }

            double TEFINOA5 = 0d;
            // Because eta_prof was clamped at zero, only the upper bound decides here, and
            // TEFINOA5 copies TEMPO_A for activities up to 5 years old, otherwise 0.
            if((eta_prof >= 0) && (eta_prof <= 5)) {
                TEFINOA5 = TEMPO_A;
            }

            TOT_SPE spe = new TOT_SPE(posizione);
            double TOT_SPE1 = spe.getTOT_SPE();

            double G01401 = getDoubleValue("G01401");
            // Both the linear and the 0.3-power forms of G01401 are weighted by the months factor
            // pond.
            double VBS_PROF = G01401 * pond;
            double VBS_PROF_03 = Math.pow(G01401, 0.3) * pond;


            // The professional vector holds seven values in this order: CONS_ALSPE, SPSLAVTERZ,
            // TEFINOA5, TEMPO_A, TOT_SPE1, VBS_PROF, VBS_PROF_03.
            variabiliReg.add(CONS_ALSPE);
            variabiliReg.add(SPSLAVTERZ);


            //assembla il vettore delle VR
            variabiliReg.add(TEFINOA5);

            variabiliReg.add(TEMPO_A);
            variabiliReg.add(TOT_SPE1);
            variabiliReg.add(VBS_PROF);
            variabiliReg.add(VBS_PROF_03);


        } else {
            //reddito d'impresa


            CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
            double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);

            AL_COSTI_SPS al_costi_sps = new AL_COSTI_SPS(posizione, true);
            double AL_COSTI_SPS_EURO = al_costi_sps.getAL_COSTI_SPS_EURO(true);

            double pond = getPonderazioneMesi();
            // The B00501 values summed over the local units are weighted by the months factor.
            double CUM_ATTIVITA_MQ_POND = getSommaUnitaLocali("B00501") * pond;

            CVPROD cvProd = new CVPROD(posizione);
            double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
            // CVPMIN60 caps positive production costs at 60000, so 75000 becomes 60000.
            double CVPMIN60 = MIN(CVPROD_POS_EURO, 60000);

            VBS vbs = new VBS(posizione);
            double VBS_EURO = vbs.getVBS_EURO();

            // The 0.6 power dampens large VBS values before the months weighting.
            double STR_06_EURO_POND = Math.pow(VBS_EURO, 0.6) * pond;

            double A00801= getDoubleValue("A00801");
            double A00901 = getDoubleValue("A00901");
            double A01001 = getDoubleValue("A01001");
            double A01101 = getDoubleValue("A01101");
            double A01201 = getDoubleValue("A01201");

            // The field codes come from the two overrides at the end of the class, which resolve
            // to D04801 and D04901.
            double D04801 = getDoubleValue(getCodiceOldCampoOreSettimanali());
            double D04901 = getDoubleValue(getCodiceOldCampoSettimaneNellAnno());
            double TEMPO_I = 0d;

            double PESO_ORE_I = 0d;
            double PESO_SETT_I = 0d;

            if(isCodFisc()) {
                // For an individual, hours and weeks are split among the owner and the A00801,
                // A00901 and A01001 counts, capped at 50 hours and 48 * pond weeks, then scaled by
                // 50 and 48: 80 hours and 48 weeks over 2 people with pond 1 give 0.8 and 0.5.
                PESO_ORE_I = MIN(50, D04801 / (1 + A00801 + A00901 + A01001)) / 50d;
                PESO_SETT_I = MIN(48 * pond, D04901 / (1 + A00801 + A00901 + A01001)) / 48d;
            }

            // A non-individual spreads hours and weeks over the four A00901 to A01201 counts
            // instead, and this applies only when their sum is positive.
            if((!isCodFisc()) && ((A00901 + A01001 + A01101 + A01201) > 0)) {
                PESO_ORE_I = MIN(50, D04801 / (A00901 + A01001 + A01101 + A01201)) / 50d;
                PESO_SETT_I = MIN(48 * pond, D04901 / (A00901 + A01001 + A01101 + A01201)) / 48d;
            }

            // With no people counted, both weights stay zero, so there is no division by zero and
            // TEMPO_I ends up 0.
            if((!isCodFisc()) && ((A00901 + A01001 + A01101 + A01201) == 0)) {
                PESO_ORE_I = 0d;
                PESO_SETT_I = 0d;
            }

            double IFAT_CORR =  PESO_ORE_I * PESO_SETT_I;

            // TEMPO_I multiplies the combined weight by 2400 hours and by the same head count used
            // for the weights: a weight of 0.4 over 2 people gives 1920.
            if(isCodFisc()) {
                TEMPO_I = IFAT_CORR * 2400 * (1 + A00801 + A00901 + A01001);
            } else {
                TEMPO_I = IFAT_CORR * 2400 * (A00901 + A01001 + A01101 + A01201);
            }

            TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
            double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB_2();

            // TOT_COSTI adds positive production costs to the other costs taken from AL_COSTI_SPS.
            double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
            double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);
            double VBS_POND_EURO = VBS_EURO * pond;


            //assembla il vettore delle VR

            variabiliReg.add(AL_COSTI_SPS_EURO);
            variabiliReg.add(CE_SPS_DIP_EURO);

            variabiliReg.add(CUM_ATTIVITA_MQ_POND);
            variabiliReg.add(CVPMIN60);
            variabiliReg.add(CVPROD_POS_EURO);

            variabiliReg.add(STR_06_EURO_POND);

            variabiliReg.add(TEMPO_I);

            variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);

            variabiliReg.add(TOT_COSTI);

            variabiliReg.add(TOT_COSTI_099);

            // The business vector ends here with eleven values in the order of the add calls
            // above.
            variabiliReg.add(VBS_POND_EURO);
        }
        return variabiliReg;
    }

    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // The six descriptions are returned in a fixed order, one string per homogeneous group.
        String[] descrizioni = { "Contribuenti che utilizzano, quali metodologie di ricerca, colloqui individuali, interviste telefoniche e personali, panel, ricerche omnibus, indagini continuative o altre ricerche multi client e \"mistery shopping\"",
                "Contribuenti che operano attraverso metodologie di ricerca diversificate",
                "Contribuenti che operano quasi esclusivamente per il committente principale svolgendo attività diverse dalla sola rilevazione",
                "Contribuenti che svolgono attività di sola rilevazione",
                "Contribuenti che svolgono attività di sola rilevazione operando quasi esclusivamente per il committente principale",
                "Contribuenti che utilizzano, quali metodologie di ricerca, focus group, ricerche a tavolino, interviste on line ed interviste autocompilate" };
        return descrizioni;
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // Group membership is scored by Fisher discriminant functions computed on this
        // calculation.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        // Regression matrices are loaded directly for each cluster.
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        // Ventiles are loaded directly through the loader variant that takes the crisis
        // adjustments into account.
        return new CaricatoreVentiliDirettoConCrisi(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // Saving, calculability and the scorporo coefficient all use the 2013 aggi technical
        // specification variants.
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
        // The values are split without approximation.
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // The scorporo applies to the regression alone.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        return null;
    }

    @Override
    public String getCodiceOldCampoOreSettimanali() {
        // getRegressione reads this code for weekly hours in its business branch.
        return "D04801";
    }

    @Override
    public String getCodiceOldCampoSettimaneNellAnno() {
        // getRegressione reads this code for weeks worked in its business branch.
        return "D04901";
    }
}
