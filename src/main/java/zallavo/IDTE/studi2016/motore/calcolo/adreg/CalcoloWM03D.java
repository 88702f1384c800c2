/*
 * Builds the input variables of one sector model from the position data passed to the superclass:
 * getAD derives the discriminant-analysis variables from merchandise-sector sums and day counts,
 * and getRegressione derives the regression variables from accounting elements, territorial
 * clusters and income differentials. Both return vectors whose layout is fixed by the order of
 * their add calls. getRegressione also writes three territorial clusters into the model as a side
 * effect. The remaining overrides pick the discriminant, matrix, ventili and scorporo modules, and
 * name progressive 7 of the regression layout for scorporo.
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
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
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

public class CalcoloWM03D extends Calcolo {
	/**
	 * Sector-merchandise sums for code "WM03D"; filled at the start of getAD and read by every
	 * sommaSetMerc call there.
	 */
	Hashtable settMercHT;

	public CalcoloWM03D(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		// Refreshed on each call, so the sums always reflect the current position rather than a
		// previous one.
		settMercHT = sommaVarCode("WM03D");

		double B10101 = getDoubleValue("B10101");
		double B10201 = getDoubleValue("B10201");
		// GIORNI_ITIN_N 
		double GIORNI_ITIN_N = B10101 + B10201; 
		// BORSE_QUADRATO
		double BORSE_QUADRATO = Math.pow(sommaSetMerc(settMercHT, 85, 85),2);
		// MERCE_CALZATURA 
		double MERCE_CALZATURA = sommaSetMerc(settMercHT, 81, 83);

		// FATTORE_GIORNI_FISSO 
		double TOT_GIORNI_AD = getSommaUnitaLocali("B00401") + B10201 + B10101;
		// Splits activity days into a fixed-unit share and an itinerant share; both are 0 when
		// there are no days. Example: B00401 sum 200, B10101 30, B10201 20 give 250 days, a fixed
		// factor of 0.8 and an itinerant factor of 0.2. With MERCE_CALZATURA 50, the fixed part is
		// 40 and the itinerant part is 10.
		double FATTORE_GIORNI_FISSO = TOT_GIORNI_AD > 0 ? getSommaUnitaLocali("B00401") /
				TOT_GIORNI_AD : 0.0; 

		// MERCE_CALZATURA_FISSO
		double MERCE_CALZATURA_FISSO = FATTORE_GIORNI_FISSO * MERCE_CALZATURA;
		// FATTORE_GIORNI_ITINERANTE 
		double FATTORE_GIORNI_ITINERANTE = TOT_GIORNI_AD > 0 ? (B10101 + B10201) /
				TOT_GIORNI_AD : 0.0; 

		// MERCE_CALZATURA_ITINE 
		double MERCE_CALZATURA_ITINE = MERCE_CALZATURA * FATTORE_GIORNI_ITINERANTE; 

		// MERCE_VALIGIE_PELLE 
		double MERCE_VALIGIE_PELLE = sommaSetMerc(settMercHT, 86, 86) *
				sommaSetMerc(settMercHT, 87, 87) / 100.0; 

		// PANTOFOLE_QUADRATO 
		double PANTOFOLE_QUADRATO = Math.pow(sommaSetMerc(settMercHT, 84, 84), 2);
		// PELLETTERIA QUADRATO
		double PELLETTERIA_QUADRATO = Math.pow(sommaSetMerc(settMercHT, 87, 87), 2);
		// [:CODICE81]
		double CODICE81 = sommaSetMerc(settMercHT, 81, 81);
		// [:CODICE88]
		double CODICE88 = sommaSetMerc(settMercHT, 88, 88);

		// The order of these adds is the layout of the discriminant vector; moving one changes
		// which value lands in each position.
		variabiliAD.add(BORSE_QUADRATO);
		variabiliAD.add(GIORNI_ITIN_N);
		variabiliAD.add(MERCE_CALZATURA_FISSO);
		variabiliAD.add(MERCE_CALZATURA_ITINE);
		variabiliAD.add(MERCE_VALIGIE_PELLE);
		variabiliAD.add(PANTOFOLE_QUADRATO);
		variabiliAD.add(PELLETTERIA_QUADRATO);
		variabiliAD.add(CODICE81);
		variabiliAD.add(CODICE88);
		
		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		double B10101 = getDoubleValue("B10101");  
		double B10201 = getDoubleValue("B10201"); 
		double D04801 = getDoubleValue("D04801"); 

		//[:AL_COSTI_SPS_DIP_EURO]
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		// These three cost components are added into AL_COSTI_SPS_EURO below; CE_SERVIZI_EURO and
		// ALTS_CAN_OMAG_LIB_EURO are reused later for TOTSER.
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();

		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO_2();

		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true); 

		double AL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + 
				CE_SERVIZI_EURO + CE_SPS_DIP_EURO;
		// [:AL_COSTI_SPS_DIP_EURO]

		// [: CVPROD_POS_EURO]
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		// When KNNUCV is the string "-1", KNMACV is added to the computed CVPROD. Any other value,
		// including an absent key, makes getDoubleValue("KNNUCV") replace the computed figure
		// entirely.
		if(posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else { 
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		// Math.pow with a fractional exponent yields NaN for a negative base, so a negative
		// CVPROD_POS_EURO propagates NaN into every variable built from this value.
		double CVP_098_EURO = Math.pow(CVPROD_POS_EURO, 0.98);
 
		// Total days: fixed-unit days plus both itinerant day counts; every day-share ratio below
		// divides by this and is guarded by TotGiorni > 0.
		double TotGiorni = (getSommaUnitaLocali("B00401") + B10101 + B10201);

		// Each territorial cluster is stored in the model under its own key and then registered
		// through addTerr; this side effect happens on every call.
		double TERGEN = getCluster(SystemPath.FILE_COMTR, new String[] {"B00101"}, false, false);
		setValueInGericoModel("KTGENE", TERGEN);
		addTerr(getModel("KTGENE"));

		double TERSPEC = getClusterAnagrafico(SystemPath.FILE_SM21TER, "provinciale");
		setValueInGericoModel("KTS001", TERSPEC);
		addTerr(getModel("KTS001"));

		double TERSPEC2 = getClusterAnagrafico(SystemPath.FILE_COMREG, "regionale");
		setValueInGericoModel("KTS002", TERSPEC2);
		addTerr(getModel("KTS002"));

		double cvComunale = 0.0;
		double cvProvinciale = 0.0;
		double cvRegionale = 0.0;
		double cvAnagrafica = 0.0;

		// Weights the powered CVPROD by the share of days spent where the territorial cluster is 1
		// or 4. D04801 selects which share applies: 0 or 1 the municipal one, 2 the provincial, 3
		// and above the regional. Example: 50 itinerant days of 250 with a municipal cluster of 1
		// give 0.2. If fixed units in clusters 1 to 4 add 100 days, that adds 0.4, so the variable
		// is 0.6 times CVP_098_EURO.
		if(TotGiorni > 0 ) {

			if(D04801 == 0 || D04801 == 1) {
				cvAnagrafica = getClusterAnagrafico(SystemPath.FILE_COMTR, "comunale");

				if(cvAnagrafica == 1 || cvAnagrafica == 4) {
					cvComunale = (B10101 + B10201)/TotGiorni;
				}

			}

			cvComunale += getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00401",1,4) / TotGiorni;

			cvComunale = cvComunale * CVP_098_EURO;


			if( (TERSPEC == 1 || TERSPEC == 4) && D04801 == 2) {
				cvProvinciale =  CVP_098_EURO * ((B10101 + B10201)/TotGiorni);
			}

			if( (TERSPEC2 == 1 || TERSPEC2 == 4) && D04801 >= 3) {
				cvRegionale = CVP_098_EURO * ((B10101 + B10201)/TotGiorni);
			}

		}

		double CVP_098_CC14 = cvComunale + cvProvinciale + cvRegionale;

		// Reset is required because the second block adds to cvComunale with +=. If its inner
		// condition does not fire, the first block's value would otherwise leak into CVP_CC14.
		cvComunale = 0.0;
		cvProvinciale = 0.0;
		cvRegionale = 0.0;
		cvAnagrafica = 0.0;

		// Same day-share weighting as above, applied to the unpowered CVPROD_POS_EURO.
		if(TotGiorni > 0 ) {

			if(D04801 == 0 || D04801 == 1) {
				cvAnagrafica = getClusterAnagrafico(SystemPath.FILE_COMTR, "comunale");

				if(cvAnagrafica == 1 || cvAnagrafica == 4) {
					cvComunale = (B10101 + B10201)/TotGiorni;
				}
			}

			cvComunale += getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00401",1,4) / TotGiorni;
			cvComunale = cvComunale * CVPROD_POS_EURO;

			if( (TERSPEC == 1 || TERSPEC == 4) && D04801 == 2) {
				cvProvinciale =  CVPROD_POS_EURO * (B10101 + B10201)/TotGiorni;
			}

			if( (TERSPEC2 == 1 || TERSPEC2 == 4) && D04801 >= 3) {
				cvRegionale = CVPROD_POS_EURO * (B10101 + B10201)/TotGiorni;
			}

		}

		//[: CVPROD_POS_EURO]

		// variabile CVP_CC14 
		double CVP_CC14 =  cvComunale + cvProvinciale + cvRegionale;

		// Month weighting, reused for SOCI_COL_N and both VBS variables.
		double pond = getPonderazioneMesi();

		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(pond);
 
		double coeffMedioReddito = 0.0;
		double prodottoDifferenzialiComunali = 0.0;

		double differenzialeComunale = 0.0;
		double differenzialeProvinciale = 0.0; 
		double differenzialeRegionale = 0.0;

		// Days-weighted average income differential. The fixed-unit products are summed and
		// divided by total days, then the itinerant share is added for the ambit chosen by D04801.
		// Here the regional share requires D04801 of 3 or 4, whereas the CVPROD blocks accept any
		// value from 3 up. With no days every term stays 0.
		if (TotGiorni > 0) {
			prodottoDifferenzialiComunali += getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "B00101", new String[] {"B00101"}, "B00401");
			prodottoDifferenzialiComunali /= TotGiorni;

			if (D04801 == 0 || D04801 == 1)
				differenzialeComunale += (getDifferenziale(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "CodiceCatastale") * (B10101 + B10201)) / TotGiorni;

			if (D04801 == 2)
				differenzialeProvinciale += (getDifferenzialeProvinciale(SystemPath.FILE_DIFFERENZIALI_PROVINCIALE_REDDITO, "CodiceCatastale", false) * (B10101 + B10201)) / TotGiorni;

			if (D04801 == 3 || D04801 == 4)
				differenzialeRegionale += (getDifferenzialeRegionale(SystemPath.FILE_DIFFERENZIALI_REGIONALE_REDDITO, "CodiceCatastale") * (B10101 + B10201)) / TotGiorni;

		}

		// The sum is rounded through roundSas8 with argument 4 before it scales SOCI_COL_N, so
		// SOCI_COL_REDD is 0 whenever TotGiorni is 0.
		coeffMedioReddito = CalcoliUtili.roundSas8(prodottoDifferenzialiComunali + differenzialeComunale +
				differenzialeProvinciale + differenzialeRegionale, 4);

		double SOCI_COL_REDD = SOCI_COL_N * coeffMedioReddito; 

		//[:TOTCOSTI_095_EURO]
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		// Total costs combine the possibly overridden CVPROD with the three service and staff cost
		// items.
		double TOTCOSTI_095_EURO = Math.pow(TOT_COSTI, 0.95);
		//[:TOTCOSTI_095_EURO]

		//[:TOTSER_095_EURO]
		double TOTSER_CAN_OMAG_LIB_EURO = CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO;
		double TOTSER_095_EURO = Math.pow(TOTSER_CAN_OMAG_LIB_EURO, 0.95);
		//[:TOTSER_095_EURO]

		//[: VBS_v2]
		VBS vbs = new VBS(posizione); 
		double VBS_EURO = vbs.getVBS_EURO();
		// pond scales both VBS variables. The +10 keeps the log10 argument positive for any
		// VBS_EURO above -10; VBS_EURO of 0 gives log10(10) = 1, times pond.
		double VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		double VBS_LOG = Math.log10(VBS_EURO + 10) * pond;
		//[: VBS_v2]

		// setting regressioni
		variabiliReg.add(AL_COSTI_SPS_EURO);
		// The order of these adds is the regression layout that the scorporo progressive refers
		// to; reordering silently changes which variable is scorporated.
		variabiliReg.add(CE_SPS_DIP_EURO);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(CVP_098_CC14);
		variabiliReg.add(CVP_098_EURO);
		variabiliReg.add(CVP_CC14);
		variabiliReg.add(SOCI_COL_REDD);
		variabiliReg.add(TOTCOSTI_095_EURO);
		variabiliReg.add(TOTSER_095_EURO);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.add(VBS_02_POND_EURO);
		variabiliReg.add(VBS_LOG); 

		return variabiliReg; 

	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// A new five-element array is built on every call.
		String[] descrizioni = {"Ambulanti con offerta prevalente di piccola pelletteria e marocchineria in pelle", 
						"Ambulanti con offerta prevalente di pantofole, ciabatte mare, zoccoli",
						"Ambulanti con offerta prevalente di calzature",
						"Ambulanti con offerta prevalente di borse e borselli",
						"Ambulanti con offerta prevalente di calzature che operano per lo più a posteggio fisso"};

		return descrizioni;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Each module getter returns a new instance per call; the ones given this can read back
		// into this calculation.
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
		// Scorporo is limited to the regression side.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Progressive 7 identifies the variable to scorporate within the regression layout above.
		return new int[]{7};
	}

}
