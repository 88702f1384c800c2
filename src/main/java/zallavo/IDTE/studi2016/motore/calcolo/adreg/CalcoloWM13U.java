/*
 * Builds, for one position passed as a Hashtable to the superclass, the two input vectors of a
 * revenue estimate: getAD gathers goods-share percentages, a kiosk aggio term and three local-unit
 * indicators, while getRegressione derives capped and combined cost terms. Both read their inputs
 * through inherited getters, and each value's index is set only by the order of its add call. The
 * class also supplies a new calculable-aggi module, the regression progressive to split off, and
 * the range settings for ventile 082.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliTipoWM13U;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM13U extends CalcoloV2016 {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WM13U 2015 - Versione 1_2.xls";
	
	/**
	 * Costruttore.
	 * 
	 * @param posizione
	 * @throws Exception
	 */
	public CalcoloWM13U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Restituisce il vettore delle variabili AD (stima dei ricavi).
	 * 
	 * @return
	 * @throws Exception
	 */
	@Override
	public Vector getAD() throws Exception {
		// Fourteen entries in all: eight goods percentages, comic revenue share, fumetteria flag,
		// kiosk aggio, then the centre, seasonal and traffic indicators.
		Vector<Double> variabiliAD = new Vector<Double>();
		
		/*--- Ottenimento variabili disccriminanti ---*/
		double D00601 = getDoubleValue("D00601");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D03701 = getDoubleValue("D03701");
		double D00101 = getDoubleValue("D00101");
		
		// percentuale merce carta geografica:
		double MERCE_CARTA_GEOGRAF_P = getDoubleValue("D00301"); 
		
		variabiliAD.add(new Double(MERCE_CARTA_GEOGRAF_P));
		
		// percentuale merce mappa guida:
		double MERCE_MAPPA_GUIDA_P = getDoubleValue("D00401"); 
		
		variabiliAD.add(new Double(MERCE_MAPPA_GUIDA_P));
		
		// percentuale merce cartolina illustrata:
		double MERCE_CARTOLINA_ILL_P = getDoubleValue("D00601"); 
		
		variabiliAD.add(new Double(MERCE_CARTOLINA_ILL_P));
		
		// percentuale merce cartoleria:
		double MERCE_CARTOLERIA_P = getDoubleValue("D00901"); 
		
		variabiliAD.add(new Double(MERCE_CARTOLERIA_P));
		
		// percentuale merce souvenir:
		double MERCE_SOUVENIR_P = getDoubleValue("D01101"); 
		
		variabiliAD.add(new Double(MERCE_SOUVENIR_P));
		
		// percentuale merce profumeria:
		double MERCE_PROFUMERIA_P = getDoubleValue("D01201"); 
		
		variabiliAD.add(new Double(MERCE_PROFUMERIA_P));
		
		// percentuale merce articoli in pelle:
		double MERCE_ARTIC_PELLET_P = getDoubleValue("D01301"); 
		
		variabiliAD.add(new Double(MERCE_ARTIC_PELLET_P));
		
		// percentuale merce bigiotteria:
		double MERCE_BIGIOTTERIA_P = getDoubleValue("D01401"); 
		
		variabiliAD.add(new Double(MERCE_BIGIOTTERIA_P));
		
		// percentuale ricavi fumetti nuovi:
		double QCD_RICAVI_FUMETTI_NUOVI_P = getDoubleValue("D03801"); 
		
		variabiliAD.add(new Double(QCD_RICAVI_FUMETTI_NUOVI_P));
		
		// attività fumetteria (D04001):
		double QCD_FUMETTERIA_SN = getDoubleValue("D04001"); 
		
		variabiliAD.add(new Double(QCD_FUMETTERIA_SN));
		
		// AGGIO_CHIOSCO (D00101+D00201 se solo chiosco, altrimenti 0):
		
		double CUM_CHIOSCO_MQ = getSommaUnitaLocali("B00401");
		double CUM_VEN_MQ = getSommaUnitaLocali("B00501");
		double AGGIO_CHIOSCO_P = 0;
		
		if ((CUM_CHIOSCO_MQ>0) && (CUM_VEN_MQ == 0))
			AGGIO_CHIOSCO_P = D00101+D00201;
		
		variabiliAD.add(new Double(AGGIO_CHIOSCO_P));
		
		// indicatore CENTRO COMM. SN (0=non in centro commer., 1=in centro commer.):

		double CENTRO_COMM_SN;
		// Only code 7 sets the indicator; every other returned code, zero included, leaves it at
		// 0.
		double qMConSommaMaxPrimo_1 = getQMConSommaMaxPrimo(new String[]{"B00401","B00501"}, "B01001"); 
		if (qMConSommaMaxPrimo_1==7)
			CENTRO_COMM_SN=1;
		else
			CENTRO_COMM_SN=0;
		
		variabiliAD.add(new Double(CENTRO_COMM_SN));
		
		// indicatore CUM_STAGIO_SN (1 se B00901 vale 1, 2 o 3, altrimenti 0):

		double CUM_STAGIO_SN;
		// Same area fields as above but read against B00901; codes 1, 2 and 3 give 1.
		double qMConSommaMaxPrimo_2 = getQMConSommaMaxPrimo(new String[]{"B00401","B00501"}, "B00901"); 
		if ((qMConSommaMaxPrimo_2==1) || (qMConSommaMaxPrimo_2==2) || (qMConSommaMaxPrimo_2==3))
			CUM_STAGIO_SN=1;
		else
			CUM_STAGIO_SN=0;
		
		variabiliAD.add(new Double(CUM_STAGIO_SN));		
		
		// indicatore TRAFFICO_SN (0=traffico basso, 1=traffico alto):

		double TRAFFICO_SN;
		// Repeats the B01001 lookup used for CENTRO_COMM_SN, so the two indicators split its
		// codes: 7 sets only the centre flag, 1 to 6, 8 and 9 set only traffic, anything else
		// leaves both at 0.
		double qMConSommaMaxPrimo_3 = getQMConSommaMaxPrimo(new String[]{"B00401","B00501"}, "B01001"); 
		if (
					(qMConSommaMaxPrimo_3==1) 
				|| 	(qMConSommaMaxPrimo_3==2) 
				|| 	(qMConSommaMaxPrimo_3==3)
				|| 	(qMConSommaMaxPrimo_3==4)
				|| 	(qMConSommaMaxPrimo_3==5)
				|| 	(qMConSommaMaxPrimo_3==6)
				|| 	(qMConSommaMaxPrimo_3==8)
				|| 	(qMConSommaMaxPrimo_3==9)
			)
			TRAFFICO_SN=1;
		else
			TRAFFICO_SN=0;
		
		variabiliAD.add(new Double(TRAFFICO_SN));				
		
		return variabiliAD;
	}

	/**
	 * Restituisce il vettore delle variabili di regressione.
	 * 
	 * @return
	 * @throws Exception
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		ICosti formuleCosti = getCosti();
		
		// Calcola R_TOT_COSTI (AL_COSTI_SPS_EURO + CVPROD_POS_EURO):
		double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();

		// A KNNUCV of "-1" adds KNMACV to the computed value; any other KNNUCV, or none, replaces
		// it with getDoubleValue("KNNUCV"). E.g. computed 1000 with KNMACV 200 gives 1200, while
		// KNNUCV "350" gives 350.
		if ((posizione.get("KNNUCV")!=null) && (((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))) 
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
	
		double AL_COSTI_SPS_EURO = formuleCosti.getAL_COSTI_SPS_EURO();
		// Total costs feed the four capped terms below and are also appended unchanged as the
		// sixth entry.
		double R_TOT_COSTI = CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		
		// variabile_reg 1; MIN(R_TOT_COSTI,10000):
		double R_COSTIMIN_10000 = MIN(R_TOT_COSTI,10000.0);
		variabiliReg.add(R_COSTIMIN_10000);
		
		// variabile_reg 2; MIN(R_TOT_COSTI,20000):
		double R_COSTIMIN_20000 = MIN(R_TOT_COSTI,20000.0);
		variabiliReg.add(R_COSTIMIN_20000);
		
		// variabile_reg 3; MIN(R_TOT_COSTI,30000):
		double R_COSTIMIN_30000 = MIN(R_TOT_COSTI,30000.0);
		variabiliReg.add(R_COSTIMIN_30000);
		
		// variabile_reg 4; MIN(R_TOT_COSTI,40000):
		double R_COSTIMIN_40000 = MIN(R_TOT_COSTI,40000.0);
		variabiliReg.add(R_COSTIMIN_40000);
		
		// variabile_reg 5; (SOCI_COL_N*DF2RET):
		
		double SOCI_COL_N = getNumeroAddetti().getSOCI_COL_N(this);
		// Differential read from the SMCOMP2 file, keyed on B00101.
		double DF2RET = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101", new String[] {"B00101"}, false);
		
		/*--- Approssimazione a 4 decimali come da specifica tecnica ---*/					
		DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);
		
		// The product uses the differential already rounded to four decimals, so rounding must
		// stay before this step.
		double R_SOCI_COL_RETR = SOCI_COL_N*DF2RET;		
		variabiliReg.add(R_SOCI_COL_RETR);
		
		// variabile_reg 6;
		variabiliReg.add(R_TOT_COSTI);
		
		// Six entries, in the order labelled variabile_reg 1 to 6.
		return variabiliReg;
	}
	
	/**
	 * @see Calcolo#getModuloAggiCalcolabili()
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() throws Exception {
		// A fresh module instance is returned on every call.
		return new AggiCalcolabiliTipoWM13U();
	}
	

	/**
	 * @see Calcolo#getElencoProgressiviVariabiliRegressioneDaScorporare()
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Progressive 5 matches the entry labelled variabile_reg 5 in getRegressione,
		// R_SOCI_COL_RETR; reordering that vector would require changing this value.
		int[] elencoProgResult = {5};
		return elencoProgResult;
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile082() {
		// Uses the COMTR file keyed on B00101 with the same two area fields as the AD indicators.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(
				SystemPath.FILE_COMTR, "B00101", new String[] {"B00401", "B00501"}, false, false);
	}
	
}
