/*
 * Turns one position's declared values into the two ordered numeric vectors used by the base
 * Calcolo engine: getAD builds the discriminant-analysis inputs from raw fields, 0/1 flags and
 * percentage splits, and getRegressione builds the regression inputs from accounting aggregates
 * raised to fractional powers and capped. Both methods read from the same posizione table passed
 * to the constructor, and each builds its own NumeroAddettiA16 rather than sharing one. The
 * remaining overrides choose the group descriptions, the Fisher discriminant, the per-cluster
 * matrix and ventile loaders, and the aggi and scorporo strategies, each returning a fresh object
 * per call.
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

/**
 * Specialisation of Calcolo whose only state is the posizione table handed to super; every
 * override below reads from it or passes this along.
 */
public class CalcoloWD14U extends Calcolo {

	public CalcoloWD14U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();
		
		double C00401 = this.getDoubleValue("C00401");
		double C00701 = this.getDoubleValue("C00701");
		double D01601 = this.getDoubleValue("D01601");
		double D01602 = this.getDoubleValue("D01602");
		double D01701 = this.getDoubleValue("D01701");
		double D01801 = this.getDoubleValue("D01801");
		double D01802 = this.getDoubleValue("D01802");
		double D02002 = this.getDoubleValue("D02002");
		double D02102 = this.getDoubleValue("D02102");
		double D02301 = this.getDoubleValue("D02301");
		double D02302 = this.getDoubleValue("D02302");
		double D02501 = this.getDoubleValue("D02501");
		double D02502 = this.getDoubleValue("D02502");
		double D03101 = this.getDoubleValue("D03101");
		double D03102 = this.getDoubleValue("D03102");
		double D03301 = this.getDoubleValue("D03301");
		double D03302 = this.getDoubleValue("D03302");
		double D03401 = this.getDoubleValue("D03401");
		double D03402 = this.getDoubleValue("D03402");
		double D03601 = this.getDoubleValue("D03601");
		double D03602 = this.getDoubleValue("D03602");
		double D04301 = this.getDoubleValue("D04301");
		double D04501 = this.getDoubleValue("D04501");
		double D04801 = this.getDoubleValue("D04801");
		double E00301 = this.getDoubleValue("E00301");
		double E00701 = this.getDoubleValue("E00701");
		double E00801 = this.getDoubleValue("E00801");
		double E00901 = this.getDoubleValue("E00901");
		double E01101 = this.getDoubleValue("E01101");
		double E01201 = this.getDoubleValue("E01201");
		double E01301 = this.getDoubleValue("E01301");
		double E01501 = this.getDoubleValue("E01501");
		double E01801 = this.getDoubleValue("E01801");
		double E02201 = this.getDoubleValue("E02201");
		double E02301 = this.getDoubleValue("E02301");
		double E02501 = this.getDoubleValue("E02501");
		double E02801 = this.getDoubleValue("E02801");
		double D03703 = this.getDoubleValue("D03703");
		double D03803 = this.getDoubleValue("D03803");
		double D03903 = this.getDoubleValue("D03903");
		double D04003 = this.getDoubleValue("D04003");
		double D04103 = this.getDoubleValue("D04103");

		// Each flag below starts at 0 and becomes 1 only when some listed field equals exactly 1;
		// a value such as 2 or 0.5 leaves it at 0.
		double ALTRE_LAVORAZIONI_AT = 0;

		if (D03703 == 1 || D03803 == 1 || D03903 == 1 || D04003 == 1
				|| D04103 == 1)
			ALTRE_LAVORAZIONI_AT = 1;

		double D01603 = this.getDoubleValue("D01603");
		double D01703 = this.getDoubleValue("D01703");
		double D01803 = this.getDoubleValue("D01803");
		double D01903 = this.getDoubleValue("D01903");
		double D02003 = this.getDoubleValue("D02003");
		double D02103 = this.getDoubleValue("D02103");
		double D02303 = this.getDoubleValue("D02303");
		double D02503 = this.getDoubleValue("D02503");
		double D02603 = this.getDoubleValue("D02603");
		double D02703 = this.getDoubleValue("D02703");
		double D02803 = this.getDoubleValue("D02803");
		double D02903 = this.getDoubleValue("D02903");

		double FILATURA_AT = 0;

		if (D01603 == 1 || D01703 == 1 || D01803 == 1 || D01903 == 1
				|| D02003 == 1 || D02103 == 1 || D02303 == 1 || D02503 == 1
				|| D02603 == 1 || D02703 == 1 || D02803 == 1 || D02903 == 1)
			FILATURA_AT = 1;

		double D01201 = this.getDoubleValue("D01201");
		double D01301 = this.getDoubleValue("D01301");
		double D01401 = this.getDoubleValue("D01401");
		double D01501 = this.getDoubleValue("D01501");

		double LAVORAZIONI_ALTE_CP = 0;

		if (D01201 == 1 || D01301 == 1 || D01401 == 1 || D01501 == 1)
			LAVORAZIONI_ALTE_CP = 1;

		NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);

		// DIP_N is read without arguments, while ADD_N depends on the month weighting and the
		// codice-fiscale check inherited from Calcolo.
		double DIP_N = numeroAddettiA16.getDIP_N();
		double ADD_N = numeroAddettiA16.getADD_N(this.getPonderazioneMesi(),
				this.isCodFisc());

		// Example: DIP_N 0 and ADD_N 2.0 gives 1; DIP_N 0 and ADD_N 2.5, or any nonzero DIP_N,
		// gives 0.
		double NO_DIPEN = 0;

		// nessun dipendente e al massimo due addetti
		if (DIP_N == 0 && ADD_N <= 2)
			NO_DIPEN = 1;

		double D04601 = this.getDoubleValue("D04601");
		double D04901 = this.getDoubleValue("D04901");
		double P_ARREDO = D04601 + D04901;
		double D05301 = this.getDoubleValue("D05301");
		double D05401 = this.getDoubleValue("D05401");
		double C00101 = this.getDoubleValue("C00101");
		double P_MAGTES = D05301 + D05401;
		// The combined D05301+D05401 total is split by the C00101 and C00201 percentages; with
		// P_MAGTES 40 and C00101 75 the CP share is 30, and with C00201 25 the CT share is 10.
		double P_MAGTES_CP = P_MAGTES * C00101 / 100;
		double C00201 = this.getDoubleValue("C00201");
		double P_MAGTES_CT = P_MAGTES * C00201 / 100;

		double D03103 = this.getDoubleValue("D03103");
		double D03203 = this.getDoubleValue("D03203");
		double D03303 = this.getDoubleValue("D03303");
		double D03403 = this.getDoubleValue("D03403");
		double D03503 = this.getDoubleValue("D03503");

		double TESSITURA_AT = 0;

		if (D03103 == 1 || D03203 == 1 || D03303 == 1 || D03403 == 1
				|| D03503 == 1)
			TESSITURA_AT = 1;

		// From here the add order is the vector layout; TESSITURA_AT is computed after the
		// percentage shares but is still appended last.
		variabiliAD.add(C00401);
		variabiliAD.add(C00701);

		variabiliAD.add(D01601);
		variabiliAD.add(D01602);
		variabiliAD.add(D01701);
		variabiliAD.add(D01801);
		variabiliAD.add(D01802);
		variabiliAD.add(D02002);
		variabiliAD.add(D02102);
		variabiliAD.add(D02301);
		variabiliAD.add(D02302);
		variabiliAD.add(D02501);
		variabiliAD.add(D02502);
		variabiliAD.add(D03101);
		variabiliAD.add(D03102);
		variabiliAD.add(D03301);
		variabiliAD.add(D03302);
		variabiliAD.add(D03401);
		variabiliAD.add(D03402);
		variabiliAD.add(D03601);
		variabiliAD.add(D03602);
		variabiliAD.add(D04301);
		variabiliAD.add(D04501);
		variabiliAD.add(D04801);

		variabiliAD.add(E00301);
		variabiliAD.add(E00701);
		variabiliAD.add(E00801);
		variabiliAD.add(E00901);
		variabiliAD.add(E01101);
		variabiliAD.add(E01201);
		variabiliAD.add(E01301);
		variabiliAD.add(E01501);
		variabiliAD.add(E01801);
		variabiliAD.add(E02201);
		variabiliAD.add(E02301);
		variabiliAD.add(E02501);
		variabiliAD.add(E02801);

		variabiliAD.add(ALTRE_LAVORAZIONI_AT);
		variabiliAD.add(FILATURA_AT);
		variabiliAD.add(LAVORAZIONI_ALTE_CP);

		variabiliAD.add(NO_DIPEN);

		variabiliAD.add(P_ARREDO);
		variabiliAD.add(P_MAGTES_CP);
		variabiliAD.add(P_MAGTES_CT);
		variabiliAD.add(TESSITURA_AT);
		
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();
		
		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(this.posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB_2();

		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(this.posizione, true);
		// The same true flag is passed both to the constructor and to getMAX_CE_SPS_DIP_EURO.
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);

		// Example: TOTSER 10000 and CE_SPS_DIP 5000 give AL_COSTI_SPS_EURO 15000.
		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		CVPROD cvProd = new CVPROD(this.posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// KNMACV is added before the 0.95 power, so both CVPROD_POS_EURO and every TOT_COSTI term
		// include it.
		CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
		double CVPROD_POS_EURO_095 = Math.pow(CVPROD_POS_EURO, 0.95);

		double SOCI_COL_RETR = 0;
		double SOCI_COL_N = 0;
		double df2ret = this
				.getSommaDifferenzialiComunali(
						SystemPath.FILE_DIFFERENZIALI_SDCOMP3, "B00101",
						new String[] { "B00101" }, false);
		// df2ret is passed through roundSas8 with 4 before use, so SOCI_COL_RETR is built from
		// that processed value rather than the raw sum.
		df2ret = CalcoliUtili.roundSas8(df2ret, 4);
		// The same month weighting scales SOCI_COL_N and every STOCK and VBS term below.
		double pond = this.getPonderazioneMesi();
		NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(this.posizione);
		SOCI_COL_N = numeroAddettiA16.getSOCI_COL_N(pond);
		SOCI_COL_RETR = SOCI_COL_N * df2ret;

		VBS vbs = new VBS(this.posizione);
		double VBS_EURO = vbs.getVBS_EURO();

		double Z00102 = this.getDoubleValue("Z00102");
		// The stock terms are not floored at 1000 like the VBS terms; a negative VETUSTA_O9 makes
		// Math.pow with a fractional exponent return NaN.
		double VETUSTA_O9 = MIN(Z00102, VBS_EURO);
		// Example: VETUSTA_O9 200000 stays under the 1090000 cap, giving 200000^0.8 times pond,
		// but the 124000 cap below cuts it to 124000^0.9 times pond.
		double STOCK_O9_08_1090000 = Math.pow(MIN(VETUSTA_O9, 1090000), 0.8)
				* pond;
		double STOCK_O9_09_124000 = Math.pow(MIN(VETUSTA_O9, 124000), 0.9)
				* pond;
		double STOCK_O9_POND_08 = Math.pow(VETUSTA_O9, 0.8) * pond;
		double STOCK_O9_POND_09 = Math.pow(VETUSTA_O9, 0.9) * pond;
		// TOT_COSTI is CVPROD_POS_EURO plus AL_COSTI_SPS_EURO, so subtracting CE_SPS_DIP_EURO
		// leaves CVPROD_POS_EURO plus TOTSER_CAN_OMAG_LIB_EURO; with CVPROD 50000 and the numbers
		// above, TOT_COSTI is 65000 and the NOSPSDIP total is 60000.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		// A negative total turns these fractional powers into NaN.
		double TOT_COSTI_09 = Math.pow(TOT_COSTI, 0.9);
		double TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);
		double TOT_COSTI_097 = Math.pow(TOT_COSTI, 0.97);
		double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
		double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		double TOT_COSTI_NOSPSDIP_095 = Math.pow(TOT_COSTI_NOSPSDIP, 0.95);
		double TOT_COSTI_NOSPSDIP_097 = Math.pow(TOT_COSTI_NOSPSDIP, 0.97);
		// VBS terms first raise VBS_EURO to at least 1000 and then, where a suffix names one, cap
		// it: VBS_EURO 500 gives 1000^0.5, about 31.62, times pond, while VBS_EURO 200000 keeps
		// 200000^0.9 under the 204000 cap but becomes 124000^0.9 under the 124000 cap.
		double VBS_05_POND_EURO = Math.pow(MAX(VBS_EURO, 1000), 0.5) * pond;
		double VBS_08_POND_EURO = Math.pow(MAX(VBS_EURO, 1000), 0.8) * pond;
		double VBS_08_POND_EURO_1090000 = Math.pow(MIN(MAX(VBS_EURO, 1000),
				1090000), 0.8)
				* pond;
		double VBS_08_POND_EURO_625000 = Math.pow(MIN(MAX(VBS_EURO, 1000),
				625000), 0.8)
				* pond;
		double VBS_09_POND_EURO = Math.pow(MAX(VBS_EURO, 1000), 0.9) * pond;
		double VBS_09_POND_EURO_124000 = Math.pow(MIN(MAX(VBS_EURO, 1000),
				124000), 0.9)
				* pond;
		double VBS_09_POND_EURO_204000 = Math.pow(MIN(MAX(VBS_EURO, 1000),
				204000), 0.9)
				* pond;
		double VBS_09_POND_EURO_300000 = Math.pow(MIN(MAX(VBS_EURO, 1000),
				300000), 0.9)
				* pond;
		double VBS_09_POND_EURO_730000 = Math.pow(MIN(MAX(VBS_EURO, 1000),
				730000), 0.9)
				* pond;
		// This term is capped and weighted but not raised to a power.
		double VBS_POND_EURO_640000 = MIN(MAX(VBS_EURO, 1000), 640000) * pond;
		
		// Add order defines the regression vector layout, alphabetical by variable name; inserting
		// or moving an entry shifts the position of every later one.
		variabiliReg.add(AL_COSTI_SPS_EURO);
		variabiliReg.add(CE_SPS_DIP_EURO);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(CVPROD_POS_EURO_095);
		variabiliReg.add(SOCI_COL_N);
		variabiliReg.add(SOCI_COL_RETR);
		variabiliReg.add(STOCK_O9_08_1090000);
		variabiliReg.add(STOCK_O9_09_124000);
		variabiliReg.add(STOCK_O9_POND_08);
		variabiliReg.add(STOCK_O9_POND_09);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.add(TOT_COSTI_09);
		variabiliReg.add(TOT_COSTI_095);
		variabiliReg.add(TOT_COSTI_097);
		variabiliReg.add(TOT_COSTI_098);
		variabiliReg.add(TOT_COSTI_099);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_095);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_097);
		variabiliReg.add(VBS_05_POND_EURO);
		variabiliReg.add(VBS_08_POND_EURO);
		variabiliReg.add(VBS_08_POND_EURO_1090000);
		variabiliReg.add(VBS_08_POND_EURO_625000);
		variabiliReg.add(VBS_09_POND_EURO);
		variabiliReg.add(VBS_09_POND_EURO_124000);
		variabiliReg.add(VBS_09_POND_EURO_204000);
		variabiliReg.add(VBS_09_POND_EURO_300000);
		variabiliReg.add(VBS_09_POND_EURO_730000);
		variabiliReg.add(VBS_POND_EURO_640000);
		
		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		String[] descrizioniGO = {
				"Imprese operanti in conto terzi specializzate nella tessitura di tessuti ortogonali", // 0
				"Imprese operanti in conto terzi specializzate nella tessitura soprattutto di tessuti a maglia", // 1
				"Imprese operanti in conto terzi specializzate nella roccatura dei filati", // 2
				"Converter", // 3
				"Imprese operanti prevalentemente in conto proprio specializzate nella tessitura soprattutto di tessuti a maglia", // 4
				"Imprese operanti in conto terzi specializzate nella filatura pettinata", // 5
				"Piccole imprese operanti in conto terzi specializzate nella roccatura dei filati", // 6
				"Imprese operanti in conto proprio specializzate nella produzione di tessuti ortogonali", // 7
				"Piccole imprese operanti in conto terzi specializzate nella tessitura, soprattutto di tessuti a maglia",// 8
				"Imprese operanti in conto terzi specializzate nella torcitura e ritorcitura", // 9
				"Piccole imprese operanti in conto terzi specializzate nella tessitura di tessuti ortogonali", // 10
				"Imprese con prevalente lavorazione del rigenerato", // 11
				"Imprese operanti in conto terzi specializzate nell'orditura", // 12
				"Imprese operanti in conto terzi specializzate nella filatura cardata", // 13
				"Imprese operanti in conto proprio specializzate nella torcitura e ritorcitura" // 14
		};
		return descrizioniGO;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Regression matrices are loaded per cluster, again with access to this calculator.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// This module and the aggi-calculability module below take no reference to the calculator,
		// unlike the scorporo coefficient module.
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
		// The no-approximation method is selected for splitting values; it receives no constructor
		// arguments.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Scorporo is limited to the regression part, which fits with only regression progressives
		// being listed below.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // Both numbers are fixed, so they must be kept in step by hand with the regression vector
        // layout built in getRegressione.
        return new int[] { 5, 6 };
	}
}
