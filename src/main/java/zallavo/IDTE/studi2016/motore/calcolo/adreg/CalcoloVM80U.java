/*
 * Builds, for one position held in the Hashtable given to the constructor, the two numeric vectors
 * that the inherited Calcolo machinery works on. getAD returns eleven values: eight raw fields, a
 * scaled square and two local-unit sums. getRegressione returns thirteen values that mix fields,
 * non-negative differences, the KNNUCV/KNMACV override of production cost, a rounded municipal
 * differential applied to the weighted headcount, and cost terms built from the adjusted total.
 * The other overrides choose the modules the base class uses, here with a ventile loader that
 * takes a crisis variant and the 2013 separation coefficient. Each vector is positional: the
 * separation list picks regression variables by their number.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliTipoVM80U;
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM80U extends Calcolo{

	/**
	 * The Hashtable goes to Calcolo unchanged. getRegressione casts its KNNUCV entry to String, so
	 * that entry, when present, must be a String.
	 */
	public CalcoloVM80U(Hashtable posizione)throws Exception{
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		
		// Eleven values in order: D01501, D01701, D01801, D01901, D02001, D02101, E00301, E00501,
		// then BAR_QUADRO_P, CUM_OFF_MQ and CUM_RIPAR_PNEUMAT_MQ.
		Vector<Double> variabiliAD = new Vector<Double>();
		double D01501 = getDoubleValue("D01501");
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02101 = getDoubleValue("D02101");
		double E00301 = getDoubleValue("E00301");
		double E00501 = getDoubleValue("E00501");
		double D01401 = getDoubleValue("D01401");
				
		variabiliAD.add(D01501);
		variabiliAD.add(D01701);
		variabiliAD.add(D01801);
		variabiliAD.add(D01901);
		variabiliAD.add(D02001);
		variabiliAD.add(D02101);
		variabiliAD.add(E00301);		
		variabiliAD.add(E00501);

		// The square divided by 100: D01401 of 50 gives 2500 / 100 = 25. The sign of D01401 does
		// not affect the result.
		double BAR_QUADRO_P = D01401*D01401/100;
		
		variabiliAD.add(BAR_QUADRO_P);

		// The same two fields, B00401 and B00501, are summed again in getRegressione to form
		// TOT_OFF.
		double CUM_OFF_MQ = getSommaUnitaLocali("B00401");
		variabiliAD.add(CUM_OFF_MQ);
		
		double CUM_RIPAR_PNEUMAT_MQ = getSommaUnitaLocali("B00501");
		variabiliAD.add(CUM_RIPAR_PNEUMAT_MQ);

		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		double D01201 = getDoubleValue("D01201");
		double D01101 = getDoubleValue("D01101");
		double E00401 = getDoubleValue("E00401");
		double E00402 = getDoubleValue("E00402");
		double E00601 = getDoubleValue("E00601");
		double E00602 = getDoubleValue("E00602");
		
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// When KNNUCV is "-1" (any case), KNMACV is added to the CVPROD value, e.g. 80000 + 2000 =
		// 82000. Otherwise the value is replaced by getDoubleValue("KNNUCV").
		if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione,true);
		// Uses the getAL_COSTI_SPS_EURO_2 getter; this value also feeds R_TOT_COSTI below.
		double R_AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO_2(true);

		// The differential is read from the SMCOMP2 differentials file for field B00101 and passed
		// to roundSas8 with 4. It then scales SOCI_COL_N: for example, 2 × 0.95 gives
		// R_SOCI_COL_RETR 1.9.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, 
				"B00101", new String[]{"B00101"}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione); 
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(getPonderazioneMesi());
		
		double R_SOCI_COL_RETR = SOCI_COL_N*df2ret;
		
		// Computed after the KNNUCV override, so R_TOT_COSTI and the three MIN terms built from it
		// use the adjusted production cost.
		double R_TOT_COSTI = CVPROD_POS_EURO+R_AL_COSTI_SPS_EURO;
		
		double CUM_LAVAGGIO_AUTO_MQ = getSommaUnitaLocali("B00601"); 
		
		// The order of the adds below fixes each variable's position, which the separation list
		// relies on.
		variabiliReg.add(CUM_LAVAGGIO_AUTO_MQ);
		variabiliReg.add(CVPROD_POS_EURO);
		
		// MAX keeps the difference from going below zero: E00401 3 and E00402 5 give MAX(-2, 0).
		double PONTI = MAX(E00401-E00402,0);
		
		variabiliReg.add(PONTI);
		variabiliReg.add(D01201);
		variabiliReg.add(D01101);
		
		variabiliReg.add(R_AL_COSTI_SPS_EURO);
		
		
		double R_COSTIMIN_10000 = MIN(R_TOT_COSTI,10000);
		variabiliReg.add(R_COSTIMIN_10000);
		
		double R_COSTIMIN_100000 = MIN(R_TOT_COSTI,100000);
		variabiliReg.add(R_COSTIMIN_100000);
		
		double R_COSTIMIN_20000 = MIN(R_TOT_COSTI,20000);
		variabiliReg.add(R_COSTIMIN_20000);
		
		variabiliReg.add(R_SOCI_COL_RETR);
		variabiliReg.add(R_TOT_COSTI);
		
		// Same rule as PONTI, applied to E00601 and E00602.
		double SMONTAG = MAX(E00601-E00602,0);
		
		variabiliReg.add(SMONTAG);
		
		double TOT_OFF = getSommaUnitaLocali("B00401")+getSommaUnitaLocali("B00501");
		
		variabiliReg.add(TOT_OFF);
		
		return variabiliReg;
	}	

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// Eight descriptions; an entry's position in the array is its only link to a group.
		return new String[]{"Impianti di distribuzione di carburante con servizio di lavaggio auto manuale", 
				 			"Impianti di distribuzione di carburante con servizio di riparazioni meccaniche e/o elettriche",
							"Impianti di distribuzione di carburante",
							"Impianti di distribuzione di carburante con attività di bar", 
							"Impianti di distribuzione di carburante con servizio di lavaggio self-service", 
							"Impianti di distribuzione di carburante con attività di bar e ristorante",
							"Impianti di distribuzione di carburante con attività di riparazione e/o sostituzione/vendita di pneumatici",
			 				"Impianti di distribuzione di carburante con servizio di lavaggio automatico"};
	}
	
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante()
	{
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
	{
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili()
	{
		// Unlike the other modules, the ventile loader is the crisis variant.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi()
	{
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
	
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili()
	{
		// The calculability module is built without a reference to this instance.
		return new AggiCalcolabiliTipoVM80U();
	}
	
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo()
	{
		// The separation coefficient here uses the 2013 specification class.
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}
	
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori()
	{
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	@Override 
	protected TipologiaScorporo getTipologiaScorporo()
	{
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// Counted from zero, position 10 of the list built by getRegressione is R_TOT_COSTI.
		// Inserting or moving entries before it changes which variable this number selects.
		return new int[]{10};
	}

}
