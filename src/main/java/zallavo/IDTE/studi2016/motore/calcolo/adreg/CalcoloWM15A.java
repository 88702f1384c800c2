/*
 * Builds, for one position held in the inherited posizione table, the two numeric vectors that the
 * base Calcolo feeds to its discriminant analysis and its regression. getAD combines declared
 * values and sums over local units into percentages and products, while getRegressione combines
 * cost and revenue figures with municipal differentials and territorial weights. The position of
 * each value in a vector is fixed by the order of its add calls. The remaining overrides choose
 * the strategy objects the base class uses: Fisher discriminant, per-cluster regression matrices,
 * ventile loader, and the aggi saving, computability and scorporo modules.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM15A extends Calcolo {

	public CalcoloWM15A(Hashtable posizione)
			throws Exception {
		super(posizione);
	}
	
	@Override
	public Vector<Double> getAD() throws Exception {
		
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// Each variable is read from the key given, so Z01901, Z03001 and Z02501 come from keys
		// whose prefix differs from the variable name.
		double Z01901 = getDoubleValue("D01901");
		double Z03001 = getDoubleValue("D03001");
		double Z00501 = getDoubleValue("Z00501");
		double Z00601 = getDoubleValue("Z00601");
		double Z02501 = getDoubleValue("D02501");
		double Z03701 = getDoubleValue("Z03701");
		double Z00101 = getDoubleValue("Z00101");
		double Z00201 = getDoubleValue("Z00201");
		double Z00301 = getDoubleValue("Z00301");
		double Z00401 = getDoubleValue("Z00401");
		double Z00901 = getDoubleValue("Z00901");
		double Z00801 = getDoubleValue("Z00801");
		double Z01001 = getDoubleValue("Z01001");
		double Z01601 = getDoubleValue("Z01601");
		double Z01701 = getDoubleValue("Z01701");
	
		// Determinazione del numero degli addetti (ADD_N)
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		// The employee count depends on the month weighting and on the isCodFisc flag, both taken
		// from the base class.
		double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(),isCodFisc());

		// The order of these add calls is the order of the discriminant variables, so inserting or
		// moving one shifts every later position.
		variabiliAD.add(new Double(Z01901));
		variabiliAD.add(new Double(Z03001));
		variabiliAD.add(new Double(ADD_N));
		double ARGENTO = Z00501+Z00601;
		variabiliAD.add(new Double(ARGENTO));
		double CUM_MAG_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(new Double(CUM_MAG_MQ));
		// This is the conditional form of the local-unit sum, with B01001 and "2" as its
		// condition, unlike the plain sums of B00401 and B00301 around it.
		double CUM_SPS_CCDETT = getSommaCondizionataUnitaLocali("B01101","B01001","2");
		variabiliAD.add(new Double(CUM_SPS_CCDETT));
		double CUM_VEN_MQ = getSommaUnitaLocali("B00301");
		variabiliAD.add(new Double(CUM_VEN_MQ));
		// Only one division by 100 is applied to the product of two percentage complements. For
		// example, Z02501 = 50, Z03701 = 20 and Z00101..Z00401 summing to 30 give 50*80*70/100 =
		// 2800.
		double FRANC_NOCOMORO_NOOROL = Z02501*(100-Z03701)*(100-Z00101-Z00201-Z00301-Z00401)/100; 
		variabiliAD.add(new Double(FRANC_NOCOMORO_NOOROL));
		
		//LOCA_CCDETT
		
		double SOMMA_COND_B00301 = getSommaCondizionataUnitaLocali("B00301","B01001","2");
		
		double SOMMA_COND_B00601 = getSommaCondizionataUnitaLocali("B00601","B01001","2");
		
		double SOMMA_B00301 = getSommaUnitaLocali("B00301");
		
		double SOMMA_B00601 = getSommaUnitaLocali("B00601");
		
		// This is the conditional share of B00301 plus B00601 as a percentage, forced to 0 when
		// both totals are zero so no division by zero occurs. For example, conditional sums of 30
		// and 10 over totals of 80 and 20 give 40*100/100 = 40.
		double LOCA_CCDETT = (SOMMA_B00301+SOMMA_B00601) == 0 ? 0 : (SOMMA_COND_B00301+SOMMA_COND_B00601)*100/(SOMMA_B00301+SOMMA_B00601);
		
		variabiliAD.add(new Double(LOCA_CCDETT));
		
		// For example, Z00901 = 60 and Z01901 = 25 give 60*75/100 = 45.
		double MERCE_OREFIC_PESO_NOPRIV = Z00901*(100-Z01901)/100;
		variabiliAD.add(new Double(MERCE_OREFIC_PESO_NOPRIV));
		double OROLOGI_MEDIOALTI = Z00201+Z00301; 
		variabiliAD.add(new Double(OROLOGI_MEDIOALTI));
		
		// The raw values are appended after the derived ones in this fixed order.
		variabiliAD.add(new Double(Z00101));
		variabiliAD.add(new Double(Z00401));
		variabiliAD.add(new Double(Z00801));
		variabiliAD.add(new Double(Z01001));
		variabiliAD.add(new Double(Z01601));
		variabiliAD.add(new Double(Z01701));
		variabiliAD.add(new Double(Z03701));
		return variabiliAD;
		
	}
	
	@Override
	public Vector<Double> getRegressione() throws Exception {
		
		Vector<Double> variabiliReg = new Vector<Double>();

		AL_COSTI_SPS al_COSTI_SPS = new AL_COSTI_SPS(posizione, true);
		double AL_COSTI_SPS_EURO = al_COSTI_SPS.getAL_COSTI_SPS_EURO_2(true);

		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);

		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// If KNNUCV is the string "-1", KNMACV is added on top of the computed CVPROD. Any other
		// value, or an absent key, replaces the computed figure with the KNNUCV value itself.
		if (posizione.get("KNNUCV") != null
				&& ((String) posizione.get("KNNUCV"))
						.equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		// The product of the municipal rent differentials uses B00301 as its weight. It is then
		// divided by the total B00301, with a zero total replaced by 1 so the division cannot
		// fail, and rounded to 4 decimals.
		double DF2AFVE = getProdottoDifferenzialiComunali(
				SystemPath.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI,
				"B00101", new String[] { "B00101" },
				"B00301");
		double modDenominatore = getSommaUnitaLocali("B00301");
		if (modDenominatore == 0)
			modDenominatore = 1;
		DF2AFVE = CalcoliUtili.roundSas8(DF2AFVE / modDenominatore, 4);

		// The retribution differential is summed over the municipalities in B00101 and then
		// rounded to 4 decimals. It later scales the partner count into SOCI_COL_RETR.
		double DF2RET = getSommaDifferenzialiComunali(
				SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101",
				new String[] { "B00101" }, false);

		/* --- Approssimazione a 4 decimali come da specifica tecnica --- */
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);

		double DF2RED = getSommaDifferenzialiComunali(
				SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO,
				"B00101", new String[] { "B00101" }, false);

		/* --- Approssimazione a 4 decimali come da specifica tecnica --- */
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);
		VBS vbs = new VBS(posizione);

		double VBS_EURO = vbs.getVBS_EURO();
		double POND = getPonderazioneMesi();

		// Calcolo parametri territoriali:
		double[] TERPOND = getClustersTerritoriali(
				SystemPath.FILE_COMTR, new String[] { "B00101" }, false, false);
		// Only the first and fourth territorial weights are used here, and n is the number of
		// local units with B00101 filled in. Together they feed CVP_CC14.
		double n1 = TERPOND[0];
		double n4 = TERPOND[3];
		double n = getUnitaLocaliCompilate(new String[] { "B00101" });

		// The whole TERPOND array is passed to the base class, not just the two components used
		// below.
		impostaTerrPonderata(TERPOND);

		// Determinazione del numero dei soci collaboratori (SOCI_COL_N)
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(getPonderazioneMesi());

		// For example, 2 collaborating partners and DF2RET = 0.95 give 1.9.
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;

		TOTSER_CAN_OMAG_LIB totser_can_omag_lib = new TOTSER_CAN_OMAG_LIB(
				posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totser_can_omag_lib
				.getTOTSER_CAN_OMAG_LIB();

		variabiliReg.add(new Double(AL_COSTI_SPS_EURO));
		variabiliReg.add(new Double(CE_SPS_DIP_EURO));
		// Each CVMIN value caps CVPROD at its threshold. CVPROD = 30000 gives 20000 for
		// CVMIN_20000, and 30000 for CVMIN_35000 and every higher cap. The thresholds are not
		// added in ascending order, because their position in the vector is fixed by the order of
		// the add calls.
		double CVMIN_20000 = MIN(CVPROD_POS_EURO, 20000);
		variabiliReg.add(new Double(CVMIN_20000));
		double CVMIN_35000 = MIN(CVPROD_POS_EURO, 35000);
		variabiliReg.add(new Double(CVMIN_35000));
		double CVMIN_40000 = MIN(CVPROD_POS_EURO, 40000);
		variabiliReg.add(new Double(CVMIN_40000));
		double CVMIN_400000 = MIN(CVPROD_POS_EURO, 400000);
		variabiliReg.add(new Double(CVMIN_400000));
		double CVMIN_440000 = MIN(CVPROD_POS_EURO, 440000);
		variabiliReg.add(new Double(CVMIN_440000));
		double CVMIN_45000 = MIN(CVPROD_POS_EURO, 45000);
		variabiliReg.add(new Double(CVMIN_45000));
		double CVMIN_55000 = MIN(CVPROD_POS_EURO, 55000);
		variabiliReg.add(new Double(CVMIN_55000));
		double CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;
		variabiliReg.add(new Double(CVPROD_AFVE_EURO));
		variabiliReg.add(new Double(CVPROD_POS_EURO));
		// For example, CVPROD = 10000, n1 = 0.5, n4 = 0.25 and n = 1 give 7500.
		double CVP_CC14 = CVPROD_POS_EURO * (n1 + n4) / n;
		variabiliReg.add(new Double(CVP_CC14));

		variabiliReg.add(new Double(SOCI_COL_RETR));

		variabiliReg.add(new Double(TOTSER_CAN_OMAG_LIB_EURO));
		
		// TOT_COSTI uses CVPROD after the KNNUCV adjustment above, and TOT_COSTI_NOSPSDIP then
		// removes the employee cost from that total.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(new Double(TOT_COSTI));
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		variabiliReg.add(new Double(TOT_COSTI_NOSPSDIP));

		// For example, VBS = 100000, POND = 1 and DF2RED = 1.2 give 100000^0.2 = 10, and 10*1*1.2
		// = 12.
		double VBS_02_REDD = Math.pow(VBS_EURO, 0.20) * POND * DF2RED;
		variabiliReg.add(new Double(VBS_02_REDD));
		double VBS_03_REDD = Math.pow(VBS_EURO, 0.30) * POND * DF2RED;
		variabiliReg.add(new Double(VBS_03_REDD));
		double VBS_04_REDD = Math.pow(VBS_EURO, 0.40) * POND * DF2RED;
		variabiliReg.add(new Double(VBS_04_REDD));
		// The +1 keeps the logarithm defined when VBS is zero, because log10(1) = 0. For example,
		// VBS = 99 and POND = 1 give 2.
		double VBS_LOG1 = Math.log10(VBS_EURO + 1) * POND;
		variabiliReg.add(new Double(VBS_LOG1));
		double VBS_LOG1_REDD = VBS_LOG1 * DF2RED;
		variabiliReg.add(new Double(VBS_LOG1_REDD));


		return variabiliReg;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// The list holds one progressive number, which identifies the only regression variable the
		// base class scorpora.
		int[] elencoProgResult = { 13 };
		return elencoProgResult;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// The array holds 13 descriptions, and the trailing comment numbers mean that index i
		// describes homogeneous group i+1.
		String[] elenco = { 
				"Negozi di più grandi dimensioni che presentano generalmente un assortimento ampio", // 1,
				"Negozi organizzati generalmente in franchising/affiliati", // 2,
				"Negozi con offerta prevalente di articoli di argenteria", // 3,
				"Negozi con offerta focalizzata su articoli di oreficeria a peso", // 4,
				"Negozi con assortimento generalmente ampio", // 5,
				"Laboratori di riparazione e restauro di gioielli e oreficeria", // 6,
				"Negozi localizzati generalmente in centri commerciali al dettaglio", // 7,
				"Negozi con offerta focalizzata su articoli di gioielleria realizzata con metalli preziosi e recante pietre preziose", // 8,
				"Negozi con offerta focalizzata su articoli di oreficeria a cartellino", // 9,
				"Negozi con offerta prevalente di orologi di fascia economica", // 10,
				"Negozi con offerta prevalente di orologi di gamma medio-alta", // 11,
				"Negozi che svolgono prevalentemente attività di compro-oro e acquistano per lo più da privati", // 12,
				"Laboratori di riparazione e restauro di orologi" // 13,
								};
		return elenco;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Each module factory builds a new instance on every call, and the modules built with this
		// can read the calculation's state.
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
		// Scorporo is limited to the regression, which matches the variable list returned above
		// and the no-approximation method chosen above.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	

}
