/*
 * Builds the study-specific inputs for the inherited Calcolo engine from the declaration data held
 * in the posizione table. getAD reads declaration fields into an ordered vector for the
 * discriminant analysis. getRegressione derives euro amounts, territorially weighted counts and
 * revenue-power terms into a second ordered vector. The remaining overrides pick the discriminant,
 * matrix, ventile, aggi and scorporo modules, and the regression variables to split. Each vector's
 * order is its contract, so adding, removing or swapping an add call shifts every later position.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVG92U extends Calcolo {

	/**
	 * Hands the field table to Calcolo; every getDoubleValue call and helper object below reads
	 * that same this.posizione.
	 */
	public CalcoloVG92U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {

		// INIT
		Vector<Double> variabiliAD = new Vector<Double>();

		/* Variabili per l'analisi discriminante (n.b. conservare ordine) */
		double D00302 = getDoubleValue("D00302");

		// Each variable is read straight from its declaration field unless it is combined just
		// below.
		double D02602 = getDoubleValue("D02602");

		double D00702 = getDoubleValue("D00702");
		double D01702 = getDoubleValue("D01702");
		double D01802 = getDoubleValue("D01802");
		// Three fields are summed into one input; for example 2 + 3 + 5 gives 10.
		double AmmPers_noforf = D00702 + D01702 + D01802;

		double D02702 = getDoubleValue("D02702");

		double D02302 = getDoubleValue("D02302");

		double D02402 = getDoubleValue("D02402");

		double D02502 = getDoubleValue("D02502");

		// Unlike its neighbours, this value comes from the local-unit field B00601 through
		// getSommaUnitaLocali rather than from a single field.
		double CUM_ATT_MQ = getSommaUnitaLocali("B00601");

		double D02202 = getDoubleValue("D02202");

		double D02102 = getDoubleValue("D02102");

		double D02002 = getDoubleValue("D02002");

		double D00102 = getDoubleValue("D00102");
		double D00202 = getDoubleValue("D00202");

		/* Ammortamenti totali */
		double D00602 = getDoubleValue("D00602");
		double D00902 = getDoubleValue("D00902");
		double D01102 = getDoubleValue("D01102");
		// Total depreciation is the plain sum of three fields and fills one slot of the vector.
		double D0609D11 = D00602 + D00902 + D01102;

		double D00402 = getDoubleValue("D00402");

		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(this.posizione);
		// The employee count depends on the month weighting and on the isCodFisc flag, so it is
		// derived rather than read.
		double ADD_N = numeroAddettiA12.getADD_N(this.getPonderazioneMesi(), this.isCodFisc());
		double D00802 = getDoubleValue("D00802");
		double D00502 = getDoubleValue("D00502");

		// Aggiungo le var da noi calcolate o modificate al vettore per l'AD
		variabiliAD.add(D00302);
		// From here each add fixes a position, and the trailing tags do not always match the field
		// added, so check positions against the loaded coefficients, not against the tags.
		variabiliAD.add(D02602); /* ln_consl_forf */
		variabiliAD.add(AmmPers_noforf); /* ln_bene_noforf */
		variabiliAD.add(D02702); /* ln_consl_noforf */
		variabiliAD.add(D02302); /* CONSL_FORF_N_AD */
		variabiliAD.add(D02402); /* ln_contcons_noforf */
		variabiliAD.add(D02502); /* ln_spres_noforf */
		variabiliAD.add(CUM_ATT_MQ); /* ln_mobil */
		variabiliAD.add(D02202); /* ln_precons_noforf */
		variabiliAD.add(D02102); /* ln_azexpot_noforf */
		variabiliAD.add(D02002); /* sp_equit2 */
		variabiliAD.add(D00102); /* ln_730bis_noforf */
		variabiliAD.add(D00202); /* ln_730bis_noforf */
		variabiliAD.add(D0609D11); /* ln_amm_tot */
		variabiliAD.add(D00402); /* ln_730_NOFORF_N */
		variabiliAD.add(ADD_N); /* lnADD_N */
		variabiliAD.add(D00802); /* ln_altr_ben */
		variabiliAD.add(D00502); /* ln_sp_priv_noforf */

		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione() throws Exception {
		// Builds the regression inputs; several of them reuse the same intermediate euro amounts.
		Vector<Double> variabiliReg = new Vector<Double>();

		// ALTS_CAN_OMAG_LIB_DIP elaborato
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(this.posizione);
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();

		// CE_SERVIZI
		CE_SERVIZI ceServizi = new CE_SERVIZI(this.posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

		// CE_SPS_DIP
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(this.posizione, true);
		// The true flags select the maximum variant of the employee-cost amount, which feeds
		// AL_COSTI_SPS_EURO and TOT_COSTI below.
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);

		// AL_COSTI_SPS_EURO
		double AL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO + CE_SPS_DIP_EURO;

		// CVPROD
		CVPROD cvProd = new CVPROD(this.posizione);
		// Only the positive production-cost amount is used.
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		// SOCI_COL_RETR
		double SOCI_COL_N_NORMALIZZATO_SALARI = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SGCOMP4,
				"B00101", new String[] { "B00101" }, true);
		// The municipal wage differential is rounded to 4 decimals before use, so the products
		// below see the rounded value.
		double df2ret = CalcoliUtili.roundSas8(SOCI_COL_N_NORMALIZZATO_SALARI, 4);

		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(this.posizione);
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(this.getPonderazioneMesi());
		// Partner and collaborator count scaled by the rounded differential; for example 2 ×
		// 1.0532 gives 2.1064.
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;

		// TOTSER_CAN_OMAG_LIB_EURO
		double TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;

		// ***************************** INIZIO ********************************//

		// Dati necessari per i redditi (B1)
		String[] campiRicercaB1 = new String[] { "B00101" };
		// numero unità locali con B1 compilato
		double sommaDifferenziali = 0.0;
		// Counts the local units with B00101 filled in, and this count decides how the provincial
		// income differential is averaged.
		double numeroUnita = getUnitaLocaliCompilate(campiRicercaB1);
		double df3red;
		// With no compiled unit, the differential is taken from the provincial table through
		// CodiceCatastale, and dividing by 1.0 avoids dividing by the zero count.
		if (numeroUnita == 0) {
			sommaDifferenziali = getDifferenzialeProvinciale(
					SystemPath.FILE_DIFFERENZIALI_PROVINCIALE_REDDITO, "CodiceCatastale", false);
			df3red = sommaDifferenziali / 1.0;
		} else {
			// sommiamo i differenziali territoriali nelle unità locali
			sommaDifferenziali = getSommaDifferenzialiProvinciali(
					SystemPath.FILE_DIFFERENZIALI_PROVINCIALE_REDDITO, "B00101", campiRicercaB1, false, false);
			// Mean over the units; for example 1.1 and 0.9 over 2 units give 1.0.
			df3red = sommaDifferenziali / numeroUnita;
		}
		// This rounded differential scales the three income-weighted counts that follow.
		double df2red = CalcoliUtili.roundSas8(df3red, 4);

		double D00301 = getDoubleValue("D00301");
		// Each count is multiplied by df2red; for example 10 × 1.0 stays 10.
		double TOT_730_NOFORF_N_REDD = D00301 * df2red;

		// TOT_AMMINIS_PERS_NOFORF_N_REDD
		double D01701 = getDoubleValue("D01701");
		double TOT_AMMINIS_PERS_NOFORF_N_REDD = D01701 * df2red;

		// TOT_CONSLAV_FORF_N_REDD
		double D02201 = getDoubleValue("D02201");
		double D02301 = getDoubleValue("D02301");
		// Two fields are added before scaling, so both share the same differential.
		double TOT_CONSLAV_FORF_N_REDD = (D02201 + D02301) * df2red;

		// ***************************** FINE ********************************//

		// TOT_COSTI
		double TOT_COSTI = CVPROD_POS_EURO + TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

		// Dati necessari per VBS06
		// VBS_EURO
		VBS vbs = new VBS(this.posizione);
		// Revenue in euro is the base of the three 0.6-power terms.
		double VBS_EURO = vbs.getVBS_EURO();

		// VBS_EURO_06_MAX
		double ponderazioneMesi = getPonderazioneMesi();
		// Revenue raised to 0.6 and weighted by months; for example 100000 gives 1000, times a
		// weighting of 1.
		double VBS_EURO_06_MAX = Math.pow(VBS_EURO, 0.6) * ponderazioneMesi;

		// VBS06_F5
		double D04701 = getDoubleValue("D04701");
		double D04801 = getDoubleValue("D04801");
		double D04901 = getDoubleValue("D04901");
		// Applies only when revenue is positive and the three D fields do not exceed it, which
		// also keeps the division defined. It then takes D04801's share of revenue from the power
		// term; for example 1000 × 20000 / 100000 gives 200. Otherwise the result is 0.
		double VBS06_F5 = (VBS_EURO > 0 && (VBS_EURO - (D04701 + D04801 + D04901) >= 0)
				? ((VBS_EURO_06_MAX * D04801) / VBS_EURO)
				: 0);

		// VBS06_O5
		double VBS06_O5 = (VBS_EURO > 0 && (VBS_EURO - (D04701 + D04801 + D04901) >= 0)
				? ((VBS_EURO_06_MAX * D04901) / VBS_EURO)
				: 0);

		// VBS06_ABBATTO3
		double VBS06_ABBATTO3 = VBS06_F5 + VBS06_O5;

		// AGGIUNTA AL VETTORE (rispettare ordine v8e1!)
		variabiliReg.add(AL_COSTI_SPS_EURO);
		// Positions must follow the v8e1 order, because the coefficient matrices are matched by
		// index.
		variabiliReg.add(CE_SPS_DIP_EURO);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(SOCI_COL_RETR);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.add(TOT_730_NOFORF_N_REDD);
		variabiliReg.add(TOT_AMMINIS_PERS_NOFORF_N_REDD);
		variabiliReg.add(TOT_CONSLAV_FORF_N_REDD);
		variabiliReg.add(TOT_COSTI);
		// The sum comes before its two parts, which keeps the v8e1 layout.
		variabiliReg.add(VBS06_ABBATTO3);
		variabiliReg.add(VBS06_F5);
		variabiliReg.add(VBS06_O5);
		variabiliReg.add(VBS_EURO_06_MAX);

		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// Nine group labels in fixed order, and their positions must line up with the groups in
		// the loaded data.
		String[] nomi = new String[] { "Imprese di grandi dimensioni",
				"Imprese che forniscono servizi contabili e dichiarazioni fiscali con remunerazione non a forfait",
				"Imprese che forniscono servizi di consulenza contabile, redazione di bilanci e dichiarazioni fiscali con remunerazione a forfait",
				"Imprese che forniscono servizi di amministrazione del personale con remunerazione non a forfait",
				"Imprese che forniscono servizi contabili, redazione di bilanci e dichiarazioni fiscali con remunerazione a forfait",
				"Imprese che forniscono servizi contabili e consulenza fiscale e societaria con remunerazione a forfait",
				"Imprese che forniscono servizi contabili, consulenza fiscale e societaria e assistenza in materia del lavoro con remunerazione a forfait",
				"Imprese che forniscono servizi di assistenza in materia del lavoro con remunerazione a forfait",
				"Imprese che forniscono servizi di elaborazione dei modelli 730 con remunerazione non a forfait" };
		return nomi;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Group assignment uses a Fisher discriminant function, built on this instance so that it
		// can read the getAD vector.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Regression coefficients are loaded per cluster.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// Ventiles are loaded directly, bound to this instance.
		return new CaricatoreVentiliDiretto(this);
	}
	
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// Aggi fields are saved following the 2013 technical specification.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// Which aggi can be calculated follows the same 2013 specification.
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// The scorporo coefficient also follows the 2013 specification and receives this instance.
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// Values are split without approximation.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Only the regression part is subject to scorporo, so the discriminant vector is left
		// untouched.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A single progressive, 4, picks the regression variable to split by its position, so it
		// must follow any reordering of getRegressione.
		return new int[] {
			4
		};
	}

}
