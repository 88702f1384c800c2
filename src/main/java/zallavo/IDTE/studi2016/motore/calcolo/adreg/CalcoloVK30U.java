/*
 * Builds the numeric input vectors for one study's computation from the declaration fields held by
 * the parent class. getAD returns six values. getRegressione first loads the territorial clusters
 * for field B00101 and passes them to impostaTerrPonderata. It then fills the regression vector
 * through the business or the professional branch, chosen by tipoReddito. Both branches use the
 * compiled local-unit count and the second and fifth cluster entries. Each value's position in a
 * vector follows the order of its add call, so reordering adds changes what each slot holds.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2016.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConEtaProf;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVK30U extends CalcoloV2016 implements IStudioConOreSettimane, IStudioConEtaProf {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VK30U 2015 - Versione 1_2.xls";

	public CalcoloVK30U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * The vector holds, in order, D01001, D01401, D01901, the sum of three fields, MONOCOMM and
	 * Z00701; D00301, D01201, D01301 and D04801 are read only to derive values.
	 */
	public Vector getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();
		double D00301 = getDoubleValue("D00301");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D04801 = getDoubleValue("D04801");

		double D01001 = getDoubleValue("D01001");
		variabiliAD.add(Double.valueOf(D01001));

		double D01401 = getDoubleValue("D01401");
		variabiliAD.add(Double.valueOf(D01401));

		double D01901 = getDoubleValue("D01901");
		variabiliAD.add(Double.valueOf(D01901));

		double MODATT_CAT_AERO_CARTE_P = D01201 + D01301 + D00301;
		variabiliAD.add(Double.valueOf(MODATT_CAT_AERO_CARTE_P));

		double MONOCOMM = 0;

		// Only a share strictly above 50 is kept: D04801 = 50 gives MONOCOMM 0, while 60 gives 60.
		if (D04801 > 50) {
			MONOCOMM = D04801;
		}

		variabiliAD.add(Double.valueOf(MONOCOMM));

		double Z00701 = getDoubleValue("Z00701");
		variabiliAD.add(Double.valueOf(Z00701));

		return variabiliAD;
	}

	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();
		String[] campiNecessariUnitaCompilata = { "B00101" };
		double[] TERPOND = this.getClustersTerritoriali(SystemPath.FILE_SGPROVTR, "B00101",
				campiNecessariUnitaCompilata, true, true);
		impostaTerrPonderata(TERPOND);

		// n2 and n5 are the second and fifth entries of TERPOND (indexes 1 and 4), which both
		// branches receive together with n.
		double n = getUnitaLocaliCompilate(campiNecessariUnitaCompilata);
		double n2 = TERPOND[1];
		double n5 = TERPOND[4];

		// 1 = impresa, 2 = professionista
		if (tipoReddito == 1) {

			calcolaRegressioneImpresa(variabiliReg, n, n2, n5);
		} else if (tipoReddito == 2) {

			calcolaRegressioneProfessionisti(variabiliReg, n, n2, n5);
		}
		else {
			// Any tipoReddito other than 1 or 2 stops the computation with an exception naming the
			// value and the study code.
			throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
		}
		return variabiliReg;
	}

	private void calcolaRegressioneImpresa(Vector<Double> variabiliReg, double n, double n2, double n5)
			throws Exception {

		// POND scales the four VBS powers added at the end of this method.
		final double POND = getPonderazioneMesi();

		ICosti formuleCosti = getCosti();
		double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
		variabiliReg.add(Double.valueOf(CE_SPS_DIP_EURO));

		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));

		double TEMPO_I = 0;

		// For an individual filer, the headcount is 1 plus the three A0x601 fields. Otherwise it
		// is the sum of four fields with no added 1. The correction factor times 2400 hours per
		// head gives TEMPO_I; for example, a headcount of 3 and a factor of 0.5 give 3600.
		if (isCodFisc()) {

			double A00601_NEW = getDoubleValue("A00601_NEW");
			double A00701_NEW = getDoubleValue("A00701_NEW");
			double A00801_NEW = getDoubleValue("A00801_NEW");

			double dividendo = 1 + A00601_NEW + A00701_NEW + A00801_NEW;

			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			double IFAT_CORR = fci.calcola(this, this, dividendo);
			TEMPO_I = IFAT_CORR * 2400 * dividendo;
		} else {

			double A00701_NEW = getDoubleValue("A00701_NEW");
			double A00801_NEW = getDoubleValue("A00801_NEW");
			double A00901_NEW = getDoubleValue("A00901_NEW");
			double A01001_NEW = getDoubleValue("A01001_NEW");

			double familiariSociOAssociati = A00701_NEW + A00801_NEW + A00901_NEW + A01001_NEW;

			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			double IFAT_CORR = fca.calcola(this, this, familiariSociOAssociati);
			TEMPO_I = IFAT_CORR * 2400 * familiariSociOAssociati;
		}

		variabiliReg.add(Double.valueOf(TEMPO_I));

		double TEMPO_I25 = 0;

		// TEMPO_I25 is the share of time falling in clusters 2 and 5: TEMPO_I 4800, n 4 and n2+n5
		// 1 give 1200. With n 0 and positive clusters, the full time is used; every other case
		// leaves 0.
		if (n > 0) {
			TEMPO_I25 = TEMPO_I * (n2 + n5) / n;
		} else if (n == 0 && (n2 + n5) > 0) {
			TEMPO_I25 = TEMPO_I;
		}

		variabiliReg.add(Double.valueOf(TEMPO_I25));

		double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
		double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
		double TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;
		variabiliReg.add(Double.valueOf(TOTSER_CAN_OMAG_LIB_EURO));

		// TOT_COSTI is the sum of the three cost figures already added above, so it repeats their
		// values in one further slot.
		double TOT_COSTI = CVPROD_POS_EURO + CE_SPS_DIP_EURO + TOTSER_CAN_OMAG_LIB_EURO;
		variabiliReg.add(Double.valueOf(TOT_COSTI));

		double VBS_EURO = getVbs().getVBS_EURO();

		// VBS_EURO is raised to 0.3, 0.5, 0.7 and 0.8 through potenza, each result scaled by POND
		// and added in that exponent order.
		double VBS_03_POND_EURO = potenza(VBS_EURO, 0.3) * POND;
		variabiliReg.add(Double.valueOf(VBS_03_POND_EURO));

		double VBS_05_POND_EURO = potenza(VBS_EURO, 0.5) * POND;
		variabiliReg.add(Double.valueOf(VBS_05_POND_EURO));

		double VBS_07_POND_EURO = potenza(VBS_EURO, 0.7) * POND;
		variabiliReg.add(Double.valueOf(VBS_07_POND_EURO));

		double VBS_08_POND_EURO = potenza(VBS_EURO, 0.8) * POND;
		variabiliReg.add(Double.valueOf(VBS_08_POND_EURO));
	}

	/**
	 * TEMPO_A is worked out first but added only after the three expense values, keeping the slot
	 * order G00901, G00801, SPSLAVTERZ, TEFINOA6, TEFINOA7, TEMPO_A, TEMPO_A25, TOT_SPE, VBS_PROF.
	 */
	private void calcolaRegressioneProfessionisti(Vector<Double> variabiliReg, double n, double n2, double n5)
			throws Exception {

		final double POND = getPonderazioneMesi();

		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		double G01401 = getDoubleValue("G01401");
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		double ETA_PROF = calcolaEtaProf();

		double TEMPO_A = 0;

		if (isCodFisc()) {

			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			// An individual professional counts as one head, so TEMPO_A is the factor times 2400.
			double FAT_CORR = fci.calcola(this, this, 1);
			TEMPO_A = FAT_CORR * 2400;
		} else {

			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			double FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			TEMPO_A = FAT_CORR * 2400 * A00601_PROF_NEW;
		}

		double SPSLAVTERZ = G00501 + G00601 + G00701;
		variabiliReg.add(Double.valueOf(G00901));
		variabiliReg.add(Double.valueOf(G00801));
		variabiliReg.add(Double.valueOf(SPSLAVTERZ));

		double TEFINOA6 = 0;

		// ETA_PROF 7 leaves TEFINOA6 at 0 but sets TEFINOA7 to TEMPO_A; at 8 or above, both stay
		// 0.
		if (ETA_PROF >= 0 && ETA_PROF <= 6) {
			TEFINOA6 = TEMPO_A;
		}

		variabiliReg.add(Double.valueOf(TEFINOA6));

		double TEFINOA7 = 0;

		if (ETA_PROF >= 0 && ETA_PROF <= 7) {
			TEFINOA7 = TEMPO_A;
		}

		variabiliReg.add(Double.valueOf(TEFINOA7));

		variabiliReg.add(Double.valueOf(TEMPO_A));

		double TEMPO_A25 = 0;

		// Same split as TEMPO_I25 in the business branch, applied to TEMPO_A.
		if (n > 0) {
			TEMPO_A25 = TEMPO_A * (n2 + n5) / n;
		} else if (n == 0 && (n2 + n5) > 0) {
			TEMPO_A25 = TEMPO_A;
		}

		variabiliReg.add(Double.valueOf(TEMPO_A25));

		double TOT_SPE = G00801 + G00901 + SPSLAVTERZ;
		variabiliReg.add(Double.valueOf(TOT_SPE));

		// Unlike the business branch, the revenue field is only scaled by POND, with no power
		// applied.
		double VBS_PROF = G01401 * POND;
		variabiliReg.add(Double.valueOf(VBS_PROF));
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		return "D05201";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D05301";
	}

	@Override
	public double calcolaEtaProf() throws Exception {

		double ETA_PROF = 0.;
		double PERIODO_IMPOSTA_COD = 2015;
		double ANNO_ALBO_N = getDoubleValue(CodiceCampo.ANNO_ALBO_N.getCodice());
		double INIZIO_ANNO_N = getDoubleValue(CodiceCampo.INIZIO_ANNO_N.getCodice());

		// When both year fields are 0 or less, the age stays 0.
		if (ANNO_ALBO_N > 0 || INIZIO_ANNO_N > 0) {

			// The later of the two years counts: 2010 and 2012 give 2015 - 2012 = 3, and a year
			// after 2015 is clamped to 0.
			ETA_PROF = PERIODO_IMPOSTA_COD - MAX(ANNO_ALBO_N, INIZIO_ANNO_N);

			if (ETA_PROF < 0) {
				ETA_PROF = 0.;
			}
		}

		return ETA_PROF;
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		// Uses the same territorial file, field list and flags as the cluster lookup in
		// getRegressione.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(SystemPath.FILE_SGPROVTR, "B00101",
				new String[] { "B00101" }, true, true);
	}
}
