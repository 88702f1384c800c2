/*
 * Supplies the study-specific inputs for the inherited CalcoloV2016 calculation, and the class
 * declares no fields of its own. getAD and getRegressione read declared values through inherited
 * getters and return them as vectors whose order fixes each variable's position. getRegressione
 * also combines cost-formula results, an optional override of CVPROD_POS_EURO taken from position
 * keys, municipal differentials rounded to four decimals, and the month weighting. The remaining
 * overrides answer the energy, water and garage interfaces from the same fields that the vectors
 * use.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IAutorimessa;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IConsumoEnergetico;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.ILitriAcqua;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG96U extends CalcoloV2016 implements IConsumoEnergetico, ILitriAcqua, IAutorimessa {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG96U 2015 - Versione 1_4.xls";

	public CalcoloWG96U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		// Entries are positional: the order of the add calls below gives each variable its index,
		// thirteen values in all.
		Vector<Double> variabiliAD = new Vector<Double>();
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");

		double E00201 = getDoubleValue("E00201");
		double E00602 = getDoubleValue("E00602");
		double E00702 = getDoubleValue("E00702");
		double E00802 = getDoubleValue("E00802");

		/* Sistemazione quadro D */
		double QCD_AUTOLAV_SELF_P = D00101;
		variabiliAD.add(new Double(QCD_AUTOLAV_SELF_P));

		double QCD_AUTOLAV_MANO_P = D00201;
		variabiliAD.add(new Double(QCD_AUTOLAV_MANO_P));

		double QCD_AUTOLAV_AUTOMAT_P = D00301;
		variabiliAD.add(new Double(QCD_AUTOLAV_AUTOMAT_P));

		double QCD_SOCCORSO_F3T_P = D00501;
		variabiliAD.add(new Double(QCD_SOCCORSO_F3T_P));

		double QCD_SOCCORSO_O3T_P = D00601;
		variabiliAD.add(new Double(QCD_SOCCORSO_O3T_P));

		/* Sistemazione quadro E */
		double QE_LAVAG_AUTO_SELF_N = E00201;
		variabiliAD.add(new Double(QE_LAVAG_AUTO_SELF_N));

		double METR_SOCC_F3T_N = E00602;
		variabiliAD.add(new Double(METR_SOCC_F3T_N));

		double METR_SOCC_F12T_N = E00702;
		variabiliAD.add(new Double(METR_SOCC_F12T_N));

		double METR_SOCC_O12T_N = E00802;
		variabiliAD.add(new Double(METR_SOCC_O12T_N));

		double ADD_N = getNumeroAddetti().getADD_N(this);
		variabiliAD.add(new Double(ADD_N));

		/* autorimesse */
		double AUTORIMESSE = D01001 + D01101;
		variabiliAD.add(new Double(AUTORIMESSE));

		/* Variabili aggiunte dal Professore */
		double CUM_B07_NEW = getSommaUnitaLocali("B00601_new1");
		variabiliAD.add(new Double(CUM_B07_NEW));

		double CUM_B08_NEW = getSommaUnitaLocali("B00601_new2");
		variabiliAD.add(new Double(CUM_B08_NEW));
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		// POND scales D02901, E00101 and the square root of VBS_EURO below.
		double POND = getPonderazioneMesi();

		double D02901 = getDoubleValue("D02901");
		double E00101 = getDoubleValue("E00101");

		ICosti formuleCosti = getCosti();
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();

		// A positive KNMACV is added to the computed value, for example 1000 + 200 = 1200.
		if (posizione.get("KNMACV") != null && getDoubleValue("KNMACV") > 0)
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		// Any KNNUCV other than "-1" replaces the value outright, discarding the KNMACV addition,
		// so "500" yields 500 whatever came before.
		if (posizione.get("KNNUCV") != null) {
			if (!((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
				CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		double CUM_CONS_ELETTR_KWH = getSommaUnitaLocali("B00501");
		// Only a positive MaggiorKWH raises the summed consumption; zero or negative values leave
		// it as summed.
		if (posizione.get("MaggiorKWH") != null && getDoubleValue("MaggiorKWH") > 0)
			CUM_CONS_ELETTR_KWH += getDoubleValue("MaggiorKWH");

		double DF2RET = 0;
		// Both differentials are read with the key B00101 and then rounded to four decimals before
		// they multiply other variables.
		DF2RET = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SGCOMP3, "B00101", new String[] {"B00101"}, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		
		double DF2RED = 0;
		DF2RED = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "B00101", new String[] {"B00101"}, false);
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);

		// Calcolo delle variabili richieste: spostare la dove si ritiene sia
		// giusto
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(new Double(AL_COSTI_SPS_EURO));

		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(new Double(CE_SPS_DIP_EURO));

		variabiliReg.add(new Double(CUM_CONS_ELETTR_KWH));

		variabiliReg.add(new Double(CVPROD_POS_EURO));

		double QCD_MAX_POSTO_POND = D02901 * POND;
		variabiliReg.add(new Double(QCD_MAX_POSTO_POND));

		double QE_IMP_AUTOL_POND = E00101 * POND;
		variabiliReg.add(new Double(QE_IMP_AUTOL_POND));

		INumeroAddetti numeroAdd = getNumeroAddetti();
		double SOCI_COL_RETR = numeroAdd.getSOCI_COL_N(this) * DF2RET;
		variabiliReg.add(new Double(SOCI_COL_RETR));

		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(new Double(TOTSER_CAN_OMAG_LIB_EURO));

		double TOT_COSTI = CVPROD_POS_EURO + TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		variabiliReg.add(new Double(TOT_COSTI));

		// MAX(1, …) keeps the logarithm defined and non-negative: a total of 0 gives log10(1) = 0,
		// so TOT_COSTI_LOG_REDD is 0, while a total of 10000 gives 4 × DF2RED.
		double TOT_COSTI_LOG = LOG10(MAX(1, TOT_COSTI));
		double TOT_COSTI_LOG_REDD = TOT_COSTI_LOG * DF2RED;
		variabiliReg.add(new Double(TOT_COSTI_LOG_REDD));

		double VBS_EURO = getVbs().getVBS_EURO();
		// Square root weighted by months, for example VBS_EURO 40000 gives 200 × POND.
		double VBS_05_POND_EURO = potenza(VBS_EURO, 0.5) * POND;
		variabiliReg.add(new Double(VBS_05_POND_EURO));
		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// The number is a position in the getRegressione vector, so inserting or reordering its
		// add calls changes which variable it selects.
		int[] ret = { 7 };

		return ret;
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile061() {
		// Range settings use the FILE_GENTR table keyed on B00101.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(SystemPath.FILE_GENTR, "B00101", new String[] {"B00101"}, false, false);
	}

	/* Parzio DEFINITIVO per Consumi */

	@Override
	public double getConsumoEnergetico() throws Exception {
		// Same local-unit sum as CUM_CONS_ELETTR_KWH in getRegressione, but without the MaggiorKWH
		// addition.
		return this.getSommaUnitaLocali("B00501");
	}

	/* Parzio DEFINITIVO per L'acqua */

	@Override
	public double getLitriAcqua() throws Exception {
		return getDoubleValue("D02601");
	}

	/* Parzio DEFINITIVO per le autorimesse */

	@Override
	public double getRicaviDaAutorimessa() throws Exception {
		double ricaviEAggi = this.getCompensiRicaviAggiDichiarati();
		double D01001 = this.getDoubleValue("D01001");
		double D01101 = this.getDoubleValue("D01101");
		// D01001 + D01101 is taken as a percentage of declared revenue, for example (10 + 15) ×
		// 80000 / 100 = 20000.
		double rivaviDaAutorimessa = (D01001 + D01101) * ricaviEAggi / 100;
		return rivaviDaAutorimessa;
	}

	@Override
	public double getNumeroPostiAutoDisponibili() throws Exception {
		// D02901 is the same field that getRegressione multiplies by POND for QCD_MAX_POSTO_POND.
		return this.getDoubleValue("D02901");
	}

}
