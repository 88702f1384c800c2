/*
 * Computes the input variables of the VG93U study on top of the inherited Calcolo engine, reading
 * each value from the position Hashtable through getDoubleValue and a field code. getAD builds the
 * vector for the discriminant analysis. getRegressione builds the regression vector, with a
 * different variable set for tipoReddito 2 and for every other type. The remaining overrides
 * choose the engine modules: Fisher discriminant, direct per-cluster regression matrices, direct
 * ventili loading with crisis, and the 2013 aggi specification with scorporo. The weekly-hours and
 * weeks-per-year field codes are exposed through IStudioConOreSettimane and reused inside
 * getRegressione.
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
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiVG93U;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVG93U extends Calcolo implements IStudioConOreSettimane {



	/**
	 * Passes the position map straight to Calcolo, which the getters later read through
	 * getDoubleValue and the inherited fields.
	 */
	public CalcoloVG93U(Hashtable posizione) throws Exception{
		super(posizione);
	}


	@Override
	public Vector<Double> getAD() throws Exception{	
		Vector <Double> variabiliAD=new Vector<Double>();

		NumeroAddettiVG93U numeroAddettiVG93U = new NumeroAddettiVG93U(posizione);

		double pond = getPonderazioneMesi();

		//ADD_N 
		double ADD_N=0;

		// For tipoReddito 1 the staff count comes entirely from NumeroAddettiVG93U; any other type
		// builds it here from dependents, owner time and A00601.
		if(tipoReddito==1){
			
			ADD_N = numeroAddettiVG93U.getADD_N(pond, isCodFisc());
		}
		else{

			double DIP_N = numeroAddettiVG93U.getDIP_N();

			double D06301 = getDoubleValue("D06301");
			double D06401 = getDoubleValue("D06401");
			double A00601 = getDoubleValue("A00601");

			if(isCodFisc()){
				
				// Hours are capped at 50 and weeks at 48*pond, so the owner factor is at most 1;
				// e.g. 40 hours, 44 weeks, pond 1, DIP_N 2, A00601 0 gives 0.8*0.9167+2 ≈ 2.73.
				ADD_N = min(50.0,D06301)/50.0 *  (min(48.0*pond,D06401)/48.0) + DIP_N + A00601*pond;
			}
			else{
				
				double A00801 = getDoubleValue("A00801");
				// Hours and weeks are first divided by A00801 to get a per-person figure, capped,
				// then multiplied back by A00801; e.g. A00801 2, 80 hours, 96 weeks, pond 1 gives
				// 0.8*1*2 = 1.6 before dependents are added.
				ADD_N = min(50.0,(D06301/A00801))/50.0 * min(48.0*pond,(D06401/A00801))/48.0*A00801 + DIP_N + A00601*pond;
			}
			// A zero count in this branch falls back to pond, so the variable is never zero here;
			// the tipoReddito 1 result is not checked.
			if(ADD_N==0){
				ADD_N=pond;
			}
		}

		double D00802 = getDoubleValue("D00802");

		//Tipo di servizi Moda

		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");

		// Each TIPSPE_* variable is a plain sum of its fields, with no rescaling or cap.
		double TIPSPE_MODA_P = D01201 + D01301 + D01401 + D01501;

		//Tipo di servizi Prodotto Industriale

		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02101 = getDoubleValue("D02101");
		double D02201 = getDoubleValue("D02201");
		double D02301 = getDoubleValue("D02301");
		double D02401 = getDoubleValue("D02401");

		double TIPSPE_PROD_IND_P = D01601 + D01701 + D01801 +  D01901 + D02001 + D02101 + D02201 + D02301 + D02401;


		// Tipo di servizi Interior Design

		double D02501 = getDoubleValue("D02501");
		double D02601 = getDoubleValue("D02601");

		double TIPSPE_INTE_STAND_P = D02501 + D02601;



		//Tipo di servizi Comunicazione

		double D02701 = getDoubleValue("D02701");
		double D02801 = getDoubleValue("D02801");
		double D02901 = getDoubleValue("D02901");

		double TIPSPE_COMUNICAZ_P = D02701 + D02801 + D02901;

		//MONO_STUDI_P

		double D03901 = getDoubleValue("D03901");
		double D03101 = getDoubleValue("D03101");

		// Product of the two fields divided by 100; e.g. 50 and 80 give 40.
		double MONO_STUDI_P = D03901 * D03101 / 100;		


		// Seven values are added in a fixed order: ADD_N, D00802, the four TIPSPE sums,
		// MONO_STUDI_P.
		variabiliAD.add(ADD_N);
		variabiliAD.add(D00802);
		variabiliAD.add(TIPSPE_MODA_P);
		variabiliAD.add(TIPSPE_PROD_IND_P);
		variabiliAD.add(TIPSPE_INTE_STAND_P);
		variabiliAD.add(TIPSPE_COMUNICAZ_P);
		variabiliAD.add(MONO_STUDI_P);

		return variabiliAD;
	}






	@Override
	public Vector<Double> getRegressione() throws Exception{
		Vector <Double>variabiliReg=new Vector<Double>();


		// tipoReddito 2 yields five variables; every other type goes to the else branch and yields
		// eight.
		if(tipoReddito==2){

			//CONS_ALSPE
			double G00801 = getDoubleValue("G00801");
			double G00901 = getDoubleValue("G00901");
			
			double CONS_ALSPE = G00801+G00901;

			//SPSLAVTERZ
			double G00501 = getDoubleValue("G00501");
			double G00601 = getDoubleValue("G00601");
			double G00701 = getDoubleValue("G00701");
		
			double SPSLAVTERZ = G00501 + G00601 + G00701;

			double pond = getPonderazioneMesi();

			//TEMPO_REG
			double D06301 = getDoubleValue("D06301");
			double D06401 = getDoubleValue("D06401");

			double TEMPO_A =0.0;
			if(isCodFisc()){

				double FAT_CORR = min(50.0,D06301)/50.0 * (min(48.0*pond,D06401)/48.0);
				// 2400 is 50*48, so while both caps hold TEMPO_A equals hours times weeks; e.g. 40
				// hours and 44 weeks give 0.7333*2400 = 1760.
				TEMPO_A = FAT_CORR * 2400.0;
			}
			else{
				double A00801 = getDoubleValue("A00801");
				// Same per-person capping as in getAD: divide by A00801, cap, then scale back by
				// A00801 on the next line.
				double FAT_CORR = min(50.0,D06301/A00801)/50.0 * (min(48.0*pond,D06401/A00801)/48.0);
				TEMPO_A = FAT_CORR*2400.0*A00801;
			}

			double D07001 = getDoubleValue("D07001");
			// Removes the D07001 share of the time; e.g. 1760 with D07001 25 gives 1320.
			double TEMPO_REG = TEMPO_A*(100-D07001)/100;

			// A share above 100 would make the time negative, so the unreduced TEMPO_A is used
			// instead.
			if(TEMPO_REG<0){
				TEMPO_REG=TEMPO_A;
			}

			// Sum of the same five G fields that make up CONS_ALSPE and SPSLAVTERZ.
			double TOT_SPE = G00801 + G00901 + G00501 + G00601 + G00701;

			//VBS_PROF 
			double G01401 = getDoubleValue("G01401");

			double VBS_PROF = G01401*pond;

			variabiliReg.add(CONS_ALSPE);
			variabiliReg.add(SPSLAVTERZ);
			variabiliReg.add(TEMPO_REG);
			variabiliReg.add(TOT_SPE); 
			variabiliReg.add(VBS_PROF); 


		}
		else {


			boolean isCodFisc = isCodFisc();
			double pond = getPonderazioneMesi();

			//TEMPO_I	
			double A00901 = getDoubleValue("A00901");
			double A01001 = getDoubleValue("A01001");
			double A01101 = getDoubleValue("A01101");
			double A01201 = getDoubleValue("A01201");
			double A01301 = getDoubleValue("A01301");

			// The codes come from the two getters at the end of the class, which return the same
			// D06301 and D06401 read directly elsewhere.
			double D06301 = getDoubleValue(getCodiceOldCampoOreSettimanali());
			double D06401 = getDoubleValue(getCodiceOldCampoSettimaneNellAnno());

			double PESO_ORE_I = 0;
			double PESO_SETT_I = 0;
			
			// The divisor counts persons as 1 plus A00901, A01001 and A01101; the
			// non-codice-fiscale case uses A01001 to A01301 and runs only when that sum is
			// positive.
			if(isCodFisc){
				PESO_ORE_I = MIN(50.0 , D06301/(1+A00901+A01001+A01101) );
				PESO_ORE_I = PESO_ORE_I / 50.0;

				PESO_SETT_I = MIN(48.0*pond , D06401/(1+A00901+A01001+A01101));
				PESO_SETT_I = PESO_SETT_I/48;
			}
			else if( (A01001+A01101+A01201+A01301)>0){
				
				PESO_ORE_I = MIN(50.0 , D06301/(A01001+A01101+A01201+A01301));
				PESO_ORE_I = PESO_ORE_I / 50.0;

				PESO_SETT_I = MIN(48.0*pond , D06401/(A01001+A01101+A01201+A01301));
				PESO_SETT_I = PESO_SETT_I/48;
			}

			// When neither branch ran, both weights stay 0, so IFAT_CORR and TEMPO_I are 0.
			double IFAT_CORR = PESO_ORE_I * PESO_SETT_I;

			// Multiplies back by the same person count used as divisor, so under the caps TEMPO_I
			// equals total hours times weeks.
			double TEMPO_I = isCodFisc()? IFAT_CORR * 2400.0 * (1+A00901+A01001+A01101) : IFAT_CORR * 2400.0 * (A01001+A01101+A01201+A01301);

			//TOTSER_CAN_OMAG_LIB
			TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
			double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();

			//CE_SPS_DIP
			CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione,false);
			double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(false);

			//AL_COSTI_SPS_EURO & AL_COSTI_SPS_EURO_098
			double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
			// Math.pow with a negative base and exponent 0.98 returns NaN, so this stays finite
			// only for a non-negative sum.
			double AL_COSTI_SPS_EURO_098 = Math.pow(AL_COSTI_SPS_EURO, 0.98);

			//CVPROD
			CVPROD cvProd = new CVPROD(posizione);
			double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

			//TOT_COSTI & TOT_COSTI_098
			double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
			double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);


			//VBS_POND
			VBS vbs = new VBS(posizione);
			double VBS_EURO = vbs.getVBS_EURO();
			double VBS_POND_EURO = VBS_EURO*pond;

			// Eight values are added in a fixed order, different from the five of the tipoReddito
			// 2 branch.
			variabiliReg.add(AL_COSTI_SPS_EURO_098);
			variabiliReg.add(CE_SPS_DIP_EURO);
			variabiliReg.add(CVPROD_POS_EURO);
			variabiliReg.add(TEMPO_I);
			variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
			variabiliReg.add(TOT_COSTI);
			variabiliReg.add(TOT_COSTI_098);
			variabiliReg.add(VBS_POND_EURO);

		}
		return variabiliReg;
	}








	@Override
	public String[] getDescrizioniGruppiOmogenei(){

		// Eight descriptions, returned in this fixed order on every call as a new array.
		String []descrizioniGruppi={
				"Designer degli Interni (Interior Designer)",
				"Designer despecializzati",
				"Designer della Moda (Fashion Designer)",
				"Designer che svolgono l'attività prevalentemente per il committente principale rappresentato da studi stilistici/di design",
				"Designer di più grandi dimensioni",
				"Designer della Comunicazione (Communication Designer)",
				"Designer del Prodotto Industriale (Industrial Designer)",
				"Designer con attività di vendita dei prodotti di propria realizzazione"
		};

		return descrizioniGruppi;
	}





	/**
	 * Each module getter builds a new instance on every call; those given this can read the
	 * study's data through it.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {		
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {

		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {

		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {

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

		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {

		// Scorporo is applied only to the regression values, not to the discriminant ones.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {

		// No list of regression variable numbers is given; the method returns null.
		return null;
	}


	@Override
	public String getCodiceOldCampoOreSettimanali(){
		// Field code for weekly hours, read by the non-type-2 branch of getRegressione.
		return "D06301";
	}
	@Override
	public String getCodiceOldCampoSettimaneNellAnno(){
		return "D06401";
	}
}
