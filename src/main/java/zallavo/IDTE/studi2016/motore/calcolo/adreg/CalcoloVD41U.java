/*
 * Supplies one calculation variant of the Calcolo engine with its input vectors and plug-in
 * modules. getAD copies 40 raw fields of the position into a vector, and getRegressione derives 36
 * regression variables. It builds them from accounting-element helpers, territorial and municipal
 * data files, and a few raw fields. The remaining methods return fixed group descriptions and
 * fresh module instances, several of which receive this calculator so they can call back into it.
 * They also set the scorporo to regression only, with progressives 9 and 10. Every value is read
 * from the position Hashtable handed to the constructor, and each vector carries no names, so the
 * order in which values are added is the only link between a value and its meaning.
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

public class CalcoloVD41U extends Calcolo {	
			
	/**
	 * Passes the position table to Calcolo; getRegressione later hands the inherited posizione to
	 * each accounting-element helper it creates.
	 */
	public CalcoloVD41U(Hashtable posizione) throws Exception {
		super(posizione);		
	}		

	/**
	 * Reads each field with getDoubleValue and appends it unchanged, with no derivation or
	 * bounding, giving a 40-element vector.
	 */
	public Vector<Double> getAD() throws Exception {
		
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double C00501 = getDoubleValue("C00501");
		double D00201 = getDoubleValue("D00201");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D01201 = getDoubleValue("D01201");
		double D03001 = getDoubleValue("D03001");
		double D03601 = getDoubleValue("D03601");
		double D03701 = getDoubleValue("D03701");
		double D03801 = getDoubleValue("D03801");
		double D03901 = getDoubleValue("D03901");
		double D04101 = getDoubleValue("D04101");
		double D04201 = getDoubleValue("D04201");
		double D04401 = getDoubleValue("D04401");
		double D04501 = getDoubleValue("D04501");
		double D04701 = getDoubleValue("D04701");
		double D04801 = getDoubleValue("D04801");
		double D05001 = getDoubleValue("D05001");
		double D05901 = getDoubleValue("D05901");
		double D06501 = getDoubleValue("D06501");
		double D06701 = getDoubleValue("D06701");
		double D06801 = getDoubleValue("D06801");
		double D06901 = getDoubleValue("D06901");
		double D07001 = getDoubleValue("D07001");
		double D07101 = getDoubleValue("D07101");
		double D07201 = getDoubleValue("D07201");
		double D07301 = getDoubleValue("D07301");
		double D07401 = getDoubleValue("D07401");
		double D07701 = getDoubleValue("D07701");
		double D07801 = getDoubleValue("D07801");
		double D07901 = getDoubleValue("D07901");
		double D08201 = getDoubleValue("D08201");
		double D08301 = getDoubleValue("D08301");
		double D08401 = getDoubleValue("D08401");
		double D08501 = getDoubleValue("D08501");
		double D08801 = getDoubleValue("D08801");
		double E00501 = getDoubleValue("E00501");
		double E01301 = getDoubleValue("E01301");
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double Z01601 = getDoubleValue("Z01601");
				
		// Only the index carries the link between a value and its field, so any reordering or
		// insertion here shifts every later value.
		variabiliAD.add(C00501);
		variabiliAD.add(D00201);
		variabiliAD.add(D00401);
		variabiliAD.add(D00501);
		variabiliAD.add(D01201);
		variabiliAD.add(D03001);
		variabiliAD.add(D03601);
		variabiliAD.add(D03701);
		variabiliAD.add(D03801);
		variabiliAD.add(D03901);
		variabiliAD.add(D04101);
		variabiliAD.add(D04201);
		variabiliAD.add(D04401);
		variabiliAD.add(D04501);
		variabiliAD.add(D04701);
		variabiliAD.add(D04801);
		variabiliAD.add(D05001);
		variabiliAD.add(D05901);
		variabiliAD.add(D06501);
		variabiliAD.add(D06701);
		variabiliAD.add(D06801);
		variabiliAD.add(D06901);
		variabiliAD.add(D07001);
		variabiliAD.add(D07101);
		variabiliAD.add(D07201);
		variabiliAD.add(D07301);
		variabiliAD.add(D07401);
		variabiliAD.add(D07701);
		variabiliAD.add(D07801);
		variabiliAD.add(D07901);
		variabiliAD.add(D08201);
		variabiliAD.add(D08301);
		variabiliAD.add(D08401);
		variabiliAD.add(D08501);
		variabiliAD.add(D08801);
		variabiliAD.add(E00501);
		variabiliAD.add(E01301);
		variabiliAD.add(Z00101);
		variabiliAD.add(Z00201);
		variabiliAD.add(Z01601);
		
		return variabiliAD;
	}
	
	/**
	 * Builds 36 derived variables and returns them in the fixed order of the add calls at the end
	 * of the method, which may differ from the order in which they are computed.
	 */
	public Vector<Double> getRegressione() throws Exception{
		
		Vector<Double> variabiliReg = new Vector<Double>();
		
		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);		
		double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB_2();
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione,true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		// Example: TOTSER_CAN_OMAG_LIB 20000 and CE_SPS_DIP 30000 give 50000. With CVPROD_POS
		// 100000 and KNMACV 0, TOT_COSTI is 150000, COSTIMIN_100000 is 100000 and COSTIMIN_200000
		// is 150000.
		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// KNMACV is added after the helper result, so every later term built on CVPROD_POS_EURO,
		// including TOT_COSTI, CVMIN_650000 and CVP_CC25, includes it.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		double COSTIMIN_100000 = MIN(TOT_COSTI, 100000);
		double COSTIMIN_200000 = MIN(TOT_COSTI, 200000);
		// Removing CE_SPS_DIP again leaves CVPROD_POS_EURO plus TOTSER_CAN_OMAG_LIB_EURO; in the
		// example above this is 120000, under the 350000 cap.
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		double COSTIMIN_NOSPSDIP_350000 = MIN(TOT_COSTI_NOSPSDIP, 350000);
		double CVMIN_650000 = MIN(CVPROD_POS_EURO, 650000);
		// Only the second and fifth entries (indices 1 and 4) feed CVP_CC25, but the whole array
		// is also passed to impostaTerrPonderata below.
		double[] TERPOND = getClustersTerritoriali(SystemPath.FILE_GENTR, new String[]{"B00101"}, true, false);
		double terPonderata2 = TERPOND[1];
		double terPonderata5 = TERPOND[4];
		double unitaLocali = getUnitaLocaliCompilate(new String[]{"B00101"});
		// Forcing zero to one keeps the division in CVP_CC25 from producing infinity or NaN when
		// no local unit is compiled.
		if (unitaLocali == 0) unitaLocali = 1;
		impostaTerrPonderata(TERPOND);
		// Example: CVPROD_POS 100000, entries 0.5 and 0.25, and one local unit give 100000 * 0.75
		// = 75000.
		double CVP_CC25 = CVPROD_POS_EURO * ((terPonderata2+terPonderata5)/unitaLocali);
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP1,"B00101",new String[]{"B00101"},true);
		// The summed municipal differential goes through roundSas8 with argument 4 before it
		// scales the number of partners and collaborators.
		double differenzialeArrotondato = CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
		NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);
		double SOCI_COL_N = numeroAddettiA16.getSOCI_COL_N(getPonderazioneMesi());
		double SOCI_COL_RETR = SOCI_COL_N * differenzialeArrotondato;
		double Z02302 = getDoubleValue("Z02302");
		double Z02402 = getDoubleValue("Z02402");
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		// Both bounds are capped by VBS_EURO. Example: Z02302 40000, Z02402 30000 and VBS 60000
		// give VETUSTA_O9 40000 and VETUSTA_O5 60000.
		double VETUSTA_O9 = MIN(Z02302, VBS_EURO);
		double VETUSTA_O5 = MIN(Z02402+Z02302, VBS_EURO);
		double pond = getPonderazioneMesi();
		// The STOCK and TOT_COSTI powers have no lower floor, so a negative base makes Math.pow
		// return NaN for these fractional exponents.
		double STOCK_O5_05_150000 = Math.pow(MIN(VETUSTA_O5, 150000),0.5) * pond;
		double STOCK_O5_POND_04 = Math.pow(VETUSTA_O5, 0.4) * pond;
		double STOCK_O5_POND_05 = Math.pow(VETUSTA_O5, 0.5) * pond;
		double STOCK_O9_POND_06 = Math.pow(VETUSTA_O9, 0.6) * pond;
		double TOT_COSTI_097 = Math.pow(TOT_COSTI,0.97);
		double TOT_COSTI_098 = Math.pow(TOT_COSTI,0.98);
		double TOT_COSTI_099 = Math.pow(TOT_COSTI,0.99);
		double TOT_COSTI_NOSPSDIP_097 = Math.pow(TOT_COSTI_NOSPSDIP,0.97);
		double TOT_COSTI_NOSPSDIP_098 = Math.pow(TOT_COSTI_NOSPSDIP,0.98);
		double TOT_COSTI_NOSPSDIP_099 = Math.pow(TOT_COSTI_NOSPSDIP,0.99);
		
		// Flooring VBS at 600 keeps every VBS power base at 600 or more. Example: VBS 100 becomes
		// 600, and 600^0.5 is about 24.49 before the pond weight is applied.
		double VBS_02_POND_EURO = Math.pow(MAX(VBS_EURO, 600),0.2) * pond;
		double VBS_04_POND_EURO = Math.pow(MAX(VBS_EURO, 600),0.4) * pond;
		double VBS_05_POND_EURO = Math.pow(MAX(VBS_EURO, 600),0.5) * pond;
		// Each capped variant first floors at 600 and then caps, so VBS 1000000 becomes 150000
		// here, giving a square root of about 387.3.
		double VBS_EURO_MIN_150000 = MIN(MAX(VBS_EURO, 600),150000);
		double VBS_05_POND_EURO_150000 = Math.pow(VBS_EURO_MIN_150000,0.5) * pond;
		double VBS_EURO_MIN_500000 = MIN(MAX(VBS_EURO, 600),500000);
		double VBS_05_POND_EURO_500000 = Math.pow(VBS_EURO_MIN_500000,0.5) * pond;
		double VBS_06_POND_EURO = Math.pow(MAX(VBS_EURO, 600),0.6) * pond;
		double VBS_EURO_MIN_200000 = MIN(MAX(VBS_EURO, 600),200000);
		double VBS_06_POND_EURO_200000 = Math.pow(VBS_EURO_MIN_200000,0.6) * pond;
		double VBS_EURO_MIN_400000 = MIN(MAX(VBS_EURO, 600),400000);
		double VBS_06_POND_EURO_400000 = Math.pow(VBS_EURO_MIN_400000,0.6) * pond;
		double VBS_EURO_MIN_300000 = MIN(MAX(VBS_EURO, 600),300000);
		double VBS_07_POND_EURO_300000 = Math.pow(VBS_EURO_MIN_300000,0.7) * pond;
		double VBS_EURO_MIN_350000 = MIN(MAX(VBS_EURO, 600),350000);
		double VBS_07_POND_EURO_350000 = Math.pow(VBS_EURO_MIN_350000,0.7) * pond;
		// These reuse the 400000 and 500000 caps computed above, only with exponent 0.7 instead of
		// 0.6 and 0.5.
		double VBS_07_POND_EURO_400000 = Math.pow(VBS_EURO_MIN_400000,0.7) * pond;
		double VBS_07_POND_EURO_500000 = Math.pow(VBS_EURO_MIN_500000,0.7) * pond;
		double VBS_EURO_MIN_600000 = MIN(MAX(VBS_EURO, 600),600000);
		// Unlike the other VBS terms this one is linear, the capped value times pond with no
		// exponent.
		double VBS_POND_EURO_600000    = VBS_EURO_MIN_600000 * pond;
		
		
		// Appended in an order different from computation: STOCK terms come after SOCI_COL_RETR,
		// and TOTSER_CAN_OMAG_LIB_EURO comes after the STOCK terms.
		variabiliReg.add(AL_COSTI_SPS_EURO);
		variabiliReg.add(CE_SPS_DIP_EURO);
		variabiliReg.add(COSTIMIN_100000);
		variabiliReg.add(COSTIMIN_200000);
		variabiliReg.add(COSTIMIN_NOSPSDIP_350000);
		variabiliReg.add(CVMIN_650000);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(CVP_CC25);
		variabiliReg.add(SOCI_COL_N);
		variabiliReg.add(SOCI_COL_RETR);
		variabiliReg.add(STOCK_O5_05_150000);
		variabiliReg.add(STOCK_O5_POND_04);
		variabiliReg.add(STOCK_O5_POND_05);
		variabiliReg.add(STOCK_O9_POND_06);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.add(TOT_COSTI);
		variabiliReg.add(TOT_COSTI_097);
		variabiliReg.add(TOT_COSTI_098);
		variabiliReg.add(TOT_COSTI_099);
		variabiliReg.add(TOT_COSTI_NOSPSDIP);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_097);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_098);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_099);
		variabiliReg.add(VBS_02_POND_EURO);
		variabiliReg.add(VBS_04_POND_EURO);
		variabiliReg.add(VBS_05_POND_EURO);
		variabiliReg.add(VBS_05_POND_EURO_150000);
		variabiliReg.add(VBS_05_POND_EURO_500000);
		variabiliReg.add(VBS_06_POND_EURO);
		variabiliReg.add(VBS_06_POND_EURO_200000);
		variabiliReg.add(VBS_06_POND_EURO_400000);
		variabiliReg.add(VBS_07_POND_EURO_300000);
		variabiliReg.add(VBS_07_POND_EURO_350000);
		variabiliReg.add(VBS_07_POND_EURO_400000);
		variabiliReg.add(VBS_07_POND_EURO_500000);
		variabiliReg.add(VBS_POND_EURO_600000);
				
		return variabiliReg;
		
	}
	
	/**
	 * Restituisce le descrizioni relative ai gruppi omogenei
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		
		// A new array of twenty entries is built on each call, so a caller that edits the result
		// does not affect later calls.
		String[] descrizioniGruppiOmogenei = {
		"Imprese che effettuano fabbricazione e manutenzione/riparazione, in particolare di orologi",
		"Imprese specializzate nell'assemblaggio di circuiti stampati",
		"Imprese che producono, installano e riparano automatismi elettrici",
		"Imprese specializzate nella manutenzione/riparazione e installazione di impianti per trasmissioni radiotelevisive",
		"Imprese operanti in conto proprio che realizzano prodotti vari",
		"Imprese operanti in conto proprio specializzate nella realizzazione di apparecchi e software per il controllo dei processi industriali",
		"Imprese specializzate nella realizzazione di componenti elettronici",
		"Imprese che installano e riparano sistemi d'allarme",
		"Imprese specializzate nell'installazione, manutenzione e riparazione di impianti tecnici",
		"Imprese operanti in conto terzi specializzate nella realizzazione di componenti elettromeccanici",
		"Imprese specializzate nella produzione di strumenti di misura",
		"Imprese operanti in conto terzi che realizzano prodotti vari",
		"Imprese specializzate nell'installazione, manutenzione e riparazione di impianti telefonici",
		"Imprese operanti in conto terzi specializzate nell'assemblaggio di schede elettroniche",
		"Imprese operanti in conto terzi specializzate nella progettazione, sviluppo e installazione di software ed apparecchi per applicazioni industriali", 
		"Imprese che assemblano, installano e riparano computer e periferiche", 
		"Imprese che effettuano manutenzione/riparazione e installazione di sistemi audio-video",
		"Imprese che installano e riparano prodotti di vario tipo",
		"Imprese specializzate nella progettazione e fabbricazione di schede elettroniche",
		"Imprese specializzate nella manutenzione/riparazione ed installazione di apparecchi elettromedicali"			
		  };
		
		return descrizioniGruppiOmogenei;
		
	}
		
	/**
	 * Each module getter returns a new instance per call. The Fisher discriminant module receives
	 * this calculator, so it can reach the position and methods such as getAD.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {		
		return new CalcoloDiscriminanteFunzioneFisher(this);		
	}
	
	/**
	 * Receives this calculator, as does the ventili loader below.
	 */
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {		
		return new CaricatoreMatriciRegrDirettoPerCluster(this);		
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
			

	/**
	 * Built without a reference to this calculator, unlike the discriminant, matrix, ventili and
	 * coefficient modules.
	 */
	protected ISalvaCampiAggi getModuloSalvaCampiAggi(){
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}	
	
	
	protected IAggiCalcolabili getModuloAggiCalcolabili(){
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}
	
	
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {	
		// The coefficient module is built around this calculator.
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}
	
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori(){
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	@Override
	protected TipologiaScorporo getTipologiaScorporo(){
		// Restricts the scorporo to the regression part; the progressive list below goes with this
		// choice.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Returns a new two-element array with the progressives 9 and 10 on every call.
		return new int[]{9,10};
	}
	
}
