/*
 * Builds two ordered lists of doubles from a position for the inherited Calcolo machinery. getAD
 * takes seventeen fields as read, then appends head counts, a 0/1 flag, a sum of two fields, sums
 * over local units and four more fields. getRegressione combines cost totals from CVPROD,
 * TOTSER_CAN_OMAG_LIB and CE_SPS_DIP with capped, month-weighted VBS powers and a head count
 * scaled by a municipal differential read from SystemPath.FILE_DIFFERENZIALI_SDCOMP2. The module
 * getters match those of CalcoloVD44U, except that one regression position, 3, is marked for
 * splitting.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVD45U extends Calcolo {
	
	/**
	 * Only forwards the table to Calcolo; all work happens in getAD and getRegressione.
	 */
	public CalcoloVD45U(Hashtable pPosizione) throws Exception {
		super(pPosizione);
	}

	/**
	 * Returns twenty-six values whose place in the list is their only identity. Each call reads
	 * the position afresh and computes its own month weighting.
	 */
	@Override
	public Vector getAD() throws Exception {
		 Vector<Double> variabiliAD=new Vector<>();

		//AD		
        double C00301 = getDoubleValue("C00301"),
        	   C00701 = getDoubleValue("C00701"),
        	   C00901 = getDoubleValue("C00901"),
        	   D00401 = getDoubleValue("D00401"),
        	   D00601 = getDoubleValue("D00601"),
        	   D00701 = getDoubleValue("D00701"),
        	   D01201 = getDoubleValue("D01201"),
        	   D02101 = getDoubleValue("D02101"),
        	   D02401 = getDoubleValue("D02401"),
        	   D02601 = getDoubleValue("D02601"),
        	   D02701 = getDoubleValue("D02701"),
        	   D02901 = getDoubleValue("D02901"),
        	   D03001 = getDoubleValue("D03001"),
        	   D04001 = getDoubleValue("D04001"),
        	   D04301 = getDoubleValue("D04301"),
        	   E00401 = getDoubleValue("E00401"),
        	   E00501 = getDoubleValue("E00501"); 
        
        // pond and isCodFisc are obtained first because getADD_N needs both.
        double pond=getPonderazioneMesi();
        
        boolean isCodFisc=isCodFisc();
        
        NumeroAddettiA16 numeroAddettiA16=new NumeroAddettiA16(posizione);
        double ADD_N = numeroAddettiA16.getADD_N(pond,isCodFisc);
        
        // AM_COMU_SN is 1 only when C01201 is exactly 1.0; any other value, such as 2.0 or 0,
        // gives 0.
        double C01201 = getDoubleValue("C01201"),
	           AM_COMU_SN =(C01201==1.0)?1:0;
        
        // Example: D00201=4 and D00301=6 give COMM_INGR=10.
        double D00201 = getDoubleValue("D00201"),
        	   D00301 = getDoubleValue("D00301"),
        	   COMM_INGR=D00201+D00301;
        
        // Both areas come from getSommaUnitaLocali, which aggregates B00501 and B00701 rather than
        // reading a single field.
        double CUM_MAG_MQ=getSommaUnitaLocali("B00501");
        
        double CUM_UFF_MQ=getSommaUnitaLocali("B00701");
        
        double Z00201 = getDoubleValue("Z00201"),
        	   Z00601 = getDoubleValue("Z00601"),
        	   Z00701 = getDoubleValue("Z00701"),
        	   Z00801 = getDoubleValue("Z00801"); 
                
        // These seventeen values are appended first and in declaration order, before the derived
        // ones; reordering shifts every later position.
        variabiliAD.add(C00301);
        variabiliAD.add(C00701);
        variabiliAD.add(C00901);
        variabiliAD.add(D00401);
        variabiliAD.add(D00601);
        variabiliAD.add(D00701);
        variabiliAD.add(D01201);
        variabiliAD.add(D02101);
        variabiliAD.add(D02401);        
        variabiliAD.add(D02601);
        variabiliAD.add(D02701);      
        variabiliAD.add(D02901);
        variabiliAD.add(D03001);
        variabiliAD.add(D04001);         
        variabiliAD.add(D04301);
        variabiliAD.add(E00401);
        variabiliAD.add(E00501);
        
        variabiliAD.add(ADD_N);        
        variabiliAD.add(AM_COMU_SN);
        variabiliAD.add(COMM_INGR);        
        variabiliAD.add(CUM_MAG_MQ);
        variabiliAD.add(CUM_UFF_MQ);
        variabiliAD.add(Z00201);
        variabiliAD.add(Z00601);
        variabiliAD.add(Z00701);
        variabiliAD.add(Z00801);        

		return variabiliAD;
	}

	/**
	 * Returns eleven values from cost totals, a differential-weighted head count and VBS powers.
	 * getElencoProgressiviVariabiliRegressioneDaScorporare refers to a position in this list.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception {
        Vector<Double> variabiliReg=new Vector<>();
        
       
        CVPROD cvProd=new CVPROD(posizione);
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();         
        
        CVPROD_POS_EURO += getDoubleValue("KNMACV");
        
        TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB=new TOTSER_CAN_OMAG_LIB(posizione);
        double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();
         
        CE_SPS_DIP ce_SPS_DIP=new CE_SPS_DIP(posizione,true);
        double CE_SPS_DIP_EURO =ce_SPS_DIP.getCE_SPS_DIP_EURO(true);
                
        double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO +CE_SPS_DIP_EURO;
        
        double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        
        // Two caps on the same total. Example: TOT_COSTI=250,000 gives 190,000 and 250,000;
        // TOT_COSTI=120,000 gives 120,000 for both.
        double COSTIMIN_190000 = MIN(TOT_COSTI,190000);
        double COSTIMIN_300000 = MIN(TOT_COSTI,300000);
        
        // The B00101 field is used both as the lookup key and as the one-element list of fields.
        double sommaDifferenzialiComunali=getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP2,"B00101",new String[]{"B00101"},false);
        
        // The differential sum is passed through roundSas8 with 4 before it is used, so
        // SOCI_COL_RETR uses that processed value and not the raw sum.
        double df2ret=CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
                
        double pond=getPonderazioneMesi();
        
        NumeroAddettiA16 numeroAddettiA16=new NumeroAddettiA16(posizione);
        double SOCI_COL_N=numeroAddettiA16.getSOCI_COL_N(pond);
       
        // Example: SOCI_COL_N=2 and df2ret=0.95 give SOCI_COL_RETR=1.9. A zero differential sum
        // zeroes this value whatever the head count.
        double SOCI_COL_RETR=SOCI_COL_N*df2ret;
       
		VBS vbs=new VBS(posizione);
        double VBS_EURO=vbs.getVBS_EURO();
                
        double Z01002=getDoubleValue("Z01002");                                        
        // VETUSTA_09 is Z01002 limited by MIN against VBS_EURO. It has no floor, so a negative
        // value makes the two Math.pow calls below return NaN.
        double VETUSTA_09=MIN(Z01002,VBS_EURO);        
        double STOCK_O9_06_600000 = Math.pow(MIN(VETUSTA_09,600_000),0.6)*pond;
        double STOCK_O9_08_850000 = Math.pow(MIN(VETUSTA_09,850_000),0.8)*pond;
        
        // MAX lifts VBS_EURO to at least 500 (not 1000 as in CalcoloVD44U) before the cap, so the
        // base stays positive. Example: VBS_EURO=100 becomes 500 and yields 500^0.6 times pond.
        // The cap limits the unweighted value, and pond is applied after the power.
        double VBS_06_POND_EURO_229000 = Math.pow(MIN(MAX(VBS_EURO,500),229_000),0.6)*pond;
        double VBS_06_POND_EURO_3800000 = Math.pow(MIN(MAX(VBS_EURO,500),3_800_000),0.6)*pond;        
        double VBS_06_POND_EURO_600000 = Math.pow(MIN(MAX(VBS_EURO,500),600_000),0.6)*pond;
        double VBS_07_POND_EURO_600000 = Math.pow(MIN(MAX(VBS_EURO,500),600_000),0.7)*pond;
        double VBS_08_POND_EURO_850000 = Math.pow(MIN(MAX(VBS_EURO,500),850_000),0.8)*pond;


        variabiliReg.add(COSTIMIN_190000);
        variabiliReg.add(COSTIMIN_300000);        
        variabiliReg.add(SOCI_COL_RETR);        
        variabiliReg.add(STOCK_O9_06_600000);
        variabiliReg.add(STOCK_O9_08_850000);               
        variabiliReg.add(TOT_COSTI);
        variabiliReg.add(VBS_06_POND_EURO_229000);
        variabiliReg.add(VBS_06_POND_EURO_3800000);        
        variabiliReg.add(VBS_06_POND_EURO_600000);
        variabiliReg.add(VBS_07_POND_EURO_600000);
        variabiliReg.add(VBS_08_POND_EURO_850000);        

		return variabiliReg;
	}

	 
	/**
	 * Returns five fixed text labels in this order.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		 return new String[]{
	                "Torrefazioni di più grandi dimensioni con vendita all'ingrosso sul territorio",
	                "Torrefazioni con vendita all'ingrosso sul territorio",
	                "Grossisti specializzati nella commercializzazione sul territorio di caffè in cialde e capsule", 
	                "Torrefazioni con vendita al dettaglio", 
	                "Grossisti specializzati nella commercializzazione sul territorio di caffè torrefatto"
	        };    		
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
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * The single entry 3 selects one of the eleven regression values built in getRegressione.
	 * Whether it counts from 0 or 1 depends on the unshown consumer, so check that before
	 * reordering the list.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{3};
	}
}
