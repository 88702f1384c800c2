/*
 * Builds the AD and regression inputs for the inherited Calcolo engine and picks the helper
 * modules it runs with. getAD returns a single constant 1. getRegressione turns declared costs,
 * hours and per-category counts and shares into nine weighted variables, drawing on a provincial
 * income differential and on provincial minimum unit values loaded from WK01U_MINIMI_PROV_V1.txt.
 * The engine is given a per-cluster regression matrix loader, a Fisher discriminant, a ventile
 * loader and no scorporo, and the aggi modules and the list of variables to scorporare are
 * returned as null.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CalcoloWK01U 
	extends Calcolo 
	implements IStudioConOreSettimane 
{
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WK01U 2014 - Versione 1_3.xls";
	
	public CalcoloWK01U(Hashtable posizione) throws Exception 
	{
		super(posizione);
	}

	/*----------------
	   VARIABILI AD
	  ----------------*/

	@Override
	public Vector<Double> getAD() throws Exception 
	{
		Vector<Double> variabiliAD = new Vector<Double>();
		
		/*
		 * TRATTIAMO LE AD --> impostato uno 1 fittizio
		 */  
		double TEST = 1;
		// The AD vector holds just this constant 1.0, so no declared data reaches the AD stage.
		variabiliAD.addElement( TEST );
		
		return variabiliAD;
	}
	
	/*-------------------
	   VARIABILI REGRE
	  ------------------*/
	
	@Override
	public Vector getRegressione() throws Exception 
	{
		Vector<Double> variabiliREG = new Vector<Double>();
		
		/*
		 * Dati generici
		 */
		double A00601_PROF_NEW 	= getDoubleValue("A00601_PROF_NEW");
		double D00101_NEW 		= getDoubleValue("D00101_NEW");
		double D00102_NEW 		= getDoubleValue("D00102_NEW");
		double D00103_NEW 		= getDoubleValue("D00103_NEW");
		double D00201_NEW 		= getDoubleValue("D00201_NEW");
		double D00202_NEW 		= getDoubleValue("D00202_NEW");
		double D00203_NEW 		= getDoubleValue("D00203_NEW");
		double D00301_NEW 		= getDoubleValue("D00301_NEW");
		double D00302_NEW 		= getDoubleValue("D00302_NEW");
		double D00303_NEW 		= getDoubleValue("D00303_NEW");
		double D00402_NEW 		= getDoubleValue("D00402_NEW");
		double D00403_NEW 		= getDoubleValue("D00403_NEW");
		double D00501_NEW 		= getDoubleValue("D00501_NEW");
		double D00502_NEW 		= getDoubleValue("D00502_NEW");
		double D00503_NEW 		= getDoubleValue("D00503_NEW");
		double D00601_NEW 		= getDoubleValue("D00601_NEW");
		double D00602_NEW 		= getDoubleValue("D00602_NEW");
		double D00603_NEW 		= getDoubleValue("D00603_NEW");
		double D00701_NEW 		= getDoubleValue("D00701_NEW");
		double D00702_NEW 		= getDoubleValue("D00702_NEW");
		double D00703_NEW 		= getDoubleValue("D00703_NEW");
		double D00802_NEW 		= getDoubleValue("D00802_NEW");
		double D00803_NEW 		= getDoubleValue("D00803_NEW");
		double D00902_NEW 		= getDoubleValue("D00902_NEW");
		double D00903_NEW 		= getDoubleValue("D00903_NEW");
		double D02401 			= getDoubleValue("D02401");
		double D02501 			= getDoubleValue("D02501");
		double G00101	 		= getDoubleValue("G00101");
		double G00801 			= getDoubleValue("G00801");
		double G00901 			= getDoubleValue("G00901");
		double G00501	 		= getDoubleValue("G00501");
		double G00601	 		= getDoubleValue("G00601");
		double G00701	 		= getDoubleValue("G00701");

		double pond = getPonderazioneMesi();
		// In each pair, only the second field is divided by 100 before the three sums are added
		// and the result is scaled to a fraction: pairs (12, 50), (20, 0) and (0, 0) give (12.5 +
		// 20 + 0) / 100 = 0.325.
		double PESO = 
			((D00402_NEW + D00403_NEW / 100) + 
			(D00802_NEW + D00803_NEW / 100) + 
			(D00902_NEW + D00903_NEW / 100)) / 100;
		// The provincial income differential is keyed on B00101 and rounded to four decimals.
		double df2red = CalcoliUtili.roundSas8(getSommaDifferenzialiProvinciali(SystemPath.FILE_DIFFERENZIALI_PROVINCIALE_REDDITO, "B00101", new String[] {"B00101"}, false, true), 4);
		
		/*
		 * Calcola ore settimanali
		 */
		double TEMPO_A = 0.0;
		double FAT_CORR = 0.0;

		// Both branches cap hours at 50 per week and weeks at 48 × month weighting, then scale
		// 2400 by the capped fractions. When isCodFisc() is false, the caps apply per
		// A00601_PROF_NEW and the result is multiplied back by it.
		if(isCodFisc()){
			// For example D02401 = 40, D02501 = 44 and weighting 1 give 0.8 × 44/48 ≈ 0.7333, so
			// TEMPO_A ≈ 1760.
			FAT_CORR = min(50.0, D02401) / 50.0 * (min(48.0 * getPonderazioneMesi(), D02501) / 48.0);
			TEMPO_A = FAT_CORR * 2400.0;
		} else {
			
			// For example 2 professionals, D02401 = 120 and D02501 = 96 give min(50, 60)/50 = 1
			// and min(48, 48)/48 = 1, so TEMPO_A = 2400 × 2 = 4800.
			FAT_CORR = min(50.0, D02401 / A00601_PROF_NEW) / 50.0 * (min(48.0 * pond, D02501 / A00601_PROF_NEW) / 48.0);
			TEMPO_A = FAT_CORR * 2400.0 * A00601_PROF_NEW;
		}

		// These cost groups, like the time figure below, are scaled by the PESO fraction, and the
		// time figure also by the income differential.
		double P_CONS_ALTRO_EURO =	(G00801 + G00901) * PESO;		
		double P_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO;
		double P_TEMPO_REDD	= TEMPO_A * PESO * df2red;
		
		/* Imposta i pesi per la categria 01 */
		double WD01_W = 0.0;
		double CU_COSTITUZ_SC_EFF_MIN = 0.0; 
		double CU_COSTITUZ_ASS_EFF_MIN = 0.0;
		double CU_STES_ATTO_EFF_MIN = 0.0;
		double CU_TRASF_IMMOB_EFF_MIN = 0.0;
		double CU_MUTUO_FIN_EFF_MIN = 0.0;
		double CU_REG_TESTAM_EFF_MIN = 0.0;
		
		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
		// Each of the six keys read below must be present in the returned map, because a missing
		// key yields null and unboxing it into a double throws a NullPointerException.
		Map<String,Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this,"WK01U_MINIMI_PROV_V1.txt","B00101",new String[] {"B00101"},true,true);
		CU_COSTITUZ_SC_EFF_MIN = mappaMinimiProvinciali.get("MODATT_COSTITUZ_SC_EFF_PR"); 
		CU_COSTITUZ_ASS_EFF_MIN = mappaMinimiProvinciali.get("MODATT_COSTITUZ_ASS_EFF_PR");
		CU_STES_ATTO_EFF_MIN = mappaMinimiProvinciali.get("MODATT_STES_ATTO_EFF_PR");
		CU_TRASF_IMMOB_EFF_MIN = mappaMinimiProvinciali.get("MODATT_TRASF_IMMOB_EFF_PR");
		CU_MUTUO_FIN_EFF_MIN = mappaMinimiProvinciali.get("MODATT_MUTUO_FIN_EFF_PR");
		CU_REG_TESTAM_EFF_MIN = mappaMinimiProvinciali.get("MODATT_REG_TESTAM_EFF_PR");
		
		/*
		 * Per la formula vedi la specifica 2014
		 */
		if(G00101 > 0 && D00101_NEW > 0) 
			WD01_W = D00101_NEW * ( MAX(G00101 * (D00102_NEW + D00103_NEW / 100) / 100 / D00101_NEW, CU_COSTITUZ_SC_EFF_MIN) / 387);
			
		// Each WD variable stays 0 unless G00101 and its count are both positive, which also keeps
		// the division by the count away from zero. Otherwise the per-unit value G00101 × share% /
		// 100 / count is raised to the provincial minimum, divided by a fixed constant and
		// multiplied by the count. For example G00101 = 100000, a share of 10, a count of 20 and a
		// minimum of 300 give 500, then 500 / 412 × 20 ≈ 24.27.
		double WD02_W = 0.0;
		if(G00101 > 0 && D00201_NEW > 0) 
			WD02_W = D00201_NEW * ( MAX(G00101 * (D00202_NEW + D00203_NEW / 100) / 100 / D00201_NEW, CU_COSTITUZ_ASS_EFF_MIN) / 412);
		double WD03_W = 0.0;
		if(G00101 > 0 && D00301_NEW > 0) 
			WD03_W = D00301_NEW * ( MAX(G00101 * (D00302_NEW + D00303_NEW / 100) / 100 / D00301_NEW, CU_STES_ATTO_EFF_MIN) / 130);
		double WD05_W = 0.0;
		if(G00101 > 0 && D00501_NEW > 0) 
			WD05_W = D00501_NEW * ( MAX(G00101 * (D00502_NEW + D00503_NEW / 100) / 100 / D00501_NEW, CU_TRASF_IMMOB_EFF_MIN) / 615);
		double WD06_W = 0.0;
		if(G00101 > 0 && D00601_NEW > 0) 
			WD06_W = D00601_NEW * ( MAX(G00101 * (D00602_NEW + D00603_NEW / 100) / 100 / D00601_NEW, CU_MUTUO_FIN_EFF_MIN) / 538);
		double WD07_W = 0.0;
		if(G00101 > 0 && D00701_NEW > 0) 
			WD07_W = D00701_NEW * ( MAX(G00101 * (D00702_NEW + D00703_NEW / 100) / 100 / D00701_NEW, CU_REG_TESTAM_EFF_MIN) /  212);
		
		// The regression vector always holds these nine values in this order.
		variabiliREG.addElement(new Double(P_CONS_ALTRO_EURO));
		variabiliREG.addElement(new Double(P_SPS_DIP_COCO_TERZI_EURO));
		variabiliREG.addElement(new Double(P_TEMPO_REDD));
		variabiliREG.addElement(new Double(WD01_W));
		variabiliREG.addElement(new Double(WD02_W));
		variabiliREG.addElement(new Double(WD03_W));
		variabiliREG.addElement(new Double(WD05_W));
		variabiliREG.addElement(new Double(WD06_W));
		variabiliREG.addElement(new Double(WD07_W));
	
		return variabiliREG;
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// These codes name the same hours and weeks fields that getRegressione reads as D02401 and
		// D02501.
		return "D02401";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D02501";
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Regression matrices come from the per-cluster loader, and discrimination uses the Fisher
		// function, each built around this instance.
		return new CaricatoreMatriciRegrDirettoPerCluster(this); 
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this); 
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// With SCORPORO_ASSENTE selected, each of the four aggi and scorporo module getters below
		// returns null.
		return TipologiaScorporo.SCORPORO_ASSENTE;
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return null;
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return null;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return null;
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return null;
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// Ventiles come from the direct loader variant with crisis handling, built around this
		// instance.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	
	/**
	 * Nessuna variabile di regressione da scorporare.
	 * 
	 * @return sempre null.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}

}
