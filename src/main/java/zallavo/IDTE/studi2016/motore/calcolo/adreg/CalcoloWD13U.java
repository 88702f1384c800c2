/*
 * Builds, for the position held in the Hashtable, the two numeric vectors the engine works on: a
 * discriminant-analysis vector of raw fields plus derived counts and flags, and a regression
 * vector of stock, cost and VBS amounts, most of them weighted by getPonderazioneMesi. The
 * remaining overrides pick the calculation modules; several of them receive this object, so they
 * can read the same position data back. Values are identified by their position in each vector, so
 * the order of the add calls is part of the contract with those modules.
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
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/** <b>WD13U : </b>
 * Calcolo delle variabili di analisi discriminante e di regressione.
 */
public class CalcoloWD13U extends Calcolo
{
    /**
     * The position map goes to the superclass; the methods below read it back through
     * this.posizione and getDoubleValue, so it must hold every field code they request.
     */
    public CalcoloWD13U(Hashtable posizione) throws Exception
    {
        super(posizione);
    }
    
    @Override
    public Vector getAD() throws Exception
    {
        // Filled with 22 values: the 14 fields read just below, unchanged, then 8 derived values,
        // in the order of the add calls at the end.
        Vector<Double> variabiliAD = new Vector<Double>();
        
        double D00201 = getDoubleValue("D00201");
        double D00301 = getDoubleValue("D00301");
        double D00401 = getDoubleValue("D00401");
        double D00601 = getDoubleValue("D00601");
        double D00701 = getDoubleValue("D00701");
        double D00801 = getDoubleValue("D00801");
        double D00901 = getDoubleValue("D00901");
        double D01101 = getDoubleValue("D01101");
        double D01301 = getDoubleValue("D01301");
        double D01401 = getDoubleValue("D01401");
        double D01901 = getDoubleValue("D01901");
        double D03501 = getDoubleValue("D03501");
        double D03601 = getDoubleValue("D03601");
        double D03701 = getDoubleValue("D03701");

        // ADD_N depends on the month weighting and on isCodFisc, so the same position data can
        // give a different count when either of them changes.
        NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(this.posizione);
        double pond = getPonderazioneMesi();
        // The next value sums B00401 over the local units through getSommaUnitaLocali and is then
        // floored at 0, so a negative total enters the vector as 0.
        double ADD_N = numeroAddettiA16.getADD_N(pond, this.isCodFisc());
        
        // --- METRI QUADRI PRODUZIONE CUMULATI SULLE UNITA' LOCALI ---
        double CUM_PROD_MQ = this.MAX(0, getSommaUnitaLocali("B00401"));
        
        // --- PRESENZA DI PARTICOLARI TIPOLOGIE DI FASI LAVORATIVE: FINISSAGGIO ---
        // almeno una tra le seguenti variabili e' = 1: 
        // D02801, D02901, D03001, D03101, D03201, D03301
        double D02801 = getDoubleValue("D02801");
        double D02901 = getDoubleValue("D02901");
        double D03001 = getDoubleValue("D03001");
        double D03101 = getDoubleValue("D03101");
        double D03201 = getDoubleValue("D03201");
        double D03301 = getDoubleValue("D03301");
        // Yields 1 when at least one of the six fields is exactly 1 and 0 otherwise; for example,
        // all zero except D03101 = 1 gives 1, while a value such as 2 or 0.5 does not count as
        // present.
        double FASI_FINISSAGGIO_SN = ((D02801!=1) && (D02901!=1) && (D03001 !=1) && (D03101 !=1) && (D03201 !=1) && (D03301 !=1)) ? 0 : 1; 
           
        // --- PRESENZA DI PARTICOLARI TIPOLOGIE DI FASI LAVORATIVE: STAMPA ---
        // almeno una tra le seguenti variabili e' = 1: 
        // D02201, D02301, D02401, D02501, D02601, D02701
        double D02201 = getDoubleValue("D02201");
        double D02301 = getDoubleValue("D02301");
        double D02401 = getDoubleValue("D02401");
        double D02501 = getDoubleValue("D02501");
        double D02601 = getDoubleValue("D02601");
        double D02701 = getDoubleValue("D02701");
        // Same rule as the finishing flag, applied to D02201 through D02701.
        double FASI_STAMPA_SN = ((D02201!=1) && (D02301!=1) && (D02401 !=1) && (D02501 !=1) && (D02601 !=1) && (D02701 !=1)) ? 0 : 1; 
        
        // --- MACCHINE FINISSAGGIO ---
        // E00901, E01001, E01101, E01201, E01301, E01401, E01501, E01601
        double E00901 = getDoubleValue("E00901");
        double E01001 = getDoubleValue("E01001");
        double E01101 = getDoubleValue("E01101");
        double E01201 = getDoubleValue("E01201");
        double E01301 = getDoubleValue("E01301");
        double E01401 = getDoubleValue("E01401");
        double E01501 = getDoubleValue("E01501");
        double E01601 = getDoubleValue("E01601");
        // Plain sum of the eight machine fields, with no clamping, so a negative input lowers the
        // total.
        double QE_FINISSAGGIO_N = (E00901 + E01001 + E01101 + E01201 + E01301 + E01401 + E01501 + E01601); 
              
        // --- MACCHINE PREPARA FIBRE ---
        // E00101, E00201
        double E00101 = getDoubleValue("E00101");
        double E00201 = getDoubleValue("E00201");
        // Sum of the two fields, unclamped like the other machine totals.
        double QE_PREPARA_FIBRE_N = E00101 + E00201; 
        
        // --- MACCHINE PREPARA TESSUTI ---
        // E00301, E00401, E00501, E00601
        double E00301 = getDoubleValue("E00301");
        double E00401 = getDoubleValue("E00401");
        double E00501 = getDoubleValue("E00501");
        double E00601 = getDoubleValue("E00601");
        // Sum of the four fields E00301 to E00601.
        double QE_PREPARA_TESSUTI_N = E00301 + E00401 + E00501 + E00601; 
        
        // --- MACCHINE STIRO E IMBUSTO ---
        // E02501, E02601, E02701, E02801, E02901, E03001
        double E02501 = getDoubleValue("E02501");
        double E02601 = getDoubleValue("E02601");
        double E02701 = getDoubleValue("E02701");
        double E02801 = getDoubleValue("E02801");
        double E02901 = getDoubleValue("E02901");
        double E03001 = getDoubleValue("E03001");
        // Sum of the six fields E02501 to E03001.
        double QE_STIRO_IMBUSTO_N = (E02501 + E02601 + E02701 + E02801 + E02901 + E03001); 
              
        // The 14 raw fields go first, in the same order in which they were read.
        variabiliAD.add(D00201);
        variabiliAD.add(D00301);
        variabiliAD.add(D00401);
        variabiliAD.add(D00601);
        variabiliAD.add(D00701);
        variabiliAD.add(D00801);
        variabiliAD.add(D00901);
        variabiliAD.add(D01101);
        variabiliAD.add(D01301);
        variabiliAD.add(D01401);
        variabiliAD.add(D01901);
        variabiliAD.add(D03501);
        variabiliAD.add(D03601);
        variabiliAD.add(D03701);
            
        // The derived values follow the raw fields, starting with ADD_N and ending with
        // QE_STIRO_IMBUSTO_N.
        variabiliAD.add(ADD_N);
        variabiliAD.add(CUM_PROD_MQ);
        variabiliAD.add(FASI_FINISSAGGIO_SN);
        variabiliAD.add(FASI_STAMPA_SN);
        variabiliAD.add(QE_FINISSAGGIO_N);
        variabiliAD.add(QE_PREPARA_FIBRE_N);
        variabiliAD.add(QE_PREPARA_TESSUTI_N);
        variabiliAD.add(QE_STIRO_IMBUSTO_N);
        
        return variabiliAD;
    }

    @Override
    public Vector getRegressione() throws Exception
    {
        // Receives 8 values, in the order of the add calls at the end of the method.
        Vector<Double> variabiliReg = new Vector<Double>();
        
        // --- POSIZIONALI ---
        double pond = getPonderazioneMesi();

        // --- SOCI COLLABORATORI ---
        NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(this.posizione);
        // Unlike ADD_N in getAD, this count uses only the month weighting, without the isCodFisc
        // flag.
        double SOCI_COL_N = numeroAddettiA16.getSOCI_COL_N(pond);
        
        // --- STOCK ---
        VBS vbs = new VBS(this.posizione);
        double VBS_EURO = vbs.getVBS_EURO();
        double Z00102 = getDoubleValue("Z00102");
        // Square root of the smaller of Z00102 and VBS_EURO, times pond; for example, Z00102 =
        // 400, VBS_EURO = 900 and pond = 0.5 give sqrt(400) * 0.5 = 10, while a negative minimum
        // makes Math.pow return NaN.
        double STOCK_O9_POND_05 = Math.pow( this.MIN( Z00102, VBS_EURO), 0.5 ) * pond;
        
        // --- CVPROD ---
        CVPROD cvProd  = new CVPROD( this.posizione );
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        // KNMACV is added on top of the amount returned by CVPROD before it enters the production
        // cost.
        CVPROD_POS_EURO		+=		getDoubleValue("KNMACV");
        
        TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB( this.posizione );
        double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();
            
        // The flag true is passed both to the constructor and to the getter.
        CE_SPS_DIP ce_SPS_DIP  = new CE_SPS_DIP( this.posizione, true );
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO( true );
        
        // --- TOTALE AL_COSTI_SPS ---
        double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

        // Production cost is CVPROD_POS_EURO (including KNMACV) plus the service total plus
        // CE_SPS_DIP; the three powers below return NaN if this sum is negative.
        double CST_PROD_AGG = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        // Three exponents of the same base are emitted side by side; with CST_PROD_AGG = 0 all
        // three are 0.
        double CST_PROD_AGG_090 = Math.pow(CST_PROD_AGG, 0.9);
        double CST_PROD_AGG_095 = Math.pow(CST_PROD_AGG, 0.95);
        double CST_PROD_AGG_099 = Math.pow(CST_PROD_AGG, 0.99);
        
        // VBS is raised to a floor of 500 before the power, so VBS_EURO = 100 gives 500^0.4 ≈
        // 12.01 times pond, and the NaN case of a negative base cannot occur here.
        double VBS_04_POND_EURO = Math.pow(this.MAX(VBS_EURO, 500), 0.4) * pond;
        // With the same floor, VBS_EURO = 100 and pond = 1 give sqrt(500) ≈ 22.36.
        double VBS_05_POND_EURO = Math.pow(this.MAX(VBS_EURO, 500), 0.5) * pond;

        // SOCI_COL_N comes first, then the stock term, the four cost terms and the two VBS terms.
        variabiliReg.add(SOCI_COL_N); 
        variabiliReg.add(STOCK_O9_POND_05);
        variabiliReg.add(CST_PROD_AGG);
        variabiliReg.add(CST_PROD_AGG_090);
        variabiliReg.add(CST_PROD_AGG_095);
        variabiliReg.add(CST_PROD_AGG_099);
        variabiliReg.add(VBS_04_POND_EURO); 
        variabiliReg.add(VBS_05_POND_EURO);
        
        return variabiliReg;
    }
    
    @Override
    public String[] getDescrizioniGruppiOmogenei()
    {
        // One description per homogeneous group; the array index is the group's position, so
        // reordering the entries changes which label goes with which group.
        String[] cluster = new String[6];
      
        cluster[0] = "Imprese specializzate nello stiro";
        cluster[1] = "Imprese specializzate nel rammendo";
        cluster[2] = "Imprese di pi\u00f9 grandi dimensioni con ciclo di produzione integrato";
        cluster[3] = "Imprese specializzate nel finissaggio";
        cluster[4] = "Imprese specializzate nella tintura";
        cluster[5] = "Imprese specializzate nella stampa";
        
        return cluster;
    }
    
    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante()
    {
        // The Fisher discriminant module gets this object, so it can call getAD and the other
        // overrides on the same position.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }
    
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
    {
        // The regression matrices are loaded per cluster by a direct loader that also receives
        // this calculation.
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }
    
    @Override
    public CaricatoreVentili getModuloCaricatoreVentili()
    {
        // The ventili loader is built the same way, bound to this calculation.
        return new CaricatoreVentiliDiretto(this);
    }
    
  //-------------------- Aggi --------------------//
    
    /**
     * Inizializzazione del modulo corretto per il salvataggio degli aggi.
     */
    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        // Unlike the modules above, the aggi saving module is created without a reference to this
        // object.
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }
    
    /**
     * Inizializzazione del modulo che controlla se gli aggi sono calcolabili o no.
     */
    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        // Created without arguments, like the saving module.
        return new AggiCalcolabiliSpecificaTecnicaAggi2013();
    }
    
    /**
     * Inizializzazione del modulo calcolo coefficiente scorporo valori aggi.
     */
    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        // Only this aggi module receives this object, so it can read the position to compute the
        // coefficient.
        return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
    }
    
    /**
     * Inizializzazione del modulo che scorpora ogni singolo aggio dagli altri condivisi nella stessa
     * posizione.
     */
    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        // A new, argument-free instance is returned on each call.
        return new MetodologiaScorporaValoriNoApprox();
    }
    

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// The scorporo is limited to regression variables, and the method below lists which ones.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}//getTipologiaScorporo
    
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A single progressive number, 1, taken from the regression variables.
		return new int[]{1};
	}//getElencoProgressiviVariabiliRegressioneDaScorporare
}
