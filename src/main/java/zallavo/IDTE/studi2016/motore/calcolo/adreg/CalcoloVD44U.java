/*
 * Builds two ordered lists of doubles from a position, one from getAD and one from getRegressione,
 * for the inherited Calcolo machinery. Values come from the position through getDoubleValue and
 * from the accounting classes CE_SPS_DIP, CVPROD, TOTSER_CAN_OMAG_LIB and VBS. getRegressione adds
 * capped, month-weighted power transforms. The other overrides choose the discriminant,
 * matrix-loading and ventili-loading modules, the aggi save, computability, split-coefficient and
 * split-method modules, the split type, and which regression variables to split. Each module
 * getter builds a new object on every call.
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
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVD44U extends Calcolo {

	/**
	 * Only forwards the table to Calcolo; nothing is computed until getAD or getRegressione is
	 * called.
	 */
	public CalcoloVD44U(Hashtable pPosizione) throws Exception {
		super(pPosizione);
	}


	/**
	 * Returns eleven values: five fields taken as read, then six group totals, each the plain
	 * unweighted sum of its fields.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		 Vector<Double> variabiliAD=new Vector<>();
        //AD		
    double C03701 = getDoubleValue("C03701");
    double D01701 = getDoubleValue("D01701");
    double D02201 = getDoubleValue("D02201");
    double D02301 = getDoubleValue("D02301");
    double D03201 = getDoubleValue("D03201");

    // Example: C02201=3, C02301=0, C02401=2 gives AFTER_MARKET=5.
    double C02201 = getDoubleValue("C02201"),
        C02301 = getDoubleValue("C02301"),
        C02401 = getDoubleValue("C02401"),
        AFTER_MARKET = C02201 + C02301 + C02401;

    double C01201 = getDoubleValue("C01201"),
        C01701 = getDoubleValue("C01701"),
        AUTOVET = C01201 + C01701;

    double C01601 = getDoubleValue("C01601"),
        C02101 = getDoubleValue("C02101"),
        C02601 = getDoubleValue("C02601"),
        C03101 = getDoubleValue("C03101"),
        BICI = C01601 + C02101 + C02601 + C03101;

    double C01301 = getDoubleValue("C01301"),
        C01801 = getDoubleValue("C01801"),
        C01401 = getDoubleValue("C01401"),
        C01901 = getDoubleValue("C01901"),
        INDUS_AGRI = C01301 + C01801 + C01401 + C01901;

    double C01501 = getDoubleValue("C01501"),
        C02001 = getDoubleValue("C02001"),
        C02501 = getDoubleValue("C02501"),
        C03001 = getDoubleValue("C03001"),
        MOTO = C01501 + C02001 + C02501 + C03001;

    double C02701 = getDoubleValue("C02701"),
        C02801 = getDoubleValue("C02801"),
        C02901 = getDoubleValue("C02901"),
        SUB_FORNITURA = C02701 + C02801 + C02901;
     
    // The list holds no names, so each value is known only by its place; inserting or reordering
    // an add shifts every later entry.
    variabiliAD.add(C03701);
    variabiliAD.add(D01701);
    variabiliAD.add(D02201);
    variabiliAD.add(D02301);
    variabiliAD.add(D03201);
    variabiliAD.add(AFTER_MARKET);
    variabiliAD.add(AUTOVET);
    variabiliAD.add(BICI);
    variabiliAD.add(INDUS_AGRI);
    variabiliAD.add(MOTO);    
    variabiliAD.add(SUB_FORNITURA);    
		return variabiliAD;
	}

	
	/**
	 * Returns fourteen values built from cost and VBS figures. Several are capped and raised to a
	 * fractional power, then multiplied by the month weighting from getPonderazioneMesi.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception {
        Vector<Double> variabiliReg=new Vector<>();
       
      
        TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB=new TOTSER_CAN_OMAG_LIB(posizione);
        double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();                
         
        // Both the constructor and the getter are called with true; the resulting CE_SPS_DIP_EURO
        // feeds AL_COSTI_SPS_EURO, TOT_COSTI and TOT_COSTI_NOSPSDIP.
        CE_SPS_DIP ce_SPS_DIP=new CE_SPS_DIP(posizione,true);
        double CE_SPS_DIP_EURO =ce_SPS_DIP.getCE_SPS_DIP_EURO(true);
                
        double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO +CE_SPS_DIP_EURO;
        

        CVPROD cvProd=new CVPROD(posizione);
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();         
        
        CVPROD_POS_EURO += getDoubleValue("KNMACV");
        
        
        VBS vbs=new VBS(posizione);
        double VBS_EURO=vbs.getVBS_EURO();
                
        double Z00502=getDoubleValue("Z00502");                                        
        // VETUSTA_09 is Z00502 limited by MIN against VBS_EURO, so it never exceeds VBS_EURO.
        double VETUSTA_09=MIN(Z00502,VBS_EURO);
        
        double pond=getPonderazioneMesi();        
       
        // The cap is applied before the power and the weighting after it. Example:
        // VETUSTA_09=4,000,000 is cut to 1,000,000, whose square root is 1000, giving 1000*pond.
        // VETUSTA_09 has no lower floor, and Math.pow of a negative base with exponent 0.5 or 0.7
        // returns NaN.
        double STOCK_O9_05_1000000 = Math.pow(MIN(VETUSTA_09,1_000_000),0.5)*pond;
        double STOCK_O9_07_2100000 = Math.pow(MIN(VETUSTA_09,2_100_000),0.7)*pond;
        
        double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
        
        // TOT_COSTI is not floored, so a negative total makes Math.pow return NaN here.
        double TOT_COSTI_098 = Math.pow(TOT_COSTI,0.98);
        
        // Subtracting CE_SPS_DIP_EURO leaves CVPROD_POS_EURO (with KNMACV) plus
        // TOTSER_CAN_OMAG_LIB_EURO.
        double TOT_COSTI_NOSPSDIP=TOT_COSTI-CE_SPS_DIP_EURO;
        
        // MAX raises VBS_EURO to at least 1000 before the cap, so the power always has a positive
        // base. Example: VBS_EURO=200 becomes 1000, 1000^0.4≈15.85, times pond. Only the cap and
        // the exponent differ between the six VBS lines.
        double VBS_04_POND_EURO_1000000 = Math.pow(MIN(MAX(VBS_EURO,1000),1_000_000),0.4)*pond;
        double VBS_04_POND_EURO_700000 = Math.pow(MIN(MAX(VBS_EURO,1000),700_000),0.4)*pond;
        double VBS_05_POND_EURO_1000000 = Math.pow(MIN(MAX(VBS_EURO,1000),1_000_000),0.5)*pond;
        double VBS_06_POND_EURO_2200000 = Math.pow(MIN(MAX(VBS_EURO,1000),2_200_000),0.6)*pond;
        double VBS_07_POND_EURO_1500000 = Math.pow(MIN(MAX(VBS_EURO,1000),1_500_000),0.7)*pond;        
        double VBS_07_POND_EURO_2100000 = Math.pow(MIN(MAX(VBS_EURO,1000),2_100_000),0.7)*pond;        

        // The order of these adds is the order of the returned values; it must not change without
        // matching whatever reads them by position.
        variabiliReg.add(AL_COSTI_SPS_EURO);
        variabiliReg.add(CE_SPS_DIP_EURO);
        variabiliReg.add(CVPROD_POS_EURO);
        variabiliReg.add(STOCK_O9_05_1000000);
        variabiliReg.add(STOCK_O9_07_2100000);
        variabiliReg.add(TOT_COSTI);
        variabiliReg.add(TOT_COSTI_098);
        variabiliReg.add(TOT_COSTI_NOSPSDIP);
        variabiliReg.add(VBS_04_POND_EURO_1000000);
        variabiliReg.add(VBS_04_POND_EURO_700000);        
        variabiliReg.add(VBS_05_POND_EURO_1000000);
        variabiliReg.add(VBS_06_POND_EURO_2200000);
        variabiliReg.add(VBS_07_POND_EURO_1500000);        
        variabiliReg.add(VBS_07_POND_EURO_2100000);        

		return variabiliReg;
	}

	 
	/**
	 * Returns six fixed text labels in this order.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		 return new String[]{
	                "Imprese che producono componenti e semilavorati prevalentemente per autovetture e autoveicoli industriali e commerciali",
	                "Imprese che realizzano componenti ed accessori per motoveicoli e ciclomotori",  
	                "Imprese che realizzano componenti, semilavorati ed accessori per biciclette", 
	                "Imprese che realizzano componenti per il segmento del primo allestimento delle autovetture", 
	                "Imprese che realizzano componenti e semilavorati per il segmento del primo allestimento di autoveicoli industriali e commerciali",
	                "Imprese che realizzano componenti per il segmento dell'after market delle autovetture"	                
	            };    		
	}

	/**
	 * Built with this, so the discriminant module works on this instance.
	 */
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
	 * Returns null rather than an array; CalcoloVD45U returns {3} from the same method.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}
}
