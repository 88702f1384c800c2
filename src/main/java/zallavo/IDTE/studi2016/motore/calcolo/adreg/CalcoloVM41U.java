/*
 * Builds the model inputs for one position held in the posizione table inherited from Calcolo.
 * getAD sums raw fields into seven discriminant-analysis variables. getRegressione combines
 * accounting-element classes, territorial cluster weights, a municipal differential and month
 * weighting into eighteen regression variables. The other methods hand the base class fixed
 * descriptions and strategy objects: a Fisher discriminant, per-cluster direct regression
 * matrices, direct ventile loading, and the 2013 technical-specification aggi and scorporo
 * modules. In both vectors a value's position is set only by the order of the add calls.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM41U extends Calcolo {

	public CalcoloVM41U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns the seven variables in the order numbered by the comments below, so inserting or
	 * reordering an add shifts every later position. Variables 5 to 7 are passed through
	 * unchanged, while the others are sums of fields. For example, Z00101 = 3 and Z00201 = 2 give
	 * BANC_CARR = 5.
	 */
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<>();
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");
		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double D00801 = getDoubleValue("D00801");
		double D00901 = getDoubleValue("D00901");
		double D01001 = getDoubleValue("D01001");
		double Z00301 = getDoubleValue("Z00301");
		double Z00401 = getDoubleValue("Z00401");
		double Z00501 = getDoubleValue("Z00501");

		// 1
		double BANC_CARR = Z00101 + Z00201;
		variabiliAD.add(BANC_CARR);

		// 2
		double MACC_ATTR_UFFI = D01101 + D01201 + D01301 + D01401 + D01501 + D01601;
		variabiliAD.add(MACC_ATTR_UFFI);

		// 3
		double MOBI_UFFI = D01701 + D01801;
		variabiliAD.add(MOBI_UFFI);

		// 4
		double PROD_INFO = D00801 + D00901 + D01001;
		variabiliAD.add(PROD_INFO);

		// 5
		variabiliAD.add(Z00301);

		// 6
		variabiliAD.add(Z00401);

		// 7
		variabiliAD.add(Z00501);

		return variabiliAD;
	}

	/**
	 * Returns eighteen values whose positions follow the numbered comments.
	 * getElencoProgressiviVariabiliRegressioneDaScorporare refers to entries by these numbers, so
	 * the add order must stay fixed.
	 */
	public Vector<Double> getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<>();
		// COSTI SPS
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		// COSCAN
		TOTSER_CAN_OMAG_LIB totser_can_omag_lib = new TOTSER_CAN_OMAG_LIB(posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totser_can_omag_lib.getTOTSER_CAN_OMAG_LIB();
		// SPEMP*
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);
		// CVPROD
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// con KNNUCV a "-1" si somma KNMACV al CVPROD calcolato, altrimenti vale KNNUCV
		if (posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		}else{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();

		// The month weighting multiplies every VBS-based variable, 12 to 18, but none of the
		// others.
		final double POND = getPonderazioneMesi();

		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP3, "B00101", new String[] { "B00101" }, false);
		// The summed municipal differential is rounded to four decimals before it scales the
		// partner count. For example, SOCI_COL_N = 2 and df2ret = 0.1234 give SOCI_COL_RETR =
		// 0.2468.
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(getPonderazioneMesi());
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;

		// Only the first and fourth territorial weights are read here, and the whole array is then
		// passed to the base class through impostaTerrPonderata. n is the number of compiled local
		// units for B00101 and serves as the divisor for variable 8.
		double[] TERPOND = getClustersTerritoriali(SystemPath.FILE_SM21TER, new String[]{"B00101"}, false, true);
		double n1 = TERPOND[0];
		double n4 = TERPOND[3];
		double n = getUnitaLocaliCompilate(new String[]{"B00101"});

		impostaTerrPonderata(TERPOND);

		// 1
		variabiliReg.add(AL_COSTI_SPS_EURO);
		// 2
		variabiliReg.add(CE_SPS_DIP_EURO);
		// 3
		double CVMIN_250000 = MIN(CVPROD_POS_EURO, 250000);
		variabiliReg.add(CVMIN_250000);
		// 4
		double CVMIN_300000 = MIN(CVPROD_POS_EURO, 300000);
		variabiliReg.add(CVMIN_300000);
		// 5
		double CVMIN_640000 = MIN(CVPROD_POS_EURO, 640000);
		variabiliReg.add(CVMIN_640000);
		// 6
		double CVMIN_700000 = MIN(CVPROD_POS_EURO, 700000);
		variabiliReg.add(CVMIN_700000);
		// 7
		variabiliReg.add(CVPROD_POS_EURO);
		// 8
		double CVP_CC14 = (n != 0) ? CVPROD_POS_EURO * ((n1 + n4) / n) : 0;
		variabiliReg.add(CVP_CC14);
		// 9
		variabiliReg.add(SOCI_COL_N);
		// 10
		variabiliReg.add(SOCI_COL_RETR);
		// 11
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		// 12
		double VBS_02_POND_EURO_250000 = Math.pow(MIN(VBS_EURO, 250000), 0.2) * POND;
		variabiliReg.add(VBS_02_POND_EURO_250000);
		// 13
		double VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO);
		// 14
		double VBS_03_POND_EURO_250000 = Math.pow(MIN(VBS_EURO, 250000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_250000);
		// 15
		double VBS_04_POND_EURO = Math.pow(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_POND_EURO);
		// 16
		double VBS_05_POND_EURO = Math.pow(VBS_EURO, 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO);
		// 17
		double VBS_05_POND_EURO_400000 = Math.pow(MIN(VBS_EURO, 400000), 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO_400000);
		// 18
		double VBS_LOG1 = Math.log10(VBS_EURO + 1) * POND;
		variabiliReg.add(VBS_LOG1);

		return variabiliReg;

	}

	/**
	 * Returns the nine homogeneous-group descriptions in order, with DESC_1 at index 0.
	 */
	public String[] getDescrizioniGruppiOmogenei() {

		String DESC_1 = "Ingrossi che effettuano prevalentemente vendita in sede al banco o a libero servizio (cash&carry)";
		String DESC_2 = "Ingrossi che effettuano in prevalenza vendita sul territorio indiretta (tramite agenti e/o rappresentanti, ecc.)";
		String DESC_3 = "Ingrossi che effettuano prevalentemente vendita in sede al banco o a libero servizio (cash&carry) per lo più di prodotti informatici";
		String DESC_4 = "Ingrossi che effettuano in prevalenza vendita sul territorio svolta direttamente dall'imprenditore (senza agenti e/o rappresentanti, ecc.) per lo più di prodotti elettronici e attrezzature per ufficio";
		String DESC_5 = "Ingrossi che effettuano in prevalenza vendita sul territorio tono, fax, on line, ecc. per lo più di prodotti informatici";
		String DESC_6 = "Ingrossi che effettuano in prevalenza vendita sul territorio svolta direttamente dall'imprenditore (senza agenti e/o rappresentanti, ecc.) per lo più di prodotti informatici";
		String DESC_7 = "Ingrossi che effettuano in prevalenza vendita sul territorio svolta direttamente dall'imprenditore (senza agenti e/o rappresentanti, ecc.)";
		String DESC_8 = "Ingrossi che effettuano in prevalenza vendita sul territorio tramite telefono, fax, on line, ecc.";
		String DESC_9 = "Ingrossi che effettuano prevalentemente vendita sul territorio per lo più di mobili per ufficio e negozi";

		return new String[] { DESC_1, DESC_2, DESC_3, DESC_4, DESC_5, DESC_6, DESC_7, DESC_8, DESC_9 };
	}

	/**
	 * Each call creates a new Fisher discriminant bound to this instance, so it can read this
	 * position's data through it.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * The regression matrices are loaded per cluster by a new loader bound to this calculation.
	 */
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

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
		// Scorporo is applied only on the regression side of the calculation.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Read against the numbering in getRegressione, entries 9 and 10 are SOCI_COL_N and
		// SOCI_COL_RETR. Reordering those adds therefore changes which variables are scorporo
		// targets.
		return new int[]{9, 10};
	}
}
