/*
 * Configures one calculation variant by extending Calcolo and supplying its parts: a Fisher
 * discriminant function, a per-cluster regression matrix loader, a direct ventili loader, and the
 * Aggi2013 modules for calculability, field saving and scorporo coefficient. The scorporo values
 * are separated without approximation. getAD and getRegressione read fields by code from the
 * inherited posizione table and build the variable vectors. Helper classes built on that same
 * table add derived amounts such as staff counts, costs and revenue. The order in which each
 * method adds values defines its vector, so positions must not shift.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.R_COSTI_NO_SPSDIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVD39U extends Calcolo {

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        Calcolo cal = this;
        // A new module is built on each call and receives this calculation instance; the loaders
        // below follow the same pattern.
        return new CalcoloDiscriminanteFunzioneFisher(cal);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        Calcolo cal = this;
        return new CaricatoreMatriciRegrDirettoPerCluster(cal);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        Calcolo cal = this;
        return new CaricatoreVentiliDiretto(cal);
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        return new AggiCalcolabiliSpecificaTecnicaAggi2013();
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        Calcolo cal = this;
        return new CoefficienteScorporoSpecificaTecnicaAggi2013(cal);
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Scorporo is limited to the regression variables, so the AD vector is never affected by
        // it.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Only one progressive is listed, so scorporo touches just the regression variable
        // numbered 4.
        int[] ris = {4};
        return ris;
    }

    public CalcoloVD39U(Hashtable posizione) throws Exception {
        // The position table is handed to Calcolo; every helper below is built from the resulting
        // posizione field.
        super(posizione);

    }

    @Override
    public Vector getAD() throws Exception {
        // The vector holds ten values: eight raw fields in the fixed order added below, then ADD_N
        // and TOT_CLI.
        Vector<Double> variabiliAD = new Vector<Double>();
        /* ELENCO DELLE VARIABILI AD    */
        // PRODOTTI
        double C01101 = this.getDoubleValue("C01101");
        double C01301 = this.getDoubleValue("C01301");
        // ALTRI
        double D00701 = this.getDoubleValue("D00701");
        double D02001 = this.getDoubleValue("D02001");
        double D02101 = this.getDoubleValue("D02101");
        double D02501 = this.getDoubleValue("D02501");
        double D02801 = this.getDoubleValue("D02801");


        double E00101 = this.getDoubleValue("E00101");

        // Month ponderation and the tax-code flag are read once and only used to weight the staff
        // count ADD_N.
        double POND                  = getPonderazioneMesi() ;
        boolean isCodFisc            = isCodFisc();

        variabiliAD.add(C01101);
        variabiliAD.add(C01301);
        variabiliAD.add(D00701);
        variabiliAD.add(D02001);
        variabiliAD.add(D02101);
        variabiliAD.add(D02501);
        variabiliAD.add(D02801);

        variabiliAD.add(E00101);

        // The staff helper works on the same posizione table, so it sees the same declared values
        // as the reads above.
        NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);
        double ADD_N = numeroAddettiA16.getADD_N(POND, isCodFisc);

        variabiliAD.add(ADD_N);

        // B00801 is summed across all local units rather than read as a single field.
        double TOT_CLI = this.getSommaUnitaLocali("B00801");
        variabiliAD.add(TOT_CLI);

        return variabiliAD;
    }

    @Override
    public Vector<Double> getRegressione() throws Exception {
        Vector<Double> variabiliReg = new Vector<Double>();

        // 1 AL_COSTI_SPS_EURO
        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
        // The cost, production and staff-expense helpers are each created with their own flags.
        double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO_2(true);

        // 3 CVPROD_POS_EURO
        CVPROD cvProd = new CVPROD(posizione);
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        // KNMACV is added before CVPROD_POS_EURO is reused in TOT_COSTI_NOSPSDIP, so the addition
        // reaches both regression variables.
        CVPROD_POS_EURO += getDoubleValue("KNMACV"); // KNMACV

        // 2 CE_SPS_DIP_EURO
        CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

        //soci collaboratori
        // INIZIO SOCI COLLABORATORI
        String[] elenco = {"B00101"};

        // The code matches the single entry of elenco, which is passed together with it to the
        // municipal differentials sum.
        String SOCI_COL_CN = "B00101";


        // 4 Sommatoria differenziali comunali
        double RIS = this.getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP1, SOCI_COL_CN, elenco, false);

        // Recupero totale unita locali compilate
        getUnitaLocaliCompilate(elenco);

        double df2 = RIS;
        // The summed differential is rounded to four decimals before use, so SOCI_COL_RETR builds
        // on the rounded figure, not the raw sum.
        double df2ret = CalcoliUtili.roundSas8(df2, 4);

        // 4
        NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);
        double SOCI_COL_N = numeroAddettiA16.getSOCI_COL_N(getPonderazioneMesi());
        // Weighted partner count times the rounded differential; for example 1.5 partners at
        // 12.3457 give 18.51855.
        double SOCI_COL_RETR = SOCI_COL_N * df2ret;

        // 5 TOTSER_CAN_OMAG_LIB_EURO
        TOTSER_CAN_OMAG_LIB can_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
        double TOTSER_CAN_OMAG_LIB_EURO = can_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();

        // 6 TOT_COSTI_NOSPSDIP
        R_COSTI_NO_SPSDIP costi_NO_SPSDIP = new R_COSTI_NO_SPSDIP(posizione, true);
        // Production cost with KNMACV plus the non-staff costs from R_COSTI_NO_SPSDIP give the
        // total.
        double TOT_COSTI_NOSPSDIP = CVPROD_POS_EURO + costi_NO_SPSDIP.getR_COSTI_NO_SPSDIP_4();

        // 7 VBS_04_POND_EURO_1500000
        // 8 VBS_04_POND_EURO_400000
        // 9 VBS_06_POND_EURO_600000
        VBS vbs = new VBS(posizione);
        double VBS_EURO = vbs.getVBS_EURO();
        // The same month ponderation multiplies each of the three power terms.
        double pond = getPonderazioneMesi();

        // MAX against 1000 sets a floor and Math.min sets the cap before the power is taken;
        // revenue of 500 becomes 1000, giving about 15.85 times pond, while 2,000,000 is cut to
        // 1,500,000.
        double VBS_04_POND_EURO_1500000 = Math.pow(Math.min(MAX(VBS_EURO, 1000), 1500000), 0.4) * pond;
        // The smaller cap flattens the curve sooner: any revenue above 400000 yields the same
        // value, about 174.1 times pond.
        double VBS_04_POND_EURO_400000  = Math.pow(Math.min(MAX(VBS_EURO, 1000), 400000),  0.4) * pond;
        double VBS_06_POND_EURO_600000  = Math.pow(Math.min(MAX(VBS_EURO, 1000), 600000),  0.6) * pond;


        // Nine values are added, and this order, not the numbered labels above, sets their
        // positions in the vector.
        variabiliReg.add(AL_COSTI_SPS_EURO);
        variabiliReg.add(CE_SPS_DIP_EURO);
        variabiliReg.add(CVPROD_POS_EURO);
        variabiliReg.add(SOCI_COL_RETR);
        variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
        variabiliReg.add(TOT_COSTI_NOSPSDIP);
        variabiliReg.add(VBS_04_POND_EURO_1500000);
        variabiliReg.add(VBS_04_POND_EURO_400000);
        variabiliReg.add(VBS_06_POND_EURO_600000);

        return variabiliReg;
    }

    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // Three descriptions, one per homogeneous group; the empty string is concatenated with the
        // second text, so it stays a single element.
        String ritorno[] = {"Imprese di più grandi dimensioni specializzate nella produzione di prodotti vernicianti per l'edilizia ed il fai-da-te"
                ,""
                + "Imprese specializzate nella produzione di prodotti vernicianti per l'edilizia ed il fai-da-te",
                "Imprese specializzate nella produzione prevalentemente su commessa per l'industria manifatturiera"};
        return ritorno;
    }

}
