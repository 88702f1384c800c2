/*
 * Turns the values of one input record into two ordered lists of numeric model variables, using
 * helpers inherited from CalcoloV2016. getAD reads section D fields and either copies them, sums
 * them, squares their totals or scales them by the share D00101 + D00201 out of 100.
 * getRegressione combines cost formulas, an adjusted cost figure, municipal differential and
 * territorial cluster tables, and powers of VBS_EURO weighted by the month factor. Each list is
 * read by position, so the order of the add calls must stay fixed;
 * getElencoProgressiviVariabiliRegressioneDaScorporare refers to the regression list by its
 * progressive number 8.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM44U extends CalcoloV2016 {

	/**
	 * The record map goes to the superclass; getDoubleValue reads from it, and getRegressione also
	 * reads the inherited posizione field directly.
	 */
	public CalcoloWM44U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		getPonderazioneMesi();

		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D05101 = getDoubleValue("D05101");
		double D00301 = getDoubleValue("D00301");
		double D04201 = getDoubleValue("D04201");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double D00901 = getDoubleValue("D00901");
		double D00801 = getDoubleValue("D00801");
		double D01001 = getDoubleValue("D01001");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02101 = getDoubleValue("D02101");
		double D02301 = getDoubleValue("D02301");
		double D02401 = getDoubleValue("D02401");
		double D02501 = getDoubleValue("D02501");

		//quadro D (variabili da scorporare)
		double MERCE_SISTEMA_SOFTWARE_P = D00201;
		variabiliAD.add(new Double(MERCE_SISTEMA_SOFTWARE_P));
		double MODACQ_PRODUT_P = getDoubleValue("D03601");
		variabiliAD.add(new Double(MODACQ_PRODUT_P));
		double MODORG_FRANC_AFF_SN = getDoubleValue("D04201");
		variabiliAD.add(new Double(MODORG_FRANC_AFF_SN));

		//quadro D (ev. variabili non scorporate)
		INumeroAddetti numAddettiA19 = getNumeroAddetti () ;
		double ADD_N = numAddettiA19.getADD_N(this);
		// Scales the staff count by the combined percentage, e.g. ADD_N 4 with D00101 30 and
		// D00201 20 gives 4 * 50 / 100 = 2; the next two variables use the same factor.
		double ADD_HS_N = ADD_N * (D00101 + D00201) / 100d;
		variabiliAD.add(new Double(ADD_HS_N));
		double CUM_UFF_HS_MQ = getSommaUnitaLocali("B00501") * (D00101 + D00201) / 100d;
		variabiliAD.add(new Double(CUM_UFF_HS_MQ));
		double FATTURA_HS_EURO = D05101 * (D00101 + D00201) / 100d;
		variabiliAD.add(new Double(FATTURA_HS_EURO));

		//quadro D (variabili da non scorporare)
		double MERCE_ART_CONSUMO_P = D00301 * (1 - D04201) + D00401 + D00501;
		variabiliAD.add(new Double(MERCE_ART_CONSUMO_P));
		double MERCE_ATTRUFF_P = D00601 + D00701 + D00901 + D00801 + D01001;
		variabiliAD.add(new Double(MERCE_ATTRUFF_P));
		// The sum is squared and then divided by 100, e.g. a total of 20 gives 400 / 100 = 4.
		double MERCE_MOBILE_QUADRO_P = potenza(D01901 + D02001 + D02101, 2) / 100d;
		variabiliAD.add(new Double(MERCE_MOBILE_QUADRO_P));
		double MERCE_SISTHW_QUADRO_P = potenza(D00101, 2) / 100d;
		variabiliAD.add(new Double(MERCE_SISTHW_QUADRO_P));
		double MERCE_W_SERVIZI_P = D02301 + D02401 + D02501;
		variabiliAD.add(new Double(MERCE_W_SERVIZI_P));

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();

		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// A KNNUCV of "-1" adds KNMACV to the computed cost value; any other value replaces that
		// cost with KNNUCV itself.
		if(posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}else{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}

		//quadro F
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(new Double(AL_COSTI_SPS_EURO));
		double CE_SPS_DIP_EURO = formuleCosti.getMAX_CE_SPS_DIP_EURO();
		variabiliReg.add(new Double(CE_SPS_DIP_EURO));

		//quadro B
		double sommaUnitaLocali = getSommaUnitaLocali("B00301");
		// Weighted average of the municipal rent differential over the B00301 values; it falls
		// back to 0 when their sum is not positive, which avoids dividing by zero.
		double DF2AFVE = (sommaUnitaLocali > 0) ? getProdottoDifferenzialiComunali(
				SystemPath.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI,
				"B00101", new String[] { "B00301" }, "B00301") / sommaUnitaLocali : 0;
		// Rounded to 4 decimals before it multiplies the cost.
		DF2AFVE = CalcoliUtili.roundSas8(DF2AFVE, 4);
		double CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;
		variabiliReg.add(new Double(CVPROD_AFVE_EURO));

		//QUADRO E
		
		double CVPROD_MIN150 = MIN(CVPROD_POS_EURO, 150000);
		variabiliReg.add(new Double(CVPROD_MIN150));
		double CVPROD_MIN30 = MIN(CVPROD_POS_EURO, 30000);
		variabiliReg.add(new Double(CVPROD_MIN30));
		variabiliReg.add(new Double(CVPROD_POS_EURO));

		double[] clusterTerritoriali = getClustersTerritoriali(
				SystemPath.FILE_COMTR, "B00101", new String[] { "B00101" },
				false, false);
		impostaTerrPonderata(clusterTerritoriali);

		// Only the first and fourth cluster shares feed CVP_CC14.
		double n1 = clusterTerritoriali[0];
		double n4 = clusterTerritoriali[3];
		double n = getUnitaLocaliCompilate(new String[]{"B00101"});
		// With no filled local units the divisor becomes 1, e.g. n1 1, n4 0 and n 2 with cost
		// 10000 give 5000.
		if (n == 0) n = 1;

		double CVP_CC14 = CVPROD_POS_EURO * (n1 + n4) / n;
		variabiliReg.add(new Double(CVP_CC14));
		
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		double DF2RET = getSommaDifferenzialiComunali(
				SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101",
				new String[] { "B00101" }, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(new Double(SOCI_COL_RETR));

		//quadro e - sps
		double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
		variabiliReg.add(new Double(TOTSER_CAN_OMAG_LIB_EURO));

		//VARIABILI RIPETUTE
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(new Double(TOT_COSTI));

		// Each root of VBS_EURO is weighted by POND, e.g. VBS 10000 at power 0.5 gives 100 when
		// POND is 1.
		double VBS_02_EURO = potenza(VBS_EURO, 0.2) * POND;
		variabiliReg.add(new Double(VBS_02_EURO));
		double VBS_03_EURO = potenza(VBS_EURO, 0.30) * POND;
		variabiliReg.add(new Double(VBS_03_EURO));
		double VBS_04_EURO = potenza(VBS_EURO, 0.4) * POND;
		variabiliReg.add(new Double(VBS_04_EURO));
		double VBS_05_EURO = potenza(VBS_EURO, 0.5) * POND;
		variabiliReg.add(new Double(VBS_05_EURO));
		// MAX keeps the log argument at least 1, so a VBS of 0 gives log10(1) = 0 rather than an
		// undefined value.
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO, 1)) * POND;
		variabiliReg.add(new Double(VBS_LOG_MAX));

		return variabiliReg;
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile082(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(SystemPath.FILE_COMTR, "B00101", new String[]{"B00301"}, false, false);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{8};
	}

	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WM44U 2015 - Versione 1_2.xls";
}
