/*
 * Turns the input table posizione into two numeric vectors for this Calcolo subclass. getAD reads
 * twenty fields and returns eighteen values, two of them derived. getRegressione builds thirteen
 * cost, staff and revenue values, and several of them are weighted by getPonderazioneMesi. The
 * remaining overrides choose the strategy objects: the Fisher discriminant, regression matrices
 * loaded per cluster, direct ventile loading, and the 2013/2014 variants for saving, computability
 * and the separation coefficient. The class declares no instance fields of its own, so each vector
 * is rebuilt from posizione on every call.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ICVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM81U extends Calcolo {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VM81U 2014 - Versione 1_2.xls";

    /**
     * posizione is passed straight to Calcolo, and the methods below read it through the inherited
     * posizione field.
     */
    public CalcoloVM81U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    public Vector<Double> getAD() throws Exception {
        // Only these twenty fields feed getAD. Z01401, Z01701, Z01801 and Z01901 never reach the
        // vector raw, only through the two derived values below.
        double D00101 = getDoubleValue("D00101");
        double D00301 = getDoubleValue("D00301");
        double D00401 = getDoubleValue("D00401");
        double D04701 = getDoubleValue("D04701");
        double D05801 = getDoubleValue("D05801");
        double E00201 = getDoubleValue("E00201");
        double E00401 = getDoubleValue("E00401");
        double E00701 = getDoubleValue("E00701");
        double Z00101 = getDoubleValue("Z00101");
        double Z00201 = getDoubleValue("Z00201");
        double Z00601 = getDoubleValue("Z00601");
        double Z00701 = getDoubleValue("Z00701");
        double Z00801 = getDoubleValue("Z00801");
        double Z01201 = getDoubleValue("Z01201");
        double Z01401 = getDoubleValue("Z01401");
        double Z01701 = getDoubleValue("Z01701");
        double Z01801 = getDoubleValue("Z01801");
        double Z01901 = getDoubleValue("Z01901");
        double Z02601 = getDoubleValue("Z02601");
        double Z03201 = getDoubleValue("Z03201");

        Vector<Double> variabiliAD = new Vector<Double>();

        /**
         * Calcolo Variabili
         */
        double MERCE_CARBUR_SOLIDO_P = 0d;
        double QZ_MERCE_LUBRIFICANTE_QUADR = 0d;

        // Example: Z01701=10, Z01801=5 and Z01901=0 give 15. Squaring Z01401 drops its sign, so -3
        // and 3 both give 9.
        MERCE_CARBUR_SOLIDO_P = Z01701 + Z01801 + Z01901;
        QZ_MERCE_LUBRIFICANTE_QUADR = Z01401 * Z01401;

        /**
         * Inserimento variabili in vettore
         */
        variabiliAD.addElement(new Double(D00101));
        variabiliAD.addElement(new Double(D00301));
        variabiliAD.addElement(new Double(D00401));
        variabiliAD.addElement(new Double(D04701));
        variabiliAD.addElement(new Double(D05801));
        variabiliAD.addElement(new Double(E00201));
        variabiliAD.addElement(new Double(E00401));
        variabiliAD.addElement(new Double(E00701));
        variabiliAD.addElement(MERCE_CARBUR_SOLIDO_P);
        variabiliAD.addElement(QZ_MERCE_LUBRIFICANTE_QUADR);
        variabiliAD.addElement(new Double(Z00101));
        variabiliAD.addElement(new Double(Z00201));
        variabiliAD.addElement(new Double(Z00601));
        variabiliAD.addElement(new Double(Z00701));
        variabiliAD.addElement(new Double(Z00801));
        variabiliAD.addElement(new Double(Z01201));
        variabiliAD.addElement(new Double(Z02601));
        variabiliAD.addElement(new Double(Z03201));
        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception {
        double F01701 = getDoubleValue("F01701");
        double F01803 = getDoubleValue("F01803");
        double F02202 = getDoubleValue("F02202");
        double F02203 = getDoubleValue("F02203");

        Vector<Double> variabiliREG = new Vector<Double>();

        // pond is passed to getSOCI_COL_N and multiplies every VBS power and log term below; the
        // cost values are not weighted by it.
        double pond = getPonderazioneMesi();

        /**
         * Calcolo Variabili
         */

        double CVPROD_POS_EURO = 0d;
        double R_CE_SPS_DIP_EURO = 0d;
        double R_AL_COSTI_SPS_EURO = 0d;
        double R_SOCI_COL_N = 0d;
        double R_SOCI_COL_RETR = 0d;
        double R_CE_SERVIZI_EURO = 0d;
        double R_TOTSER_CAN_OMAG_LIB_EURO = 0d;
        double R_TOT_COSTI = 0d;
        double R_VBS_EURO = 0d;
        double R_VBS_02 = 0d;
        double R_VBS_03 = 0d;
        double R_VBS_03_POND_200 = 0d;
        double R_VBS_04 = 0d;
        double R_VBS_05 = 0d;
        double R_VBS_LOG = 0d;

        //Calcolare il differenziale comunale
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP3,
                "B00101", new String[]{"B00101"}, true);
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

        // The adjustments below run in order. A positive KNMACV is added first, then a KNNUCV
        // other than "-1" replaces the whole value and discards that addition. Example: CVPROD
        // 1000 with KNMACV 200 gives 1200; adding KNNUCV "500" gives 500.
        ICVPROD cvprod = new CVPRODService(this).getCVPRODClass(posizione);
        CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();
        //+ KN
        if (posizione.get("KNMACV") != null && getDoubleValue("KNMACV") > 0) {
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        }
        // KNNUCV must be stored as a String, because the cast throws ClassCastException otherwise.
        // The "-1" test ignores case.
        if (posizione.get("KNNUCV") != null && !((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        CE_SPS_DIP ceSpsDip = new CE_SPS_DIP(posizione, true);
        // The MAX getter is used, and this same value is summed into R_TOT_COSTI.
        R_CE_SPS_DIP_EURO = ceSpsDip.getMAX_CE_SPS_DIP_EURO(true);

        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        R_AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

        NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione);
        R_SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);

        // Example: R_SOCI_COL_N 2 with df2ret 1.25 gives 2.5.
        R_SOCI_COL_RETR = R_SOCI_COL_N * df2ret;

        CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
        R_CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

        // The same four F fields appear in both sums, so R_TOT_COSTI equals CVPROD_POS_EURO +
        // R_TOTSER_CAN_OMAG_LIB_EURO + R_CE_SPS_DIP_EURO. R_AL_COSTI_SPS_EURO is not part of it.
        R_TOTSER_CAN_OMAG_LIB_EURO = R_CE_SERVIZI_EURO + F01701 + F01803 +
                F02203 + F02202;

        R_TOT_COSTI = CVPROD_POS_EURO + R_CE_SERVIZI_EURO +
                (F01701 + F01803 + F02203 + F02202) + R_CE_SPS_DIP_EURO;

        VBS vbs = new VBS(posizione);
        R_VBS_EURO = vbs.getVBS_EURO();

        // With pond 1 and VBS 100000, these terms give 10, about 31.62, 100 and about 316.23, and
        // the log term about 5.0. A VBS of 0 makes every term 0. A negative VBS makes each
        // fractional power NaN, and the log is NaN below -1 and -Infinity at exactly -1.
        R_VBS_02 = Math.pow(R_VBS_EURO, 0.2) * pond;
        R_VBS_03 = Math.pow(R_VBS_EURO, 0.3) * pond;
        // This differs from R_VBS_03 only in passing VBS through MIN with 200000 before the power.
        R_VBS_03_POND_200 = Math.pow(MIN(R_VBS_EURO, 200000), 0.3) * pond;
        R_VBS_04 = Math.pow(R_VBS_EURO, 0.4) * pond;
        R_VBS_05 = Math.pow(R_VBS_EURO, 0.5) * pond;
        R_VBS_LOG = Math.log10(R_VBS_EURO + 1) * pond;

        /**
         * Inserimento variabili in vettore
         */
        variabiliREG.addElement(CVPROD_POS_EURO);
        variabiliREG.addElement(R_AL_COSTI_SPS_EURO);
        variabiliREG.addElement(R_CE_SPS_DIP_EURO);
        variabiliREG.addElement(R_SOCI_COL_N);
        variabiliREG.addElement(R_SOCI_COL_RETR);
        variabiliREG.addElement(R_TOTSER_CAN_OMAG_LIB_EURO);
        variabiliREG.addElement(R_TOT_COSTI);
        variabiliREG.addElement(R_VBS_02);
        variabiliREG.addElement(R_VBS_03);
        variabiliREG.addElement(R_VBS_03_POND_200);
        variabiliREG.addElement(R_VBS_04);
        variabiliREG.addElement(R_VBS_05);
        variabiliREG.addElement(R_VBS_LOG);
        return variabiliREG;
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // Saving stays on the 2013 variant, while computability and the separation coefficient use
        // the 2014 ones.
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
        return aggiCalcolabili;
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Separation is limited to the regression side, and the numbers below pick which
        // regression variables it touches.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // If variables are inserted or moved in getRegressione, recheck these two numbers against
        // its order.
        return new int[]{4,5};
    }
}
