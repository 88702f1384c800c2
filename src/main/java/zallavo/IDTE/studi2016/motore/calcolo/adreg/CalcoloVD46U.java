/*
 * Computes, for one position held in the Hashtable given to the constructor, the two numeric
 * vectors of a calculation. getAD returns 27 values: nineteen C, D and E fields as read, a
 * weighted worker count, a sum over local units, three squared shares and three Z fields.
 * getRegressione returns 12 values built from the elementicontabili helpers: cost totals and
 * powers of capped values, multiplied by the month weighting. Both methods read the position only
 * through inherited getters such as getDoubleValue and getPonderazioneMesi. The remaining methods
 * pick the collaborating modules and return fixed group descriptions and scorporo settings.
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

public class CalcoloVD46U extends Calcolo {
	/**
	 * Crea un nuovo oggetto di riferimento al calcolo
	 * 
	 * @param posizione
	 *            la tabella con i dati della posizione in questione
	 * @throws Exception
	 */
	public CalcoloVD46U(Hashtable posizione) throws Exception {
		// Hands the position table to Calcolo, the source of the posizione field and of the
		// getters used below.
		super(posizione);
	}

	/**
	 * Returns 27 values, and the order of the adds below fixes the slot of each one.
	 */
	public Vector getAD() throws Exception {
		Vector variabiliAD = new Vector(); // Inizializzo il vettore delle
		// variabili AD

		//
		// Valore delle variabili del Modello AD
		//
		double x = 0;
		x = getDoubleValue("C00101");
		double C00101 = x;

		x = getDoubleValue("C00201");
		double C00201 = x;

		x = getDoubleValue("C00601");
		double C00601 = x;

		x = getDoubleValue("C01301");
		double C01301 = x;

		x = getDoubleValue("C02001");
		double C02001 = x;

		x = getDoubleValue("C02101");
		double C02101 = x;

		x = getDoubleValue("C02501");
		double C02501 = x;

		x = getDoubleValue("C03701");
		double C03701 = x;

		x = getDoubleValue("D00501");
		double D00501 = x;

		x = getDoubleValue("D02001");
		double D02001 = x;

		x = getDoubleValue("D02701");
		double D02701 = x;

		x = getDoubleValue("D03001");
		double D03001 = x;

		x = getDoubleValue("D03701");
		double D03701 = x;

		x = getDoubleValue("D03801");
		double D03801 = x;

		x = getDoubleValue("D04601");
		double D04601 = x;

		x = getDoubleValue("E00501");
		double E00501 = x;

		x = getDoubleValue("E01501");
		double E01501 = x;

		x = getDoubleValue("E01701");
		double E01701 = x;

		x = getDoubleValue("E01801");
		double E01801 = x;

		// The month weighting is used in this method only to compute ADD_N, together with the
		// isCodFisc flag.
		double pond = getPonderazioneMesi();

		boolean isCodFisc = isCodFisc();

		NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);
		double ADD_N = numeroAddettiA16.getADD_N(pond, isCodFisc);

		// A sum of field B00601 over the local units of the position, not a read of a single
		// field.
		double CUM_MAG_EST_MQ = getSommaUnitaLocali("B00601");

		x = getDoubleValue("C01401");
		// Squares the field and divides by 100, so 40 gives 1600 / 100 = 16; a negative value
		// gives the same result as its absolute value.
		double MERCATO_CHIMICO_QUADRO_P = Math.pow(x, 2) / 100;

		// The two fields are added before squaring: 10 and 20 give 30, then 900 / 100 = 9, not
		// (100 + 400) / 100 = 5.
		x = getDoubleValue("Z00301") + getDoubleValue("Z00401");
		double MERCE_CHIMICA_QUADRO_P = Math.pow(x, 2) / 100;

		x = getDoubleValue("Z01501") + getDoubleValue("Z01601");
		double MERCE_FARMAC_QUADRO_P = Math.pow(x, 2) / 100;

		double Z00801 = getDoubleValue("Z00801");
		double Z01201 = getDoubleValue("Z01201");
		double Z02301 = getDoubleValue("Z02301");

		// Inserting, removing or moving an add shifts every later slot of the returned vector.
		variabiliAD.add(C00101);
		variabiliAD.add(C00201);
		variabiliAD.add(C00601);
		variabiliAD.add(C01301);
		variabiliAD.add(C02001);
		variabiliAD.add(C02101);
		variabiliAD.add(C02501);
		variabiliAD.add(C03701);
		variabiliAD.add(D00501);
		variabiliAD.add(D02001);
		variabiliAD.add(D02701);
		variabiliAD.add(D03001);
		variabiliAD.add(D03701);
		variabiliAD.add(D03801);
		variabiliAD.add(D04601);
		variabiliAD.add(E00501);
		variabiliAD.add(E01501);
		variabiliAD.add(E01701);
		variabiliAD.add(E01801);
		variabiliAD.add(ADD_N);
		variabiliAD.add(CUM_MAG_EST_MQ);
		variabiliAD.add(MERCATO_CHIMICO_QUADRO_P);
		variabiliAD.add(MERCE_CHIMICA_QUADRO_P);
		variabiliAD.add(MERCE_FARMAC_QUADRO_P);
		variabiliAD.add(Z00801);
		variabiliAD.add(Z01201);
		variabiliAD.add(Z02301);

		return variabiliAD;
	}

	/**
	 * Returns 12 values in the add order at the end; the two numbers in each powered name are the
	 * exponent and the cap, so 03 and 150000 mean an exponent of 0.3 and a cap of 150000.
	 */
	public Vector<Double> getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>(); // Inizializzo il
		// vettore delle
		// variabili per la
		// regressione

		// Variabili relative al modello di regressione

		// Calcolo SPS_DIP
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();

		double Z02502 = getDoubleValue("Z02502");
		// VETUSTA_O9 takes the smaller of field Z02502 and VBS_EURO, so it never exceeds VBS_EURO.
		double VETUSTA_O9 = MIN(Z02502, VBS_EURO);

		double pond = getPonderazioneMesi();

		// The base is capped at 1100000 before the square root: 40000 gives 200 * pond, while
		// 2000000 gives about 1048.8 * pond.
		double STOCK_O9_05_1100000 = Math.pow(MIN(VETUSTA_O9, 1100000), 0.5)
				* pond;

		double STOCK_O9_08_450000 = Math.pow(MIN(VETUSTA_O9, 450000), 0.8)
				* pond;

		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// KNMACV is added before any total is formed, so TOT_COSTI and TOT_COSTI_NOSPSDIP both
		// include it.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");

		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(
				posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB
				.getTOTSER_CAN_OMAG_LIB();

		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO
				+ CE_SPS_DIP_EURO;

		// CE_SPS_DIP_EURO enters TOT_COSTI through AL_COSTI_SPS_EURO and is taken out on the next
		// line: CVPROD 50000, TOTSER 10000 and SPS 30000 give a TOT_COSTI of 90000 and a
		// TOT_COSTI_NOSPSDIP of 60000.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		// Math.pow with exponent 0.9 returns NaN when TOT_COSTI_NOSPSDIP is negative.
		double TOT_COSTI_NOSPSDIP_09 = Math.pow(TOT_COSTI_NOSPSDIP, 0.9);

		double VBS_03_POND_EURO_150000;
		// Each VBS term holds VBS_EURO between a floor of 2000 and its own cap before the power
		// and the weighting: with a cap of 150000, VBS_EURO 1000 uses 2000 and VBS_EURO 200000
		// uses 150000.
		VBS_03_POND_EURO_150000 = Math
				.pow(MIN(MAX(VBS_EURO, 2000), 150000), 0.3)
				* pond;

		double VBS_05_POND_EURO_1100000;
		VBS_05_POND_EURO_1100000 = Math
				.pow(MIN(MAX(VBS_EURO, 2000), 1100000), 0.5)
				* pond;

		double VBS_07_POND_EURO_500000;
		VBS_07_POND_EURO_500000 = Math.pow(MIN(MAX(VBS_EURO, 2000), 500000),
				0.7)
				* pond;

		double VBS_07_POND_EURO_800000;
		VBS_07_POND_EURO_800000 = Math.pow(MIN(MAX(VBS_EURO, 2000), 800000),
				0.7)
				* pond;

		double VBS_08_POND_EURO_1500000;
		VBS_08_POND_EURO_1500000 = Math
				.pow(MIN(MAX(VBS_EURO, 2000), 1500000), 0.8)
				* pond;

		double VBS_08_POND_EURO_450000;
		VBS_08_POND_EURO_450000 = Math.pow(MIN(MAX(VBS_EURO, 2000), 450000),
				0.8)
				* pond;

		variabiliReg.add(CE_SPS_DIP_EURO);
		variabiliReg.add(STOCK_O9_05_1100000);
		variabiliReg.add(STOCK_O9_08_450000);
		variabiliReg.add(TOT_COSTI);
		variabiliReg.add(TOT_COSTI_NOSPSDIP);
		variabiliReg.add(TOT_COSTI_NOSPSDIP_09);
		variabiliReg.add(VBS_03_POND_EURO_150000);
		variabiliReg.add(VBS_05_POND_EURO_1100000);
		variabiliReg.add(VBS_07_POND_EURO_500000);
		variabiliReg.add(VBS_07_POND_EURO_800000);
		variabiliReg.add(VBS_08_POND_EURO_1500000);
		variabiliReg.add(VBS_08_POND_EURO_450000);

		return variabiliReg;
	}

	public String[] getDescrizioniGruppiOmogenei() {
		// Index i holds the description of group i, so the array has one slot for each of the
		// eight groups.
		String[] descrizioni = new String[8];

		descrizioni[0] = "Imprese che sviluppano e commercializzano farmaci e principi attivi per farmaci";
		descrizioni[1] = "Imprese operanti in conto terzi, fortemente connotate dalla monocommittenza";
		descrizioni[2] = "Imprese che realizzano e confezionano prevalentemente materie plastiche e resine";
		descrizioni[3] = "Imprese di pi\u00f9 grandi dimensioni";
		descrizioni[4] = "Imprese che realizzano e confezionano prevalentemente prodotti chimici di base";
		descrizioni[5] = "Imprese che realizzano e confezionano prevalentemente fertilizzanti e concimi";
		descrizioni[6] = "Imprese che realizzano e confezionano prodotti vari";
		descrizioni[7] = "Imprese che realizzano e confezionano articoli pirotecnici ed esplosivi";

		return descrizioni;
	}

	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	public CaricatoreVentili getModuloCaricatoreVentili() {
		// Uses the ventili loader variant with crisi, where CalcoloVD49U uses the plain direct
		// loader.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// Each module getter builds a new instance on every call, and the modules that take this
		// receive the calculation itself.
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

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Returns null rather than an array, so no regression progressives are listed here;
		// CalcoloVD49U returns {1}.
		return null;
	}
}
