/*
 * Builds, for one position held in the Hashtable given to the constructor, the two numeric vectors
 * that the inherited Calcolo machinery works on. getAD returns eight values taken from D-fields,
 * three of them sums of several fields. getRegressione returns nine accounting values from helper
 * classes, the KNNUCV/KNMACV override and the month weighting. The other overrides choose the
 * module objects the base class uses for the Fisher discriminant, per-cluster regression matrices,
 * ventile loading, calculability, saving and the separation step. Each vector is positional: the
 * separation list picks regression variables by their number.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2014;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD2015;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM47U extends Calcolo{

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica VM47U 2014 - Versione 1_3.xls";

	/**
	 * The Hashtable goes to Calcolo unchanged. getRegressione later casts its KNNUCV entry to
	 * String, so that entry, when present, must be a String or a ClassCastException is thrown.
	 */
	public CalcoloVM47U(Hashtable posizione)throws Exception{
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception{

		// Eight values in a fixed order: four single fields (D01301, D02101, D02201, D02301), then
		// ACCESSORI, MOTOCABIM, D01601_NEW and SERVOFFE.
		Vector<Double> variabiliAD = new Vector<Double>();

		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D02501 = getDoubleValue("D02501");
		double D02601 = getDoubleValue("D02601");
		double D02701 = getDoubleValue("D02701");
		double D02801 = getDoubleValue("D02801");
		double D02901 = getDoubleValue("D02901");
		double D03001 = getDoubleValue("D03001");
		double D03101 = getDoubleValue("D03101");
		double D03201 = getDoubleValue("D03201");
		double D02101 = getDoubleValue("D02101");
		double D02201 = getDoubleValue("D02201");
		double D02301 = getDoubleValue("D02301");
		double D01601_NEW = getDoubleValue("D01601_NEW");

		double ACCESSORI  = 0;
		double MOTOCABIM  = 0;
		double SERVOFFE   = 0;

		// D01301 is not part of the MOTOCABIM sum; it is sent on as its own element instead. For
		// example, D00101..D00501 of 1, 0, 2, 0, 3 give ACCESSORI 6.
		ACCESSORI = D00101+D00201+D00301+D00401+D00501;
		MOTOCABIM  = D00601+D01001+D01101+D01201+D01401;
		SERVOFFE  = D02501+D02601+D02701+D02801
		+D02901+D03001+D03101+D03201;


		variabiliAD.addElement(D01301);
		variabiliAD.addElement(D02101);
		variabiliAD.addElement(D02201);
		variabiliAD.addElement(D02301);
		variabiliAD.addElement(ACCESSORI);
		variabiliAD.addElement(MOTOCABIM);
		variabiliAD.addElement(D01601_NEW);
		variabiliAD.addElement(SERVOFFE);

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception{

		Vector<Double> variabiliREG = new Vector<Double>();

		// pond is read once, so SOCI_COL_N, VBS_02_POND_EURO and VBS_POND_EURO all use the same
		// month factor.
		double pond = getPonderazioneMesi();


		double AL_COSTI_SPS_EURO 	= 0.0;
		double CVPROD_POS_EURO		= 0.0;
		double CVPMIN250 = 0.0;
		double CVPMIN450 = 0.0;
		double CVPMIN75 = 0.0;
		double SOCI_COL_N 			= 0.0;
		double TOT_COSTI			= 0.0;
		double VBS_EURO				= 0.0;
		double VBS_02_POND_EURO		= 0.0;
		double VBS_POND_EURO		= 0.0;


		//CALCOLO ALCUNI ELEMENTI CONTABILI	 	
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione,true);
		AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(true);

		CVPROD2015 cvprod = new CVPROD2015(posizione);
		CVPROD_POS_EURO = cvprod.getCVPROD_POS_EURO();

		// The match on "-1" ignores case. When KNNUCV is "-1", KNMACV is added to the CVPROD2015
		// value, e.g. 100000 + 5000 = 105000. Otherwise, including when KNNUCV is absent, the
		// computed value is dropped and replaced by getDoubleValue("KNNUCV").
		if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		// The three MIN terms and TOT_COSTI are computed after the override above, so they use the
		// adjusted CVPROD_POS_EURO, not the raw CVPROD2015 result.
		CVPMIN250 = MIN(CVPROD_POS_EURO,250000);
		CVPMIN450 = MIN(CVPROD_POS_EURO,450000);
		CVPMIN75 = MIN(CVPROD_POS_EURO,75000);

		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(posizione); 
		SOCI_COL_N = numAddettiA19.getSOCI_COL_N(pond);
		TOT_COSTI = CVPROD_POS_EURO+AL_COSTI_SPS_EURO;

		VBS vbs = new VBS(posizione); 
		VBS_EURO = vbs.getVBS_EURO();

		// The fifth root is taken before weighting: VBS_EURO 100000 gives 10, and with pond 0.5
		// the result is 5. Math.pow returns NaN for a negative VBS_EURO with this fractional
		// exponent.
		VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2)*pond;

		VBS_POND_EURO = VBS_EURO*pond;


		//Le variabili DEVONO essere inserite in ordine alfabetico !!
		variabiliREG.addElement(AL_COSTI_SPS_EURO);
		variabiliREG.addElement(CVPMIN250);
		variabiliREG.addElement(CVPMIN450);
		variabiliREG.addElement(CVPMIN75);
		variabiliREG.addElement(CVPROD_POS_EURO);
		variabiliREG.addElement(SOCI_COL_N);
		variabiliREG.addElement(TOT_COSTI);
		variabiliREG.addElement(VBS_02_POND_EURO);
		variabiliREG.addElement(VBS_POND_EURO);
		return variabiliREG;
	}


	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante()
	{
		// Each module getter builds a new object on every call. The discriminant, matrix and
		// ventile modules are given this instance.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
	{
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}


	@Override
	public CaricatoreVentili getModuloCaricatoreVentili()
	{
		return new CaricatoreVentiliDiretto(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi()
	{
		// Saving uses the 2013 specification class, while calculability and the separation
		// coefficient use the 2014 classes.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili()
	{
		AggiCalcolabiliSpecificaTecnicaAggi2014 aggiCalcolabili = new AggiCalcolabiliSpecificaTecnicaAggi2014(this);
		return aggiCalcolabili;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo()
	{
		return new CoefficienteScorporoSpecificaTecnicaAggi2014(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori()
	{
		return new MetodologiaScorporaValoriNoApprox();
	}


	@Override
	protected TipologiaScorporo getTipologiaScorporo()
	{
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// Counted from zero, position 6 of the list built by getRegressione is TOT_COSTI. Adding,
		// removing or reordering entries before it changes which variable this number selects.
		return new int[]{6};
	}


}
