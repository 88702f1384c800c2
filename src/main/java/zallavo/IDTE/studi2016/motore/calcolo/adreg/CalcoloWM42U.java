/*
 * Builds the two ordered value lists for one WM42U position. getAD reads declared fields, a staff
 * count and summed local-unit areas. getRegressione combines costs, VBS and production value with
 * territorial clusters and a municipal differential. Both read the shared posizione table through
 * inherited helpers, and the order of the adds fixes each variable's index, so inserting or moving
 * one shifts every later value.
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

public class CalcoloWM42U extends CalcoloV2016 {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM42U 2015 - Versione 1_2.xls"; 	
	
	public CalcoloWM42U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 18 values for POS=2 to POS=19; the POS=1 call adds nothing, so index 0 holds D05201.
	 */
	public Vector getAD() throws Exception{
		
		Vector<Double> variabiliAD = new Vector<Double>();

		//POS=1
		getPonderazioneMesi();
		
		//POS=2
		double Z01701 = getDoubleValue("Z01701");
		// Z01701 to Z02001 are read only to be summed at POS=7: for example 10, 5, 0 and 5 give
		// 20.
		double Z01801 = getDoubleValue("Z01801");
		double Z01901 = getDoubleValue("Z01901");
		double Z02001 = getDoubleValue("Z02001");
		double TEC_ORTOPEDICO_NODIP_N = getDoubleValue("D05201");
		
		variabiliAD.add(TEC_ORTOPEDICO_NODIP_N);
		
		//POS=3
		double TEC_ORTOPEDICO_DIP_N = getDoubleValue("D05202");
		variabiliAD.add(TEC_ORTOPEDICO_DIP_N);
		
		INumeroAddetti numAddettiA19 = getNumeroAddetti();
		double ADD_N = numAddettiA19.getADD_N(this);
				
		//POS=4
		variabiliAD.add(ADD_N);
		
		//POS=5
		double CUM_MAG_MQ = getSommaUnitaLocali("B00501");
		variabiliAD.add(CUM_MAG_MQ);
		
		//POS=6
		double CUM_VEN_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_VEN_MQ);
		
		//POS=7
		double QZ_ALTRI_PRODOTTI_P= Z01701 + Z01801 + Z01901 + Z02001;
		variabiliAD.add(QZ_ALTRI_PRODOTTI_P);

		//POS=8
		double QZ_AUSILIO_ALTRO_SUM_P = getDoubleValue("Z01601");
		variabiliAD.add(QZ_AUSILIO_ALTRO_SUM_P);

		//POS=9
		double QZ_AUSILIO_MOBILITA_P = getDoubleValue("Z00501");
		variabiliAD.add(QZ_AUSILIO_MOBILITA_P);

		//POS=10
		double QZ_AUSILIO_MOBILITA_SUM_P = getDoubleValue("Z01401");
		variabiliAD.add(QZ_AUSILIO_MOBILITA_SUM_P);

		//POS=11
		double QZ_AUSILIO_UDITIVO_P = getDoubleValue("Z01101");
		variabiliAD.add(QZ_AUSILIO_UDITIVO_P);
		//POS=12
		double QZ_AUSILIO_UDITIVO_SUM_P = getDoubleValue("Z01501");
		variabiliAD.add(QZ_AUSILIO_UDITIVO_SUM_P);
		//POS=13
		double QZ_ELASTOCOMPRESS_P = getDoubleValue("Z00901");
		variabiliAD.add(QZ_ELASTOCOMPRESS_P);
		//POS=14
		double QZ_MERCE_ALTRO_MEDIC_P = getDoubleValue("Z00201");
		variabiliAD.add(QZ_MERCE_ALTRO_MEDIC_P);
		//POS=15
		double QZ_MERCE_ALTRO_ORTOP_P = getDoubleValue("Z01001");
		variabiliAD.add(QZ_MERCE_ALTRO_ORTOP_P);
		//POS=16
		double QZ_MERCE_AUSILI_ORTOP_P = getDoubleValue("Z02201");
		variabiliAD.add(QZ_MERCE_AUSILI_ORTOP_P);
		//POS=17
		double QZ_MERCE_CALZATURA_ORTOP_P = getDoubleValue("Z00801");
		variabiliAD.add(QZ_MERCE_CALZATURA_ORTOP_P);
		//POS=18
		double QZ_MERCE_ORTESI_P = getDoubleValue("Z00701");
		variabiliAD.add(QZ_MERCE_ORTESI_P);
		//POS=19
		double QZ_STRUM_MEDIC_ELETTR_P = getDoubleValue("Z00101");
		variabiliAD.add(QZ_STRUM_MEDIC_ELETTR_P);
		return variabiliAD;
	}
	
	
	/**
	 * Returns ten values for POS=4 to POS=13; POND, VBS_EURO and CVPROD_POS_EURO only feed later
	 * formulas.
	 */
	public  Vector getRegressione() throws Exception {
		
		Vector<Double> variabiliReg = new Vector<Double>();
		
		ICosti formuleCosti= getCosti();
		
	
		//POS=1
		double POND = getPonderazioneMesi();

		//POS=2
		double VBS_EURO = getVbs().getVBS_EURO();
		
		//POS=3
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		
		// A KNNUCV of "-1", in any case, keeps the computed value and adds KNMACV; any other
		// value, or an absent key, replaces it with getDoubleValue("KNNUCV"). This must run before
		// TOT_COSTI and CVP_CC14 are derived from it.
		if ( posizione.get("KNNUCV") != null && 
				((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1") ){
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}else{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		//POS=4
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(AL_COSTI_SPS_EURO);
		
		//POS=5
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		// Caps total costs: 150000 gives 110000, while 80000 stays 80000.
		double COSTIMIN_110000 = MIN(TOT_COSTI, 110000);
		variabiliReg.add(COSTIMIN_110000);
		
		//POS=6
		variabiliReg.add(CVPROD_POS_EURO);

		//POS=7
		double [] clusterTerritoriali = getClustersTerritoriali(SystemPath.FILE_COMTR, "B00101", new String[]{"B00101"}, false, false);
		// The cluster array is passed to impostaTerrPonderata before its first and fourth entries
		// are read.
		impostaTerrPonderata(clusterTerritoriali);
		double n1= clusterTerritoriali[0];
		double n4= clusterTerritoriali[3];
		
		double n = getUnitaLocaliCompilate(new String[]{"B00101"});
		// With no compiled units, n becomes 1, so the division below never divides by zero; CVPROD
		// 10000, n1 1, n4 1 and n 4 give 5000.
		if (n == 0) n = 1;
		double CVP_CC14 = new Double( CVPROD_POS_EURO * (n1+n4) / n).doubleValue();
		variabiliReg.add(CVP_CC14);
		
		//POS=8
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		double DF2RET= getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101", new String[]{"B00101"}, false);
		// The differential is rounded to 4 digits with roundSas8 before it scales SOCI_COL_N.
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		//POS=9
		variabiliReg.add(TOT_COSTI);
		// POS=10
		double TOT_COSTI_09 = potenza (TOT_COSTI,0.90);
		variabiliReg.add(TOT_COSTI_09);		
		//POS=11
		double VBS_03_POND_EURO = potenza (VBS_EURO,0.30) * POND;
		variabiliReg.add(VBS_03_POND_EURO);
		//POS=12
		double VBS_05_POND_EURO = potenza (VBS_EURO,0.50) * POND;
		variabiliReg.add(VBS_05_POND_EURO);
		//POS=13
		double VBS_06_POND_EURO = potenza (VBS_EURO,0.6) * POND;
		variabiliReg.add(VBS_06_POND_EURO);
		
				
		return variabiliReg;
	}
	
	/**
	 * The only entry, progressive 5, is COSTIMIN_110000 in this class.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		return new int[] {5};
	}
	
	/**
	 * Reads FILE_COMTR keyed by B00101 over field B00401, with both flags false.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile082(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(SystemPath.FILE_COMTR,"B00101",new String[]{"B00401"	
				}, false, false);
	}
	
}
