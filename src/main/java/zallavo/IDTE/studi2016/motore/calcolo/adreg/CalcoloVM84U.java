/*
 * Builds, from one position held in a Hashtable, the two input vectors for a wholesale-sector
 * calculation. getAD reads D and Z fields, sums groups of Z quotas and splits Z00301 into two
 * rounded parts. getRegressione derives costs, revenues and a month weighting, then adds many
 * powered, squared and capped variants of them. Each value's place in the returned vector is set
 * by the order of the add calls, so moving one add shifts every index after it, including index 4,
 * the one listed for scorporo. The remaining overrides hand the base Calcolo a fixed set of
 * modules: Fisher discriminant, per-cluster regression matrices, the direct ventili loader and the
 * Aggi2013 scorporo and save modules.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM84U extends Calcolo {

	public CalcoloVM84U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD()
			throws Exception {

		// The trailing comments record each value's index, and that index depends only on the
		// order of the add calls below.
		Vector<Double> variabiliAD = new Vector<Double>();

		double D02001 = this.getDoubleValue("D02001");

		double D01901 = this.getDoubleValue("D01901");

		double Z00101 = this.getDoubleValue("Z00101");

		double Z00201 = this.getDoubleValue("Z00201");

		double Z00301 = this.getDoubleValue("Z00301");

		double Z00401 = this.getDoubleValue("Z00401");

		double Z00501 = this.getDoubleValue("Z00501");

		double Z00701 = this.getDoubleValue("Z00701");

		double Z00802 = this.getDoubleValue("Z00802");

		double Z01201 = this.getDoubleValue("Z01201");

		double Z01301 = this.getDoubleValue("Z01301");

		double Z01401 = this.getDoubleValue("Z01401");

		double Z01501 = this.getDoubleValue("Z01501");

		double Z01601 = this.getDoubleValue("Z01601");

		double Z01701 = this.getDoubleValue("Z01701");

		double Z01801 = this.getDoubleValue("Z01801");

		double Z01901 = this.getDoubleValue("Z01901");

		double Z02001 = this.getDoubleValue("Z02001");

		double Z02101 = this.getDoubleValue("Z02101");

		double Z02201 = this.getDoubleValue("Z02201");

		double Z02301 = this.getDoubleValue("Z02301");

		double Z02501 = this.getDoubleValue("Z02501");

		double Z02701 = this.getDoubleValue("Z02701");

		double Z02801 = this.getDoubleValue("Z02801");

		double Z04401 = this.getDoubleValue("Z04401");

		double Z04501 = this.getDoubleValue("Z04501");

		double Z04801 = this.getDoubleValue("Z04801");

		double Z05001 = this.getDoubleValue("Z05001");

		variabiliAD.add(D02001); // [0] D02001

		// Sums B01001 over all local units. MAX floors the result at 0, so a negative total
		// becomes 0.0 instead of entering the vector.
		double CUM_DET_MQ = MAX(0.0, this.getSommaUnitaLocali("B01001"));
		variabiliAD.add(CUM_DET_MQ); // [1] CUM_DET_MQ

		// Adds twelve Z quotas into a single share. Only the Z variables named here are included,
		// and each of them is left out of the raw list at indices 6–16.
		double QZ_MERCE_DIVERSE_P = Z01401 + Z01501 + Z01601 + Z01701 + Z01801 + Z01901 + Z02001 + Z02101 + Z02201 + Z02501 + Z02701
				+ Z02801;

		variabiliAD.add(QZ_MERCE_DIVERSE_P); // [2] QZ_MERCE_DIVERSE_P

		double QZ_MERCE_OPER_MEZZI_P = Z01301 + Z02301;

		variabiliAD.add(QZ_MERCE_OPER_MEZZI_P); // [3] QZ_MERCE_OPER_MEZZI_P

		// Splits Z00301 into a new and a used part using the percentage D01901. The used part is
		// rounded to a whole number and the new part takes the remainder, so [4] plus [5] always
		// equals Z00301. Example: Z00301 = 35 and D01901 = 30 give round(10.5) = 11 used and 24
		// new.
		double QZ_TIPVEN_TERR_DIR_NUOVO_P = Z00301 - Math.round(D01901 * Z00301 / 100.0D);
		variabiliAD.add(QZ_TIPVEN_TERR_DIR_NUOVO_P); // [4]
														// QZ_TIPVEN_TERR_DIR_NUOVO_P

		double QZ_TIPVEN_TERR_DIR_USATO_P = Math.round(D01901 * Z00301 / 100.0);

		// This must stay the same rounded expression that is subtracted for [4]. If the two
		// differ, the parts no longer add up to Z00301.
		variabiliAD.add(QZ_TIPVEN_TERR_DIR_USATO_P); // [5]
														// QZ_TIPVEN_TERR_DIR_USATO_P

		variabiliAD.add(Z00101); // [6] Z00101
		// The remaining quotas go in unchanged at indices 6 through 16.
		variabiliAD.add(Z00201); // [7] Z00201
		variabiliAD.add(Z00401); // [8] Z00401
		variabiliAD.add(Z00501); // [9] Z00501
		variabiliAD.add(Z00701); // [10] Z00701
		variabiliAD.add(Z00802); // [11] Z00802
		variabiliAD.add(Z01201); // [12] Z01201
		variabiliAD.add(Z04401); // [13] Z04401
		variabiliAD.add(Z04501); // [14] Z04501
		variabiliAD.add(Z04801); // [15] Z04801
		variabiliAD.add(Z05001); // [16] Z05001

		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione()
			throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		// Builds the staff and premises cost amount from the position; both calls pass true.
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(this.posizione, true);
		double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO_2(true);

		// calcolo CVPROD_POS_EURO
		CVPROD cvProd = new CVPROD(this.posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		// If KNNUCV is present and equals "-1", KNMACV is added to the computed amount. Otherwise,
		// including when the key is missing, the computed CVPROD is dropped and replaced by the
		// value of KNNUCV.
		if (this.posizione.get("KNNUCV") != null && ((String) this.posizione.get("KNNUCV"))
				.equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");

		// TOT_COSTI is the base for indices 4 to 7. Index 4 is the variable named in
		// getElencoProgressiviVariabiliRegressioneDaScorporare.
		double TOT_COSTI = AL_COSTI_SPS_EURO + CVPROD_POS_EURO;

		// calcolo di VBS_EURO ---------------------------------------------
		VBS vBS = new VBS(this.posizione);
		double VBS_EURO = vBS.getVBS_EURO();

		// utilizzato da tutte le PONDMESI
		double POND = this.getPonderazioneMesi();

		// POND is passed to the staff count, so SOCI_COL_N is weighted by months in the same way
		// as the VBS variables.
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(this.posizione);

		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(POND); // SOCI_COL_N

		// Indices in order: 0 AL_COSTI_SPS_EURO, 1 its 0.96 power, 2 CVPROD, 3 SOCI_COL_N, 4
		// TOT_COSTI, 5 to 7 the TOT_COSTI variants, and from 8 on the VBS variants.
		variabiliReg.add(AL_COSTI_SPS_EURO);

		// Math.pow of a negative base with a fractional exponent returns NaN, so a negative cost
		// amount makes this entry NaN.
		double AL_COSTI_SPS_EURO_096 = Math.pow(AL_COSTI_SPS_EURO, 0.96);
		variabiliReg.add(AL_COSTI_SPS_EURO_096);

		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(SOCI_COL_N);
		variabiliReg.add(TOT_COSTI);

		double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
		variabiliReg.add(TOT_COSTI_098);

		double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);
		variabiliReg.add(TOT_COSTI_099);

		// Dividing by one million keeps the square on a scale near the other variables. Example:
		// TOT_COSTI = 200000 gives 4e10 / 1e6 = 40000.
		double TOT_COSTI_QUADRO = TOT_COSTI * TOT_COSTI / 1000000.0D;

		variabiliReg.add(TOT_COSTI_QUADRO);

		// Each VBS variant from here to the end is multiplied by POND, so a shorter period scales
		// all of them down by the same factor.
		double VBS_04_POND_EURO = Math.pow(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_POND_EURO);

		double VBS_05_POND_EURO = Math.pow(VBS_EURO, 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO);

		double VBS_06_POND_EURO = Math.pow(VBS_EURO, 0.6) * POND;
		variabiliReg.add(VBS_06_POND_EURO);

		// MIN is applied before the power, so revenue above the cap adds nothing. Example:
		// VBS_EURO = 250000 gives 210000^0.6 * POND, the same value as at exactly 210000.
		double VBS_06_POND_EURO_210000 = Math.pow(MIN(VBS_EURO, 210000.0D), 0.6) * POND;
		variabiliReg.add(VBS_06_POND_EURO_210000);

		double VBS_07_POND_EURO = Math.pow(VBS_EURO, 0.7) * POND;
		variabiliReg.add(VBS_07_POND_EURO);

		double VBS_07_POND_EURO_130000 = Math.pow(MIN(VBS_EURO, 130000.0D), 0.7) * POND;
		variabiliReg.add(VBS_07_POND_EURO_130000);

		double VBS_08_POND_EURO = Math.pow(VBS_EURO, 0.8) * POND;
		variabiliReg.add(VBS_08_POND_EURO);

		double VBS_08_POND_EURO_180000 = Math.pow(MIN(VBS_EURO, 180000.0D), 0.8) * POND;
		variabiliReg.add(VBS_08_POND_EURO_180000);

		double VBS_09_POND_EURO_160000 = Math.pow(MIN(VBS_EURO, 160000.0D), 0.9) * POND;
		variabiliReg.add(VBS_09_POND_EURO_160000);

		double VBS_POND_EURO = VBS_EURO * POND;
		variabiliReg.add(VBS_POND_EURO);

		// The linear capped variants follow the same rule: the value grows with VBS_EURO up to the
		// cap and then stays flat at cap * POND.
		double VBS_POND_EURO_140000 = MIN(VBS_EURO, 140000.0D) * POND;
		variabiliReg.add(VBS_POND_EURO_140000);

		// This cap is 1400000, ten times the one just before it, not 140000.
		double VBS_POND_EURO_1400000 = MIN(VBS_EURO, 1400000.0D) * POND;
		variabiliReg.add(VBS_POND_EURO_1400000);

		double VBS_POND_EURO_230000 = MIN(VBS_EURO, 230000.0D) * POND;
		variabiliReg.add(VBS_POND_EURO_230000);

		double VBS_POND_EURO_280000 = MIN(VBS_EURO, 280000.0D) * POND;
		variabiliReg.add(VBS_POND_EURO_280000); // [21] VBS_POND_EURO_280000

		double VBS_POND_EURO_300000 = MIN(VBS_EURO, 300000.0D) * POND;
		variabiliReg.add(VBS_POND_EURO_300000); // [22] VBS_POND_EURO_300000

		double VBS_POND_EURO_80000 = MIN(VBS_EURO, 80000.0D) * POND;
		variabiliReg.add(VBS_POND_EURO_80000); // [23] VBS_POND_EURO_80000

		double VBS_POND_EURO_90000 = MIN(VBS_EURO, 90000.0D) * POND;
		variabiliReg.add(VBS_POND_EURO_90000); // [24] VBS_POND_EURO_90000

		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// Builds a new array of 22 description strings on every call, in fixed order.
		String[] INGROSSO = {
				"Ingrossi che effettuano in prevalenza vendita sul territorio indiretta (tramite agenti e/o rappresentanti, ecc.) per lo più di macchinari",
				"Ingrossi che effettuano in prevalenza vendita sul territorio indiretta (tramite agenti e/o rappresentanti, ecc.) per lo più di utensili, ricambi, accessori e attrezzature varie",
				"Ingrossi che effettuano prevalentemente vendita in sede a libero servizio (cash&carry) per lo più di macchinari",
				"Ingrossi che effettuano in prevalenza vendita sul territorio generalmente senza agenti e/o rappresentanti, per lo più di macchinari",
				"Ingrossi che effettuano prevalentemente vendita in sede al banco",
				"Ingrossi con offerta prevalente di impianti industriali",
				"Ingrossi che effettuano in prevalenza vendita sul territorio indiretta (tramite agenti e/o rappresentanti, ecc.) per lo più di prodotti per l'industria elettronica, apparecchiature elettriche, ottica",
				"Ingrossi con offerta prevalente di macchinari per l'industria meccanica",
				"Ingrossi che effettuano in prevalenza vendita sul territorio svolta direttamente dall'imprenditore (senza agenti e/o rappresentanti, ecc.) per lo più di utensili, ricambi, accessori e attrezzature varie per l'industria meccanica",
				"Ingrossi che effettuano prevalentemente vendita in sede al banco per lo più di utensili, ricambi, accessori e attrezzature varie",
				"Ingrossi che effettuano prevalentemente vendita in sede a libero servizio (cash&carry)",
				"Ingrossi che effettuano prevalentemente vendita in sede al banco per lo più di prodotti per l'edilizia e ingegneria civile",
				"Ingrossi che effettuano in prevalenza vendita sul territorio generalmente senza agenti e/o rappresentanti, per lo più di utensili, ricambi, accessori e attrezzature varie",
				"Ingrossi che effettuano in prevalenza vendita sul territorio svolta direttamente dall'imprenditore (senza agenti e/o rappresentanti, ecc.) per lo più di macchinari",
				"Ingrossi che effettuano in prevalenza vendita sul territorio per lo più di prodotti per il settore del commercio e pubblici esercizi",
				"Ingrossi con offerta prevalente di utensili, ricambi, accessori e attrezzature varie per l'industria elettronica, apparecchiature elettriche, ottica",
				"Ingrossi che effettuano in prevalenza vendita sul territorio svolta direttamente dall'imprenditore (senza agenti e/o rappresentanti, ecc.) per lo più di macchinari usati ricondizionati",
				"Ingrossi che effettuano in prevalenza vendita sul territorio generalmente senza agenti e/o rappresentanti, per lo più di utensili, ricambi, accessori e attrezzature varie per l'industria meccanica",

				"Ingrossi che effettuano in prevalenza vendita sul territorio svolta direttamente dall'imprenditore (senza agenti e/o rappresentanti, ecc.)",
				"Ingrossi che effettuano prevalentemente vendita in sede al banco per lo più di prodotti per il settore del commercio e pubblici esercizi",
				"Ingrossi che effettuano in prevalenza vendita sul territorio indiretta (tramite agenti e/o rappresentanti, ecc.) per lo più di prodotti per l'industria meccanica",
				"Ingrossi che effettuano in prevalenza vendita sul territorio svolta direttamente dall'imprenditore (senza agenti e/o rappresentanti, ecc.) per lo più di prodotti per il settore dell'edilizia e ingegneria civile" };

		return INGROSSO;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Each module getter creates a new instance on every call. The ones that need the
		// position's values receive this calculation object.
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
		// Only the regression variables take part in scorporo. The indices involved come from the
		// method below.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Index 4 is TOT_COSTI in the vector from getRegressione.
		return new int[] { 4 };
	}

}
