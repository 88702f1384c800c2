/*
 * Builds the numeric inputs for one calculation run from a position record held in a Hashtable,
 * and picks the modules that the inherited Calcolo machinery uses for the later stages. getAD
 * reads answer fields and derives shares, surfaces and staff counts. It splits them by whether
 * isMonopunto reports a single point for "B00301", and returns them as an ordered vector.
 * getRegressione derives monetary, logarithmic and territorial terms and returns a second ordered
 * vector, where position alone identifies each value. Both methods read the same inherited
 * posizione map and superclass helpers such as getDoubleValue. The remaining overrides return
 * group descriptions, fresh module instances, a scorporo type and the regression positions to
 * scorporo.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u.DisminutiService;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u.PercentualeTerritorioService;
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.mixed.CaricatoreMatriciRegrDirettoClusterizzataMixed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Concrete Calcolo that supplies only data-building methods and module choices; every helper it
 * calls unqualified, such as getDoubleValue, isMonopunto, getSommaUnitaLocali and MIN, comes from
 * the superclass because none is declared or statically imported here.
 */
public class CalcoloWM05U extends Calcolo {

	/**
	 * Does nothing beyond the superclass constructor, which may throw. All field reading happens
	 * later, in getAD and getRegressione, through the inherited posizione field and
	 * getDoubleValue.
	 */
	public CalcoloWM05U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 31 doubles in a fixed order. The caller sees only positions, not the local names, so
	 * inserting, removing or reordering any add at the end of this method shifts the meaning of
	 * every later slot.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		// The single-point flag is computed once here and reused by both staff counts and by the
		// W_MONO and W_MULTI shares. The surface fields below call isMonopunto again with the same
		// argument instead of reading this flag.
		boolean isMonoPunto = isMonopunto(new String[]{"B00301"});
		String codiceFiscale = getCodiceFiscale();
		// Within getAD, pond is used only as a lower bound for whichever staff count is filled.
		double pond = getPonderazioneMesi();

		// Each D and Z code is read as a raw number. The shares derived from them are handled as
		// percentages, which is why most derived values below subtract from 100 or divide by 100.
		double D01601 = getDoubleValue("D01601");
		double D02001 = getDoubleValue("D02001");
		double D04101 = getDoubleValue("D04101");
		double D04201 = getDoubleValue("D04201");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01501 = getDoubleValue("D01501");
		double D00701 = getDoubleValue("D00701");
		double D04301 = getDoubleValue("D04301");

		// Multi-point surfaces. When isMonopunto is false, MLV_MAG_MQ and MLV_VEN_MQ hold the sums
		// over local units of B00401 and B00301; otherwise both are 0. The ULV pair below uses the
		// opposite test on the same sums, so the two pairs divide those values by the flag.
		double MLV_MAG_MQ    = ! isMonopunto(new String[]{"B00301"}) ? getSommaUnitaLocali("B00401") : 0;
		double MLV_VEN_MQ    = ! isMonopunto(new String[]{"B00301"}) ? getSommaUnitaLocali("B00301") : 0;
		// Non-zero only when D04101 + D04201 is positive and the four listed shares leave a
		// positive remainder of 100. Example: a sum of 1 with shares 10, 20, 30 and 40 leaves 0,
		// so the result is 0; with D00701 at 30 the remainder is 10 and D04301 is returned.
		double MODORG_FRANC_COSTR_P = D04101 + D04201 > 0 && 100 - D01201 - D01301 - D01501 - D00701 > 0 ? D04301 : 0;
		// Staff count for multi-point records; it is forced to 0 for single-point records, and
		// U_NUM_ADD_N below mirrors it.
		double M_NUM_ADD_N;
		if (isMonoPunto) {
			M_NUM_ADD_N = 0;
		} else {
			// A fresh NumeroAddettiA12 is built from posizione in each branch that needs it. The
			// only thing that chooses the boolean passed to getADD_N is the length of the codice
			// fiscale string: 16 characters selects true, any other length selects false.
			NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
			if (codiceFiscale.length() == 16) {
				// Persona fisica
				M_NUM_ADD_N = numeroAddettiA12.getADD_N(pond, true);
			} else {
				M_NUM_ADD_N = numeroAddettiA12.getADD_N(pond, false);
			}
			// Floors the count at pond. With pond 1.0, a computed 0.4 becomes 1.0, while a
			// computed 3.0 stays 3.0.
			if (M_NUM_ADD_N < pond) {
				M_NUM_ADD_N = pond;
			}
		}
		// Single-point surfaces: the same two unit-level sums as the MLV pair, taken only when
		// isMonopunto returns true and 0 otherwise.
		double ULV_MAG_MQ    = isMonopunto(new String[]{"B00301"}) ? getSommaUnitaLocali("B00401") : 0;
		double ULV_VEN_MQ    = isMonopunto(new String[]{"B00301"}) ? getSommaUnitaLocali("B00301") : 0;
		double U_NUM_ADD_N;
		// Inverse of the multi-point block: the same getADD_N call and pond floor, applied only to
		// single-point records. Because both blocks test the same cached flag, exactly one of
		// M_NUM_ADD_N and U_NUM_ADD_N carries the count for any record, and the other is 0.
		if ( ! isMonoPunto) {
			U_NUM_ADD_N = 0;
		} else {
			NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
			if (codiceFiscale.length() == 16) {
				// Persona fisica
				U_NUM_ADD_N = numeroAddettiA12.getADD_N(pond, true);
			} else {
				U_NUM_ADD_N = numeroAddettiA12.getADD_N(pond, false);
			}
			if (U_NUM_ADD_N < pond) {
				U_NUM_ADD_N = pond;
			}
		}

		// Franchising shares. When D04101 + D04201 is positive, the category shares are copied
		// into the FRANC slots; otherwise those slots are 0. The W_MERCE slots below take the same
		// shares only when the sum is exactly 0, so a record feeds one set or the other, and a
		// negative sum fills neither.
		double W_ABB_B_FRANC_P = D04101 + D04201 > 0 ? D00701 : 0;
		double W_ABB_INTIMO_D_FRANC_P = D04101 + D04201 > 0 ? D01301 : 0;
		double W_ABB_INTIMO_U_FRANC_P = D04101 + D04201 > 0 ? D01201 : 0;
		// Residual share: 100 minus the four listed shares, with no clamping. Shares of 10, 20, 30
		// and 30 give 10; shares totalling 110 give -10.
		double W_ALTRO_FRANC_P = D04101 + D04201 > 0 ? 100 - D01201 - D01301 - D01501 - D00701 : 0;
		double W_CALZA_FRANC_P = D04101 + D04201 > 0 ? D01501 : 0;
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D01101 = getDoubleValue("D01101");
		// Fine-lusso shares scale a category share by the combined Z00101 + Z00201 percentage. Z
		// values of 10 and 20, with D00501 + D00601 + D01101 equal to 50, give 30 * 50 / 100 = 15.
		// The calzature and pelletterie variants below apply the same scaling to their own D
		// codes, and all three ignore the franchising and single-point tests.
		double W_FINE_LUSSO_ABBIGLIAMENTO_P = (Z00101 + Z00201) * (D00501 + D00601 + D01101) / 100;
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double W_FINE_LUSSO_CALZATURE_P = (Z00101 + Z00201) * (D01701 + D01801) / 100;
		double D01401 = getDoubleValue("D01401");
		double W_FINE_LUSSO_PELLETTERIE_P = (Z00101 + Z00201) * D01401 / 100;
		// Merce shares are the complement of the franchising block: they copy the category shares
		// only when D04101 + D04201 is exactly 0.
		double W_MERCE_ABB_B_P = D04101 + D04201 == 0 ? D00701 : 0;
		double W_MERCE_ABB_INTIMO_D_P = D04101 + D04201 == 0 ? D01301 : 0;
		double W_MERCE_ABB_INTIMO_U_P = D04101 + D04201 == 0 ? D01201 : 0;
		double D01901 = getDoubleValue("D01901");
		double W_MERCE_CALZATURA_B_P = Math.pow(D01901, 2) / 100;
		double W_MERCE_CALZA_P = D04101 + D04201 == 0 ? D01501 : 0;
		// Keeps only the pelletteria part outside the fine-lusso percentage, and is gated on the
		// zero-franchising test. D01401 of 40 with Z values summing to 30 gives 40 * 70 / 100 =
		// 28.
		double W_MERCE_PELLETT_P = D04101 + D04201 == 0 ? D01401 * (100 - Z00101 - Z00201) / 100 : 0;
		// The W_MONO slots are 0 unless the record is single-point. Most of them scale a category
		// share by the non-fine-lusso remainder, 100 - Z00101 - Z00201.
		double W_MONO_ABB_ESTERNO_D_P = isMonoPunto ? D00601 * (100 - Z00101 - Z00201) / 100 : 0;
		double W_MONO_ABB_ESTERNO_U_P = isMonoPunto ? D00501 * D00501 / 100 : 0;
		// The two single-point calzatura slots also require the zero-franchising test, so a
		// single-point record with D04101 + D04201 above 0 gets 0 in both.
		double W_MONO_CALZATURA_D_P = isMonoPunto && D04101 + D04201 == 0 ? D01801 * (100 - Z00101 - Z00201) / 100 : 0;
		double W_MONO_CALZATURA_U_P = isMonoPunto && D04101 + D04201 == 0 ? D01701 * (100 - Z00101 - Z00201) / 100 : 0;
		double W_MONO_CAMICIA_D_P = isMonoPunto ? D01101 * (100 - Z00101 - Z00201) / 100 : 0;
		double D01001 = getDoubleValue("D01001");
		double W_MONO_CAMICIA_U_P = isMonoPunto ? D01001 * D01001 / 100 : 0;
		// The W_MULTI slots repeat the calzatura formula for multi-point records without any
		// franchising gate. A record can therefore fill these or the W_MONO_CALZATURA pair, never
		// both, and a franchised single-point record fills neither.
		double W_MULTI_CALZATURA_D_P = ! isMonoPunto ? D01801 * (100 - Z00101 - Z00201) / 100 : 0;
		double W_MULTI_CALZATURA_U_P = ! isMonoPunto ? D01701 * (100 - Z00101 - Z00201) / 100 : 0;

		// Autoboxing wraps each double in a Double. NaN or infinite values that arise from the
		// inputs are appended unchanged, because nothing in this method checks them.
		variabiliAD.add(D01601);
		variabiliAD.add(D02001);
		variabiliAD.add(MLV_MAG_MQ);
		variabiliAD.add(MLV_VEN_MQ);
		variabiliAD.add(MODORG_FRANC_COSTR_P);
		variabiliAD.add(M_NUM_ADD_N);
		variabiliAD.add(ULV_MAG_MQ);
		variabiliAD.add(ULV_VEN_MQ);
		variabiliAD.add(U_NUM_ADD_N);
		variabiliAD.add(W_ABB_B_FRANC_P);
		variabiliAD.add(W_ABB_INTIMO_D_FRANC_P);
		variabiliAD.add(W_ABB_INTIMO_U_FRANC_P);
		variabiliAD.add(W_ALTRO_FRANC_P);
		variabiliAD.add(W_CALZA_FRANC_P);
		variabiliAD.add(W_FINE_LUSSO_ABBIGLIAMENTO_P);
		variabiliAD.add(W_FINE_LUSSO_CALZATURE_P);
		variabiliAD.add(W_FINE_LUSSO_PELLETTERIE_P);
		variabiliAD.add(W_MERCE_ABB_B_P);
		variabiliAD.add(W_MERCE_ABB_INTIMO_D_P);
		variabiliAD.add(W_MERCE_ABB_INTIMO_U_P);
		variabiliAD.add(W_MERCE_CALZATURA_B_P);
		variabiliAD.add(W_MERCE_CALZA_P);
		variabiliAD.add(W_MERCE_PELLETT_P);
		variabiliAD.add(W_MONO_ABB_ESTERNO_D_P);
		variabiliAD.add(W_MONO_ABB_ESTERNO_U_P);
		variabiliAD.add(W_MONO_CALZATURA_D_P);
		variabiliAD.add(W_MONO_CALZATURA_U_P);
		variabiliAD.add(W_MONO_CAMICIA_D_P);
		variabiliAD.add(W_MONO_CAMICIA_U_P);
		variabiliAD.add(W_MULTI_CALZATURA_D_P);
		variabiliAD.add(W_MULTI_CALZATURA_U_P);

		// A new Vector is built on every call, so the caller receives its own instance.
		return variabiliAD;
	}

	/**
	 * Builds the regression vector: 14 base terms first, then a long fixed list of territorial
	 * terms, each scaled from SCVPROD_POS_EURO. Positions are all that identify the values, and
	 * getElencoProgressiviVariabiliRegressioneDaScorporare refers to entries by those positions.
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		// The CE_SPS_DIP result is used twice: added alone as the first entry, and included in
		// SAL_COSTI_SPS_EURO.
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double SCE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);
		CVPROD cvProd = new CVPROD(posizione);
		double SCVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// KNNUCV decides the base amount used by many later terms. When it holds "-1" (compared
		// ignoring case), KNMACV is added to the computed CVPROD value. In every other case,
		// including an absent key, the computed value is discarded and replaced by
		// getDoubleValue("KNNUCV"). The null check guards equalsIgnoreCase, and a non-String value
		// under that key would fail the cast with ClassCastException.
		if (posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			SCVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			SCVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		// The product of municipal differentials from FILE_DIFFERENZIALI_SMCOMP2 becomes a factor
		// by dividing by 100 and rounding to four places with roundSas8. For example, a product of
		// 105.123456 gives 1.0512.
		double prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101", new String[]{"B00101"}, "B01201");
		double df2ret = CalcoliUtili.roundSas8(prodottoDifferenzialiComunali / 100f, 4);
		double pond = getPonderazioneMesi();
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		// SSOCI_COL_N is scaled by the differential factor for SSOCI_COL_RETR and is also appended
		// raw as the last base term. A value of 2 with a factor of 1.0512 gives 2.1024.
		double SSOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(pond);
		double SSOCI_COL_RETR = SSOCI_COL_N * df2ret;
		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
		double STOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		// Adding 10 before log10 means a VBS of 0 gives log10(10) = 1 rather than -Infinity, and
		// the result is then multiplied by pond. A VBS of 990 gives log10(1000) = 3, times pond; a
		// VBS of exactly -10 would give -Infinity.
		double SVBS_LOG = Math.log10(VBS_EURO + 10) * pond;
		// The conditional sum over local units is multiplied by SCVPROD_POS_EURO and divided by
		// 100, so a returned 25 yields a quarter of that amount. CC14 passes bounds 1 and 4, and
		// CC5 passes 5 and 5, with the same file and codes in both calls.
		double SCVP_CC14 = SCVPROD_POS_EURO * getSommaCondizionataUnitaLocaliTerritorialeWM05U(SystemPath.FILE_COMTR, "B00101", "B01201", "B00101", 1, 4) / 100f;
		double SCVP_CC5 = SCVPROD_POS_EURO * getSommaCondizionataUnitaLocaliTerritorialeWM05U(SystemPath.FILE_COMTR, "B00101", "B01201", "B00101", 5, 5) / 100f;
		// Capped variants replace VBS by the cap before taking the log. A VBS of 200000 gives
		// log10(70010) for the first and log10(100010) for the second; below 70000 both equal
		// SVBS_LOG.
		double SVBS_LOG_70000 = Math.log10(MIN(VBS_EURO, 70000d) + 10) * pond;
		double SVBS_LOG_100000 = Math.log10(MIN(VBS_EURO, 100000d) + 10) * pond;
		// Power terms use exponents 0.4 and 0.3, multiplied by pond. A VBS of 100000 gives 100 and
		// about 31.62 before weighting, and a negative VBS makes Math.pow return NaN.
		double SVBS_04_POND_EURO = Math.pow(VBS_EURO, 0.4) * pond;
		double SVBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * pond;
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO_2();
		// Three cost pieces are summed. A NaN in any one of them makes the whole sum NaN.
		double SAL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO + SCE_SPS_DIP_EURO;
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		// Fine-lusso part of the base amount. Z values of 10 and 20 take 30 percent, so 200000
		// gives 60000.
		double SCVPROD_FINE_LUSSO = SCVPROD_POS_EURO * (Z00101 + Z00201) / 100;

		// The order of these 14 appends fixes slots for every later entry; the territorial appends
		// that follow continue the numbering from here.
		variabiliReg.add(SCE_SPS_DIP_EURO);
		variabiliReg.add(SCVPROD_POS_EURO);
		variabiliReg.add(SSOCI_COL_RETR);
		variabiliReg.add(STOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.add(SVBS_LOG);
		variabiliReg.add(SCVP_CC14);
		variabiliReg.add(SCVP_CC5);
		variabiliReg.add(SVBS_LOG_70000);
		variabiliReg.add(SVBS_LOG_100000);
		variabiliReg.add(SVBS_04_POND_EURO);
		variabiliReg.add(SAL_COSTI_SPS_EURO);
		variabiliReg.add(SVBS_03_POND_EURO);
		variabiliReg.add(SCVPROD_FINE_LUSSO);
		variabiliReg.add(SSOCI_COL_N);

		// A single DisminutiService for "WM05U" backs one PercentualeTerritorioService, which is
		// reused for every territorial term below rather than rebuilt per call.
		final DisminutiService disminutiSvc = new DisminutiService("WM05U");
		final PercentualeTerritorioService percTerritorioSvc = new PercentualeTerritorioService(disminutiSvc);

		// Each territorial term is SCVPROD_POS_EURO times the percentage that the service returns
		// for the named term, divided by 100, with this passed along. A percentage of 12.5 on
		// 200000 gives 25000. Every name with the RC_ prefix passes 0 as the second argument.
		double RC_18_H501 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_18_H501", 0, this) / 100f;
		variabiliReg.add(RC_18_H501);
		double RC_23_A662 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_23_A662", 0, this) / 100f;
		variabiliReg.add(RC_23_A662);
		double RC_24_F205 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_24_F205", 0, this) / 100f;
		variabiliReg.add(RC_24_F205);
		double RC_31_H199 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_31_H199", 0, this) / 100f;
		variabiliReg.add(RC_31_H199);
		double RC_44_L219 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_44_L219", 0, this) / 100f;
		variabiliReg.add(RC_44_L219);
		double RC_77_G273 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_77_G273", 0, this) / 100f;
		variabiliReg.add(RC_77_G273);
		// Names with the RT_ prefix pass a non-zero integer instead. Each consecutive run of RT_
		// names shares one value, here 1, so when editing the list every name must stay paired
		// with the integer of its run.
		double RT_M20_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M20_TERR_2_7_6", 1, this) / 100f;
		variabiliReg.add(RT_M20_TERR_2_7_6);
		double RT_M33_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M33_TERR_3_5", 1, this) / 100f;
		variabiliReg.add(RT_M33_TERR_3_5);
		double RT_P0_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P0_TERR_1_4", 1, this) / 100f;
		variabiliReg.add(RT_P0_TERR_1_4);
		double RT_P20_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P20_TERR_2_7_6", 1, this) / 100f;
		variabiliReg.add(RT_P20_TERR_2_7_6);
		double RT_P33_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P33_TERR_3_5", 1, this) / 100f;
		variabiliReg.add(RT_P33_TERR_3_5);
		// The list returns to RC_ names with 0. RC_ and RT_ runs interleave, and only the append
		// order, not any grouping, fixes the slot of each term.
		double RC_13_H294 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_13_H294", 0, this) / 100f;
		variabiliReg.add(RC_13_H294);
		double RC_14_F839 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_14_F839", 0, this) / 100f;
		variabiliReg.add(RC_14_F839);
		double RC_18_A944 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_18_A944", 0, this) / 100f;
		variabiliReg.add(RC_18_A944);
		double RC_20_D612 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_20_D612", 0, this) / 100f;
		variabiliReg.add(RC_20_D612);
		double RC_27_D969 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_27_D969", 0, this) / 100f;
		variabiliReg.add(RC_27_D969);
		double RC_31_L736 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_31_L736", 0, this) / 100f;
		variabiliReg.add(RC_31_L736);
		double RC_35_C351 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_35_C351", 0, this) / 100f;
		variabiliReg.add(RC_35_C351);
		double RC_37_H703 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_37_H703", 0, this) / 100f;
		variabiliReg.add(RC_37_H703);
		double RC_46_E715 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_46_E715", 0, this) / 100f;
		variabiliReg.add(RC_46_E715);
		// This RT_ run passes 3. Later RT_ runs pass 4, 5, 7, 8, 9, 10, 11, 12, 13, 15, 16, 17 and
		// 18 in ascending order, with runs of RC_ names using 0 between some of them.
		double RT_M15_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M15_TERR_3_6", 3, this) / 100f;
		variabiliReg.add(RT_M15_TERR_3_6);
		double RT_M40_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M40_TERR_1_4", 3, this) / 100f;
		variabiliReg.add(RT_M40_TERR_1_4);
		double RT_M54_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M54_TERR_2_7", 3, this) / 100f;
		variabiliReg.add(RT_M54_TERR_2_7);
		double RT_P15_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P15_TERR_3_6", 3, this) / 100f;
		variabiliReg.add(RT_P15_TERR_3_6);
		double RT_P18_M50_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P18_M50_TERR_5", 3, this) / 100f;
		variabiliReg.add(RT_P18_M50_TERR_5);
		double RT_P40_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P40_TERR_1_4", 3, this) / 100f;
		variabiliReg.add(RT_P40_TERR_1_4);
		double RT_P50_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P50_TERR_5", 3, this) / 100f;
		variabiliReg.add(RT_P50_TERR_5);
		double RT_P54_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P54_TERR_2_7", 3, this) / 100f;
		variabiliReg.add(RT_P54_TERR_2_7);
		// The number after C in an RT_C name matches its argument: C3 here passes 3. C7, C10, C11
		// and C12 below follow the same pattern.
		double RT_C3_M18_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_C3_M18_TERR_5", 3, this) / 100f;
		variabiliReg.add(RT_C3_M18_TERR_5);
		double RC_11_B354 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_11_B354", 0, this) / 100f;
		variabiliReg.add(RC_11_B354);
		double RC_22_L682 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_22_L682", 0, this) / 100f;
		variabiliReg.add(RC_22_L682);
		double RC_25_A390 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_25_A390", 0, this) / 100f;
		variabiliReg.add(RC_25_A390);
		double RC_99999_I452 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_99999_I452", 0, this) / 100f;
		variabiliReg.add(RC_99999_I452);
		// RT_ run passing 4, followed directly by a run passing 5 with no RC_ names between them.
		double RT_M23_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M23_TERR_3_5", 4, this) / 100f;
		variabiliReg.add(RT_M23_TERR_3_5);
		double RT_M30_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M30_TERR_2_7_6", 4, this) / 100f;
		variabiliReg.add(RT_M30_TERR_2_7_6);
		double RT_M55_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M55_TERR_1_4", 4, this) / 100f;
		variabiliReg.add(RT_M55_TERR_1_4);
		double RT_P23_M60_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P23_M60_TERR_3_5", 4, this) / 100f;
		variabiliReg.add(RT_P23_M60_TERR_3_5);
		double RT_P30_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P30_TERR_2_7_6", 4, this) / 100f;
		variabiliReg.add(RT_P30_TERR_2_7_6);
		double RT_P55_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P55_TERR_1_4", 4, this) / 100f;
		variabiliReg.add(RT_P55_TERR_1_4);
		double RT_P60_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P60_TERR_3_5", 4, this) / 100f;
		variabiliReg.add(RT_P60_TERR_3_5);
		double RT_M21_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M21_TERR_5", 5, this) / 100f;
		variabiliReg.add(RT_M21_TERR_5);
		double RT_M24_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M24_TERR_3_6", 5, this) / 100f;
		variabiliReg.add(RT_M24_TERR_3_6);
		double RT_M50_TERR_2_4_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M50_TERR_2_4_7", 5, this) / 100f;
		variabiliReg.add(RT_M50_TERR_2_4_7);
		double RT_P0_TERR_1 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P0_TERR_1", 5, this) / 100f;
		variabiliReg.add(RT_P0_TERR_1);
		double RT_P21_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P21_TERR_5", 5, this) / 100f;
		variabiliReg.add(RT_P21_TERR_5);
		double RT_P24_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P24_TERR_3_6", 5, this) / 100f;
		variabiliReg.add(RT_P24_TERR_3_6);
		double RT_P50_TERR_2_4_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P50_TERR_2_4_7", 5, this) / 100f;
		variabiliReg.add(RT_P50_TERR_2_4_7);
		// A single RC_ term sits between the runs passing 5 and 7.
		double RC_37_L424 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_37_L424", 0, this) / 100f;
		variabiliReg.add(RC_37_L424);
		// RT_ run passing 7; it ends with the two RT_C7 names.
		double RT_M18_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M18_TERR_3_5", 7, this) / 100f;
		variabiliReg.add(RT_M18_TERR_3_5);
		double RT_M23_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M23_TERR_2_7_6", 7, this) / 100f;
		variabiliReg.add(RT_M23_TERR_2_7_6);
		double RT_P18_M40_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P18_M40_TERR_3_5", 7, this) / 100f;
		variabiliReg.add(RT_P18_M40_TERR_3_5);
		double RT_P23_M45_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P23_M45_TERR_2_7_6", 7, this) / 100f;
		variabiliReg.add(RT_P23_M45_TERR_2_7_6);
		double RT_P40_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P40_TERR_3_5", 7, this) / 100f;
		variabiliReg.add(RT_P40_TERR_3_5);
		double RT_P45_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P45_TERR_2_7_6", 7, this) / 100f;
		variabiliReg.add(RT_P45_TERR_2_7_6);
		double RT_C7_M45_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_C7_M45_TERR_1_4", 7, this) / 100f;
		variabiliReg.add(RT_C7_M45_TERR_1_4);
		double RT_C7_P45_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_C7_P45_TERR_1_4", 7, this) / 100f;
		variabiliReg.add(RT_C7_P45_TERR_1_4);
		// RT_ run passing 8, followed by a group of RC_ names with 0.
		double RT_M15_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M15_TERR_3_5", 8, this) / 100f;
		variabiliReg.add(RT_M15_TERR_3_5);
		double RT_M18_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M18_TERR_2_7_6", 8, this) / 100f;
		variabiliReg.add(RT_M18_TERR_2_7_6);
		double RT_P15_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P15_TERR_3_5", 8, this) / 100f;
		variabiliReg.add(RT_P15_TERR_3_5);
		double RT_P18_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P18_TERR_2_7_6", 8, this) / 100f;
		variabiliReg.add(RT_P18_TERR_2_7_6);
		double RC_18_G337 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_18_G337", 0, this) / 100f;
		variabiliReg.add(RC_18_G337);
		double RC_60_D643 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_60_D643", 0, this) / 100f;
		variabiliReg.add(RC_60_D643);
		double RC_7_B963 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_7_B963", 0, this) / 100f;
		variabiliReg.add(RC_7_B963);
		double RC_99999_C352 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_99999_C352", 0, this) / 100f;
		variabiliReg.add(RC_99999_C352);
		double RC_99999_D086 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_99999_D086", 0, this) / 100f;
		variabiliReg.add(RC_99999_D086);
		// RT_ run passing 9. Like the other runs, it pairs each M name with a P name of the same
		// threshold and TERR suffix.
		double RT_M16_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M16_TERR_5", 9, this) / 100f;
		variabiliReg.add(RT_M16_TERR_5);
		double RT_M40_TERR_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M40_TERR_4", 9, this) / 100f;
		variabiliReg.add(RT_M40_TERR_4);
		double RT_M48_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M48_TERR_2_7", 9, this) / 100f;
		variabiliReg.add(RT_M48_TERR_2_7);
		double RT_M51_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M51_TERR_3_6", 9, this) / 100f;
		variabiliReg.add(RT_M51_TERR_3_6);
		double RT_P16_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P16_TERR_5", 9, this) / 100f;
		variabiliReg.add(RT_P16_TERR_5);
		double RT_P40_TERR_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P40_TERR_4", 9, this) / 100f;
		variabiliReg.add(RT_P40_TERR_4);
		double RT_P48_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P48_TERR_2_7", 9, this) / 100f;
		variabiliReg.add(RT_P48_TERR_2_7);
		double RT_P51_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P51_TERR_3_6", 9, this) / 100f;
		variabiliReg.add(RT_P51_TERR_3_6);
		double RC_12_B990 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_12_B990", 0, this) / 100f;
		variabiliReg.add(RC_12_B990);
		double RC_13_G482 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_13_G482", 0, this) / 100f;
		variabiliReg.add(RC_13_G482);
		double RC_19_C388 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_19_C388", 0, this) / 100f;
		variabiliReg.add(RC_19_C388);
		double RC_33_E472 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_33_E472", 0, this) / 100f;
		variabiliReg.add(RC_33_E472);
		double RC_35_F257 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_35_F257", 0, this) / 100f;
		variabiliReg.add(RC_35_F257);
		double RC_39_D548 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_39_D548", 0, this) / 100f;
		variabiliReg.add(RC_39_D548);
		double RC_65_E463 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_65_E463", 0, this) / 100f;
		variabiliReg.add(RC_65_E463);
		double RC_70_L378 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_70_L378", 0, this) / 100f;
		variabiliReg.add(RC_70_L378);
		// RT_ run passing 10, the longest RT_ run so far; it ends with RT_C10_M18_TERR_5.
		double RT_M26_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M26_TERR_2_7", 10, this) / 100f;
		variabiliReg.add(RT_M26_TERR_2_7);
		double RT_M40_TERR_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M40_TERR_6", 10, this) / 100f;
		variabiliReg.add(RT_M40_TERR_6);
		double RT_M41_TERR_3 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M41_TERR_3", 10, this) / 100f;
		variabiliReg.add(RT_M41_TERR_3);
		double RT_M59_TERR_1 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M59_TERR_1", 10, this) / 100f;
		variabiliReg.add(RT_M59_TERR_1);
		double RT_M63_TERR_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M63_TERR_4", 10, this) / 100f;
		variabiliReg.add(RT_M63_TERR_4);
		double RT_P18_M52_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P18_M52_TERR_5", 10, this) / 100f;
		variabiliReg.add(RT_P18_M52_TERR_5);
		double RT_P26_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P26_TERR_2_7", 10, this) / 100f;
		variabiliReg.add(RT_P26_TERR_2_7);
		double RT_P40_TERR_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P40_TERR_6", 10, this) / 100f;
		variabiliReg.add(RT_P40_TERR_6);
		double RT_P41_TERR_3 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P41_TERR_3", 10, this) / 100f;
		variabiliReg.add(RT_P41_TERR_3);
		double RT_P52_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P52_TERR_5", 10, this) / 100f;
		variabiliReg.add(RT_P52_TERR_5);
		double RT_P59_TERR_1 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P59_TERR_1", 10, this) / 100f;
		variabiliReg.add(RT_P59_TERR_1);
		double RT_P63_TERR_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P63_TERR_4", 10, this) / 100f;
		variabiliReg.add(RT_P63_TERR_4);
		double RT_C10_M18_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_C10_M18_TERR_5", 10, this) / 100f;
		variabiliReg.add(RT_C10_M18_TERR_5);
		// The longest group of RC_ names, all passing 0, comes before the RT_ runs passing 11
		// onward.
		double RC_10_B157 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_10_B157", 0, this) / 100f;
		variabiliReg.add(RC_10_B157);
		double RC_12_E897 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_12_E897", 0, this) / 100f;
		variabiliReg.add(RC_12_E897);
		double RC_19_G999 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_19_G999", 0, this) / 100f;
		variabiliReg.add(RC_19_G999);
		double RC_22_H274 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_22_H274", 0, this) / 100f;
		variabiliReg.add(RC_22_H274);
		double RC_26_G535 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_26_G535", 0, this) / 100f;
		variabiliReg.add(RC_26_G535);
		double RC_29_L781 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_29_L781", 0, this) / 100f;
		variabiliReg.add(RC_29_L781);
		double RC_36_G224 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_36_G224", 0, this) / 100f;
		variabiliReg.add(RC_36_G224);
		double RC_37_G478 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_37_G478", 0, this) / 100f;
		variabiliReg.add(RC_37_G478);
		double RC_73_L049 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_73_L049", 0, this) / 100f;
		variabiliReg.add(RC_73_L049);
		double RC_81_F158 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_81_F158", 0, this) / 100f;
		variabiliReg.add(RC_81_F158);
		double RC_82_E202 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_82_E202", 0, this) / 100f;
		variabiliReg.add(RC_82_E202);
		double RC_8_I754 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_8_I754", 0, this) / 100f;
		variabiliReg.add(RC_8_I754);
		double RC_99999_A952 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_99999_A952", 0, this) / 100f;
		variabiliReg.add(RC_99999_A952);
		double RC_99999_E506 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_99999_E506", 0, this) / 100f;
		variabiliReg.add(RC_99999_E506);
		double RC_99999_H224 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_99999_H224", 0, this) / 100f;
		variabiliReg.add(RC_99999_H224);
		double RC_9_A794 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RC_9_A794", 0, this) / 100f;
		variabiliReg.add(RC_9_A794);
		// RT_ run passing 11, ending with the RT_C11 pair.
		double RT_M25_TERR_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M25_TERR_6", 11, this) / 100f;
		variabiliReg.add(RT_M25_TERR_6);
		double RT_M35_TERR_3 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M35_TERR_3", 11, this) / 100f;
		variabiliReg.add(RT_M35_TERR_3);
		double RT_M45_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M45_TERR_2_7", 11, this) / 100f;
		variabiliReg.add(RT_M45_TERR_2_7);
		double RT_M75_TERR_1 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M75_TERR_1", 11, this) / 100f;
		variabiliReg.add(RT_M75_TERR_1);
		double RT_M75_TERR_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M75_TERR_4", 11, this) / 100f;
		variabiliReg.add(RT_M75_TERR_4);
		double RT_P25_M45_TERR_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P25_M45_TERR_6", 11, this) / 100f;
		variabiliReg.add(RT_P25_M45_TERR_6);
		double RT_P35_TERR_3 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P35_TERR_3", 11, this) / 100f;
		variabiliReg.add(RT_P35_TERR_3);
		double RT_P45_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P45_TERR_2_7", 11, this) / 100f;
		variabiliReg.add(RT_P45_TERR_2_7);
		double RT_P45_TERR_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P45_TERR_6", 11, this) / 100f;
		variabiliReg.add(RT_P45_TERR_6);
		double RT_P75_TERR_1 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P75_TERR_1", 11, this) / 100f;
		variabiliReg.add(RT_P75_TERR_1);
		double RT_P75_TERR_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P75_TERR_4", 11, this) / 100f;
		variabiliReg.add(RT_P75_TERR_4);
		double RT_C11_M40_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_C11_M40_TERR_5", 11, this) / 100f;
		variabiliReg.add(RT_C11_M40_TERR_5);
		double RT_C11_P40_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_C11_P40_TERR_5", 11, this) / 100f;
		variabiliReg.add(RT_C11_P40_TERR_5);
		// RT_ run passing 12, then 13 from RT_M27_TERR_5 onward. The value 14 never appears in
		// this list.
		double RT_M32_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M32_TERR_3_6", 12, this) / 100f;
		variabiliReg.add(RT_M32_TERR_3_6);
		double RT_M40_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M40_TERR_5", 12, this) / 100f;
		variabiliReg.add(RT_M40_TERR_5);
		double RT_M75_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M75_TERR_2_7", 12, this) / 100f;
		variabiliReg.add(RT_M75_TERR_2_7);
		double RT_M80_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M80_TERR_1_4", 12, this) / 100f;
		variabiliReg.add(RT_M80_TERR_1_4);
		double RT_P32_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P32_TERR_3_6", 12, this) / 100f;
		variabiliReg.add(RT_P32_TERR_3_6);
		double RT_P75_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P75_TERR_2_7", 12, this) / 100f;
		variabiliReg.add(RT_P75_TERR_2_7);
		double RT_P80_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P80_TERR_1_4", 12, this) / 100f;
		variabiliReg.add(RT_P80_TERR_1_4);
		double RT_C12_P40_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_C12_P40_TERR_5", 12, this) / 100f;
		variabiliReg.add(RT_C12_P40_TERR_5);
		double RT_M27_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M27_TERR_5", 13, this) / 100f;
		variabiliReg.add(RT_M27_TERR_5);
		double RT_M35_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M35_TERR_3_6", 13, this) / 100f;
		variabiliReg.add(RT_M35_TERR_3_6);
		double RT_M66_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M66_TERR_2_7", 13, this) / 100f;
		variabiliReg.add(RT_M66_TERR_2_7);
		double RT_P0_TERR_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P0_TERR_4", 13, this) / 100f;
		variabiliReg.add(RT_P0_TERR_4);
		double RT_P27_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P27_TERR_5", 13, this) / 100f;
		variabiliReg.add(RT_P27_TERR_5);
		double RT_P35_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P35_TERR_3_6", 13, this) / 100f;
		variabiliReg.add(RT_P35_TERR_3_6);
		double RT_P66_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P66_TERR_2_7", 13, this) / 100f;
		variabiliReg.add(RT_P66_TERR_2_7);
		// RT_ run passing 15, then 16 and 17, with no RC_ names between these runs.
		double RT_M24_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M24_TERR_2_7_6", 15, this) / 100f;
		variabiliReg.add(RT_M24_TERR_2_7_6);
		double RT_M25_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M25_TERR_5", 15, this) / 100f;
		variabiliReg.add(RT_M25_TERR_5);
		double RT_M30_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M30_TERR_1_4", 15, this) / 100f;
		variabiliReg.add(RT_M30_TERR_1_4);
		double RT_M45_TERR_3 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M45_TERR_3", 15, this) / 100f;
		variabiliReg.add(RT_M45_TERR_3);
		double RT_P24_M55_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P24_M55_TERR_2_7_6", 15, this) / 100f;
		variabiliReg.add(RT_P24_M55_TERR_2_7_6);
		double RT_P25_M40_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P25_M40_TERR_5", 15, this) / 100f;
		variabiliReg.add(RT_P25_M40_TERR_5);
		double RT_P30_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P30_TERR_1_4", 15, this) / 100f;
		variabiliReg.add(RT_P30_TERR_1_4);
		double RT_P40_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P40_TERR_5", 15, this) / 100f;
		variabiliReg.add(RT_P40_TERR_5);
		double RT_P45_TERR_3 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P45_TERR_3", 15, this) / 100f;
		variabiliReg.add(RT_P45_TERR_3);
		double RT_P55_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P55_TERR_2_7_6", 15, this) / 100f;
		variabiliReg.add(RT_P55_TERR_2_7_6);
		double RT_M17_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M17_TERR_2_7", 16, this) / 100f;
		variabiliReg.add(RT_M17_TERR_2_7);
		double RT_M18_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M18_TERR_5", 16, this) / 100f;
		variabiliReg.add(RT_M18_TERR_5);
		double RT_M21_TERR_3 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M21_TERR_3", 16, this) / 100f;
		variabiliReg.add(RT_M21_TERR_3);
		double RT_M23_TERR_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M23_TERR_6", 16, this) / 100f;
		variabiliReg.add(RT_M23_TERR_6);
		double RT_M31_TERR_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M31_TERR_4", 16, this) / 100f;
		variabiliReg.add(RT_M31_TERR_4);
		double RT_M45_TERR_1 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M45_TERR_1", 16, this) / 100f;
		variabiliReg.add(RT_M45_TERR_1);
		double RT_P17_M77_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P17_M77_TERR_2_7", 16, this) / 100f;
		variabiliReg.add(RT_P17_M77_TERR_2_7);
		double RT_P18_M46_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P18_M46_TERR_5", 16, this) / 100f;
		variabiliReg.add(RT_P18_M46_TERR_5);
		double RT_P21_M44_TERR_3 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P21_M44_TERR_3", 16, this) / 100f;
		variabiliReg.add(RT_P21_M44_TERR_3);
		double RT_P23_M57_TERR_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P23_M57_TERR_6", 16, this) / 100f;
		variabiliReg.add(RT_P23_M57_TERR_6);
		double RT_P31_TERR_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P31_TERR_4", 16, this) / 100f;
		variabiliReg.add(RT_P31_TERR_4);
		double RT_P44_TERR_3 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P44_TERR_3", 16, this) / 100f;
		variabiliReg.add(RT_P44_TERR_3);
		double RT_P45_TERR_1 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P45_TERR_1", 16, this) / 100f;
		variabiliReg.add(RT_P45_TERR_1);
		double RT_P46_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P46_TERR_5", 16, this) / 100f;
		variabiliReg.add(RT_P46_TERR_5);
		double RT_P57_TERR_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P57_TERR_6", 16, this) / 100f;
		variabiliReg.add(RT_P57_TERR_6);
		double RT_P77_TERR_2_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P77_TERR_2_7", 16, this) / 100f;
		variabiliReg.add(RT_P77_TERR_2_7);
		double RT_M36_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M36_TERR_5", 17, this) / 100f;
		variabiliReg.add(RT_M36_TERR_5);
		double RT_M42_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M42_TERR_3_6", 17, this) / 100f;
		variabiliReg.add(RT_M42_TERR_3_6);
		double RT_M57_TERR_2_4_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M57_TERR_2_4_7", 17, this) / 100f;
		variabiliReg.add(RT_M57_TERR_2_4_7);
		double RT_P36_M48_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P36_M48_TERR_5", 17, this) / 100f;
		variabiliReg.add(RT_P36_M48_TERR_5);
		double RT_P42_TERR_3_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P42_TERR_3_6", 17, this) / 100f;
		variabiliReg.add(RT_P42_TERR_3_6);
		double RT_P48_TERR_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P48_TERR_5", 17, this) / 100f;
		variabiliReg.add(RT_P48_TERR_5);
		double RT_P57_TERR_2_4_7 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P57_TERR_2_4_7", 17, this) / 100f;
		variabiliReg.add(RT_P57_TERR_2_4_7);
		// The final RT_ run passes 18, and its last append fills the last slot of the vector.
		double RT_M41_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M41_TERR_3_5", 18, this) / 100f;
		variabiliReg.add(RT_M41_TERR_3_5);
		double RT_M45_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M45_TERR_1_4", 18, this) / 100f;
		variabiliReg.add(RT_M45_TERR_1_4);
		double RT_M73_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_M73_TERR_2_7_6", 18, this) / 100f;
		variabiliReg.add(RT_M73_TERR_2_7_6);
		double RT_P41_TERR_3_5 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P41_TERR_3_5", 18, this) / 100f;
		variabiliReg.add(RT_P41_TERR_3_5);
		double RT_P45_TERR_1_4 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P45_TERR_1_4", 18, this) / 100f;
		variabiliReg.add(RT_P45_TERR_1_4);
		double RT_P73_TERR_2_7_6 = SCVPROD_POS_EURO * percTerritorioSvc.getPercentualeTerritorio("RT_P73_TERR_2_7_6", 18, this) / 100f;
		variabiliReg.add(RT_P73_TERR_2_7_6);

		// As in getAD, a fresh Vector is returned on each call.
		return variabiliReg;
	}

	/**
	 * Returns 18 group descriptions in a new array on every call, so a caller may change its copy
	 * without affecting others. Array position is the only link between a description and any
	 * index used to look it up, so reordering the entries changes that mapping.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {
				"Negozi che vendono prevalentemente calzature per bambino",
				"Negozi generalmente organizzati in franchising e/o affiliati che presentano un assortimento alquanto ampio",
				"Negozi che vendono prevalentemente pelletteria, accessori e/o valigeria",
				"Negozi di più grandi dimensioni che generalmente presentano un assortimento alquanto ampio",
				"Negozi che vendono prevalentemente abbigliamento per bambino",
				"Negozi generalmente organizzati in franchising e/o affiliati che vendono prevalentemente abbigliamento per bambino",
				"Negozi che vendono prevalentemente calzature e/o pelletteria, accessori e/o valigeria di fascia fine-lusso",
				"Negozi che vendono prevalentemente camicie e/o maglie uomo e cravatte",
				"Negozi che vendono prevalentemente abbigliamento per uomo",
				"Negozi che vendono prevalentemente intimo e/o abbigliamento mare e calzetteria",
				"Negozi che generalmente presentano un assortimento alquanto ampio",
				"Imprese con assortimento alquanto ampio che generalmente operano con più negozi",
				"Imprese che generalmente operano con più negozi con offerta costituita prevalentemente da calzature",
				"Negozi generalmente organizzati in franchising e/o affiliati che vendono prevalentemente intimo e/o abbigliamento mare e calzetteria",
				"Negozi che vendono prevalentemente abbigliamento di fascia fine-lusso",
				"Negozi che vendono prevalentemente abbigliamento, camicie e/o maglie per donna",
				"Negozi che vendono prevalentemente calzature",
				"Negozi che vendono prevalentemente abiti da sposa"
				};
	}

	/**
	 * Discriminant stage uses the Fisher-function implementation, built fresh on each call and
	 * given this calculation.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Regression matrices are loaded by the direct, clusterised mixed loader, which also receives
	 * this calculation.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoClusterizzataMixed(this);
	}

	/**
	 * Ventili are loaded by the direct loader, which receives this calculation.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	/**
	 * Aggi field saving uses the 2013 technical specification module. It is built without a
	 * reference to this calculation.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	/**
	 * Aggi calculability also follows the 2013 specification and takes no reference to this
	 * calculation.
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	/**
	 * The scorporo coefficient module follows the same 2013 specification but, unlike the two
	 * above, receives this calculation.
	 */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	/**
	 * Values are scorporati with the no-approximation methodology, a new instance on each call.
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * The scorporo applies to regression values only, which is why a list of regression positions
	 * follows.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Positions within the vector from getRegressione whose values are subject to scorporo. Any
	 * insertion, removal or reordering of appends there changes which values these two positions
	 * select, so this array must be kept in step with that method.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{3, 14};
	}

}
