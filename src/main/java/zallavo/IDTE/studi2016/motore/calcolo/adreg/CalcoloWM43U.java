/*
 * Builds the two ordered value lists for one WM43U position. getAD reads declared fields and turns
 * grouped sums into squared terms. getRegressione combines costs, VBS and production value with
 * territorial clusters and two municipal differentials. Helpers inherited from CalcoloV2016 read
 * the shared posizione table, and the order of the adds fixes each variable's index.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM43U extends CalcoloV2016 {
	
	
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM43U 2015 - Versione 1_2.xls"; 	
	
	public CalcoloWM43U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	

	/**
	 * Returns ten values for POS=2 to POS=11. The fields read under POS=1 are never added
	 * themselves; they only feed the sums from POS=7 onward.
	 */
	public Vector getAD() throws Exception{
		Vector<Double> variabiliAD = new Vector<Double>();

		//POS=1
		double D00801 = getDoubleValue("D00801");
		double D00901 = getDoubleValue("D00901");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01401 = getDoubleValue("D01401");
		
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");
		
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		
		//POS=2		
		double MERCE_MACC_USATA_P = getDoubleValue("D02101");
		variabiliAD.add(MERCE_MACC_USATA_P);
		
		//POS=3
		double MERCE_RICAMBI_P = getDoubleValue("D02201");
		variabiliAD.add(MERCE_RICAMBI_P);
		
		//POS=4
		double SEROFF_ASSIST_POSTVEN_P = getDoubleValue("D02301");
		variabiliAD.add(SEROFF_ASSIST_POSTVEN_P);
		
		//POS=5
		double TIPCLI_AGRICOLA_P = getDoubleValue("D02901");
		variabiliAD.add(TIPCLI_AGRICOLA_P);
		
		//POS=6
		double VEN_RICONDIZIONATO_P = getDoubleValue("D05101");
		variabiliAD.add(VEN_RICONDIZIONATO_P);		
		
		
		//POS=7
		double MERCE_TOT_AGRICOLE_E2_P=potenza(D00801+D00901+D01001+D01101+D01401,2)/100;
		variabiliAD.add(MERCE_TOT_AGRICOLE_E2_P);
		
		//POS=8
		double MERCE_TOT_CONCIMI_E2_P= potenza(D01701+D01801+D01901,2)/100;
		variabiliAD.add(MERCE_TOT_CONCIMI_E2_P);
		
		//POS=9
		double MERCE_TOT_GIARDINO_E2_P =potenza(D01201+D01301,2)/100;
		variabiliAD.add(MERCE_TOT_GIARDINO_E2_P);
		
		//POS=10
		double TIPVEN_BANCO_CARRY_P = D00101 + D00201;
		variabiliAD.add(TIPVEN_BANCO_CARRY_P);

		//POS=11
		double TIPVEN_TERRITORIO_E2_P =potenza(D00301+D00401+D00501,2)/100;
		variabiliAD.add(TIPVEN_TERRITORIO_E2_P);

		
		
		return variabiliAD;
	}
	
	
	/**
	 * Returns nine values for POS=4 to POS=12; POND, VBS_EURO and CVPROD_POS_EURO only feed later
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
		// A KNNUCV of "-1", in any case, adds KNMACV to the computed value; otherwise
		// getDoubleValue("KNNUCV") replaces it. Everything after this line uses the adjusted
		// value.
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
		double sommaUnitaLocali = getSommaUnitaLocali("B00301");
		double DF2AFVE =0;
		// The differential product is averaged over the summed B00301 values only when that sum is
		// positive. Otherwise DF2AFVE stays 0, which also makes CVPROD_AFVE_EURO 0.
		if(sommaUnitaLocali>0){
			double prodottoDifferenzialiComunali= getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", new String[]{"B00301"},"B00301");
			DF2AFVE= prodottoDifferenzialiComunali/sommaUnitaLocali;			
		}
		// Rounds to 4 digits with roundSas8 before scaling; a product of 3 over a sum of 2 gives
		// 1.5.
		DF2AFVE = CalcoliUtili.roundSas8(DF2AFVE, 4);
		double CVPROD_AFVE_EURO = CVPROD_POS_EURO * DF2AFVE;
		variabiliReg.add(CVPROD_AFVE_EURO);
		
		//POS=6
		variabiliReg.add(CVPROD_POS_EURO);
		
		//POS=7
		double [] clusterTerritoriali = getClustersTerritoriali(SystemPath.FILE_COMTR, "B00101", new String[]{"B00101"}, false, false);
		impostaTerrPonderata(clusterTerritoriali);
		double n1= clusterTerritoriali[0];
		double n4= clusterTerritoriali[3];
		
		double n = getUnitaLocaliCompilate(new String[]{"B00101"});
		// With no compiled units, n becomes 1, so the division never divides by zero.
		if (n == 0) n = 1;
		double CVP_CC14 = new Double( CVPROD_POS_EURO * (n1+n4) / n).doubleValue();
		variabiliReg.add(CVP_CC14);
		
		//POS=8
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		double DF2RET= getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101", new String[]{"B00101"}, false);
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		double SOCI_COL_RETR = SOCI_COL_N * DF2RET;
		variabiliReg.add(SOCI_COL_RETR);
		//POS=9
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);
		//POS=10
		double VBS_03_EURO = potenza (VBS_EURO,0.30) * POND;
		variabiliReg.add(VBS_03_EURO);		
		
		// POS=11
		double VBS_04_EURO = potenza (VBS_EURO,0.40) * POND;
		variabiliReg.add(VBS_04_EURO);
		
		//POS=12
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO,1)) * POND;
		variabiliReg.add(VBS_LOG_MAX);
		
		return variabiliReg;
		
		
		
	}

	/**
	 * The only entry, progressive 5, is CVPROD_AFVE_EURO in this class.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		return new int[] {5};
	}
	
	/**
	 * Reads FILE_COMTR keyed by B00101 over four fields, B00301, B00401, B00601 and B00701, with
	 * both flags false.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile082(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(SystemPath.FILE_COMTR,"B00101",new String[]{"B00301","B00401","B00601","B00701"	
				}, false, false);		
	}
	
}
