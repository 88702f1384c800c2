/*
 * Computes two input vectors of a WG61E study calculation for one position, held in the Hashtable
 * passed to the constructor: getAD returns 15 discriminant values and getRegressione returns 35
 * regression values. Both read coded fields through inherited getters or through
 * element-of-account helpers built on the same position. getAD first refills the codMerc field
 * from sommaVarCode("WG61E") and then sums code ranges of it, while getRegressione never touches
 * codMerc, so neither method depends on the other having run. The remaining methods hand out the
 * Fisher discriminant, per-cluster matrix loader, direct ventili loader, 2013 aggi and
 * no-approximation scorporo modules, and list the group descriptions.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG61E extends Calcolo{

	public CalcoloWG61E(Hashtable posizione) throws Exception{
		super(posizione);
	}
		
	/**
	 * Overwritten at the start of every getAD call before any sommaSetMerc reads it, so the empty
	 * table created here is never summed.
	 */
	private Hashtable codMerc = new Hashtable();
    
	/**
	 * The order of the adds at the end fixes which value sits at each of the 15 indexes of the
	 * returned vector, so moving one line shifts every later index.
	 */
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		
        codMerc = sommaVarCode("WG61E"); 
		
		double C00801 = getDoubleValue("C00801");
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(), isCodFisc());
		double C01001 = getDoubleValue("C01001");
		double C00901 = getDoubleValue("C00901");
		double C01501 = getDoubleValue("C01501");
		double C00301 = getDoubleValue("C00301");
		double C00601 = getDoubleValue("C00601");
		double C00701 = getDoubleValue("C00701");
		double C01101 = getDoubleValue("C01101");
		double C01201 = getDoubleValue("C01201");
		double C01301 = getDoubleValue("C01301");
		double C00401 = getDoubleValue("C00401");
		double C00501 = getDoubleValue("C00501");
		// MONO_PLURI_SN is 1 only when C01501 is positive and the eleven fields C00301 to C01301
		// sum to zero. The two agent flags accept that case or C00301 equal to 1, then split on
		// C01501 being exactly 1 or 2, so any other C01501 leaves both at 0.
		double MONO_PLURI_SN = ((C01501>0) && (C00301+C00401+C00501+C00601+C00701+C00801+C00901+C01001+C01101+C01201+C01301==0)) ? 1 : 0;
		double AGENTE_MONOMANDATARIO_SN = (((C00301==1) || (MONO_PLURI_SN==1)) && (C01501==1)) ? 1 : 0;
		double AGENTE_PLURIMANDATARIO_SN = (((C00301==1) || (MONO_PLURI_SN==1)) && (C01501==2)) ? 1 : 0;
		double CUM_MAG_MQ = getSommaUnitaLocali("B00201");
		double CUM_UFF_MQ = getSommaUnitaLocali("B00101");
		// Single codes are written as ranges with equal ends, such as (105,105); code 146 is
		// counted in both MM_Macchine_ufficio and MM_Materiali_elettrici.
		double MM_App_alberghi_rist = sommaSetMerc(codMerc,66,71); 
		double MM_Imp_riscaldamento_condiz = sommaSetMerc(codMerc,105,105)+sommaSetMerc(codMerc,110,113)+sommaSetMerc(codMerc,126,126)+sommaSetMerc(codMerc,323,323); 
		double MM_Macchine_agricole = sommaSetMerc(codMerc,19,21); 
		double MM_Macchine_edilizia = sommaSetMerc (codMerc,104,104)+sommaSetMerc(codMerc,128,128);
		double MM_Macchine_industriali = sommaSetMerc(codMerc,134,134)+sommaSetMerc(codMerc,179,209)+sommaSetMerc(codMerc,238,238)+sommaSetMerc(codMerc,325,325);
		double MM_Macchine_ufficio = sommaSetMerc(codMerc,72,72)+sommaSetMerc(codMerc,136,137)+sommaSetMerc(codMerc,139,141)+sommaSetMerc(codMerc,143,143)+sommaSetMerc(codMerc,146,146)+sommaSetMerc(codMerc,343,344)+sommaSetMerc(codMerc,347,347); 
		double MM_Materiali_elettrici = sommaSetMerc(codMerc,114,114)+sommaSetMerc(codMerc,123,123)+sommaSetMerc(codMerc,129,133)+sommaSetMerc(codMerc,146,146)+sommaSetMerc(codMerc,324,324)+sommaSetMerc(codMerc,254,254);
		// Like MONO_PLURI_SN but keyed on C01301, and only the ten fields C00301 to C01201 must be
		// zero, since C01301 itself is the positive one.
		double procc_puri = (C01301>0) && (C00301+C00401+C00501+C00601+C00701+C00801+C00901+C01001+C01101+C01201==0) ? 1 : 0;
		// Covers every range used by the MM_ variables above, counting code 146 once, and adds
		// codes 236 to 237, which none of them includes.
		double SET_STUD = sommaSetMerc(codMerc,19, 21)+sommaSetMerc(codMerc,66,72)+sommaSetMerc(codMerc,104,105)+sommaSetMerc(codMerc,110,114)+sommaSetMerc(codMerc,123,123)+sommaSetMerc(codMerc,126,126)+sommaSetMerc(codMerc,128,128)+sommaSetMerc(codMerc,129,134)+sommaSetMerc(codMerc,136,137)+sommaSetMerc(codMerc,139,141)+sommaSetMerc(codMerc,143,143)+sommaSetMerc(codMerc,146,146)+sommaSetMerc(codMerc,179,209)+sommaSetMerc(codMerc,236,238)+sommaSetMerc(codMerc,254,254)+sommaSetMerc(codMerc,323,325)+sommaSetMerc(codMerc,343,344)+sommaSetMerc(codMerc,347,347); 
		// Equals SET_STUD when procc_puri is 1 and 0 otherwise.
		double PROCACCIATORI = procc_puri * SET_STUD;
		double C01801 = getDoubleValue("C01801");
		double C01901 = getDoubleValue("C01901");
		double C02001 = getDoubleValue("C02001");
		double C02101 = getDoubleValue("C02101");
		double C02201 = getDoubleValue("C02201");
		double C02301 = getDoubleValue("C02301");
		// The positive-total guard avoids dividing by zero and yields 0 instead; e.g. C00801=50,
		// C02001=30 and a six-field total of 120 give 50*30/120=12.5.
		double WPERCAGE = C01801+C01901+C02001+C02101+C02201+C02301>0 ? C00801*C02001/(C01801+C01901+C02001+C02101+C02201+C02301) : 0;
		
		variabiliAD.add(C00801);
		variabiliAD.add(ADD_N);
		variabiliAD.add(AGENTE_MONOMANDATARIO_SN);
		variabiliAD.add(AGENTE_PLURIMANDATARIO_SN);
		variabiliAD.add(CUM_MAG_MQ);
		variabiliAD.add(CUM_UFF_MQ);
		variabiliAD.add(MM_App_alberghi_rist);
		variabiliAD.add(MM_Imp_riscaldamento_condiz);
		variabiliAD.add(MM_Macchine_agricole);
		variabiliAD.add(MM_Macchine_edilizia);
		variabiliAD.add(MM_Macchine_industriali);
		variabiliAD.add(MM_Macchine_ufficio);
		variabiliAD.add(MM_Materiali_elettrici);
		variabiliAD.add(PROCACCIATORI);
		variabiliAD.add(WPERCAGE);
		
		return variabiliAD;
		
	}
		
	/**
	 * Returns 35 values whose positions follow the add order at the end, not the order in which
	 * they are computed.
	 */
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		// AL_COSTI_SPS_EURO below is this same sum plus CE_SERVIZI_EURO.
		double ALTS_CAN_OMAG_LIB_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);			
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		double AL_COSTI_SPS_EURO = CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
	    double C01801 = getDoubleValue("C01801");
	    double C01901 = getDoubleValue("C01901");
	    double C02001 = getDoubleValue("C02001");
	    double C02101 = getDoubleValue("C02101");
	    double C02201 = getDoubleValue("C02201");
	    double C02301 = getDoubleValue("C02301");
	    double D01801 = getDoubleValue("D01801");
	    // D01801 is subtracted from the six volume fields and the result floored at 0, so every
	    // capped variant below is non-negative.
	    double TOTALE_VOLUM_NO_SUB = MAX(C01801+C01901+C02001+C02101+C02201+C02301-D01801,0);
	    // Each suffix gives the cap in thousands: a total of 2,600,000 yields 2,000,000 for
	    // SUB2000, 2,500,000 for SUB2500 and stays 2,600,000 for SUB3000 and above.
	    double TVOLMIN_NO_SUB200 = MIN(TOTALE_VOLUM_NO_SUB,200000);
	    double TVOLMIN_NO_SUB2000 = MIN(TOTALE_VOLUM_NO_SUB,2000000);
	    double TVOLMIN_NO_SUB2500 = MIN(TOTALE_VOLUM_NO_SUB,2500000);
	    double TVOLMIN_NO_SUB300 = MIN(TOTALE_VOLUM_NO_SUB,300000);
	    double TVOLMIN_NO_SUB3000 = MIN(TOTALE_VOLUM_NO_SUB,3000000);
	    double TVOLMIN_NO_SUB400 = MIN(TOTALE_VOLUM_NO_SUB,400000);
	    double TVOLMIN_NO_SUB4000 = MIN(TOTALE_VOLUM_NO_SUB,4000000);
	    double TVOLMIN_NO_SUB500 = MIN(TOTALE_VOLUM_NO_SUB,500000);
	    double TVOLMIN_NO_SUB5000 = MIN(TOTALE_VOLUM_NO_SUB,5000000);
	    double TVOLMIN_NO_SUB600 = MIN(TOTALE_VOLUM_NO_SUB,600000);
	    double TVOLMIN_NO_SUB6000 = MIN(TOTALE_VOLUM_NO_SUB,6000000);
	    double TVOLMIN_NO_SUB7000 = MIN(TOTALE_VOLUM_NO_SUB,7000000);
	    double TVOLMIN_NO_SUB800 = MIN(TOTALE_VOLUM_NO_SUB,800000);
	    double TVOLMIN_NO_SUB900 = MIN(TOTALE_VOLUM_NO_SUB,900000);
	    double TVOLMIN_NO_SUB9000 = MIN(TOTALE_VOLUM_NO_SUB,9000000);
	    double Z01901 = getDoubleValue("Z01901");
	    double Z02001 = getDoubleValue("Z02001");
	    double Z02101 = getDoubleValue("Z02101");
	    double Z02201 = getDoubleValue("Z02201");
	    // QZ_AREA_SUD_P further down is QZ_AREA_SUDISOLE_P without Z02901 and Z03001.
	    double QZ_AREA_CENTRO_P = Z01901+Z02001+Z02101+Z02201;
	    double Z02301 = getDoubleValue("Z02301");
	    double Z02401 = getDoubleValue("Z02401");
	    double Z02501 = getDoubleValue("Z02501");
	    double Z02601 = getDoubleValue("Z02601");
	    double Z02701 = getDoubleValue("Z02701");
	    double Z02801 = getDoubleValue("Z02801");
	    double Z02901 = getDoubleValue("Z02901");
	    double Z03001 = getDoubleValue("Z03001");
	    double QZ_AREA_SUDISOLE_P = Z02301+Z02401+Z02501+Z02601+Z02701+Z02801+Z02901+Z03001;
	    double QZ_AREA_CENTRO_SUDISOLE_P = QZ_AREA_CENTRO_P+QZ_AREA_SUDISOLE_P;
	    double QZ_AREA_SUD_P = Z02301+Z02401+Z02501+Z02601+Z02701+Z02801;
	    // The /100 treats the Z sums as percentages; e.g. a capped volume of 2,000,000 with centre
	    // plus south-and-islands shares of 25 gives 500,000.
	    double AREA_VOL_NO_SUB2000C_SUDIS = TVOLMIN_NO_SUB2000*QZ_AREA_CENTRO_SUDISOLE_P/100;
	    double AREA_VOL_NO_SUB2500C_SUDIS = TVOLMIN_NO_SUB2500*QZ_AREA_CENTRO_SUDISOLE_P/100;
	    double AREA_VOL_NO_SUB3000C_SUDIS = TVOLMIN_NO_SUB3000*QZ_AREA_CENTRO_SUDISOLE_P/100;
	    double AREA_VOL_NO_SUB3000SUDISOLE = TVOLMIN_NO_SUB3000*QZ_AREA_SUDISOLE_P/100;
	    double AREA_VOL_NO_SUB4000C_SUDIS = TVOLMIN_NO_SUB4000*QZ_AREA_CENTRO_SUDISOLE_P/100;
	    double AREA_VOL_NO_SUB5000C_SUDIS = TVOLMIN_NO_SUB5000*QZ_AREA_CENTRO_SUDISOLE_P/100;
	    double AREA_VOL_NO_SUB6000C_SUDIS = TVOLMIN_NO_SUB6000*QZ_AREA_CENTRO_SUDISOLE_P/100;
	    double AREA_VOL_NO_SUB6000SUDISOLE = TVOLMIN_NO_SUB6000*QZ_AREA_SUDISOLE_P/100;
	    double AREA_VOL_NO_SUB9000C = TVOLMIN_NO_SUB9000*QZ_AREA_CENTRO_P/100;
	    double AREA_VOL_NO_SUB9000SUD = TVOLMIN_NO_SUB9000*QZ_AREA_SUD_P/100;
	    CVPROD cvProd = new CVPROD(posizione);
	    double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        double CVPROSE_POS_EURO = CVPROD_POS_EURO + CE_SERVIZI_EURO;
	    double D01101 = getDoubleValue("D01101");
	    // Floored at 0 like the volume total, so a D01101 larger than costs plus services gives 0,
	    // not a negative value.
	    double CVPROSE_C = max(CVPROSE_POS_EURO-D01101,0);
		// Both arrays hold 20 entries; codici is not sequential at its thirteenth to fifteenth
		// entries ("15","13","14"), so reordering either array changes which code stands beside
		// which Z field.
		String[] percentualiSuiRicavi = new String[]{"Z01101","Z01201","Z01301","Z01401","Z01501","Z01601","Z01701","Z01801","Z01901","Z02001","Z02101","Z02201","Z02301","Z02401","Z02501","Z02601","Z02701","Z02801","Z02901","Z03001"};
    	String[] codici = new String[]{"01","02","03","04","05","06","07","08","09","10","11","12","15","13","14","16","17","18","19","20"};
	    // df2red is used only as the multiplier of SOCI_COL_REDD.
	    double df2red = getSommaDifferenzialiRegionali(SystemPath.FILE_DIFFERENZIALI_REGIONALE_REDDITO, percentualiSuiRicavi, codici, new String[] {"Z03101","Z03201"}, 4);
	    double A01002 = getDoubleValue("A01002");
	    double A00701 = getDoubleValue("A00701");
	    double A01102 = getDoubleValue("A01102");
	    double A00902 = getDoubleValue("A00902");
	    double X00301 = getDoubleValue("X00301");
	    double A00702 = getDoubleValue("A00702");
	    double A00802 = getDoubleValue("A00802");
	    double pond = getPonderazioneMesi();
	    // The A00701>0 test keeps X00301*A00702/A00701 from dividing by zero; otherwise A00702
	    // enters whole and X00301 is ignored. E.g. A01002+A01102=200, pond=1, A00902=100,
	    // A00702=300, X00301=1, A00701=3, A00802=0 give (1+1+2+0)*df2red.
	    double SOCI_COL_REDD = A00701>0 ? (MAX((A01002+A01102)/100-1*pond,0) + A00902/100 + MAX((A00702-X00301*A00702/A00701)/100,0) + A00802/100)*df2red : (MAX((A01002+A01102)/100-1*pond,0) + A00902/100 + (A00702+A00802)/100)*df2red; 
		// TOT_COSTI uses CVPROD_POS_EURO plus services as is, while TOT_COSTI_POS_D uses
		// CVPROSE_C, the same sum after removing D01101 and flooring at 0.
		double TOT_COSTI = CVPROD_POS_EURO+CE_SERVIZI_EURO+ALTS_CAN_OMAG_LIB_SPS_EURO;
		double TOT_COSTI_POS_D = CVPROSE_C + ALTS_CAN_OMAG_LIB_SPS_EURO;
		
		variabiliReg.add(ALTS_CAN_OMAG_LIB_SPS_EURO);
		variabiliReg.add(AL_COSTI_SPS_EURO);
		variabiliReg.add(AREA_VOL_NO_SUB2000C_SUDIS);
		variabiliReg.add(AREA_VOL_NO_SUB2500C_SUDIS);
		variabiliReg.add(AREA_VOL_NO_SUB3000C_SUDIS);
		variabiliReg.add(AREA_VOL_NO_SUB3000SUDISOLE);
		variabiliReg.add(AREA_VOL_NO_SUB4000C_SUDIS);
		variabiliReg.add(AREA_VOL_NO_SUB5000C_SUDIS);
		variabiliReg.add(AREA_VOL_NO_SUB6000C_SUDIS);
		variabiliReg.add(AREA_VOL_NO_SUB6000SUDISOLE);
		variabiliReg.add(AREA_VOL_NO_SUB9000C);
		variabiliReg.add(AREA_VOL_NO_SUB9000SUD);
		variabiliReg.add(CE_SERVIZI_EURO);				
		variabiliReg.add(CVPROD_POS_EURO);				
		variabiliReg.add(CVPROSE_C);					
		variabiliReg.add(CVPROSE_POS_EURO);				
		variabiliReg.add(D01101);						
		variabiliReg.add(SOCI_COL_REDD);				
		variabiliReg.add(TOT_COSTI);					
		variabiliReg.add(TOT_COSTI_POS_D);				
		variabiliReg.add(TVOLMIN_NO_SUB200);			
		variabiliReg.add(TVOLMIN_NO_SUB2000);			
		variabiliReg.add(TVOLMIN_NO_SUB2500);			
		variabiliReg.add(TVOLMIN_NO_SUB300);			
		variabiliReg.add(TVOLMIN_NO_SUB3000);			
		variabiliReg.add(TVOLMIN_NO_SUB400);			
		variabiliReg.add(TVOLMIN_NO_SUB4000);			
		variabiliReg.add(TVOLMIN_NO_SUB500);			
		variabiliReg.add(TVOLMIN_NO_SUB5000);			
		variabiliReg.add(TVOLMIN_NO_SUB600);			
		variabiliReg.add(TVOLMIN_NO_SUB6000);			
		variabiliReg.add(TVOLMIN_NO_SUB7000);			
		variabiliReg.add(TVOLMIN_NO_SUB800);			
		variabiliReg.add(TVOLMIN_NO_SUB900);			
		variabiliReg.add(TVOLMIN_NO_SUB9000);			

		return variabiliReg;
		
	}

	/**
	 * Builds a new 17-entry array on every call, so callers may modify the returned array without
	 * affecting later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
	  return new String[] {
		"Agenti plurimandatari del comparto macchine e attrezzature per l'industria",
		"Agenti plurimandatari del comparto macchine e accessori per ufficio",
		"Procacciatori d'affari",
		"Subagenti",
		"Agenti plurimandatari del comparto macchine e attrezzature per l'agricoltura",
		"Intermediari del comparto apparecchiature e forniture per pubblici esercizi, comunità e ospedali",
		"Agenti monomandatari del comparto macchine e attrezzature per l'agricoltura",
		"Agenti monomandatari non specializzati",
		"Intermediari del comparto impianti di condizionamento e riscaldamento",
		"Agenti monomandatari del comparto materiali elettrici",
		"Agenti plurimandatari del comparto materiali elettrici",
		"Agenzie di rappresentanza operanti nel comparto macchine e attrezzature per l'industria",
		"Agenti plurimandatari del comparto macchine e attrezzature per l'edilizia",
		"Agenti monomandatari del comparto macchine e attrezzature per l'edilizia",
		"Agenti monomandatari del comparto macchine e accessori per ufficio",
		"Agenti monomandatari del comparto macchine e attrezzature per l'industria",
		"Agenti plurimandatari non specializzati"
	  };
	}

	/**
	 * Each module getter creates a fresh instance on every call; those taking this are bound to
	 * this calculator and its position.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	/**
	 * Unlike the loaders above, these two 2013 aggi modules are built without a reference to this
	 * calculator.
	 */
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Selects scorporo applied to the regression values only.
	 */
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Returns a one-element array holding 18, rebuilt on every call.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] {18};
	}

}
