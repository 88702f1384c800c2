/*
 * Turns one taxpayer's answers into the numeric inputs of a scoring model for real estate
 * agencies, and picks the calculation modules that model uses. getAD builds a 22-value vector from
 * D-field answers, split by the D06901 flag into franchise and non-franchise variables.
 * getRegressione builds a 48-value vector from accounting helpers, the same kind of field reads,
 * and territorial factors loaded per comune, province, region and area. The other overrides return
 * fixed module instances or settings; several of these receive this instance. Each getter builds
 * new objects on each call and keeps no state between calls.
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
import zallavo.IDTE.studi2016.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreComunale;
import zallavo.IDTE.studi2016.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreProvinciale;
import zallavo.IDTE.studi2016.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreRegionale;
import zallavo.IDTE.studi2016.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

@SuppressWarnings({"unchecked", "Duplicates"})
public class CalcoloWG39U extends Calcolo {


	// Passes the posizione table to Calcolo; the helpers below that take posizione and the
	// getDoubleValue reads all draw on the data handed in here.
	public CalcoloWG39U(Hashtable posizione) throws Exception {
		super(posizione);
	}


	// Builds the discriminant input vector from the answers alone, with no territorial files. Most
	// variables are either copied as read or gated on a flag field being exactly 1 or 0.
	@SuppressWarnings("Duplicates")
	@Override
	public Vector getAD() throws Exception
	{
		// The position of each value is fixed only by the order of the add calls below, so
		// inserting or moving one shifts every later entry.
		Vector<Double> variabiliAD = new Vector<>();

		double D00601 = getDoubleValue("D00601");
		double D00801 = getDoubleValue("D00801");
		double D01101 = getDoubleValue("D01101");
		double D01903 = getDoubleValue("D01903");
		double D02003 = getDoubleValue("D02003");
		double D06901 = getDoubleValue("D06901");
		double D00301 = getDoubleValue("D00301");

		// Only when D06901 is exactly 1 is 100 - D00301 passed through MAX with 0; for any other
		// flag value the variable is 0.
		double ALTRO_FRANC_P = (D06901 == 1) ? MAX(100 - D00301,0) : 0;

		double D07001 = getDoubleValue("D07001");
		double D05401 = getDoubleValue("D05401");
		// D07001 works as a switch: D05401 is copied only when D07001 equals 1, and any other
		// value, including 2, gives 0.
		double CLI_AUTONOMO_P = (D07001 == 1) ? D05401 : 0;

		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		// ADD_N is computed once for every position, whatever the flag, and then routed to
		// FRANC_ADD_N or NOFRANC_ADD_N below.
		double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(),isCodFisc());
		double FRANC_ADD_N = (D06901 == 1) ? ADD_N :0;

		double D01703 = getDoubleValue("D01703");
		double FRANC_COMVEN_RESID_NTC_N = (D06901 == 1) ? D01703 :0;
		// A Java ternary evaluates only the chosen branch, so getSommaUnitaLocali runs only when
		// D06901 is 1. Its twin further down runs only when the flag is 0.
		double FRANC_CUM_LOC_ATT_MQ = (D06901 == 1) ? getSommaUnitaLocali("B00401") :0;

		double D05101 = getDoubleValue("D05101");
		double D00101 = getDoubleValue("D00101");
		// IMPRESA_EDILE_P is D05101 only when D00101 is strictly positive; zero or negative D00101
		// gives 0.
		double IMPRESA_EDILE_P = (D00101 > 0) ? D05101 :0;
		// The square is scaled down by 100, so a share of 40 gives 40*40/100 = 16, and a share of
		// 100 gives 100.
		double IMPRESA_EDILE_P_QUAD = (IMPRESA_EDILE_P * IMPRESA_EDILE_P)/100;

		double D01803 = getDoubleValue("D01803");
		double LOCAZIONE_FRANC_N = (D06901 == 1) ? D01803 :0;
		double LOCAZIONE_FRANC_P = (D06901 == 1) ? D00301 :0;

		// These NOFRANC variables mirror the FRANC ones on D06901 == 0. With D06901 = 1 and D01803
		// = 5, LOCAZIONE_FRANC_N is 5 and LOCAZIONE_NOFRANC_N is 0. With a flag of 2, both are 0,
		// so the pair need not add up to the raw field.
		double LOCAZIONE_NOFRANC_N = (D06901 == 0) ? D01803 :0;
		double LOCAZIONE_NOFRANC_P = (D06901 == 0) ? D00301 :0;

		double D00201 = getDoubleValue("D00201");
		double D00701 = getDoubleValue("D00701");
		double MODATT_MANDATO_P = D00201 + D00701;

		double D03801 = getDoubleValue("D03801");
		double D03901 = getDoubleValue("D03901");
		double D04001 = getDoubleValue("D04001");
		double D04101 = getDoubleValue("D04101");
		double MODATT_TURISTICO_N = D03801 + D03901  + D04001 + D04101 ;

		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double MODATT_TURISTICO_P = D00401 + D00501;

		double NOFRANC_ADD_N = (D06901 == 0) ? ADD_N :0;
		double NOFRANC_COMVEN_RESID_NTC_N = (D06901 == 0) ? D01703 :0;
		double NOFRANC_CUM_LOC_ATT_MQ = (D06901 == 0) ? getSommaUnitaLocali("B00401") :0;


		// Values are boxed into the Vector<Double> in the order FRANC/NOFRANC pairs were computed
		// above, 22 entries in all.
		variabiliAD.add(D00601);
		variabiliAD.add(D00801);
		variabiliAD.add(D01101);
		variabiliAD.add(D01903);
		variabiliAD.add(D02003);
		variabiliAD.add(ALTRO_FRANC_P);
		variabiliAD.add(CLI_AUTONOMO_P);
		variabiliAD.add(FRANC_ADD_N);
		variabiliAD.add(FRANC_COMVEN_RESID_NTC_N);
		variabiliAD.add(FRANC_CUM_LOC_ATT_MQ);
		variabiliAD.add(IMPRESA_EDILE_P);
		variabiliAD.add(IMPRESA_EDILE_P_QUAD);
		variabiliAD.add(LOCAZIONE_FRANC_N);
		variabiliAD.add(LOCAZIONE_FRANC_P);
		variabiliAD.add(LOCAZIONE_NOFRANC_N);
		variabiliAD.add(LOCAZIONE_NOFRANC_P);
		variabiliAD.add(MODATT_MANDATO_P);
		variabiliAD.add(MODATT_TURISTICO_N);
		variabiliAD.add(MODATT_TURISTICO_P);
		variabiliAD.add(NOFRANC_ADD_N);
		variabiliAD.add(NOFRANC_COMVEN_RESID_NTC_N);
		variabiliAD.add(NOFRANC_CUM_LOC_ATT_MQ);

		return variabiliAD;
	}


	// Gathers 48 regression variables: accounting totals from the helper classes, differences and
	// sums of D-field pairs, raw fields, and territory-weighted products that mix answer
	// percentages with factors read from resource files.
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<>();

		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();

		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);

		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

		// AL_COSTI_SPS_EURO is the sum of the three helper totals. It is also the base of
		// TOT_COSTI, so a change here changes entries 2, 43, 44, 45 and 46 together.
		double AL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO + CE_SERVIZI_EURO;

		double D03101 = getDoubleValue("D03101");
		double D03102 = getDoubleValue("D03102");
		double D03201 = getDoubleValue("D03201");
		double D03202 = getDoubleValue("D03202");
		// Each pair is first field minus second field, passed through MAX with 0 before the two
		// parts are added.
		double COMVEN_F1000_O1000_N = MAX(D03101 - D03102,0) + MAX(D03201 - D03202,0);

		double D02801 = getDoubleValue("D02801");
		double D02802 = getDoubleValue("D02802");
		double D02901 = getDoubleValue("D02901");
		double D02902 = getDoubleValue("D02902");
		double COMVEN_F150_F300_N = MAX(D02801 - D02802,0) + MAX(D02901 - D02902,0);

		double D03001 = getDoubleValue("D03001");
		double D03002 = getDoubleValue("D03002");
		double COMVEN_F500_N = MAX(D03001 - D03002,0);

		double D02701 = getDoubleValue("D02701");
		double D02702 = getDoubleValue("D02702");
		double COMVEN_F80_N = MAX(D02701 - D02702,0);

		// These are plain sums with no clamping. COMVEN_RES_OLTRE300_N always equals
		// COMVEN_RES_OLTRE500_N plus D03001; for example D03001 = 2, D03101 = 3, D03201 = 1 gives
		// 6 and 4.
		double COMVEN_RES2_150_300_N = D02802 + D02902;
		double COMVEN_RES2_OLTRE500_N = D03102 + D03202;
		double COMVEN_RES_80_150_N = D02701 + D02801;
		double COMVEN_RES_OLTRE300_N = D03001 + D03101 + D03201;
		double COMVEN_RES_OLTRE500_N = D03101 + D03201;

		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		double D03301 = getDoubleValue("D03301");
		double D03401 = getDoubleValue("D03401");
		double LOCARES_F600_N = D03301 + D03401;

		double D03601 = getDoubleValue("D03601");
		double D03701 = getDoubleValue("D03701");
		double LOCAZ_RES_O1000_N = D03601 + D03701;

		// These reads feed the vector directly. D01803, D02003, D01703 and D01903 are also the
		// quantities multiplied by the territorial factors further down.
		double D01903 = getDoubleValue("D01903");
		double D01703 = getDoubleValue("D01703");
		double D02003 = getDoubleValue("D02003");
		double D03501 = getDoubleValue("D03501");
		double D01803 = getDoubleValue("D01803");
		double D03901 = getDoubleValue("D03901");
		double D04001 = getDoubleValue("D04001");
		double D03801 = getDoubleValue("D03801");
		double D04101 = getDoubleValue("D04101");

		// The same month weighting scales both SOCI_COL_N and STR_05, so both move together with
		// the weight.
		double pond = getPonderazioneMesi();

		// Read from the SGCOMP8 differential file keyed on CodiceCatastale and rounded to 4
		// decimals before it multiplies SOCI_COL_N.
		double df2ret =	CalcoliUtili.roundSas8(getDifferenziale(SystemPath.FILE_DIFFERENZIALI_SGCOMP8, "CodiceCatastale"), 4);
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(pond);
		// This product is entry 38 of the vector, the one listed by
		// getElencoProgressiviVariabiliRegressioneDaScorporare.
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;

		double D04701 = getDoubleValue("D04701");
		double D04801 = getDoubleValue("D04801");
		double D04901 = getDoubleValue("D04901");
		double SPESE_ROYALTIES = D04701 + D04801 + D04901;

		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		// Square root of VBS_EURO times the weight: VBS_EURO = 40000 with weight 1 gives 200.
		// Math.pow of a negative base with exponent 0.5 returns NaN, and that NaN would also flow
		// into STR_05_T.
		double STR_05 = Math.pow(VBS_EURO,0.5) * pond;
		double TOTSER_CAN_OMAG_LIB_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO;
		double TOT_COSTI = AL_COSTI_SPS_EURO + CVPROD_POS_EURO;
		// Three capped versions of the same TOT_COSTI, each passed through MIN with a different
		// bound, all kept as separate regression entries.
		double TOT_COSTI_15000 = MIN(TOT_COSTI,15000);
		double TOT_COSTI_17000 = MIN(TOT_COSTI,17000);
		double TOT_COSTI_60000 = MIN(TOT_COSTI,60000);

		// Rental factors at comune, province and region level, each rounded to 4 decimals. The
		// area factors come separately from the map loaded next.
		double DF2LOCO = CalcoliUtili.roundSas8(getDifferenziale(SystemPath.FILE_DIFFLOCAZIONI_COMUNALI, "CodiceCatastale"), 4);
		double DF2LOPV = CalcoliUtili.roundSas8(getDifferenzialeProvinciale(SystemPath.FILE_DIFFLOCAZIONI_PROVINCIALI, "CodiceCatastale", false), 4);
		double DF2LORE = CalcoliUtili.roundSas8(getDifferenzialeRegionale(SystemPath.FILE_DIFFLOCAZIONI_REGIONALI, "CodiceCatastale"), 4);
		TerritorialitaService territorialitaService = new TerritorialitaService();
		// Reads a semicolon-separated resource into a case-insensitive key/value result, taking
		// column 0 as the key and column 1 as the value. The five DF2LOAR keys are then looked up
		// by name.
		TerrChiaveValoreResultCaseInsensitive terrLocazioneImmobiliAreaResult = territorialitaService.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, SystemPath.TERR_LOCAZIONE_IMMOBILI_AREA, ";", 0, 1);
		double DF2LOAR1 = terrLocazioneImmobiliAreaResult.getValore("DF2LOAR1");
		double DF2LOAR2 = terrLocazioneImmobiliAreaResult.getValore("DF2LOAR2");
		double DF2LOAR3 = terrLocazioneImmobiliAreaResult.getValore("DF2LOAR3");
		double DF2LOAR4 = terrLocazioneImmobiliAreaResult.getValore("DF2LOAR4");
		double DF2LOAR5 = terrLocazioneImmobiliAreaResult.getValore("DF2LOAR5");

		// The same cadastral code string is given to the comune, province and region price
		// loaders, so all three price factors refer to one place.
		String codiceCatastaleComuneAnagrafico = (String)getStringValue("CodiceCatastale");
		CaricatoreTerritorialitaChiaveValoreComunale caricatoreTerritorialitaComunale = new CaricatoreTerritorialitaChiaveValoreComunale(SystemPath.FILE_TERR_PREZZI_IMMOBILI_COMUNE, mCorrispondenzaRisorseStudio);
		double DF2PRCO = CalcoliUtili.roundSas8(caricatoreTerritorialitaComunale.valoreComunale(codiceCatastaleComuneAnagrafico), 4);
		CaricatoreTerritorialitaChiaveValoreProvinciale caricatoreTerritorialitaProvinciale = new CaricatoreTerritorialitaChiaveValoreProvinciale(SystemPath.FILE_TERR_PREZZI_IMMOBILI_PROVINCIA, mCorrispondenzaRisorseStudio);
		double DF2PRPV = CalcoliUtili.roundSas8(caricatoreTerritorialitaProvinciale.valoreProvinciale(codiceCatastaleComuneAnagrafico, false), 4);
		CaricatoreTerritorialitaChiaveValoreRegionale caricatoreTerritorialitaRegionale = new CaricatoreTerritorialitaChiaveValoreRegionale(SystemPath.FILE_TERR_PREZZI_IMMOBILI_REGIONE, mCorrispondenzaRisorseStudio);
		double DF2PRRE = CalcoliUtili.roundSas8(caricatoreTerritorialitaRegionale.valoreRegionale(codiceCatastaleComuneAnagrafico), 4);
		TerrChiaveValoreResultCaseInsensitive terrPrezziImmobiliAreaResult = territorialitaService.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, SystemPath.TERR_PREZZI_IMMOBILI_AREA, ";", 0, 1);
		double DF2PRAR1 = terrPrezziImmobiliAreaResult.getValore("DF2PRAR1");
		double DF2PRAR2 = terrPrezziImmobiliAreaResult.getValore("DF2PRAR2");
		double DF2PRAR3 = terrPrezziImmobiliAreaResult.getValore("DF2PRAR3");
		double DF2PRAR4 = terrPrezziImmobiliAreaResult.getValore("DF2PRAR4");
		double DF2PRAR5 = terrPrezziImmobiliAreaResult.getValore("DF2PRAR5");

		double DF2RED = CalcoliUtili.roundSas8(getDifferenziale(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "CodiceCatastale"),4);
		double DF2RED_PRO = CalcoliUtili.roundSas8(getDifferenzialeProvinciale(SystemPath.FILE_DIFFERENZIALI_PROVINCIALE_REDDITO, "CodiceCatastale", false), 4);
		double DF2RED_REG = CalcoliUtili.roundSas8(getDifferenzialeRegionale(SystemPath.FILE_DIFFERENZIALI_REGIONALE_REDDITO, "CodiceCatastale"), 4);
		// Unlike the two other area maps, this one takes key and value from columns 1 and 2, and
		// it is looked up by area names rather than DF2 keys.
		TerrChiaveValoreResultCaseInsensitive terrRedditoImponibAreaResult = territorialitaService.caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, SystemPath.TERR_REDDITO_AREA, ";", 1, 2);
		double DF2RED1 = terrRedditoImponibAreaResult.getValore("Nord-ovest");
		double DF2RED2 = terrRedditoImponibAreaResult.getValore("Nord-est");
		double DF2RED3 = terrRedditoImponibAreaResult.getValore("Centro");
		double DF2RED4 = terrRedditoImponibAreaResult.getValore("Sud");
		double DF2RED5 = terrRedditoImponibAreaResult.getValore("Isole");

		double D05801 = getDoubleValue("D05801");
		double D05901 = getDoubleValue("D05901");
		double D06001 = getDoubleValue("D06001");
		double D06101 = getDoubleValue("D06101");
		double D06201 = getDoubleValue("D06201");
		double D06301 = getDoubleValue("D06301");
		double D06401 = getDoubleValue("D06401");
		double D06501 = getDoubleValue("D06501");
		double D06601 = getDoubleValue("D06601");
		double D06701 = getDoubleValue("D06701");


		// Weighted sum of STR_05: each percentage field divided by 100 picks one income factor.
		// With D05801 = 60, D06001 = 40 and the rest 0, STR_05_T = 0.6*STR_05*DF2RED +
		// 0.4*STR_05*DF2RED_PRO. D05801 and D05901 share the comune factor.
		double STR_05_T = ((D05801 + D05901)/100d) * STR_05 * DF2RED;
				STR_05_T += (D06001/100d) * STR_05 * DF2RED_PRO;
				STR_05_T += (D06101/100d) * STR_05 * DF2RED_REG;
				STR_05_T += (D06201/100d) * STR_05 * DF2RED1;
				STR_05_T += (D06301/100d) * STR_05 * DF2RED2;
				STR_05_T += (D06401/100d) * STR_05 * DF2RED3;
				STR_05_T += (D06501/100d) * STR_05 * DF2RED4;
				STR_05_T += (D06601/100d) * STR_05 * DF2RED5;
		// Math.max over the five area income factors. The D06701 share is weighted by the highest
		// of them; for area values 1.1, 0.9, 1.0, 0.8 and 0.95 it uses 1.1.
		double tmp1 = Math.max(DF2RED1,DF2RED2); double tmp2 = Math.max(DF2RED3,DF2RED4); double tmp3 = Math.max(tmp1,tmp2); double tmp4 = Math.max(tmp3,DF2RED5);
				STR_05_T += (D06701/100d) * STR_05 * tmp4;

		// Same percentage weighting as STR_05_T, applied to D01803 with the rental factors, and
		// with tmp14 as the largest area rental factor.
		double trattconcl_loresi_t = ((D05801 + D05901)/100d) * D01803 * DF2LOCO;
		trattconcl_loresi_t +=  (D06001/100d) * D01803 * DF2LOPV;
		trattconcl_loresi_t +=  (D06101/100d) * D01803 * DF2LORE;
		trattconcl_loresi_t +=  (D06201/100d) * D01803 * DF2LOAR1;
		trattconcl_loresi_t +=  (D06301/100d) * D01803 * DF2LOAR2;
		trattconcl_loresi_t +=  (D06401/100d) * D01803 * DF2LOAR3;
		trattconcl_loresi_t +=  (D06501/100d) * D01803 * DF2LOAR4;
		trattconcl_loresi_t +=  (D06601/100d) * D01803 * DF2LOAR5;
		double tmp11 = Math.max(DF2LOAR1,DF2LOAR2); double tmp12 = Math.max(DF2LOAR3,DF2LOAR4); double tmp13 = Math.max(tmp11,tmp12); double tmp14 = Math.max(tmp13,DF2LOAR5);
		trattconcl_loresi_t += (D06701/100d) * D01803 * tmp14;

		// Repeats the rental weighting for D02003, reusing tmp14 computed just above, so both
		// rental products use one maximum.
		double trattconcl_loind_t = ((D05801 + D05901)/100d) * D02003 * DF2LOCO;
		trattconcl_loind_t +=  (D06001/100d) * D02003 * DF2LOPV;
		trattconcl_loind_t +=  (D06101/100d) * D02003 * DF2LORE;
		trattconcl_loind_t +=  (D06201/100d) * D02003 * DF2LOAR1;
		trattconcl_loind_t +=  (D06301/100d) * D02003 * DF2LOAR2;
		trattconcl_loind_t +=  (D06401/100d) * D02003 * DF2LOAR3;
		trattconcl_loind_t +=  (D06501/100d) * D02003 * DF2LOAR4;
		trattconcl_loind_t +=  (D06601/100d) * D02003 * DF2LOAR5;
		trattconcl_loind_t +=  (D06701/100d) * D02003 * tmp14;

		// Entry 47 is the sum of the D01803 and D02003 rental products.
		double TRATTCONCL_LOCA_T = trattconcl_loresi_t + trattconcl_loind_t;

		// Same weighting, this time over D01703 with the property price factors. tmp24 holds the
		// largest of the five area price factors.
		double trattconcl_residen_t = ((D05801 + D05901)/100d) * D01703 * DF2PRCO;
		trattconcl_residen_t += (D06001/100d) * D01703 * DF2PRPV;
		trattconcl_residen_t += (D06101/100d) * D01703 * DF2PRRE;
		trattconcl_residen_t += (D06201/100d) * D01703 * DF2PRAR1;
		trattconcl_residen_t += (D06301/100d) * D01703 * DF2PRAR2;
		trattconcl_residen_t += (D06401/100d) * D01703 * DF2PRAR3;
		trattconcl_residen_t += (D06501/100d) * D01703 * DF2PRAR4;
		trattconcl_residen_t += (D06601/100d) * D01703 * DF2PRAR5;
		double tmp21 = Math.max(DF2PRAR1,DF2PRAR2); double tmp22 = Math.max(DF2PRAR3,DF2PRAR4); double tmp23 = Math.max(tmp21,tmp22); double tmp24 = Math.max(tmp23,DF2PRAR5);
		trattconcl_residen_t += (D06701/100d) * D01703 * tmp24;

		// D01903 gets the same price factors and the same tmp24 as D01703. The two results are
		// added into TRATTCONCL_T.
		double trattconcl_indus_t = ((D05801 + D05901)/100d) * D01903 * DF2PRCO;
		trattconcl_indus_t += (D06001/100d) * D01903 * DF2PRPV;
		trattconcl_indus_t += (D06101/100d) * D01903 * DF2PRRE;
		trattconcl_indus_t += (D06201/100d) * D01903 * DF2PRAR1;
		trattconcl_indus_t += (D06301/100d) * D01903 * DF2PRAR2;
		trattconcl_indus_t += (D06401/100d) * D01903 * DF2PRAR3;
		trattconcl_indus_t += (D06501/100d) * D01903 * DF2PRAR4;
		trattconcl_indus_t += (D06601/100d) * D01903 * DF2PRAR5;
		trattconcl_indus_t += (D06701/100d) * D01903 * tmp24;

		double TRATTCONCL_T = trattconcl_residen_t + trattconcl_indus_t;


		// The trailing numbers count entries from 1 in insertion order. Other code in this class,
		// such as the scorporo list, refers to entries by these numbers.
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO); //1
		variabiliReg.add(AL_COSTI_SPS_EURO); //2
		variabiliReg.add(CE_SERVIZI_EURO); //3
		variabiliReg.add(CE_SPS_DIP_EURO); //4
		variabiliReg.add(COMVEN_F1000_O1000_N); //5
		variabiliReg.add(COMVEN_F150_F300_N); //6
		variabiliReg.add(COMVEN_F500_N); //7
		variabiliReg.add(COMVEN_F80_N); //8
		variabiliReg.add(COMVEN_RES2_150_300_N); //9
		variabiliReg.add(COMVEN_RES2_OLTRE500_N); //10
		variabiliReg.add(COMVEN_RES_80_150_N); //11
		variabiliReg.add(COMVEN_RES_OLTRE300_N); //12
		variabiliReg.add(COMVEN_RES_OLTRE500_N); //13
		variabiliReg.add(CVPROD_POS_EURO); //14
		variabiliReg.add(LOCARES_F600_N); //15
		variabiliReg.add(LOCAZ_RES_O1000_N); //16
		variabiliReg.add(D01903); //17
		variabiliReg.add(D03002); //18
		variabiliReg.add(D02702); //19
		variabiliReg.add(D03101); //20
		variabiliReg.add(D02801); //21
		variabiliReg.add(D02901); //22
		variabiliReg.add(D03001); //23
		variabiliReg.add(D02701); //24
		variabiliReg.add(D01703); //25
		variabiliReg.add(D03201); //26
		variabiliReg.add(D02003); //27
		variabiliReg.add(D03501); //28
		variabiliReg.add(D03601); //29
		variabiliReg.add(D03301); //30
		variabiliReg.add(D03401); //31
		variabiliReg.add(D01803); //32
		variabiliReg.add(D03701); //33
		variabiliReg.add(D03901); //34
		variabiliReg.add(D04001); //35
		variabiliReg.add(D03801); //36
		variabiliReg.add(D04101); //37
		// SOCI_COL_RETR is the 38th value added, the position that
		// getElencoProgressiviVariabiliRegressioneDaScorporare returns.
		variabiliReg.add(SOCI_COL_RETR); //38
		variabiliReg.add(SPESE_ROYALTIES); //39
		variabiliReg.add(STR_05); //40
		variabiliReg.add(STR_05_T); //41
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO); //42
		variabiliReg.add(TOT_COSTI); //43
		variabiliReg.add(TOT_COSTI_15000); //44
		variabiliReg.add(TOT_COSTI_17000); //45
		variabiliReg.add(TOT_COSTI_60000); //46
		variabiliReg.add(TRATTCONCL_LOCA_T); //47
		variabiliReg.add(TRATTCONCL_T); //48

		return variabiliReg;
	}

	/**
	 Esistono 14 cluster
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// A new array is built on each call. The order of the descriptions gives each homogeneous
		// group its position, and there are fourteen entries.
		return new String[]{"Agenzie immobiliari operanti prevalentemente su mandato", 
							"Agenzie di mediazione specializzate nella compravendita di immobili ad uso industriale, artigianale, commerciale e di servizi", 
							"Agenzie di mediazione specializzate nella locazione di immobili per finalità turistiche", 
							"Agenzie di grandi dimensioni che effettuano prevalentemente mediazione per la compravendita di immobili residenziali", 
							"Agenzie di grandi dimensioni operanti in franchising che effettuano prevalentemente mediazione per la compravendita di immobili residenziali", 
							"Agenzie immobiliari che operano prevalentemente con imprese di costruzione e imprese di valorizzazione immobiliare", 
							"Agenzie di piccole dimensioni operanti in franchising che effettuano prevalentemente mediazione per la compravendita di immobili residenziali", 
							"Agenzie di piccole dimensioni che effettuano prevalentemente mediazione per la compravendita di immobili residenziali", 
							"Agenzie di mediazione specializzate nella locazione operanti in franchising", 
							"Agenzie di mediazione per la compravendita non specializzate", 
							"Agenzie di mediazione specializzate nella locazione di immobili ad uso industriale, artigianale, commerciale e di servizi", 
							"Agenzie di mediazione specializzate nella locazione di immobili residenziali", 
							"Agenti immobiliari autonomi", 
							"Imprese che offrono consulenza immobiliare"};
	}

	// The Fisher discriminant module is given this instance, which gives it access to getAD and
	// the rest of this object.
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}


	// The regression matrix loader is built per cluster and also receives this instance.
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	// The ventili loader used here is the direct one with crisis handling, built around this
	// instance.
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili()
	{
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	// The save and aggi modules are created fresh on each call without a reference to this
	// instance.
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	// The scorporo coefficient module, unlike the neighbouring modules, receives this instance.
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	// Scorporo is set to the regression-only type, which ties it to the indexes returned by
	// getElencoProgressiviVariabiliRegressioneDaScorporare below.
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	// Lists only entry 38, SOCI_COL_RETR, by the 1-based numbering of getRegressione. If entries
	// are added or reordered there, this number must be changed to match.
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{38};
	}
}
