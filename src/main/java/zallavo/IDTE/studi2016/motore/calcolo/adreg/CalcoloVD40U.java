/*
 * Turns one position's field values into the numeric inputs of a scoring engine and chooses the
 * modules the base class uses to process them. getAD copies raw financial and structural fields
 * into the discriminant-analysis vector. getRegressione derives cost, revenue and staffing
 * variables for the regression vector, some capped, raised to fractional powers or scaled by the
 * month weighting. The other overrides return the Fisher discriminant, per-cluster regression
 * matrix loader, direct ventile loader and 2013 aggi modules, and unbundling is limited to
 * regression variables. Each vector's meaning depends on the order of its additions.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Engine for one sector model; every override only builds values or module instances, so the class
 * keeps no state of its own beyond what Calcolo holds.
 */
public class CalcoloVD40U extends Calcolo {
	/**
	 * The position map is handed unchanged to Calcolo, which the getDoubleValue and
	 * getPonderazioneMesi calls below read from.
	 */
	public CalcoloVD40U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds a new vector of 37 values on each call, in a fixed order: 26 financial fields, then
	 * the NUM_COM1_SN flag, then 10 structural fields.
	 */
	@Override
	public Vector getAD() throws Exception {
	Vector<Double> variabiliAD = new Vector<Double>();
	
	// ritiro variabili finanziarie
	double C00501 = getDoubleValue("C00501");
	double D00201 = getDoubleValue("D00201");
	double D00301 = getDoubleValue("D00301");
	double D00401 = getDoubleValue("D00401");
	double D00501 = getDoubleValue("D00501");
	double D00901 = getDoubleValue("D00901");
	double D01001 = getDoubleValue("D01001");
	double D01101 = getDoubleValue("D01101");
	double D01201 = getDoubleValue("D01201");
	double D03101 = getDoubleValue("D03101");
	double D03301 = getDoubleValue("D03301");
	double D03401 = getDoubleValue("D03401");
	double D03501 = getDoubleValue("D03501");
	double D03601 = getDoubleValue("D03601");
	double D03701 = getDoubleValue("D03701");
	double D03801 = getDoubleValue("D03801");
	double D04101 = getDoubleValue("D04101");
	double D04201 = getDoubleValue("D04201");
	double D04501 = getDoubleValue("D04501");
	double D04701 = getDoubleValue("D04701");
	double D04801 = getDoubleValue("D04801");
	double D04901 = getDoubleValue("D04901");
	double D05001 = getDoubleValue("D05001");
	double D05101 = getDoubleValue("D05101");
	double E00501 = getDoubleValue("E00501");
	double E00801 = getDoubleValue("E00801");

	// ritiro variabili strutturali
	double C00401 = getDoubleValue("C00401");
	// Only the exact value 1 yields the flag 1; for example C00401 equal to 0 or 2 gives 0, so the
	// raw C00401 never enters the vector.
	double NUM_COM1_SN = (C00401==1) ? 1 : 0;
	double Z00101 = getDoubleValue("Z00101");
	double Z00201 = getDoubleValue("Z00201");
	double Z00401 = getDoubleValue("Z00401");
	double Z00601 = getDoubleValue("Z00601");
	double Z00701 = getDoubleValue("Z00701");
	double Z00801 = getDoubleValue("Z00801");
	double Z00901 = getDoubleValue("Z00901");
	double Z01001 = getDoubleValue("Z01001");
	double Z01401 = getDoubleValue("Z01401");
	double Z01601 = getDoubleValue("Z01601");

	// memorizzo le variabili nella struttura dati di output
	variabiliAD.add(C00501);
	variabiliAD.add(D00201);
	variabiliAD.add(D00301);
	variabiliAD.add(D00401);
	variabiliAD.add(D00501);
	variabiliAD.add(D00901);
	variabiliAD.add(D01001);
	variabiliAD.add(D01101);		
	variabiliAD.add(D01201);
	variabiliAD.add(D03101);
	variabiliAD.add(D03301);
	variabiliAD.add(D03401);
	variabiliAD.add(D03501);
	variabiliAD.add(D03601);
	variabiliAD.add(D03701);
	variabiliAD.add(D03801);
	variabiliAD.add(D04101);
	variabiliAD.add(D04201);
	variabiliAD.add(D04501);
	variabiliAD.add(D04701);			
	variabiliAD.add(D04801);
	variabiliAD.add(D04901);
	variabiliAD.add(D05001);
	variabiliAD.add(D05101);			
	variabiliAD.add(E00501);
	variabiliAD.add(E00801);
	variabiliAD.add(NUM_COM1_SN);
	variabiliAD.add(Z00101);
	variabiliAD.add(Z00201);
	variabiliAD.add(Z00401);
	variabiliAD.add(Z00601);
	variabiliAD.add(Z00701);
	variabiliAD.add(Z00801);
	variabiliAD.add(Z00901);
	variabiliAD.add(Z01001);			
	variabiliAD.add(Z01401);			
	variabiliAD.add(Z01601);
	
	   return variabiliAD;
	}

	/**
	 * Builds 19 derived regression variables; the order of addElement calls below sets their
	 * positions, which getElencoProgressiviVariabiliRegressioneDaScorporare refers to by number.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception {


		Vector<Double> variabiliReg = new Vector<>();

		// ritiro variabili finanziarie
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		
		// Math.pow with a fractional exponent returns NaN for a negative base, so a negative
		// AL_COSTI_SPS_EURO makes the 0.99 power NaN.
		double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);
		double AL_COSTI_SPS_EURO_099 = Math.pow(AL_COSTI_SPS_EURO, 0.99);
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		// Negative values are floored at zero, so subtracting this from TOT_COSTI below never
		// increases the total.
		double CE_SPS_DIP_EURO = MAX(ce_SPS_DIP.getCE_SPS_DIP_EURO(true), 0);
		
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		//sommo KNMACV
		CVPROD_POS_EURO += this.getDoubleValue("KNMACV");

		// Worked case: CVPROD 100000 plus KNMACV 20000 gives 120000, plus AL_COSTI_SPS 50000 gives
		// TOT_COSTI 170000, so COSTIMIN_150000 is 150000; with CE_SPS_DIP 30000,
		// TOT_COSTI_NOSPSDIP is 140000 and stays below the 800000 cap.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		double COSTIMIN_150000 = Math.min(TOT_COSTI, 150000);
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		double COSTIMIN_NOSPSDIP_800000 = Math.min(TOT_COSTI_NOSPSDIP,800000);

		// The municipal differentials are read from this file and keyed by progressive B00101,
		// with cluster checking enabled.
		final String FILE_DIFFERENZIALI_SDCOMP1 = SystemPath.FILE_DIFFERENZIALI_SDCOMP1;
		final String PROGRESSIVO_VARREG_SDCOMP1 ="B00101";
		final String[] VARREG_STESSO_DIFF = new String[] {"B00101"};
		final boolean CHECK_CLUSTER = true;

		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(FILE_DIFFERENZIALI_SDCOMP1, PROGRESSIVO_VARREG_SDCOMP1, VARREG_STESSO_DIFF, CHECK_CLUSTER);
		// The summed differential is rounded with precision argument 4 before being used as a
		// multiplier.
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

		// ritiro variabili strutturali
		NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);
		double SOCI_COL_N = numeroAddettiA16.getSOCI_COL_N(getPonderazioneMesi());

		// The staff count is scaled by the rounded differential; for example 2 members times
		// 0.1234 gives 0.2468.
		double SOCI_COL_RETR = SOCI_COL_N*df2ret;


		// These powers have the same NaN behaviour as above when TOT_COSTI or TOT_COSTI_NOSPSDIP
		// is negative.
		double TOT_COSTI_097 = Math.pow(TOT_COSTI, 0.97);
		double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
		double TOT_COSTI_NOSPSDIP_098 = Math.pow(TOT_COSTI_NOSPSDIP, 0.98);

		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();

		// The month weighting multiplies every VBS-based variable below, after the power is taken.
		double pond = getPonderazioneMesi();

		// VBS is first floored at 600 and then capped; for example 100 becomes 600 and 500000
		// becomes 330000, which is then raised to 0.3 and weighted.
		double VBS_EURO_MIN_330000 = Math.min(MAX(VBS_EURO, 600),330000);
		double VBS_03_POND_EURO_330000 = Math.pow(VBS_EURO_MIN_330000, 0.3)*pond;

		// Only the 600 floor applies here, with no upper cap, unlike the capped variants around
		// it.
		double VBS_04_POND_EURO = Math.pow(MAX(VBS_EURO, 600),0.4)*pond;

		double VBS_EURO_MIN_1200000 = MIN(MAX(VBS_EURO, 600),1200000);
		double VBS_04_POND_EURO_1200000 = Math.pow(VBS_EURO_MIN_1200000, 0.4)*pond;

		double VBS_05_POND_EURO = Math.pow((MAX(VBS_EURO, 600)),0.5)*pond;

		double VBS_EURO_MIN_150000 = MIN(MAX(VBS_EURO, 600),150000);
		double VBS_06_POND_EURO_150000 = Math.pow(VBS_EURO_MIN_150000, 0.6)*pond;

		double VBS_EURO_MIN_1500000 = MIN(MAX(VBS_EURO, 600),1500000);
		double VBS_06_POND_EURO_1500000 = Math.pow(VBS_EURO_MIN_1500000, 0.6)*pond;

		double VBS_EURO_MIN_250000 = MIN(MAX(VBS_EURO, 600),250000);
		double VBS_06_POND_EURO_250000 = Math.pow(VBS_EURO_MIN_250000, 0.6)*pond;

		// The floored VBS itself, without any power, times the month weighting.
		double VBS_POND_EURO = (MAX(VBS_EURO, 600))*pond;
		
		// memorizzo le variabili nella struttura dati di output
		
		variabiliReg.addElement(AL_COSTI_SPS_EURO_099);
		variabiliReg.addElement(CE_SPS_DIP_EURO);
		variabiliReg.addElement(COSTIMIN_150000);
		variabiliReg.addElement(COSTIMIN_NOSPSDIP_800000);
		variabiliReg.addElement(CVPROD_POS_EURO);
		variabiliReg.addElement(SOCI_COL_RETR);
		variabiliReg.addElement(TOT_COSTI);
		variabiliReg.addElement(TOT_COSTI_097);
		variabiliReg.addElement(TOT_COSTI_098);
		variabiliReg.addElement(TOT_COSTI_NOSPSDIP);
		variabiliReg.addElement(TOT_COSTI_NOSPSDIP_098);
		variabiliReg.addElement(VBS_03_POND_EURO_330000);
		variabiliReg.addElement(VBS_04_POND_EURO);
		variabiliReg.addElement(VBS_04_POND_EURO_1200000);
		variabiliReg.addElement(VBS_05_POND_EURO);
		variabiliReg.addElement(VBS_06_POND_EURO_150000);
		variabiliReg.addElement(VBS_06_POND_EURO_1500000);
		variabiliReg.addElement(VBS_06_POND_EURO_250000);
		variabiliReg.addElement(VBS_POND_EURO);

		return variabiliReg;
	}

	/**
	 * Ten descriptions, returned as a new array on each call.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{"Imprese operanti in conto proprio che progettano e assemblano prevalentemente apparecchiature elettriche ed elettromeccaniche",
				"Imprese operanti in conto proprio che realizzano trasformatori, alternatori e affini",
				"Imprese operanti in conto terzi che assemblano prevalentemente apparecchiature elettriche ed elettromeccaniche",
				"Imprese che installano e riparano prevalentemente impianti tecnici",
				"Imprese specializzate nell'installazione e sviluppo software per apparecchiature elettriche ed elettromeccaniche",
				"Imprese operanti in conto terzi e monocommittenti",
				"Imprese integrate che realizzano apparecchiature elettriche ed elettromeccaniche",
				"Imprese operanti in conto terzi che realizzano trasformatori, alternatori e affini",
				"Imprese specializzate nella manutenzione/riparazione di motori e generatori",
				"Imprese operanti in conto terzi specializzate nel cablaggio"};
	}

	/**
	 * A new Fisher discriminant module bound to this engine is created on each call.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * The regression matrix loader works per cluster and receives this engine as its source.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * @return il modulo per caricare i ventili; in questo caso il modulo "diretto"
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili(){
		return new CaricatoreVentiliDiretto(this);
	}

	/**
	 * Per la scrittura degli aggi si utilizza, per questo motore, il salvataggio della specifica tecnica aggi 2013
	 * @return il modulo per salvare i campi aggi
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	/**
	 * Per il calcolo delle variabili speciali aggi si utilizza, per questo motore, il modulo della specifica tecnica aggi 2013
	 * @return il modulo per calcolare le variabili speciali aggi
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	/**
	 * Il coefficiente di scorporo aggi si calcola secondo la specifica tecnica aggi 2013
	 */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	/**
	 * Modulo di scorporo che non applica approssimazioni
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Lo scorporo si applica solo alle variabili di regressione
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo(){
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * The number points to a position in the vector built by getRegressione, so reordering its
	 * addElement calls changes which variable gets unbundled.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{6};
	}

}
