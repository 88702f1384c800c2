/*
 * Builds the inputs for one sector's calculation on top of Calcolo, reading every value from the
 * position map given to the constructor. getAD turns area, staff and product-mix percentages into
 * the discriminant-analysis variables. getRegressione turns cost, production-value, sales and
 * municipal-differential figures into the regression variables. Both vectors carry no names, so
 * each value is known only by its place in the vector. The remaining overrides pick the modules
 * the base class uses: Fisher discriminant, per-cluster regression matrices, direct ventili
 * loading, the 2013 aggi modules, and separation applied to regression only.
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
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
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

public class CalcoloWM27A extends Calcolo 
{			
	/**
	 * The map goes to the superclass, and the methods below read it through the inherited
	 * posizione field.
	 */
	public CalcoloWM27A(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * The vector is filled in a fixed order of eleven values, and that order is the only thing
	 * that tells them apart.
	 */
	@Override
	public Vector getAD() throws Exception{
		Vector<Double> variabiliAD = new Vector<>();
		
		double D00501 =	getDoubleValue("D00501");
		double D00301 =	getDoubleValue("D00301");
		double D00401 =	getDoubleValue("D00401");
		double D00601 =	getDoubleValue("D00601");
		double D00701 =	getDoubleValue("D00701");
		double D01001 =	getDoubleValue("D01001");
		double D00101 =	getDoubleValue("D00101");
		double B09101 =	getDoubleValue("B09101");
		
		// The D fields are treated as percentages, which is why later products are divided by 100.
		// CUM_MERCI_P is a partial sum, and tot_merci adds three more fields to it.
		double CUM_MERCI_P=D00301+D00401+D00601;
		double tot_merci=CUM_MERCI_P+D00501+D00701+D01001;
		
		double CUM_MAG_MQ=0;
		// Warehouse area is the sum of B00401 over all local units, plus the single B09101 value.
		CUM_MAG_MQ=getSommaUnitaLocali("B00401")+B09101;
		
		// Scales the area by the product share. For example, 200 m² with tot_merci 60 gives 120.
		double CUM_MAG_MQ_ASSORTIMENTO=(CUM_MAG_MQ*tot_merci)/100;
					
		double CUM_VEN_MQ = 0;
		CUM_VEN_MQ=getSommaUnitaLocali("B00301");
		double CUM_VEN_MQ_ASSORTIMENTO=(CUM_VEN_MQ*tot_merci)/100;
		
		double pond=getPonderazioneMesi();
	
		boolean isCodFisc=isCodFisc();
		
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double ADD_N=numeroAddettiA12.getADD_N(pond, isCodFisc);
		
		
		// ADD_N comes from NumeroAddettiA12, weighted by the month factor pond. With ADD_N 2 and
		// D00101 50 this gives 1.
		double ADD_TRADIZIONALE=(ADD_N*D00101)/100;
		
		double ADD_N_assortimento=(ADD_N*tot_merci)/100;
		
		// Multiplies two values that are already scaled by tot_merci, so the share enters this
		// term twice.
		double ADD_VEN_ASSORTIMENTO=ADD_N_assortimento*CUM_VEN_MQ_ASSORTIMENTO;
		
		double CUM_MAG_TRADIZIONALE=(CUM_MAG_MQ*D00101)/100;
		
		double CUM_VEN_TRADIZIONALE=(CUM_VEN_MQ*D00101)/100;

		// Squares the share and divides once by 100. For example, 60 gives 3600/100 = 36.
		double TOT_MERCI2=Math.pow(tot_merci, 2)/100;
		
		double TOT_MQ=CUM_VEN_MQ+CUM_MAG_MQ;
		
		// Both fields are read from the first occurrence (index 0) of the repeated section.
		double B00501=getDoubleValueQuadroMultiplo("B00501",0);
		double B00601=getDoubleValueQuadroMultiplo("B00601",0);
		double CTR_VEN=getUnitaLocaliCompilate(new String[]{"B00301"}); 
		
		// The flag is 1 only when exactly one local unit has B00301 filled in, B00601 is 1 or 2,
		// and B00501 is at most 186. For example, 1, 2 and 150 give 1, while 1, 2 and 200 give 0.
		double ULV_STAGIO_SN=(CTR_VEN==1 && (B00601==1 || B00601==2) && B00501<=186) ?1:0;
	
		
		variabiliAD.add(D00501);
		variabiliAD.add(CUM_MAG_MQ_ASSORTIMENTO);
		variabiliAD.add(CUM_MERCI_P);
		variabiliAD.add(CUM_VEN_MQ_ASSORTIMENTO);
		variabiliAD.add(ADD_TRADIZIONALE);
		variabiliAD.add(ADD_VEN_ASSORTIMENTO);
		variabiliAD.add(CUM_MAG_TRADIZIONALE);
		variabiliAD.add(CUM_VEN_TRADIZIONALE);
		variabiliAD.add(TOT_MERCI2);
		variabiliAD.add(TOT_MQ);
		variabiliAD.add(ULV_STAGIO_SN);
		
		return variabiliAD;
	}
	
	/**
	 * Returns thirteen values in a fixed order. Separation addresses them by position, so the
	 * order of the adds must be kept.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception{
		Vector<Double> variabiliReg = new Vector<>();
		
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double ALTS_CAN_OMAG_LIB_EURO=altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
		
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO=ceServizi.getCE_SERVIZI_EURO();
		
		CE_SPS_DIP ce_SPS_DIP= new CE_SPS_DIP(posizione,true);
		// The true flag is passed both to the constructor and to the MAX getter.
		double CE_SPS_DIP_EURO= ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		
		double AL_COSTI_SPS_EURO=ALTS_CAN_OMAG_LIB_EURO+CE_SERVIZI_EURO+CE_SPS_DIP_EURO;
		
		CVPROD cvProd = new CVPROD(posizione);
		
		double CVPROD_POS_EURO=cvProd.getCVPROD_POS_EURO();
		// When KNNUCV is present and equals "-1" ignoring case, KNMACV is added to the computed
		// value. In every other case, including a missing key, the computed value is replaced by
		// KNNUCV.
		if(posizione.get("KNNUCV")!=null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		
		// Caps the production value. For example, 120000 becomes 100000 here and 80000 on the next
		// line, while 50000 stays 50000 in both.
		double CVMIN_100000=MIN(100000,CVPROD_POS_EURO);
		
		double CVMIN_80000=MIN(80000,CVPROD_POS_EURO);
		
		double prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(
				SystemPath.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", new String[]{"B00301"}, "B00301");
		double denominatore = getSommaUnitaLocali("B00301");
		
		// Each df2 factor is a municipal differential product over the B00301 sales area of the
		// local units, divided by the total B00301 area and rounded to 4 decimals by roundSas8.
		double df2afve=CalcoliUtili.roundSas8(prodottoDifferenzialiComunali/denominatore, 4);

		//CVPROD pesato per la quota di superficie di vendita nelle classi territoriali 1 e 4
		double CVP_CC14=0;
		
		// Sales area of the local units in territorial class 1 only; the next line does the same
		// for class 4.
		double p_clc1= getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",1,1);
		double p_clc4= getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301",4,4);
		double CUM_VEN_MQ = getSommaUnitaLocali("B00301");
		// Weights the production value by the share of sales area in classes 1 and 4. With 100000,
		// 30 + 20 m² and 100 m² in total, the result is 50000.
		CVP_CC14= CVPROD_POS_EURO*((p_clc1+p_clc4)/CUM_VEN_MQ);
		
		double pond=getPonderazioneMesi();
		
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);			
		
		// The variables from the rent differential are reused here with another differentials
		// file. df2afve already holds its result, so overwriting them is harmless.
		prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP1,
				"B00101", new String[]{"B00301"}, "B00301");
		denominatore = getSommaUnitaLocali("B00301");
		double df2ret =CalcoliUtili.roundSas8(prodottoDifferenzialiComunali/denominatore, 4);
		
		double SOCI_COL_N= numeroAddettiA12.getSOCI_COL_N(pond);
		double SOCI_COL_RETR=SOCI_COL_N*df2ret;
		
		prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(
				SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "B00101", new String[]{"B00301"}, "B00301");
		denominatore = getSommaUnitaLocali("B00301");
		double df2red = CalcoliUtili.roundSas8(prodottoDifferenzialiComunali/denominatore, 4);
		
		double TOTSER_CAN_OMAG_LIB_EURO=CE_SERVIZI_EURO+ALTS_CAN_OMAG_LIB_EURO;
		
		double CVPROD_AFVE_EURO=CVPROD_POS_EURO*df2afve;
					
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		
		// Raises VBS to the power 0.3, then applies the month factor. For example, 1000 gives
		// about 7.943 when pond is 1.
		double VBS_03_POND_EURO = Math.pow(VBS_EURO,0.3)*pond;
		double VBS_03_REDD = VBS_03_POND_EURO*df2red;
		
		
		// Index 10 in getElencoProgressiviVariabiliRegressioneDaScorporare refers to a place in
		// this order.
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
		variabiliReg.add(AL_COSTI_SPS_EURO);
		variabiliReg.add(CE_SERVIZI_EURO);
		variabiliReg.add(CE_SPS_DIP_EURO);
		variabiliReg.add(CVMIN_100000);
		variabiliReg.add(CVMIN_80000);
		variabiliReg.add(CVPROD_AFVE_EURO);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(CVP_CC14);
		variabiliReg.add(SOCI_COL_RETR);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.add(VBS_03_POND_EURO);
		variabiliReg.add(VBS_03_REDD);
		
		return variabiliReg;
		
	}


	/**
	 * Five fixed group descriptions, returned in this order.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
	    return new String[]{"Punti vendita di più grandi dimensioni con assortimento tradizionale di frutta e verdura",
                  "Punti vendita con assortimento alquanto ampio e diversificato",
                  "Punti vendita tradizionali di frutta e verdura",
                  "Punti vendita stagionali", 
                  "Punti vendita di più grandi dimensioni con assortimento ampio e diversificato"};
	}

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
		return new CaricatoreVentiliDiretto(this);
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
		// Separation is applied to the regression part only, using the modules chosen above.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// The single entry points to one regression variable by its position in the vector
		// getRegressione returns. Reordering the adds there changes which variable is separated.
		return new int[]{10};	
	}
}
