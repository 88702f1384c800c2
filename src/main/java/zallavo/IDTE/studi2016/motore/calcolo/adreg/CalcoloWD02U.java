/*
 * Computes the inputs for another sector model from the position table, using the same Calcolo
 * framework and the same module choices as the other models. getAD copies twenty-two answer
 * fields, from the C, D, E and Z groups, unchanged into a positional vector. getRegressione first
 * settles variable production cost through the KNNUCV/KNMACV override, then scales it in two ways.
 * One is a rent-differential ratio weighted by B00701. The other is a territorial cluster share,
 * which is also stored on the object through impostaTerrPonderata. It then adds staff, total-cost
 * and four bounded, month-weighted VBS variables, twelve regression variables in all. The
 * split-value settings mark the variable at index 6 of that list to be split from the regression
 * only.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA15;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD02U extends Calcolo {

    /**
     * The hashtable is passed unchanged to the Calcolo constructor; the methods below read answers
     * through this.posizione and getDoubleValue.
     */
    public CalcoloWD02U(Hashtable posizioneQ18) throws Exception {
        super(posizioneQ18);
    }

    @Override
    public Vector getAD() throws Exception {
        // The return type is a raw Vector, but every element added is a Double read with
        // getDoubleValue. The add order is the vector's layout.
        Vector<Double> variabiliAD= new Vector<Double>();

        // Lettura variabili
        double  C00301=getDoubleValue("C00301");
        double  C01701=getDoubleValue("C01701");
        double  D00301=getDoubleValue("D00301");
        double  D00401=getDoubleValue("D00401");
        double  D00501=getDoubleValue("D00501");
        double  D02601=getDoubleValue("D02601");
        double  E00701=getDoubleValue("E00701");
        double  E01501=getDoubleValue("E01501");
        double  Z00101=getDoubleValue("Z00101");
        double  Z00201=getDoubleValue("Z00201");
        double  Z00301=getDoubleValue("Z00301");
        double  Z00401=getDoubleValue("Z00401");
        double  Z00501=getDoubleValue("Z00501");
        double  Z00601=getDoubleValue("Z00601");
        double  Z00701=getDoubleValue("Z00701");
        double  Z00801=getDoubleValue("Z00801");
        double  Z01301=getDoubleValue("Z01301");
        double  Z01401=getDoubleValue("Z01401");
        double  Z01501=getDoubleValue("Z01501");
        double  Z01601=getDoubleValue("Z01601");
        double  Z01801=getDoubleValue("Z01801");
        double  Z01901=getDoubleValue("Z01901");

        // Aggiunta al vettore delle variabili
        variabiliAD.add(C00301);
        variabiliAD.add(C01701);
        variabiliAD.add(D00301);
        variabiliAD.add(D00401);
        variabiliAD.add(D00501);
        variabiliAD.add(D02601);
        variabiliAD.add(E00701);
        variabiliAD.add(E01501);
        variabiliAD.add(Z00101);
        variabiliAD.add(Z00201);
        variabiliAD.add(Z00301);
        variabiliAD.add(Z00401);
        variabiliAD.add(Z00501);
        variabiliAD.add(Z00601);
        variabiliAD.add(Z00701);
        variabiliAD.add(Z00801);
        variabiliAD.add(Z01301);
        variabiliAD.add(Z01401);
        variabiliAD.add(Z01501);
        variabiliAD.add(Z01601);
        variabiliAD.add(Z01801);
        variabiliAD.add(Z01901);

        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception {
        // The cost elements are computed first, because AL_COSTI_SPS_EURO, CE_SPS_DIP_EURO and the
        // overridden CVPROD_POS_EURO all feed TOT_COSTI and both scaled cost variables below.
        Vector<Double> variabiliReg= new Vector<Double>();

        //-----------------------------------//
        // definizione di CE_SPS_DIP_EURO
        //-----------------------------------//
        TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(this.posizione);
        double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();
        CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(this.posizione, true);
        // Both calls pass true, exactly as the other models do; the sum AL_COSTI_SPS_EURO is both
        // exported and added into TOT_COSTI.
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

        // CALCOLA AL_COSTI_SPS_EURO
        double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

        //-----------------------------------//
        // definizione del CVPROD_POS_EURO   //
        //-----------------------------------//
        CVPROD cvProd = new CVPROD(this.posizione);
        // This computed cost holds only until the KNNUCV check below. Both CVPROD_AFVE_EURO and
        // CVP_CCP14 use the value that check leaves, not this one.
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

        //----------------------------------------------------------------------//
        // in KNNUCV è presente il dato scelto
        // in KNMACV è presente il costo
        //----------------------------------------------------------------------//
        if ((this.posizione.get("KNNUCV")) != null && ((String) this.posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            // A KNNUCV of "-1" keeps the computed cost and adds KNMACV; the cast throws a
            // ClassCastException if the stored value is not a String.
            CVPROD_POS_EURO += getDoubleValue("KNMACV");
        } else {
            // Any other KNNUCV value, including a missing key, replaces the computed cost with the
            // numeric value of KNNUCV.
            CVPROD_POS_EURO = getDoubleValue("KNNUCV");
        }

        //--------------------------------------------------------------------------------------------------------------------------------------------------------//
        // CALCOLO DF2AFVE
        //--------------------------------------------------------------------------------------------------------------------------------------------------------//

        double sumB00701 = this.getSommaUnitaLocali("B00701");
        // The ratio stays 0.0 whenever the B00701 total is zero or negative, which avoids dividing
        // by zero and makes CVPROD_AFVE_EURO zero as well.
        double sumB00701dvCCA = 0.0;
        // The rent-differential product is divided by the B00701 total, giving a weighted ratio.
        // Example: if the product call returns 42 and the B00701 sum is 40, the ratio is 1.05
        // before rounding.
        if (sumB00701>0.0) sumB00701dvCCA = this.getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", new String[] {"B00101"},
                "B00701")/sumB00701;

        // The ratio is passed through roundSas8 with 4, the same step applied to df2ret, before it
        // multiplies the production cost.
        sumB00701dvCCA = CalcoliUtili.roundSas8(sumB00701dvCCA, 4);


        // Example: a production cost of 20000 with a ratio of 1.05 gives 21000.
        double CVPROD_AFVE_EURO = CVPROD_POS_EURO*sumB00701dvCCA;

        //--------------------------------------------------------------------------------------------------------------------------------------------------------//
        // DEFINIZIONE DELLE VARIABILI PONDERATE PER ILTERRITORIO TERRPOND
        //--------------------------------------------------------------------------------------------------------------------------------------------------------//

        double[] TERPOND = getClustersTerritoriali(SystemPath.FILE_COMTR, new String[] {"B00101"}, false,false);

        // Only the first and fourth territorial cluster values are used here; the whole array is
        // handed to impostaTerrPonderata below.
        double n1 = TERPOND[0];
        double n4 = TERPOND[3];
        // n is the count of compiled local units for B00101 and is the divisor in CVP_CCP14. If n
        // is 0, the double division yields Infinity, or NaN when the numerator is also 0, and that
        // value is exported.
        double n  = this.getUnitaLocaliCompilate(new String[] {"B00101"});

        //---------------------------------//
        // imposto la variabile TERPOND sugli utenti
        //---------------------------------//
        this.impostaTerrPonderata(TERPOND);

        // Example: with n1 0.5, n4 0.25 and n 1, CVP_CCP14 is 0.75 of CVPROD_POS_EURO, so 20000
        // becomes 15000.
        double CVP_CCP14=CVPROD_POS_EURO*(n1+n4)/n;

        //--------------------------------------------------------------------------------------------------------------------------------------------------------//
        // DEFINIZIONE DFRET2
        //--------------------------------------------------------------------------------------------------------------------------------------------------------//
        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP2, "B00101", new String[] {"B00101"}, false);
        // Variabili ausiliarie
        double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

        //----------------------------------------------------------------------------------------------------------------//
        // DEFINIZIONE PONDERAZIONE
        //----------------------------------------------------------------------------------------------------------------//

        // ponderazione mesi
        double pond = this.getPonderazioneMesi();

        // ======================= //
        // DEFINIZIONE DEL SOCI_COL//
        // ======================= //
        NumeroAddettiA15 numeroAddettiA15 = new NumeroAddettiA15(this.posizione);
        // pond is used twice: it is passed to the A15 staff count and also multiplies every VBS
        // term below. SOCI_COL_RETR is this count times df2ret.
        double SOCI_COL_N = numeroAddettiA15.getSOCI_COL_N(pond);

        //----------------------------------------------------------------------------------------------------------------//
        // DEFINIZIONE SOCI_COL * df2ret
        //----------------------------------------------------------------------------------------------------------------//
        double SOCI_COL_RETR = SOCI_COL_N*df2ret;

        //----------------------------------------------------------------------------------------------------------------//
        // DEFINIZIONE DEI TOT COSTI
        //----------------------------------------------------------------------------------------------------------------//
        double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

        // 22 - TOT_COSTI_NOSPSDIP

        double TOT_COSTI_NOSPSDIP = TOT_COSTI -CE_SPS_DIP_EURO;

        //----------------------------------------------------------------------------------------------------------------//
        // DEFINIZIONE VBS
        //----------------------------------------------------------------------------------------------------------------//

        // 26 - VBS_EURO
        VBS vbs = new VBS(this.posizione);
        double VBS_EURO = vbs.getVBS_EURO();

        // 28 - VBS_04_POND_EURO

        double VBS_04_POND_EURO = Math.pow(MAX(VBS_EURO,2000),0.4)*pond;
        // All four VBS terms use the same 0.4 power of revenue bounded by MAX with 2000 and differ
        // only in the MIN cap: none, 1000000, 300000 or 700000. Example: for revenue of 500000,
        // the 300000 term uses 300000 while the other three use 500000.
        double VBS_04_POND_EURO_1000000 = Math.pow(MIN(MAX(VBS_EURO,2000),1000000),0.4)*pond;
        double VBS_04_POND_EURO_300000 = Math.pow(MIN(MAX(VBS_EURO,2000),300000),0.4)*pond;
        double VBS_04_POND_EURO_700000 = Math.pow(MIN(MAX(VBS_EURO,2000),700000),0.4)*pond;

        // esportazione verso l'utente delle variabili di regressione

        variabiliReg.add(AL_COSTI_SPS_EURO);
        // The adds follow alphabetical order of the names rather than the order of computation;
        // the index 6 returned by getElencoProgressiviVariabiliRegressioneDaScorporare is tied to
        // this ordering, so inserting or moving an add shifts which variable it matches.
        variabiliReg.add(CE_SPS_DIP_EURO);
        variabiliReg.add(CVPROD_AFVE_EURO);
        variabiliReg.add(CVPROD_POS_EURO);
        variabiliReg.add(CVP_CCP14);
        variabiliReg.add(SOCI_COL_RETR);
        variabiliReg.add(TOT_COSTI);
        variabiliReg.add(TOT_COSTI_NOSPSDIP);
        variabiliReg.add(VBS_04_POND_EURO);
        variabiliReg.add(VBS_04_POND_EURO_1000000);
        variabiliReg.add(VBS_04_POND_EURO_300000);
        variabiliReg.add(VBS_04_POND_EURO_700000);


        return variabiliReg;
    }

    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // Six descriptions in a fixed order; a description's position in the array is the only
        // thing that associates it with a group.
        String[] descrizioni = {"Imprese specializzate nella produzione di paste alimentari secche",
                "Imprese specializzate nella produzione di paste alimentari fresche confezionate",
                "Laboratori specializzati nella produzione di altri prodotti farinacei",
                "Laboratori specializzati nella produzione di paste alimentari fresche da vendersi sfuse con focalizzazione dell'assortimento sulle paste ripiene e all'uovo",
                "Laboratori specializzati nella produzione di paste alimentari fresche da vendersi sfuse con focalizzazione dell'assortimento sulle paste all'uovo e non",
                "Imprese specializzate nella produzione senza vendita al dettaglio di paste alimentari fresche da vendersi sfuse"};

        return descrizioni;
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // This method and the module getters below return a new instance on each call. The
        // discriminant, matrix and ventili modules receive this instance; the saving,
        // calculability and split-method modules take no arguments.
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
        // Only regression variables are split, so the index below refers to the vector built by
        // getRegressione, not to getAD.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
        // The single entry 6 is tied to the order of the adds in getRegressione; changing that
        // order changes which variable is split.
        return new int[] {6};
    }


}
