/*
 * Builds the explanatory variables for one case from the hashtable passed to the constructor, and
 * picks the modules used to process them. getAD derives a vector of 21 values, mostly shares,
 * squares and capped ratios of declared fields. getRegressione first settles the purchase-cost
 * amount CVPROD_POS_EURO, then derives 34 values from it and from other items. Those values are
 * scaled by the month weighting and by municipal differentials, and getPesoTariffe gives them a
 * price-level weight. Each value's position in a returned vector is set by the order of the add
 * calls, so any reordering shifts every later variable. The overridden factory methods return a
 * new module instance on each call.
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

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CalcoloWG37U extends Calcolo {
	
	/**
	 * Passes the case data to Calcolo. Every getDoubleValue, getSommaUnitaLocali and
	 * quadro-multiplo read below goes through inherited helpers that work on it.
	 */
	public CalcoloWG37U(Hashtable posizione) throws Exception {
		super(posizione);
	}


	/**
	 * Reads every value through the inherited accessors and returns 21 values in a fixed order. No
	 * branch throws on zero input; every division is guarded by a positivity test on its divisor.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		//3
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione); 
		double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(), isCodFisc());
		
		//4
		double TOT_VEN_INT_EST_MQ = getSommaUnitaLocali("B00501")
				+ getSommaUnitaLocali("B00701");

		//5
		double STAGIO_SN = 0;
		// The seasonal flag is set only when the largest B01701 over the local units is at most
		// 186 and every unit has B01801 equal to 1 or 2. The first unit with any other value
		// resets it to 0 and stops the loop. With no units the loop never runs and the flag stays
		// 0, which also makes CUM_DAY_STAG_N 0.
		if (getMaxUnitaLocali("B01701", "B01701") <= 186) {
			for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
				if (getDoubleValueQuadroMultiplo("B01801", i) == 1
						|| getDoubleValueQuadroMultiplo("B01801", i) == 2) {
					STAGIO_SN = 1;
				} else {
					STAGIO_SN = 0;
					break;
				}
			}
		}
		
		//6
		double CUM_DAY_STAG_N = STAGIO_SN == 1 ? getMaxUnitaLocali("B01701", "B01701"): 0;

		//7
		double Z00101 = getDoubleValue("Z00101");

		//8
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_EURO = cvProd.getCVPROD_EURO();
		double D04901 = getDoubleValue("D04901");
		double Z00401 = getDoubleValue("Z00401");
		// The cost ratio is capped at 1 before it scales the share. For example, D04901 = 3000,
		// CVPROD_EURO = 10000 and Z00401 = 40 give 0.3 * 40 = 12, while D04901 = 15000 gives 1 *
		// 40 = 40. A non-positive CVPROD_EURO yields 0 instead of dividing.
		double CST_ACQ_BIRRA_P = CVPROD_EURO > 0 ? MIN(D04901
				/ CVPROD_EURO, 1) * Z00401 : 0;

		//9
		double MERCE_BIRRA_Q = Z00401 * Z00401 / 100;

		//10
		double Z00501 = getDoubleValue("Z00501");
		double D05001 = getDoubleValue("D05001");
		double CST_ACQ_VINO_P = CVPROD_EURO > 0 ? MIN(D05001 / CVPROD_EURO,
				1) * Z00501 : 0;

		//11
		double Z00601 = getDoubleValue("Z00601");
		// Each share is squared and divided by 100, so it keeps its scale: 30 becomes 9 and 100
		// stays 100.
		double MERCE_ALCOLICO_Q = Z00601 * Z00601 / 100;

		//12
		double Z00701 = getDoubleValue("Z00701");
		double Z00702 = getDoubleValue("Z00702");
		double MERCE_CIBO_MANIP_Q = Z00702 * Z00702 / 100;

		//13
		double Z00801 = getDoubleValue("Z00801");
		double Z00802 = getDoubleValue("Z00802");
		double Z00901 = getDoubleValue("Z00901");
		// The two shares are summed before squaring. So 20 and 10 give 30 * 30 / 100 = 9, not 4 +
		// 1.
		double CIBO_NOMANIP_Q = (Z00802 + Z00901) * (Z00802 + Z00901) / 100;

		//14
		double Z01001 = getDoubleValue("Z01001");
		double D04801 = getDoubleValue("D04801");
		double Z01002 = getDoubleValue("Z01002");
		// Z01002 counts only when Z01001 or D04801 is positive; otherwise the variable is 0. The
		// gelato variable below follows the same rule with Z01101.
		double PROD_PROP_PASTIC_P = (Z01001 > 0 || D04801 > 0) ? Z01002 : 0;

		//15
		double Z01101 = getDoubleValue("Z01101");
		double Z01102 = getDoubleValue("Z01102");
		double PROD_PROP_GELAT_P = (Z01101 > 0 || D04801 > 0) ? Z01102 : 0;

		//16
		double Z01301 = getDoubleValue("Z01301");

		//17
		double Z01401 = getDoubleValue("Z01401");

		//18
		double Z01501 = getDoubleValue("Z01501");
		double Z01601 = getDoubleValue("Z01601");
		double APPARECCHI_INTR_P = Z01501+Z01601;

		//19
		double Z02501 = getDoubleValue("Z02501");
		double Z02601 = getDoubleValue("Z02601");
		double Z02701 = getDoubleValue("Z02701");
		double Z02801 = getDoubleValue("Z02801");
		// The four day counts are summed and capped at 365. For example, 200 + 150 + 30 + 10 = 390
		// becomes 365.
		double GIORNI_INTRATTENIMENTO_N = MIN(365, Z02501 + Z02601 + Z02701
				+ Z02801);

		//20
		double CUM_DAY_MAX_N = getMaxUnitaLocali("B01701", "B01701");
		// The largest B01701 is also capped at 365, so the ratio below compares two values in the
		// same range. For example, 200 entertainment days over 300 gives 0.667. A maximum of 0
		// gives 0 instead of dividing.
		if (CUM_DAY_MAX_N > 365) {
			CUM_DAY_MAX_N = 365;
		}
		double CUM_DAY_INTR_P = CUM_DAY_MAX_N > 0 ? MIN(
				GIORNI_INTRATTENIMENTO_N / CUM_DAY_MAX_N, 1) : 0;

		//21
		double Z02901 = getDoubleValue("Z02901");

		//22
		double Z03702 = getDoubleValue("Z03702");
		double Z03802 = getDoubleValue("Z03802");
		double Z03902 = getDoubleValue("Z03902");
		double TOTALE_GIOCHI_PROP_N = Z03702 + Z03802 + Z03902;

		//23
		double Z00201 = getDoubleValue("Z00201");
		double Z00301 = getDoubleValue("Z00301");
		double Z00401_NEW = getDoubleValue("Z00401_NEW");
		double Z04501 = getDoubleValue("Z04501");
		// Z04501 is used only when every listed field sums to zero, Z00401 and Z00401_NEW both
		// included. Any nonzero sum makes the variable 0.
		double COMMERCIO_P = (Z00101 + Z00201 + Z00301 + Z00401_NEW + Z00401
				+ Z00501 + Z00601 + Z00701 + Z00702 + Z00801 + Z00802 + Z00901
				+ Z01001 + Z01101 + Z01301 + Z01501 + Z01601) == 0 ? Z04501
				: 0;

		// This order is the layout of the discriminant vector. Moving, adding or removing an entry
		// shifts the meaning of every later position.
		variabiliAD.add(ADD_N);
		variabiliAD.add(TOT_VEN_INT_EST_MQ);
		variabiliAD.add(STAGIO_SN);
		variabiliAD.add(CUM_DAY_STAG_N);
		variabiliAD.add(Z00101);
		variabiliAD.add(CST_ACQ_BIRRA_P);
		variabiliAD.add(MERCE_BIRRA_Q);
		variabiliAD.add(CST_ACQ_VINO_P);
		variabiliAD.add(MERCE_ALCOLICO_Q);
		variabiliAD.add(MERCE_CIBO_MANIP_Q);
		variabiliAD.add(CIBO_NOMANIP_Q);
		variabiliAD.add(PROD_PROP_PASTIC_P);
		variabiliAD.add(PROD_PROP_GELAT_P);
		variabiliAD.add(Z01301);
		variabiliAD.add(Z01401);
		variabiliAD.add(APPARECCHI_INTR_P);
		variabiliAD.add(GIORNI_INTRATTENIMENTO_N);
		variabiliAD.add(CUM_DAY_INTR_P);
		variabiliAD.add(Z02901);
		variabiliAD.add(TOTALE_GIOCHI_PROP_N);
		variabiliAD.add(COMMERCIO_P);

		return variabiliAD;
	}

	/**
	 * Returns 34 values. Most amounts derive from CVPROD_POS_EURO, so the override that sets it
	 * must run before all of them.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception{
		Vector<Double> variabiliReg = new Vector<Double>();

		// The month weighting scales each variable named with POND, and the VBS and partner-count
		// terms.
		double pond = getPonderazioneMesi();
		
		//24
		double Z03901 = getDoubleValue("Z03901");
		double ALTRI_GIOCHI_POND = Z03901 * pond;

		//25
		double CUM_POSTI_TOT_POND = (getSommaUnitaLocali("B01201") + getSommaUnitaLocali("B01301"))
				* pond;

		//26
		double df2afve = CalcoliUtili.roundSas8(getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI,  "B00101", new String[] { "B00101" }, "B03101") / 100, 4);
		// df2afve, read just above, is the product of the rent differentials divided by 100 and
		// rounded to 4 decimals by roundSas8. df2ret and df2red below are built the same way from
		// other differential files.
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// A KNNUCV of "-1" adds KNMACV to the computed amount. Any other case, a missing key
		// included, replaces the amount with getDoubleValue("KNNUCV"). Every later CVP_ variable
		// uses this final value.
		if (posizione.get("KNNUCV") != null
				&& ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		double CVPROD_AFVE_EURO = CVPROD_POS_EURO * df2afve;

		//27
		double CVPROD_MIN20 = MIN(CVPROD_POS_EURO, 20000);

		//28
		double CVPROD_MIN25 = MIN(CVPROD_POS_EURO, 25000);

		//29
		double CVPROD_MIN30 = MIN(CVPROD_POS_EURO, 30000);

		//30
		double CVPROD_MIN40 = MIN(CVPROD_POS_EURO, 40000);

		//31
		double CVPROD_MIN50 = MIN(CVPROD_POS_EURO, 50000);

		//32
		double CVP_ALBE_EURO = 0;
		// This loop and the six like it below follow the same all-or-nothing rule. The variable
		// equals CVPROD_POS_EURO only if every unit has B01901 equal to the code tested, here 1.
		// The first differing unit sets it to 0 and breaks. With no units it stays 0.
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (getDoubleValueQuadroMultiplo("B01901", i) == 1) {
				CVP_ALBE_EURO = CVPROD_POS_EURO;
			} else {
				CVP_ALBE_EURO = 0;
				break;
			}
		}

		//33
		double Z03601 = getDoubleValue("Z03601");
		double CVP_BUONIPASTO = 0;
		if (CVPROD_POS_EURO > 0) {
			// This works out to min(Z03601 / 1.4, CVPROD_POS_EURO). For example, Z03601 = 14000
			// with 50000 gives 50000 * 0.2 = 10000, while Z03601 = 140000 caps the ratio at 1 and
			// gives 50000. The guard skips a division by zero.
			CVP_BUONIPASTO = CVPROD_POS_EURO * MIN(Z03601 / CVPROD_POS_EURO / 1.4, 1);
		}

		//34
		double TOT_PERC2 = getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,"B03101",2,2);
		// Two territorial sums of B03101, taken with the argument pairs 2,2 and 5,5, are added and
		// read as a percentage of CVPROD_POS_EURO. Totals of 30 and 20 give half of it.
		double TOT_PERC5 = getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,"B03101",5,5);
		double CVP_CC25 = CVPROD_POS_EURO * (TOT_PERC2 + TOT_PERC5) / 100;

		//35
		double CVP_CIRC_EURO = 0;
		// The same rule with code 6; the loops below use codes 2, 5, 7, 3 and 8 in turn.
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (getDoubleValueQuadroMultiplo("B01901", i) == 6) {
				CVP_CIRC_EURO = CVPROD_POS_EURO;
			} else {
				CVP_CIRC_EURO = 0;
				break;
			}
		}

		//36
		double CVP_GENE_EURO = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (getDoubleValueQuadroMultiplo("B01901", i) == 2) {
				CVP_GENE_EURO = CVPROD_POS_EURO;
			} else {
				CVP_GENE_EURO = 0;
				break;
			}
		}

		//37
		double CVP_SERV_EURO = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (getDoubleValueQuadroMultiplo("B01901", i) == 5) {
				CVP_SERV_EURO = CVPROD_POS_EURO;
			} else {
				CVP_SERV_EURO = 0;
				break;
			}
		}

		//38
		double CVP_STAB_EURO = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (getDoubleValueQuadroMultiplo("B01901", i) == 7) {
				CVP_STAB_EURO = CVPROD_POS_EURO;
			} else {
				CVP_STAB_EURO = 0;
				break;
			}
		}

		//39
		double CVP_STAZ_EURO = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (getDoubleValueQuadroMultiplo("B01901", i) == 3) {
				CVP_STAZ_EURO = CVPROD_POS_EURO;
			} else {
				CVP_STAZ_EURO = 0;
				break;
			}
		}

		//40
		double CVP_TARI = CVPROD_POS_EURO * getPesoTariffe();
		
		//41
		double CVP_UNIV_EURO = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (getDoubleValueQuadroMultiplo("B01901", i) == 8) {
				CVP_UNIV_EURO = CVPROD_POS_EURO;
			} else {
				CVP_UNIV_EURO = 0;
				break;
			}
		}

		//42
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double R_ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
		
		//43
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double R_CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		
		//44
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		// The true flag is passed both to the constructor and to the getter; the maximum it
		// returns enters R_TOT_COSTI below.
		double R_CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
	
		//45
		double R_CVPROSE = CVPROD_POS_EURO + R_CE_SERVIZI_EURO;
		
		//46
		double CVPROSE_MIN250 = MIN(R_CVPROSE, 250000);
		
		//47
		double df2ret = CalcoliUtili.roundSas8(getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SGCOMP6, "B00101", new String[] { "B00101" }, "B03101") / 100, 4);
		// The partner count uses the same month weighting, then the SGCOMP6 differential df2ret
		// scales it.
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione); 
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(pond);
		double R_SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		//48
		double R_TOT_COSTI = CVPROD_POS_EURO + R_CE_SERVIZI_EURO
				+ R_ALTS_CAN_OMAG_LIB_EURO + R_CE_SPS_DIP_EURO;
		
		//49
		double R_TOT_COSTI_TARI = R_TOT_COSTI * getPesoTariffe();
		
		//50
		double df2red = CalcoliUtili.roundSas8(getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "B00101", new String[] { "B00101"}, "B03101") / 100, 4);
		// df2red, from the income differentials, scales all five VBS terms below.
		VBS vbs = new VBS(posizione);
		double R_VBS_EURO = vbs.getVBS_EURO();
		// A fractional power of VBS damps its growth. For example, a VBS of 10000 gives 10000^0.5
		// = 100, and with pond 1 and df2red 1.05 the REDD term is 105. Math.pow returns NaN for a
		// negative base with these exponents.
		double R_VBS03_POND_EURO = Math.pow(R_VBS_EURO, 0.3) * pond;
		double R_VBS03_REDD = R_VBS03_POND_EURO * df2red;
		
		//51
		double R_VBS04_POND_EURO = Math.pow(R_VBS_EURO, 0.4) * pond;
		double R_VBS04_REDD = R_VBS04_POND_EURO * df2red;
						
		//52
		double R_VBS05_POND_EURO = Math.pow(R_VBS_EURO, 0.5) * pond;
		double R_VBS05_REDD = R_VBS05_POND_EURO * df2red;

		//53
		double R_VBS07_POND_EURO = Math.pow(R_VBS_EURO, 0.7) * pond;
		double R_VBS07_REDD = R_VBS07_POND_EURO * df2red;

		//54
		double R_VBS_REDD = R_VBS_EURO * pond * df2red;

		//55
		double Z03801 = getDoubleValue("Z03801");
		// Each game field is weighted by pond. The total below adds Z03801 to Z03901, already read
		// for ALTRI_GIOCHI_POND.
		double TOTALE_GIOCHI_110_POND = Z03801 * pond;

		//56
		double TOTALE_GIOCHI_POND = (Z03801 + Z03901) * pond;

		// This order is the layout of the regression vector and must match the progressive listed
		// in getElencoProgressiviVariabiliRegressioneDaScorporare.
		variabiliReg.add(ALTRI_GIOCHI_POND);
		variabiliReg.add(CUM_POSTI_TOT_POND);
		variabiliReg.add(CVPROD_AFVE_EURO);
		variabiliReg.add(CVPROD_MIN20);
		variabiliReg.add(CVPROD_MIN25);
		variabiliReg.add(CVPROD_MIN30);
		variabiliReg.add(CVPROD_MIN40);
		variabiliReg.add(CVPROD_MIN50);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(CVPROSE_MIN250);
		variabiliReg.add(CVP_ALBE_EURO);
		variabiliReg.add(CVP_BUONIPASTO);
		variabiliReg.add(CVP_CC25);
		variabiliReg.add(CVP_CIRC_EURO);
		variabiliReg.add(CVP_GENE_EURO);
		variabiliReg.add(CVP_SERV_EURO);
		variabiliReg.add(CVP_STAB_EURO);
		variabiliReg.add(CVP_STAZ_EURO);
		variabiliReg.add(CVP_TARI);
		variabiliReg.add(CVP_UNIV_EURO);
		variabiliReg.add(R_ALTS_CAN_OMAG_LIB_EURO);
		variabiliReg.add(R_CE_SERVIZI_EURO);
		variabiliReg.add(R_CE_SPS_DIP_EURO);
		variabiliReg.add(R_CVPROSE);
		variabiliReg.add(R_SOCI_COL_RETR);
		variabiliReg.add(R_TOT_COSTI);
		variabiliReg.add(R_TOT_COSTI_TARI);
		variabiliReg.add(R_VBS03_REDD);
		variabiliReg.add(R_VBS04_REDD);
		variabiliReg.add(R_VBS05_REDD);
		variabiliReg.add(R_VBS07_REDD);
		variabiliReg.add(R_VBS_REDD);
		variabiliReg.add(TOTALE_GIOCHI_110_POND);
		variabiliReg.add(TOTALE_GIOCHI_POND);
		
		return variabiliReg;
	}
	
	/**
	 * Calcola il peso delle tariffe del caso (WG37U): media dei pesi dei prezzi praticati
	 * di ogni unita' locale, ponderata con B03101.
	 * @throws Exception
	 */
	private double getPesoTariffe() throws Exception{
		double Peso_Tariffe = 0;

		List<Double> listaPesoUnita = new ArrayList<Double>();
		List<Double> listaB03101 = new ArrayList<Double>();
		
		// Each unit's prices are formed as the first field plus the second field in hundredths,
		// then rounded by round2. For example, B02201 = 1 and B02202 = 20 give 1.20.
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			
			double CAFF_BAN = round2(getDoubleValueQuadroMultiplo("B02201", i) + getDoubleValueQuadroMultiplo("B02202", i) / 100);
			double CAFF_TAV = round2(getDoubleValueQuadroMultiplo("B02203", i) + getDoubleValueQuadroMultiplo("B02204", i) / 100);
			double ACQU_BAN = round2(getDoubleValueQuadroMultiplo("B02301", i) + getDoubleValueQuadroMultiplo("B02302", i) / 100);
			double ACQU_TAV = round2(getDoubleValueQuadroMultiplo("B02303", i) + getDoubleValueQuadroMultiplo("B02304", i) / 100);
			double BIBI_BAN = round2(getDoubleValueQuadroMultiplo("B02401", i) + getDoubleValueQuadroMultiplo("B02402", i) / 100);
			double BIBI_TAV = round2(getDoubleValueQuadroMultiplo("B02403", i) + getDoubleValueQuadroMultiplo("B02404", i) / 100);		
			double APER_BAN = round2(getDoubleValueQuadroMultiplo("B02501", i) + getDoubleValueQuadroMultiplo("B02502", i) / 100);		
			double APER_TAV = round2(getDoubleValueQuadroMultiplo("B02503", i) + getDoubleValueQuadroMultiplo("B02504", i) / 100);
			double LIEV_BAN = round2(getDoubleValueQuadroMultiplo("B02601", i) + getDoubleValueQuadroMultiplo("B02602", i) / 100);
			double LIEV_TAV = round2(getDoubleValueQuadroMultiplo("B02603", i) + getDoubleValueQuadroMultiplo("B02604", i) / 100);
			double CAPP_BAN = round2(getDoubleValueQuadroMultiplo("B02701", i) + getDoubleValueQuadroMultiplo("B02702", i) / 100);
			double CAPP_TAV = round2(getDoubleValueQuadroMultiplo("B02703", i) + getDoubleValueQuadroMultiplo("B02704", i) / 100);
			double GELA_BAN = round2(getDoubleValueQuadroMultiplo("B02801", i) + getDoubleValueQuadroMultiplo("B02802", i) / 100);
			double PAST_BAN = round2(getDoubleValueQuadroMultiplo("B02901", i) + getDoubleValueQuadroMultiplo("B02902", i) / 100);
			double MIGN_BAN = round2(getDoubleValueQuadroMultiplo("B03001", i) + getDoubleValueQuadroMultiplo("B03002", i) / 100);

			double sommaPrezziPraticati = CAFF_BAN + CAFF_TAV + ACQU_BAN
					+ ACQU_TAV + BIBI_BAN + BIBI_TAV + APER_BAN + APER_TAV
					+ LIEV_BAN + LIEV_TAV + CAPP_BAN + CAPP_TAV + GELA_BAN
					+ PAST_BAN + MIGN_BAN;
			
			double Peso_unita = 0;
			double B03101 = 0;
			// A unit with every price zero keeps weight 0 and B03101 0. It then adds nothing to
			// either the numerator or the denominator of the weighted mean.
			if (sommaPrezziPraticati > 0) {
				// Each price is divided by its own threshold and capped at 1. For example, a
				// counter coffee of 1.20 weighs 0.6, and any value above 2 weighs 1.
				double B22_ba_peso = (CAFF_BAN > 2) ? 1 : (CAFF_BAN / 2);
				double B22_ta_peso = (CAFF_TAV > 2.5) ? 1 : (CAFF_TAV / 2.5);
				double B23_ba_peso = (ACQU_BAN > 2.5) ? 1 : (ACQU_BAN / 2.5);
				double B23_ta_peso = (ACQU_TAV > 3) ? 1 : (ACQU_TAV / 3);
				double B24_ba_peso = (BIBI_BAN > 3.5) ? 1 : (BIBI_BAN / 3.5);
				double B24_ta_peso = (BIBI_TAV > 4.5) ? 1 : (BIBI_TAV / 4.5);
				double B25_ba_peso = (APER_BAN > 5) ? 1 : (APER_BAN / 5);
				double B25_ta_peso = (APER_TAV > 5.5) ? 1 : (APER_TAV / 5.5);
				double B26_ba_peso = (LIEV_BAN > 3) ? 1 : (LIEV_BAN / 3);
				double B26_ta_peso = (LIEV_TAV > 3.5) ? 1 : (LIEV_TAV / 3.5);
				double B27_ba_peso = (CAPP_BAN > 2.5) ? 1 : (CAPP_BAN / 2.5);
				double B27_ta_peso = (CAPP_TAV > 3.5) ? 1 : (CAPP_TAV / 3.5);
				double B28_ba_peso = (GELA_BAN > 23) ? 1 : (GELA_BAN / 23);
				double B29_ba_peso = (PAST_BAN > 3) ? 1 : (PAST_BAN / 3);
				double B30_ba_peso = (MIGN_BAN > 34) ? 1 : (MIGN_BAN / 34);
				// Only positive weights are averaged, so prices left at zero do not pull the
				// unit's weight down. Weights 0.6 and 0.8 with all others zero give 0.7.
				Peso_unita = mediaMaggioriDi(0,
						B22_ba_peso, B22_ta_peso, B23_ba_peso, B23_ta_peso,
						B24_ba_peso, B24_ta_peso, B25_ba_peso, B25_ta_peso,
						B26_ba_peso, B26_ta_peso, B27_ba_peso, B27_ta_peso,
						B28_ba_peso, B29_ba_peso, B30_ba_peso);
				B03101 = getDoubleValueQuadroMultiplo("B03101", i);
			}
			listaPesoUnita.add(Peso_unita);
			listaB03101.add(B03101);			
		}
		

		// The B03101 total is taken over all units, but units without prices added 0, so only
		// priced units count.
		double sommaB03101 = 0;
		for (double B03101 : listaB03101) {
			sommaB03101 += B03101;
		}
		
		for (int index = 0; index < listaPesoUnita.size();index++) {
			double peso_unita = listaPesoUnita.get(index);
			double B03101 = listaB03101.get(index);
			// Weighted mean over units. For example, weights 0.7 and 0.9 with B03101 of 60 and 40
			// give 0.42 + 0.36 = 0.78.
			Peso_Tariffe += peso_unita * B03101 / sommaB03101;
		}

		// A zero B03101 total makes the terms 0/0, which is NaN, and that is reported as 0. With
		// no units the loop never runs and the result is already 0.
		if ((Double.isNaN(Peso_Tariffe)) || (Double.isInfinite(Peso_Tariffe)))
			return 0;
		else
			return Peso_Tariffe;
	}
	
	/**
	 * Calcola la media dei valori strettamente maggiori del valore di riferimento, o 0 se non ce ne sono
	 */
	private double mediaMaggioriDi(double valoreRiferimento, double...listaValori){
		double media = 0;
		int conteggioMaggiori = 0;
		double somma = 0;
		// Only values strictly above the reference count; a value equal to it is left out of both
		// the sum and the count.
		for (double valore:listaValori) {
			if (valore > valoreRiferimento){
				somma += valore;
				conteggioMaggiori++;
			}
		}
		if (conteggioMaggiori != 0){
			media = somma / conteggioMaggiori;
		}
		return media;
	}
	
	/**
	 * The tiny offset pushes values stored just below a half-cent up before Math.round rounds half
	 * up. So 1.005 becomes 100.5001 and then 1.01, and 1.2 stays 1.2. Assigning the long back to
	 * the double parameter makes the final division floating-point.
	 */
	private double round2(double i) {
		i += 0.000001;
		i *= 100;
		i = Math.round(i);
		return i / 100;
	}

	/**
	 * Returns a new array of 20 fixed descriptions on each call.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{
			"Yogurterie"
			,"Negozi di dolciumi"
			,"Bar stagionali"
			,"Bar tavola calda"
			,"Bar caffetterie"
			,"Cocktail bar"
			,"Bar birrerie"
			,"Gelaterie stagionali"
			,"Gelaterie"
			,"Bar enoteche"
			,"Bar latterie"
			,"Bar sala giochi"
			,"Bar di grandi dimensioni"
			,"Bar di medie dimensioni"
			,"Snack bar"
			,"Pasticcerie"
			,"Bar pasticcerie"
			,"Bar di piccole dimensioni"
			,"Bar gelaterie"
			,"Bar con attività di intrattenimento e spettacolo"};
	}
	
	/**
	 * Each factory returns a new module. Those that get this can read the case and its variables
	 * through it.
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
	
	/**
	 * Only regression values are split, and this method and the next pick which ones.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	/**
	 * A single progressive, 25, is listed. Its meaning depends on the variable order fixed in
	 * getRegressione.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{25};
	}
}
