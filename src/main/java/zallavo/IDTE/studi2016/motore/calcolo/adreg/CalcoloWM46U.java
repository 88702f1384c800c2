/*
 * Supplies the WM46U inputs to the shared CalcoloV2016 calculation by overriding its variable
 * hooks. getAD copies twelve Z-prefixed position values into a vector in a fixed order.
 * getRegressione builds eight values from the F-section costs, an adjusted CVPROD figure, VBS_EURO
 * and the month weight. The other overrides supply a new ventile range settings object and the
 * list of regression variables to separate out, which is null here.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM46U extends CalcoloV2016 {

	public CalcoloWM46U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		//quadro Z
		double QZ_TIPVEN_TERR_DIR_P = getDoubleValue("Z00301");
		variabiliAD.add(new Double(QZ_TIPVEN_TERR_DIR_P));
		double QZ_TIPVEN_TERR_INDIR_P = getDoubleValue("Z00401");
		variabiliAD.add(new Double(QZ_TIPVEN_TERR_INDIR_P));
		double QZ_TIPVEN_TERR_TEL_P = getDoubleValue("Z00501");
		variabiliAD.add(new Double(QZ_TIPVEN_TERR_TEL_P));
		double QZ_MERCE_OCCHIALE_P = getDoubleValue("Z01201");
		variabiliAD.add(new Double(QZ_MERCE_OCCHIALE_P));
		double QZ_MERCE_LENTE_OCCHIALE_P = getDoubleValue("Z01301");
		variabiliAD.add(new Double(QZ_MERCE_LENTE_OCCHIALE_P));
		double QZ_MERCE_ACCESS_OCCHIALE_P = getDoubleValue("Z01401");
		variabiliAD.add(new Double(QZ_MERCE_ACCESS_OCCHIALE_P));
		double QZ_MERCE_LENTE_CONTATTO_P = getDoubleValue("Z01501");
		variabiliAD.add(new Double(QZ_MERCE_LENTE_CONTATTO_P));
		double QZ_MERCE_LIQUIDO_CONTATTO_P = getDoubleValue("Z01601");
		variabiliAD.add(new Double(QZ_MERCE_LIQUIDO_CONTATTO_P));
		double QZ_MERCE_APP_OFTALMICO_P = getDoubleValue("Z02401");
		variabiliAD.add(new Double(QZ_MERCE_APP_OFTALMICO_P));
		double QZ_MERCE_BINOCOLO_P = getDoubleValue("Z02501");
		variabiliAD.add(new Double(QZ_MERCE_BINOCOLO_P));
		double QZ_COMMERC_STRUM_MISURA_P = getDoubleValue("Z02601");
		variabiliAD.add(new Double(QZ_COMMERC_STRUM_MISURA_P));
		double QZ_MERCE_STRUM_ANALISI_P =getDoubleValue("Z02801");
		variabiliAD.add(new Double(QZ_MERCE_STRUM_ANALISI_P));

		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();

		double POND = getPonderazioneMesi();
		double VBS_EURO = getVbs().getVBS_EURO();

		//quadro F
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		variabiliReg.add(new Double(AL_COSTI_SPS_EURO));

		//calcoli
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
		// When KNNUCV is "-1" (case ignored), KNMACV is added to the computed CVPROD. Otherwise
		// the KNNUCV value replaces it. For example, a computed 1000 with KNMACV 200 gives 1200,
		// while KNNUCV "500" gives 500.
		if(posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}else{
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		variabiliReg.add(new Double(CVPROD_POS_EURO));
		// The sum uses CVPROD after the KNNUCV adjustment, so it changes whenever that branch
		// does.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(new Double(TOT_COSTI));

		double TOT_COSTI_099 = potenza(TOT_COSTI, 0.99);
		variabiliReg.add(new Double(TOT_COSTI_099));
		double VBS_03_POND_EURO = potenza(VBS_EURO, 0.3) * POND;
		variabiliReg.add(new Double(VBS_03_POND_EURO));
		double VBS_05_POND_EURO = potenza(VBS_EURO, 0.5) * POND;
		variabiliReg.add(new Double(VBS_05_POND_EURO));
		double VBS_06_POND_EURO = potenza(VBS_EURO, 0.6) * POND;
		variabiliReg.add(new Double(VBS_06_POND_EURO));
		// Unlike the power terms above, VBS_EURO first goes through MAX with 1 before LOG10, and
		// the result is weighted by POND like the others.
		double VBS_LOG_MAX = LOG10(MAX(VBS_EURO, 1)) * POND;
		variabiliReg.add(new Double(VBS_LOG_MAX));
		
		return variabiliReg;
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080(){
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(SystemPath.FILE_SM21TER, "B00101", new String[]{"B00301","B00401","B00501"}, false, true);
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}

	public static final String VERSIONE_SPECIFICA_TECNICA="Specifica Tecnica WM46U 2015 - Versione 1_1.xls";

}
