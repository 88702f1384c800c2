/*
 * Builds the inputs for a calculation over five homogeneous groups on top of Calcolo. getAD reads
 * sixteen answer fields from the position table and appends one derived flag, giving the variables
 * for a Fisher discriminant function. getRegressione derives eleven regression variables from
 * accounting helpers, a municipal differential and the months-worked weighting. The remaining
 * overrides choose the collaborating modules: per-cluster regression matrices, direct ventili
 * loading, the 2013 technical-spec aggi classes and a no-approximation separation applied to
 * regression only. Both vectors are positional, so the order of the add calls fixes each
 * variable's slot.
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

public class CalcoloWD06U extends Calcolo {

	/**
	 * The position table goes straight to Calcolo, and every later read works on it, whether
	 * through getDoubleValue or through a helper built with posizione.
	 */
	public CalcoloWD06U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
	
		double C00201 = getDoubleValue("C00201");
		double C00501 = getDoubleValue("C00501");
		double D00102 = getDoubleValue("D00102");
		double D00301 = getDoubleValue("D00301");
		double D00302 = getDoubleValue("D00302");
		double D01001 = getDoubleValue("D01001");
		double D01401 = getDoubleValue("D01401");
		double D02402 = getDoubleValue("D02402");
		double D02502 = getDoubleValue("D02502");
		double D02602 = getDoubleValue("D02602");
		double D02702 = getDoubleValue("D02702");
		double D02802 = getDoubleValue("D02802");
		double D02901 = getDoubleValue("D02901");
		double D02902 = getDoubleValue("D02902");
		double D03001 = getDoubleValue("D03001");
		double D03002 = getDoubleValue("D03002");
		
		// SOMMA_ALTE_CP=(D02401>0 OR D02501>0 OR D02601>0 OR D02701>0)
		double D02401 = getDoubleValue("D02401");
		double D02501 = getDoubleValue("D02501");
		double D02601 = getDoubleValue("D02601");
		double D02701 = getDoubleValue("D02701");
		
		// The flag is 1 when any of the four fields is strictly positive and 0 otherwise. For
		// example, D02401=0 with D02501=3 gives 1, while all four at zero or below gives 0. The
		// four raw values are not themselves added to the vector.
		double SOMMA_ALTE_CP = (D02401 > 0 || D02501 > 0 || D02601 > 0 || D02701 > 0) ? 1 : 0;
				
		variabiliAD.add(C00201);
		variabiliAD.add(C00501);
		variabiliAD.add(D00102);
		variabiliAD.add(D00301);
		variabiliAD.add(D00302);
		variabiliAD.add(D01001);
		variabiliAD.add(D01401);
		variabiliAD.add(D02402);
		variabiliAD.add(D02502);
		variabiliAD.add(D02602);
		variabiliAD.add(D02702);
		variabiliAD.add(D02802);
		variabiliAD.add(D02901);
		variabiliAD.add(D02902);
		variabiliAD.add(D03001);
		variabiliAD.add(D03002);
		// The flag is appended last, so it sits in slot 17, after the sixteen raw fields.
		variabiliAD.add(SOMMA_ALTE_CP);
		
		return variabiliAD;
	}
	
	@Override
	public Vector<Double> getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		
		// SOCI_COL_RETR=SOCI_COL_N*DF2RET
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(
				SystemPath.FILE_DIFFERENZIALI_SDCOMP3,
				"B00101", 
				new String[]{"B00101"},
				false);
		// The summed differential is rounded by roundSas8 with argument 4 before it multiplies
		// SOCI_COL_N. The same pond passed to getSOCI_COL_N is reused below to weight the power
		// terms.
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		double pond = getPonderazioneMesi();
		
		NumeroAddettiA15 numeroAddettiA15 = new NumeroAddettiA15(posizione);
		double SOCI_COL_N = numeroAddettiA15.getSOCI_COL_N(pond);
		
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		// VETUSTA_09=MIN(Z00302,VB)
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
	
		double Z00302 = getDoubleValue("Z00302");
		// VETUSTA_09 is capped by VBS_EURO: Z00302=50000 with VBS_EURO=20000 gives 20000. A
		// negative result would make both fractional powers below NaN, as Math.pow returns for a
		// negative base with a non-integer exponent.
		double VETUSTA_09 = MIN(Z00302, VBS_EURO);
		
		// STOCK_O9_POND_03=(VETUSTA_09**0.3)*POND
		double STOCK_O9_POND_03 = Math.pow(VETUSTA_09, 0.3) * pond;
				
		// STOCK_O9_POND_08=(VETUSTA_09**0.8)*POND
		double STOCK_O9_POND_08 = Math.pow(VETUSTA_09, 0.8) * pond;
		
		// TOT_COSTI=CVPRO_POS_EURO+AL_COSTI_SPS_EURO
		// CVPROD_POS_EURO=CVPROD_EURO+KNMACV
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// KNMACV is added on top of the value CVPROD returns, so TOT_COSTI includes it.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		
		// AL_COSTI_SPS_EURO=TOTSER_CAN_OMAG_LIB_EURO+CE_SPS_DIP_EURO
		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB_2();
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		// The flag true is passed both to the CE_SPS_DIP constructor and to
		// getMAX_CE_SPS_DIP_EURO, and the result is summed with the TOTSER_CAN_OMAG_LIB value from
		// getTOTSER_CAN_OMAG_LIB_2.
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
	
		// TOT_COSTI_096=TOT_COSTI**0.96, TOT_COSTI_097=TOT_COSTI**0.97
		double TOT_COSTI_096 = Math.pow(TOT_COSTI, 0.96);
		// Both powers come from the same TOT_COSTI, so a negative total makes each of them NaN.
		double TOT_COSTI_097 = Math.pow(TOT_COSTI, 0.97);
		
		// VBS_03_POND_EURO=(MAX(VB,100)**0.3)*POND
		double VBS_03_POND_EURO = Math.pow(MAX(VBS_EURO, 100), 0.3) * pond;
		
		// VBS_05_POND_EURO_290000=(MIN(MAX(VB,100),290000)**0.5)*POND
		double VBS_05_POND_EURO_290000 = Math.pow(MIN(MAX(VBS_EURO, 100), 290000), 0.5) * pond;
		
		// VBS_06_POND_EURO_213000=(MIN(MAX(VB,100),213000)**0.6)*POND
		double VBS_06_POND_EURO_213000 = Math.pow(MIN(MAX(VBS_EURO, 100), 213000), 0.6) * pond; 
		
		// VBS_08_POND_EURO_360000=(MIN(MAX(VB,100),360000)**0.8)*POND
		double VBS_08_POND_EURO_360000 = Math.pow(MIN(MAX(VBS_EURO, 100), 360000), 0.8) * pond;
		
		// VBS_08_POND_EURO=(MAX(100,VB)**0.8)*POND
		double VBS_08_POND_EURO = Math.pow(MAX(VBS_EURO, 100), 0.8) * pond;
		
		variabiliReg.add(SOCI_COL_RETR);
		variabiliReg.add(STOCK_O9_POND_03);
		variabiliReg.add(STOCK_O9_POND_08);
		variabiliReg.add(TOT_COSTI);
		variabiliReg.add(TOT_COSTI_096);
		variabiliReg.add(TOT_COSTI_097);
		variabiliReg.add(VBS_03_POND_EURO);
		variabiliReg.add(VBS_05_POND_EURO_290000);
		variabiliReg.add(VBS_06_POND_EURO_213000);
		// VBS_08_POND_EURO is added before VBS_08_POND_EURO_360000, the reverse of the order in
		// which they are computed, so the vector order here differs from the code order.
		variabiliReg.add(VBS_08_POND_EURO);
		variabiliReg.add(VBS_08_POND_EURO_360000);

		return variabiliReg;
	}
	
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {
				"Imprese operanti in conto terzi a ciclo integrato specializzate nel ricamo a mano con applicazione di perline e paillettes",
				"Imprese operanti in conto terzi monofase specializzate nel ricamo a macchina su pezza intera a metraggio",
				"Imprese operanti in conto terzi a ciclo integrato che realizzano ricami a macchina prevalentemente su prodotti finiti",
				"Imprese operanti in conto proprio a ciclo integrato che realizzano ricami soprattutto a macchina",
				"Imprese operanti in conto terzi monofase specializzate nel ricamo a macchina su prodotti finiti" };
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
		// Separation is applied to the regression part only, using the no-approximation method
		// chosen above.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Marks progressive 1 as the only regression variable to separate.
		return new int[] { 1 };
	}

}
