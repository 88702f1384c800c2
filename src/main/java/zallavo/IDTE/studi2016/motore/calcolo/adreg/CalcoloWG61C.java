/*
 * Builds the input variables for the WG61C sector study, for commercial agents and intermediaries
 * in clothing, footwear, textiles, haberdashery and leather. getAD turns the return's C fields,
 * merchandise-code sums and local-unit areas into 16 discriminant-analysis values. getRegressione
 * turns cost, volume, regional-share and partner fields into 38 regression values. The module
 * getters choose the Fisher discriminant, per-cluster regression matrices, crisis-aware deciles
 * and the 2013 fee rules, each created fresh per call. The order of values in both vectors is
 * their index, and getElencoProgressiviVariabiliRegressioneDaScorporare refers to one of them by
 * position.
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
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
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

/**
 * SERIE WG61C
 */
public class CalcoloWG61C extends Calcolo {
	
	/**
	 * Hands the position table to the superclass; the inherited posizione field is what every
	 * helper object below is built from.
	 */
	public CalcoloWG61C(Hashtable posizione) throws Exception
	{
		super(posizione);
	}
	
	/**
	 * Holds the merchandise-code sums from the latest getAD call; only getAD assigns or reads it.
	 */
	private Hashtable codMerc=new Hashtable();
	
	/**
	 * Appends 16 values in a fixed order; adding, removing or reordering add calls shifts every
	 * later index.
	 */
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		
		codMerc=sommaVarCode("WG61C");
		
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(), isCodFisc());
		
		// SET_STUD spans the code ranges 1-13, 96-103, 309-318 and 302, and is the base multiplied
		// by the distributor, subagent and finder indicators below.
		double SET_STUD = sommaSetMerc(codMerc,1,13)+sommaSetMerc(codMerc,96,103)+sommaSetMerc(codMerc,309,318)+sommaSetMerc(codMerc,302,302);
		double C00401=getDoubleValue("C00401");
		double C00501=getDoubleValue("C00501");
		// Yields 1 when either C00401 or C00501 equals exactly 1, so AGENTE_DISTRIB_DEPOS is
		// either 0 or the whole SET_STUD.
		double MODORG_AGENTE_DISTRIB_DEPOS_SN=((C00401==1)||(C00501==1))?1:0;
		double AGENTE_DISTRIB_DEPOS=MODORG_AGENTE_DISTRIB_DEPOS_SN*SET_STUD;
		double CUM_MAG_MQ=getSommaUnitaLocali("B00201");
		double CUM_UFF_MQ=getSommaUnitaLocali("B00101");
		// Codes 6 and 13 (with 302 and 313) are counted here, which is why the mono/plurimandate
		// clothing sums below skip 6, the textile sums skip 313, and nothing below adds 13 again.
		double MM_abbigl_tecnico=sommaSetMerc(codMerc,6,6)+sommaSetMerc(codMerc,302,302);
		double MM_merceria=sommaSetMerc(codMerc,13,13)+sommaSetMerc(codMerc,313,313);
		double C01001=getDoubleValue("C01001");
		double C00901=getDoubleValue("C00901");
		double C01501=getDoubleValue("C01501");
		double C00301=getDoubleValue("C00301");
		double C00601=getDoubleValue("C00601");
		double C00701=getDoubleValue("C00701");
		double C00801=getDoubleValue("C00801");
		double C01101=getDoubleValue("C01101");
		double C01201=getDoubleValue("C01201");
		double C01301=getDoubleValue("C01301");
		// Flags a return where C01501 is positive but all eleven other C fields listed are zero;
		// for example C01501=1 with the rest 0 gives 1.
		double MONO_PLURI_SN=((C01501>0)&((C00301+C00401+C00501+C00601+C00701+C00801+C00901+C01001+C01101+C01201+C01301)==0))?1:0;
		// With C01501=1 and either C00301=1 or MONO_PLURI_SN=1 the flag is 1; C01501=2 instead
		// sets the plurimandate flag on the next line, so both can never be 1 together.
		double AGENTE_MONOMANDATARIO_SN=(((C00301==1)|(MONO_PLURI_SN==1))&(C01501==1))?1:0;
		double AGENTE_PLURIMANDATARIO_SN=(((C00301==1)|(MONO_PLURI_SN==1))&(C01501==2))?1:0;
		double MONOMANDATARIO_abbigl=AGENTE_MONOMANDATARIO_SN*(sommaSetMerc(codMerc,1,5)+sommaSetMerc(codMerc,7,12)+sommaSetMerc(codMerc,100,100));
		double MONOMANDATARIO_calzature=AGENTE_MONOMANDATARIO_SN*(sommaSetMerc(codMerc,96,97)+sommaSetMerc(codMerc,99,99)+sommaSetMerc(codMerc,101,103));
		double MONOMANDATARIO_tessuti=AGENTE_MONOMANDATARIO_SN*(sommaSetMerc(codMerc,309,312)+sommaSetMerc(codMerc,314,318));
		double PLURIMANDATARIO_abbigl=AGENTE_PLURIMANDATARIO_SN*(sommaSetMerc(codMerc,1,5)+sommaSetMerc(codMerc,7,12)+sommaSetMerc(codMerc,100,100));
		double PLURIMANDATARIO_calzature=AGENTE_PLURIMANDATARIO_SN*(sommaSetMerc(codMerc,96,97)+sommaSetMerc(codMerc,99,99)+sommaSetMerc(codMerc,101,103));
		double PLURIMANDATARIO_tessuti=AGENTE_PLURIMANDATARIO_SN*(sommaSetMerc(codMerc,309,312)+sommaSetMerc(codMerc,314,318));
		// Multiplies by the value of C00801 rather than a 0/1 test, so a value other than 1 scales
		// SET_STUD.
		double SUBAGENTE=C00801*SET_STUD;;
		// Same pattern as MONO_PLURI_SN but keyed on C01301 and leaving C01301 and C01501 out of
		// the zero check.
		double procc_puri=((C01301>0)&((C00301+C00401+C00501+C00601+C00701+C00801+C00901+C01001+C01101+C01201)==0))?1:0;
		double PROCACCIATORI=procc_puri*SET_STUD;
		double C01801=getDoubleValue("C01801");
		double C01901=getDoubleValue("C01901");
		double C02001=getDoubleValue("C02001");
		double C02101=getDoubleValue("C02101");
		double C02201=getDoubleValue("C02201");
		double C02301=getDoubleValue("C02301");
		// Guards a zero volume total by returning 0; otherwise with C00801=1, C02001=30 and a
		// six-field total of 120 the result is 0.25.
		double WPERCAGE= (C01801+C01901+C02001+C02101+C02201+C02301)>0?(C00801*C02001/(C01801+C01901+C02001+C02101+C02201+C02301)):0;
		// Code 98 falls inside SET_STUD's 96-103 range but is excluded from the footwear sums, so
		// it also gets its own variable.
		double m_pel098=sommaSetMerc(codMerc,98,98);
		
		variabiliAD.add(ADD_N);
		variabiliAD.add(AGENTE_DISTRIB_DEPOS);
		variabiliAD.add(CUM_MAG_MQ);
		variabiliAD.add(CUM_UFF_MQ);
		variabiliAD.add(MM_abbigl_tecnico);
		variabiliAD.add(MM_merceria);
		variabiliAD.add(MONOMANDATARIO_abbigl);
		variabiliAD.add(MONOMANDATARIO_calzature);
		variabiliAD.add(MONOMANDATARIO_tessuti);
		variabiliAD.add(PLURIMANDATARIO_abbigl);
		variabiliAD.add(PLURIMANDATARIO_calzature);
		variabiliAD.add(PLURIMANDATARIO_tessuti);
		variabiliAD.add(PROCACCIATORI);
		variabiliAD.add(SUBAGENTE);
		variabiliAD.add(WPERCAGE);
		variabiliAD.add(m_pel098);
		
		return variabiliAD;
		
	}
	
	
	/**
	 * Appends 38 values; index 14 is TOT_COSTI, the position named in the scorporo list at the end
	 * of the class.
	 */
	public Vector getRegressione() throws Exception {
		
		Vector<Double> variabiliReg = new Vector<Double>();
		
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		// Sum of other costs and the staff-cost figure from CE_SPS_DIP, reused in
		// AL_COSTI_SPS_EURO, TOT_COSTI and TOT_COSTI_POS_D.
		double ALTS_CAN_OMAG_LIB_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		
		Math.pow(ALTS_CAN_OMAG_LIB_SPS_EURO,0.95);
		
		CE_SERVIZI ceServizi=new CE_SERVIZI(posizione); 
		double CE_SERVIZI_EURO=ceServizi.getCE_SERVIZI_EURO(); 
		double AL_COSTI_SPS_EURO=CE_SERVIZI_EURO+ALTS_CAN_OMAG_LIB_EURO+CE_SPS_DIP_EURO;
		
		double C01801=getDoubleValue("C01801");
		double C01901=getDoubleValue("C01901");
		double C02001=getDoubleValue("C02001");
		double C02101=getDoubleValue("C02101");
		double C02201=getDoubleValue("C02201");
		double C02301=getDoubleValue("C02301");
		double D01801=getDoubleValue("D01801");
		// Total of the six volume fields less D01801, passed through MAX with 0.
		double TOTALE_VOLUM_NO_SUB=MAX(C01801+C01901+C02001+C02101+C02201+C02301-D01801,0);
		// Each TVOLMIN value is MIN of the volume and a fixed threshold; the name suffix is the
		// threshold in thousands, e.g. 17000 for 17,000,000.
		double TVOLMIN_NO_SUB1000=MIN(TOTALE_VOLUM_NO_SUB,1000000);
		double TVOLMIN_NO_SUB1200=MIN(TOTALE_VOLUM_NO_SUB,1200000);
		double TVOLMIN_NO_SUB1500=MIN(TOTALE_VOLUM_NO_SUB,1500000);
		double TVOLMIN_NO_SUB17000=MIN(TOTALE_VOLUM_NO_SUB,17000000);
		double TVOLMIN_NO_SUB2000=MIN(TOTALE_VOLUM_NO_SUB,2000000);
		double TVOLMIN_NO_SUB2500=MIN(TOTALE_VOLUM_NO_SUB,2500000);
		double TVOLMIN_NO_SUB2700=MIN(TOTALE_VOLUM_NO_SUB,2700000);
		double TVOLMIN_NO_SUB2900=MIN(TOTALE_VOLUM_NO_SUB,2900000);
		double TVOLMIN_NO_SUB300=MIN(TOTALE_VOLUM_NO_SUB,300000);
		double TVOLMIN_NO_SUB3000=MIN(TOTALE_VOLUM_NO_SUB,3000000);
		double TVOLMIN_NO_SUB3400=MIN(TOTALE_VOLUM_NO_SUB,3400000);
		double TVOLMIN_NO_SUB400=MIN(TOTALE_VOLUM_NO_SUB,400000);
		double TVOLMIN_NO_SUB4000=MIN(TOTALE_VOLUM_NO_SUB,4000000);
		double TVOLMIN_NO_SUB500=MIN(TOTALE_VOLUM_NO_SUB,500000);
		double TVOLMIN_NO_SUB600=MIN(TOTALE_VOLUM_NO_SUB,600000);
		double TVOLMIN_NO_SUB7000=MIN(TOTALE_VOLUM_NO_SUB,7000000);
		double TVOLMIN_NO_SUB7500=MIN(TOTALE_VOLUM_NO_SUB,7500000);
		double Z01101=getDoubleValue("Z01101");
		double Z01201=getDoubleValue("Z01201");
		double Z01301=getDoubleValue("Z01301");
		double Z01401=getDoubleValue("Z01401");
		double Z01501=getDoubleValue("Z01501");
		double Z01601=getDoubleValue("Z01601");
		double Z01701=getDoubleValue("Z01701");
		double Z01801=getDoubleValue("Z01801");
		// The first eight Z fields are percentages, so AREA values divide by 100: a capped volume
		// of 1,500,000 with QZ_AREA_NORD_P=40 gives 600,000.
		double QZ_AREA_NORD_P=Z01101+Z01201+Z01301+Z01401+Z01501+Z01601+Z01701+Z01801;
		double AREA_VOL_NO_SUB2000N=TVOLMIN_NO_SUB2000*QZ_AREA_NORD_P/100;
		double AREA_VOL_NO_SUB2900N=TVOLMIN_NO_SUB2900*QZ_AREA_NORD_P/100;
		double Z01901=getDoubleValue("Z01901");
		double Z02001=getDoubleValue("Z02001");
		double Z02101=getDoubleValue("Z02101");
		double Z02201=getDoubleValue("Z02201");
		double Z02301=getDoubleValue("Z02301");
		double Z02401=getDoubleValue("Z02401");
		double Z02501=getDoubleValue("Z02501");
		double Z02601=getDoubleValue("Z02601");
		double Z02701=getDoubleValue("Z02701");
		double Z02801=getDoubleValue("Z02801");
		double Z02901=getDoubleValue("Z02901");
		double Z03001=getDoubleValue("Z03001");
		double Z03101=getDoubleValue("Z03101");
		double Z03201=getDoubleValue("Z03201");
		double[] arrayCampiZ = {Z01101,Z01201,Z01301,Z01401,Z01501,Z01601,Z01701,Z01801,Z01901,Z02001,Z02101,Z02201,Z02301,Z02401,Z02501,Z02601,Z02701,Z02801,Z02901,Z03001,Z03101,Z03201};
		// Adds all 22 Z fields and subtracts what max returns for them; Regione_princ below is
		// that same max, so the two fuel splits add back to D01101 times the Z total over 100.
		double Altre_regioni=QZ_AREA_NORD_P+Z01901+Z02001+Z02101+Z02201+Z02301+Z02401+Z02501+Z02601+Z02701+Z02801+Z02901+Z03001+Z03101+Z03201-max(arrayCampiZ);
		double D01101=getDoubleValue("D01101");
		double CARBURANTI_ALTRO=D01101*Altre_regioni/100;
		// Math.pow with exponent 0.96 returns NaN for a negative D01101, and that NaN is carried
		// into the vector unchanged.
		double CARBURANTI_ALTRO_096=Math.pow(D01101,0.96)*Altre_regioni/100;
		double Regione_princ=max(arrayCampiZ);
		double CARBURANTI_PRINC=D01101*Regione_princ/100;
		double CARBURANTI_PRINC_096=Math.pow(D01101,0.96)*Regione_princ/100;
		
		CVPROD cvProd=new CVPROD(posizione);
		double CVPROD_POS_EURO=cvProd.getCVPROD_POS_EURO(); 
		double CVPROSE_POS_EURO=CVPROD_POS_EURO+CE_SERVIZI_EURO;
		// Production plus service costs minus the fuel expense D01101, passed through max with 0;
		// TOT_COSTI_POS_D uses this net figure while TOT_COSTI keeps the gross one.
		double CVPROSE_C=max(CVPROSE_POS_EURO-D01101,0);
		// Share of C01801 in the six-field volume total, 0 when the total is 0; with C01801=60 of
		// 120, MAND_VOL_NO_SUB3000IND is half of TVOLMIN_NO_SUB3000.
		double QCD_VEN_INDUS_P= (C01801+C01901+C02001+C02101+C02201+C02301)>0?(C01801/(C01801+C01901+C02001+C02101+C02201+C02301)):0;
		double MAND_VOL_NO_SUB3000IND=TVOLMIN_NO_SUB3000*QCD_VEN_INDUS_P;
		double QCD_SPS_CARBURANTE_EURO=D01101;
		double QCD_SPS_CARBURANTE_EURO_095=Math.pow(QCD_SPS_CARBURANTE_EURO,0.95);
		
		String[] percentualiSuiRicavi = {"Z01101","Z01201","Z01301","Z01401","Z01501","Z01601","Z01701","Z01801","Z01901","Z02001", "Z02101","Z02201","Z02301","Z02401","Z02501","Z02601","Z02701","Z02801","Z02901","Z03001"};
		// Both arrays hold 20 entries, and the codes run 12, 15, 13, 14 against Z02201 to Z02501,
		// so keep the two aligned entry by entry when editing; Z03101 and Z03201 are passed apart.
		String[] codici = {"01","02","03","04","05","06","07","08","09","10","11","12","15","13","14","16","17","18","19","20"};
		double df2red = getSommaDifferenzialiRegionali(SystemPath.FILE_DIFFERENZIALI_REGIONALE_REDDITO, percentualiSuiRicavi,codici,new String[]{"Z03101","Z03201"},4);
		
		double A01002=getDoubleValue("A01002");
		double A00701=getDoubleValue("A00701");
		double A01102=getDoubleValue("A01102");
		double A00902=getDoubleValue("A00902");
		double X00301=getDoubleValue("X00301");
		double A00702=getDoubleValue("A00702");
		double A00802=getDoubleValue("A00802");
		
		double pond = getPonderazioneMesi();
		
		// The first branch divides by A00701 only when it is positive. With pond=1,
		// A01002+A01102=300, A00902=100, A00702=200, X00301=1, A00701=2 and A00802=0 it gives
		// (2+1+1+0)*df2red; the else branch drops the X00301 term.
		double SOCI_COL_REDD = (A00701>0)?((MAX(((A01002+A01102)/100-1*pond),0)+(A00902/100)+MAX(((A00702-X00301*A00702/A00701)/100),0) +(A00802/100))*df2red):((MAX(((A01002+A01102)/100-1*pond),0)+A00902/100+((A00702+A00802)/100))*df2red);
		
		// Gross cost base; the 0.95, 0.96 and 0.99 powers below are separate variables, not
		// replacements, and give NaN if the base is negative.
		double TOT_COSTI=CVPROD_POS_EURO+CE_SERVIZI_EURO+ALTS_CAN_OMAG_LIB_SPS_EURO; 
		double TOT_COSTI_095=Math.pow(TOT_COSTI,0.95);
		double TOT_COSTI_096=Math.pow(TOT_COSTI,0.96);
		double TOT_COSTI_099=Math.pow(TOT_COSTI,0.99);
		double TOT_COSTI_POS_D=CVPROSE_C+ALTS_CAN_OMAG_LIB_SPS_EURO;
		double TOT_COSTI_POS_D_095=Math.pow(TOT_COSTI_POS_D,0.95);
		double TOT_COSTI_POS_D_096=Math.pow(TOT_COSTI_POS_D,0.96);
		
		variabiliReg.add(ALTS_CAN_OMAG_LIB_SPS_EURO);
		variabiliReg.add(AL_COSTI_SPS_EURO);
		variabiliReg.add(AREA_VOL_NO_SUB2000N);
		variabiliReg.add(AREA_VOL_NO_SUB2900N);
		variabiliReg.add(CARBURANTI_ALTRO);
		variabiliReg.add(CARBURANTI_ALTRO_096);
		variabiliReg.add(CARBURANTI_PRINC);
		variabiliReg.add(CARBURANTI_PRINC_096);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(CVPROSE_C);
		variabiliReg.add(MAND_VOL_NO_SUB3000IND);
		variabiliReg.add(QCD_SPS_CARBURANTE_EURO);
		variabiliReg.add(QCD_SPS_CARBURANTE_EURO_095);
		variabiliReg.add(SOCI_COL_REDD);
		variabiliReg.add(TOT_COSTI);
		variabiliReg.add(TOT_COSTI_095);
		variabiliReg.add(TOT_COSTI_096);
		variabiliReg.add(TOT_COSTI_099);
		variabiliReg.add(TOT_COSTI_POS_D);
		variabiliReg.add(TOT_COSTI_POS_D_095);
		variabiliReg.add(TOT_COSTI_POS_D_096);
		variabiliReg.add(TVOLMIN_NO_SUB1000);
		variabiliReg.add(TVOLMIN_NO_SUB1200);
		variabiliReg.add(TVOLMIN_NO_SUB1500);
		variabiliReg.add(TVOLMIN_NO_SUB17000);
		variabiliReg.add(TVOLMIN_NO_SUB2000);
		variabiliReg.add(TVOLMIN_NO_SUB2500);
		variabiliReg.add(TVOLMIN_NO_SUB2700);
		variabiliReg.add(TVOLMIN_NO_SUB2900);
		variabiliReg.add(TVOLMIN_NO_SUB300);
		variabiliReg.add(TVOLMIN_NO_SUB3000);
		variabiliReg.add(TVOLMIN_NO_SUB3400);
		variabiliReg.add(TVOLMIN_NO_SUB400);
		variabiliReg.add(TVOLMIN_NO_SUB4000);
		variabiliReg.add(TVOLMIN_NO_SUB500);
		variabiliReg.add(TVOLMIN_NO_SUB600);
		variabiliReg.add(TVOLMIN_NO_SUB7000);
		variabiliReg.add(TVOLMIN_NO_SUB7500);

		return variabiliReg;
	}

	/**
	 * Returns 14 group labels in a fixed order; nothing here ties a label to a cluster except its
	 * position.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{"Subagenti",
						"Agenti monomandatari del comparto tessuti",
						"Agenzie di rappresentanza",
						"Agenti monomandatari del comparto calzature, pelletteria, valigeria e accessori",
						"Intermediari del comparto merceria e filati",
						"Agenti plurimandatari del comparto tessuti",
						"Agenti plurimandatari del comparto abbigliamento e accessori",
						"Procacciatori d'affari",
						"Intermediari del comparto cuoio e pelli conciate",
						"Intermediari del comparto abbigliamento tecnico",
						"Agenti monomandatari del comparto abbigliamento e accessori",
						"Agenti distributori e/o con deposito",
						"Agenti plurimandatari del comparto calzature, pelletteria, valigeria e accessori",
						"Intermediari non specializzati e/o operanti in altri comparti"};
	}

	/**
	 * Each module getter builds a new instance on every call; those given this read the variables
	 * from this object.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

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
	 * Restricts the scorporo to the regression side, working on the indexes listed by the method
	 * below.
	 */
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * If getRegressione's add order changes, this index must be moved with TOT_COSTI.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{14};/* indice da 0: 14 = TOT_COSTI */
	}
}
