/*
 * Computes the input variables for study WG61H from the declaration fields in the inherited
 * posizione table, and picks the modules that process them. getAD fills the codMerc field through
 * sommaVarCode, then reads it through sommaSetMerc to split each agent type by goods comparto; it
 * returns eleven values. getRegressione does not use codMerc; it combines cost elements and sales
 * volumes, capped at fourteen different ceilings, into twenty-two values. In both methods the
 * order of the add calls fixes each variable's index in the returned Vector, so moving one call
 * shifts every later index.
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
 * Calcolo delle variabili di analisi discriminante e di regressione
 * per lo studio WG61H.
 */
public class CalcoloWG61H extends Calcolo {

	/**
	 * Hands the position table to Calcolo; the inherited posizione is what every getter and
	 * element class below reads.
	 */
	public CalcoloWG61H(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Starts empty and is replaced by each getAD call, so sommaSetMerc only sees the WG61H goods
	 * codes after getAD has reached its first line.
	 */
	private Hashtable codMerc = new Hashtable();

	public Vector getAD() throws Exception {

		Vector variabiliAD = new Vector();

		// Must run before any sommaSetMerc call below, since all of them read codMerc.
		codMerc = sommaVarCode("WG61H");

		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		// Number of workers, weighted by the months flag from getPonderazioneMesi and by
		// isCodFisc.
		double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(), isCodFisc());

		// B00101 summed over all local units rather than read as one field.
		double CUM_UFF_MQ = getSommaUnitaLocali("B00101");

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
		double C00801 = getDoubleValue("C00801");
		
		// Indicatori 0/1
		double MONO_PLURI_SN = (C01501 > 0d && (C00301 + C00401 + C00501 + C00601 + C00701 + C00801 + C00901 + C01001
				+ C01101 + C01201 + C01301) == 0d) ? 1d : 0d;

		// MONO_PLURI_SN is 1 when C01501 is positive and the eleven other activity fields sum to
		// zero. Example: C01501 = 2 with all others 0 gives MONO_PLURI_SN 1, so this flag is 0 and
		// the plurimandatario flag is 1. C01501 cannot equal both 1 and 2, so at most one of the
		// two flags is 1.
		double AGENTE_MONOMANDATARIO_SN = ((C00301 == 1d || MONO_PLURI_SN == 1d) && C01501 == 1d) ? 1d : 0d;
		double AGENTE_PLURIMANDATARIO_SN = ((C00301 == 1d || MONO_PLURI_SN == 1d) && C01501 == 2d) ? 1d : 0d;
		
		// The 0/1 flag zeroes the goods share unless the agent is monomandatario; sommaSetMerc
		// takes codMerc and a start/end pair of goods codes.
		double MONOMANDATARIO_EDIFICI = AGENTE_MONOMANDATARIO_SN
				* (sommaSetMerc(codMerc, 111, 113) + sommaSetMerc(codMerc, 126, 127));

		double MONOMANDATARIO_LEGNAMI = AGENTE_MONOMANDATARIO_SN
				* (sommaSetMerc(codMerc, 104, 104) + sommaSetMerc(codMerc, 106, 109) + sommaSetMerc(codMerc, 117, 117)
						+ sommaSetMerc(codMerc, 124, 124) + sommaSetMerc(codMerc, 171, 175)
						+ sommaSetMerc(codMerc, 177, 178));

		double MONOMANDATARIO_SERRAMENTI = AGENTE_MONOMANDATARIO_SN
				* (sommaSetMerc(codMerc, 105, 105) + sommaSetMerc(codMerc, 115, 116) + sommaSetMerc(codMerc, 119, 122)
						+ sommaSetMerc(codMerc, 125, 125) + sommaSetMerc(codMerc, 213, 213) + sommaSetMerc(codMerc, 227,
						227));

		// Same code ranges as the monomandatario edifici line, gated by the plurimandatario flag
		// instead.
		double PLURIMANDATARIO_EDIFICI = AGENTE_PLURIMANDATARIO_SN
				* (sommaSetMerc(codMerc, 111, 113) + sommaSetMerc(codMerc, 126, 127));

		double PLURIMANDATARIO_LEGNAMI = AGENTE_PLURIMANDATARIO_SN
				* (sommaSetMerc(codMerc, 104, 104) + sommaSetMerc(codMerc, 106, 109) + sommaSetMerc(codMerc, 117, 117)
						+ sommaSetMerc(codMerc, 124, 124) + sommaSetMerc(codMerc, 171, 175)
						+ sommaSetMerc(codMerc, 177, 178));

		double PLURIMANDATARIO_SERRAMENTI = AGENTE_PLURIMANDATARIO_SN
				* (sommaSetMerc(codMerc, 105, 105) + sommaSetMerc(codMerc, 115, 116) + sommaSetMerc(codMerc, 119, 122)
						+ sommaSetMerc(codMerc, 125, 125) + sommaSetMerc(codMerc, 213, 213) + sommaSetMerc(codMerc, 227,
						227));

		// Covers the same goods codes as the edifici, legnami and serramenti groups together,
		// merged into contiguous ranges, with no agent flag applied.
		double SET_STUD = sommaSetMerc(codMerc, 104, 109) + sommaSetMerc(codMerc, 111, 113)
				+ sommaSetMerc(codMerc, 115, 117) + sommaSetMerc(codMerc, 119, 122) + sommaSetMerc(codMerc, 124, 127)
				+ sommaSetMerc(codMerc, 171, 175) + sommaSetMerc(codMerc, 177, 178) + sommaSetMerc(codMerc, 213, 213)
				+ sommaSetMerc(codMerc, 227, 227);

		// C00801 multiplies SET_STUD as it stands, not as a 0/1 test, so its value scales the
		// result.
		double SUBAGENTE = C00801 * SET_STUD;

		// Pure procacciatore: C01301 positive and ten other activity fields zero; unlike
		// MONO_PLURI_SN, C01501 is left out of the zero test here.
		double procc_puri = (C01301 > 0d && ((C00301 + C00401 + C00501 + C00601 + C00701 + C00801 + C00901 + C01001
				+ C01101 + C01201) == 0d)) ? 1d : 0d;

		double PROCACCIATORI = procc_puri * SET_STUD;

		double C01801 = getDoubleValue("C01801");
		double C01901 = getDoubleValue("C01901");
		double C02001 = getDoubleValue("C02001");
		double C02101 = getDoubleValue("C02101");
		double C02201 = getDoubleValue("C02201");
		double C02301 = getDoubleValue("C02301");

		// Guarded so a zero volume total gives 0 instead of a division by zero. Example: C00801 =
		// 1, C02001 = 300, six volumes summing to 1000 gives 0.3.
		double WPERCAGE = (C01801 + C01901 + C02001 + C02101 + C02201 + C02301 > 0d) ? (C00801 * C02001)
				/ (C01801 + C01901 + C02001 + C02101 + C02201 + C02301) : 0d;

		// Eleven values whose index order is fixed by these add calls.
		variabiliAD.add(new Double(ADD_N));
		variabiliAD.add(new Double(CUM_UFF_MQ));
		variabiliAD.add(new Double(MONOMANDATARIO_EDIFICI));
		variabiliAD.add(new Double(MONOMANDATARIO_LEGNAMI));
		variabiliAD.add(new Double(MONOMANDATARIO_SERRAMENTI));
		variabiliAD.add(new Double(PLURIMANDATARIO_EDIFICI));
		variabiliAD.add(new Double(PLURIMANDATARIO_LEGNAMI));
		variabiliAD.add(new Double(PLURIMANDATARIO_SERRAMENTI));

		variabiliAD.add(new Double(SUBAGENTE));
		variabiliAD.add(new Double(WPERCAGE));
		variabiliAD.add(new Double(PROCACCIATORI));

		return variabiliAD;
	}

	public Vector getRegressione() throws Exception {
		Vector variabiliReg = new Vector();

		// The three cost elements read here also make up part of TOT_COSTI further down.
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();

		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);

		// Sum of the three cost elements above, kept as one variable.
		double AL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO + CE_SPS_DIP_EURO;

		double C01801 = getDoubleValue("C01801");
		double C01901 = getDoubleValue("C01901");
		double C02001 = getDoubleValue("C02001");
		double C02101 = getDoubleValue("C02101");
		double C02201 = getDoubleValue("C02201");
		double C02301 = getDoubleValue("C02301");

		double D01801 = getDoubleValue("D01801");

		// D01801 is subtracted from the six volume fields and the result floored at zero. Example:
		// volumes 800000 and D01801 900000 give 0, not -100000.
		double TOTALE_VOLUM_NO_SUB = MAX(C01801 + C01901 + C02001 + C02101 + C02201 + C02301 - D01801, 0d);

		// Each TVOLMIN value caps the same volume at the number in its name times 1000. Example: a
		// volume of 2000000 gives 1000000 here but stays 2000000 under the 2500 cap.
		double TVOLMIN_NO_SUB1000 = MIN(TOTALE_VOLUM_NO_SUB, 1000000d);
		double TVOLMIN_NO_SUB1200 = MIN(TOTALE_VOLUM_NO_SUB, 1200000d);
		double TVOLMIN_NO_SUB1500 = MIN(TOTALE_VOLUM_NO_SUB, 1500000d);
		double TVOLMIN_NO_SUB1800 = MIN(TOTALE_VOLUM_NO_SUB, 1800000d);
		double TVOLMIN_NO_SUB2500 = MIN(TOTALE_VOLUM_NO_SUB, 2500000d);
		double TVOLMIN_NO_SUB300 = MIN(TOTALE_VOLUM_NO_SUB, 300000d);
		double TVOLMIN_NO_SUB3000 = MIN(TOTALE_VOLUM_NO_SUB, 3000000d);
		double TVOLMIN_NO_SUB4000 = MIN(TOTALE_VOLUM_NO_SUB, 4000000d);
		double TVOLMIN_NO_SUB4300 = MIN(TOTALE_VOLUM_NO_SUB, 4300000d);
		double TVOLMIN_NO_SUB500 = MIN(TOTALE_VOLUM_NO_SUB, 500000d);
		double TVOLMIN_NO_SUB600 = MIN(TOTALE_VOLUM_NO_SUB, 600000d);
		double TVOLMIN_NO_SUB6000 = MIN(TOTALE_VOLUM_NO_SUB, 6000000d);
		double TVOLMIN_NO_SUB800 = MIN(TOTALE_VOLUM_NO_SUB, 800000d);
		double TVOLMIN_NO_SUB9000 = MIN(TOTALE_VOLUM_NO_SUB, 9000000d);

		double Z02301 = getDoubleValue("Z02301");
		double Z02401 = getDoubleValue("Z02401");
		double Z02501 = getDoubleValue("Z02501");
		double Z02601 = getDoubleValue("Z02601");
		double Z02701 = getDoubleValue("Z02701");
		double Z02801 = getDoubleValue("Z02801");
		double Z02901 = getDoubleValue("Z02901");
		double Z03001 = getDoubleValue("Z03001");

		// Sum of eight Z fields, used below as a percentage.
		double QZ_AREA_SUDISOLE_P = Z02301 + Z02401 + Z02501 + Z02601 + Z02701 + Z02801 + Z02901 + Z03001;

        // Divided by 100 because the Z sum is a percentage. Example: capped volume 2000000 and a Z
        // sum of 25 give 500000.
        double AREA_VOL_NO_SUB3000SUDISOLE = (TVOLMIN_NO_SUB3000 * QZ_AREA_SUDISOLE_P) / 100d;

		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		// Math.pow returns 0 for a zero base and NaN for a negative base with this fractional
		// exponent.
		double CVPROD_POS_EURO_095 = Math.pow(CVPROD_POS_EURO, 0.95d);

		// Share of C01801 in the six-field total, taken before D01801 is subtracted; a zero total
		// gives 0. Example: 400000 out of 1000000 gives 0.4.
		double QCD_VEN_INDUS_P = (C01801 + C01901 + C02001 + C02101 + C02201 + C02301) > 0d ? C01801
				/ (C01801 + C01901 + C02001 + C02101 + C02201 + C02301) : 0d;

		// Each capped volume is scaled by the same C01801 share.
		double MAND_VOL_NO_SUB2500IND = TVOLMIN_NO_SUB2500 * QCD_VEN_INDUS_P;
		double MAND_VOL_NO_SUB3000IND = TVOLMIN_NO_SUB3000 * QCD_VEN_INDUS_P;

		// Equal to CVPROD_POS_EURO plus AL_COSTI_SPS_EURO, since it adds the same three cost
		// elements.
		double TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

		// Both powers carry the same zero and negative-base behaviour as CVPROD_POS_EURO_095.
		double TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);
		double TOT_COSTI_096 = Math.pow(TOT_COSTI, 0.96);

		// Twenty-two values added in text order of their names, so TVOLMIN_NO_SUB300 falls between
		// the 2500 and 3000 caps rather than in numeric order.
		variabiliReg.add(new Double(AL_COSTI_SPS_EURO));
		variabiliReg.add(new Double(AREA_VOL_NO_SUB3000SUDISOLE));
		variabiliReg.add(new Double(CVPROD_POS_EURO_095));
		variabiliReg.add(new Double(MAND_VOL_NO_SUB2500IND));
		variabiliReg.add(new Double(MAND_VOL_NO_SUB3000IND));
		variabiliReg.add(new Double(TOT_COSTI));
		variabiliReg.add(new Double(TOT_COSTI_095));
		variabiliReg.add(new Double(TOT_COSTI_096));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB1000));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB1200));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB1500));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB1800));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB2500));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB300));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB3000));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB4000));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB4300));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB500));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB600));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB6000));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB800));
		variabiliReg.add(new Double(TVOLMIN_NO_SUB9000));

		return variabiliReg;
	}
	
	/**
	 * Ritorna la descrizione dei gruppi omogenei della regressione.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		// Nine labels, built as a new array on each call; array position is the only link between
		// a label and its group.
		String[] ret = {
				"Agenti monomandatari del comparto impianti e materiali per il completamento di edifici",
				"Agenzie di rappresentanza",
				"Subagenti",
				"Agenti plurimandatari del comparto materiali per l'edilizia, inclusi porte e serramenti",
				"Agenti plurimandatari del comparto legnami (anche da costruzione) e bricolage",
				"Agenti monomandatari del comparto materiali per l'edilizia, inclusi porte e serramenti",
				"Agenti monomandatari del comparto legnami (anche da costruzione) e bricolage",
				"Agenti plurimandatari del comparto impianti e materiali per il completamento di edifici",
				"Procacciatori d'affari" };
		return ret;
	}

	/**
	 * Ritorna il CalcoloDiscriminante impostato per questo studio
	 * @return analdisc.fisher.CalcoloDiscriminanteFunzioneFisher
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante(){
		// Built around this instance rather than shared between calls.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}
	
	/**
	 * Ritorna il CaricatoreMatrici impostato per questo studio
	 * @return CaricatoreMatriciRegrDirettoPerCluster
	 */
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione(){
		// A new loader built around this instance on each call.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * Ritorna il CaricatoreVentili impostato per questo studio
	 * @return CaricatoreVentiliDirettoConCrisi
	 */
	public CaricatoreVentili getModuloCaricatoreVentili(){
		// A new loader built around this instance on each call.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	
	/**
	 * Ritorna il Modulo per salvare i campi aggi
	 */
	protected ISalvaCampiAggi getModuloSalvaCampiAggi(){
		// Built without a reference to this instance.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	/**
	 * Ritorna il Modulo per determinare se i campi aggi sono da calcolare o meno.
	 * @return IAggiCalcolabili
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// Built without a reference to this instance.
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}
	
	/**
	 * Ritorna il Modulo per calcolare i coefficienti di scorporo
	 * @return ICoefficienteScorporo
	 */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// The only aggi module here that is given this instance.
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	/**
	 * Ritorna il Modulo per scorporare i valori aggi
	 * @return MetodologiaScorporaValoriNoApprox
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// Built without a reference to this instance, like the saving and calculability modules.
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Ritorna il tipo di scorporo richiesto
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Only the regression side is subject to scorporo; the discriminant variables are not.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Ritorna i numeri progressivi delle variabili di regressione
	 * da scorporare; per questo studio ritorna null.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Null rather than an empty array, so any caller has to test for null before iterating.
		return null;
	}
}
