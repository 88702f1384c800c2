/*
 * Computes the two numeric vectors of a calculation for one position held in the Hashtable given
 * to the constructor. getAD returns eleven D fields exactly as read. getRegressione rounds a
 * differential sum taken from the SDCOMP3 file and multiplies the weighted SOCI_COL_N count by it.
 * It then appends a cost total and three weighted VBS powers, five values in all. The other
 * methods choose the modules, among them the plain direct ventili loader, and set regression-only
 * scorporo with progressive 1 listed.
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

public class CalcoloVD49U extends Calcolo {
	/**
	 * Crea un nuovo oggetto di riferimento al calcolo
	 * 
	 * @param posizione
	 *            la tabella con i dati della posizione in questione
	 * @throws Exception
	 */
	public CalcoloVD49U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 11 values, each a field read unchanged, in the add order below; no weighting and no
	 * derived value enters this vector.
	 */
	public Vector getAD() throws Exception {
		Vector variabiliAD = new Vector(); // Inizializzo il vettore delle
		// variabili AD

		//
		// Valore delle variabili del Modello AD
		//
		double x = 0;
		x = getDoubleValue("D00301");
		double D00301 = x;

		x = getDoubleValue("D00501");
		double D00501 = x;

		x = getDoubleValue("D00601");
		double D00601 = x;

		x = getDoubleValue("D00701");
		double D00701 = x;

		x = getDoubleValue("D00901");
		double D00901 = x;

		x = getDoubleValue("D01001");
		double D01001 = x;

		x = getDoubleValue("D01101");
		double D01101 = x;

		x = getDoubleValue("D02801");
		double D02801 = x;

		x = getDoubleValue("D02901");
		double D02901 = x;

		x = getDoubleValue("D03001");
		double D03001 = x;

		x = getDoubleValue("D03101");
		double D03101 = x;

		variabiliAD.add(D00301);
		variabiliAD.add(D00501);
		variabiliAD.add(D00601);
		variabiliAD.add(D00701);
		variabiliAD.add(D00901);
		variabiliAD.add(D01001);
		variabiliAD.add(D01101);
		variabiliAD.add(D02801);
		variabiliAD.add(D02901);
		variabiliAD.add(D03001);
		variabiliAD.add(D03101);

		return variabiliAD;
	}

	/**
	 * Returns 5 values in this order: SOCI_COL_RETR, TOT_COSTI, then VBS_EURO raised to 0.2, 0.3
	 * and 0.4, each multiplied by pond.
	 */
	public Vector getRegressione() throws Exception {
		Vector variabiliReg = new Vector(); // Inizializzo il vettore delle
		// variabili per la
		// regressione

		// Variabili relative al modello di regressione

		double df2ret;

		double sommaDifferenzialiComunali;
		// Sums the differentials in the SDCOMP3 file for this position, keyed by field B00101 with
		// B00101 as the only lookup field; the sum is rounded by roundSas8 with 4 before any use.
		sommaDifferenzialiComunali = getSommaDifferenzialiComunali(
				SystemPath.FILE_DIFFERENZIALI_SDCOMP3, "B00101", new String[] {
						"B00101", }, false);
		df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

		double pond = getPonderazioneMesi();

		NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);
		double SOCI_COL_N = numeroAddettiA16.getSOCI_COL_N(pond);

		// Multiplies the weighted count by the rounded sum, so 2 and 1.25 give 2.5, and a sum of
		// zero makes the value 0.
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;

		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// KNMACV is added before the totals are formed, so TOT_COSTI includes it.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");

		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();

		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

		// Unlike in CalcoloVD46U, TOT_COSTI here keeps CE_SPS_DIP_EURO, and no total without it is
		// computed.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;

		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();

		double VBS_02_POND_EURO;
		// VBS_EURO is floored at 500 with no cap, unlike the capped terms in CalcoloVD46U;
		// VBS_EURO values of 100 and 500 therefore give the same three terms.
		VBS_02_POND_EURO = Math.pow(MAX(VBS_EURO, 500), 0.2) * pond;

		double VBS_03_POND_EURO;
		VBS_03_POND_EURO = Math.pow(MAX(VBS_EURO, 500), 0.3) * pond;

		double VBS_04_POND_EURO;
		VBS_04_POND_EURO = Math.pow(MAX(VBS_EURO, 500), 0.4) * pond;

		variabiliReg.add(SOCI_COL_RETR);
		variabiliReg.add(TOT_COSTI);
		variabiliReg.add(VBS_02_POND_EURO);
		variabiliReg.add(VBS_03_POND_EURO);
		variabiliReg.add(VBS_04_POND_EURO);

		return variabiliReg;
	}

	public String[] getDescrizioniGruppiOmogenei() {
		// Index i holds the description of group i, so the array has one slot for each of the four
		// groups.
		String[] descrizioni = new String[4];

		descrizioni[0] = "Imprese specializzate nella produzione di materassi a molle";
		descrizioni[1] = "Imprese che realizzano materassi in vari materiali";
		descrizioni[2] = "Imprese specializzate nella produzione di materassi in poliuretano e lattice";
		descrizioni[3] = "Imprese che effettuano la rigenerazione e/o produzione di materassi in lana";

		return descrizioni;
	}

	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	public CaricatoreVentili getModuloCaricatoreVentili() {
		// The plain direct ventili loader, without the crisi variant that CalcoloVD46U uses.
		return new CaricatoreVentiliDiretto(this);
	}

	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}
	
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}
	
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Returns the single progressive 1, where CalcoloVD46U returns null.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] {1};
	}
}
