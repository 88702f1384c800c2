/*
 * Extends Calcolo with the inputs for one model. getAD derives nine discriminant variables from
 * D-coded merchandise fields. getRegressione derives eleven regression variables from cost,
 * revenue, territorial and staff figures, read through the posizione table held by Calcolo. Both
 * return new Vectors whose order is fixed by their add calls. The remaining overrides choose the
 * modules the base class works with: a Fisher discriminant, per-cluster regression matrices,
 * direct ventile loading, the 2013 aggi classes, and a no-approximation scorporo on regression
 * progressives 2 and 3.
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

public class CalcoloWM28U extends Calcolo {


	/**
	 * Only forwards the position table to Calcolo; getRegressione later reads it back as the
	 * posizione field.
	 */
	public CalcoloWM28U(Hashtable posizione) throws Exception {
		super(posizione);
		}


	@Override
	public Vector getAD() throws Exception {
		
		
		Vector<Double> variabiliAD=new Vector<Double>();
		
		double D02601=getDoubleValue("D02601");
		double D02701=getDoubleValue("D02701");
		
		// This sum is treated as a percentage further down, where BIANCHERIA_ALTA divides by 100.
		double ALTA_QUALITA= D02601+D02701;
		
		
		double D00101=getDoubleValue("D00101");
		double D00201=getDoubleValue("D00201");
		double D00301=getDoubleValue("D00301");
		double D00401=getDoubleValue("D00401");
		double D00501=getDoubleValue("D00501");
		double D00601=getDoubleValue("D00601");
		double D00701=getDoubleValue("D00701");
		
		double MERCE_ABBIGLIAMENTO_P=D00101+D00201+D00301+D00401+D00501+D00601+D00701;
		
		double D00801=getDoubleValue("D00801");
		double D00901=getDoubleValue("D00901");
		double D01001=getDoubleValue("D01001");
		double D01101=getDoubleValue("D01101");
		
		double MERCE_BIANCHERIA_P=D00801+D00901+D01001+D01101;
		
		
		double D01301=getDoubleValue("D01301");
		double D01501=getDoubleValue("D01501");
		double D01601=getDoubleValue("D01601");
		double D01701=getDoubleValue("D01701");
		double D01801=getDoubleValue("D01801");
		
		double MERCE_TENDE_P=D01301+D01501+D01601+D01701+D01801;
		
		
		
		double D01901=getDoubleValue("D01901");
		double D02001=getDoubleValue("D02001");
		
		double MERCE_TAPPETI_P=D01901+D02001;
		
		
		// These seven fields form no group of their own, except D01201, which is the whole
		// materasso group; all seven sit on the "others" side of every specialisation test, and
		// D01201 is left out only of its own test.
		double D01201=getDoubleValue("D01201");
		double D01401=getDoubleValue("D01401");
		double D02101=getDoubleValue("D02101");
		double D02201=getDoubleValue("D02201");
		double D02301=getDoubleValue("D02301");
		double D02401=getDoubleValue("D02401");
		// Each MERCE_SPEC value below keeps its group total only when that total strictly exceeds
		// all other fields together, otherwise it is 0. With clothing 60 and the rest 40, 40 < 60
		// gives 60, while 50 against 50 gives 0. With no negative field, at most one group can be
		// non-zero.
		double D02501=getDoubleValue("D02501");
		
		
		// LA PARTE DI CALCOLO VALE SOLO SE la somma delle altre merci trattate è inferiore a quella trattata da questa merce particolare
		double MERCE_SPEC_ABBIGLIAMENTO_P= MERCE_BIANCHERIA_P+MERCE_TENDE_P+MERCE_TAPPETI_P+D01201+D01401+D02101+D02201+D02301+D02401+D02501
		< 
		MERCE_ABBIGLIAMENTO_P?(D00101+D00201+D00301+D00401+D00501+D00601+D00701):0;
		
		
		//LA PARTE DI CALCOLO VALE SOLO SE la somma delle altre merci trattate è inferiore a quella trattata da questa merce particolare
		double MERCE_SPEC_BIANCHERIA_P= MERCE_ABBIGLIAMENTO_P+MERCE_TENDE_P+MERCE_TAPPETI_P+D01201+D01401+D02101+D02201+D02301+D02401+D02501
		<
		MERCE_BIANCHERIA_P?(D00801+D00901+D01001+D01101):0;
		
		//LA PARTE DI CALCOLO VALE SOLO SE la somma delle altre merci trattate è inferiore a quella trattata da questa merce particolare
		double MERCE_SPEC_MATERASSO_P= MERCE_BIANCHERIA_P+MERCE_ABBIGLIAMENTO_P+MERCE_TENDE_P+MERCE_TAPPETI_P+D01401+D02101+D02201+D02301+D02401+D02501
		<
		D01201?D01201:0;
		
		//LA PARTE DI CALCOLO VALE SOLO SE la somma delle altre merci trattate è inferiore a quella trattata da questa merce particolare
		double MERCE_SPEC_TAPPETI_P= MERCE_BIANCHERIA_P+MERCE_ABBIGLIAMENTO_P+MERCE_TENDE_P+D01201+D01401+D02101+D02201+D02301+D02401+D02501
		<
		MERCE_TAPPETI_P?(D01901+D02001):0;
		
		//LA PARTE DI CALCOLO VALE SOLO SE la somma delle altre merci trattate è inferiore a quella trattata da questa merce particolare
		double MERCE_SPEC_TENDE_P= MERCE_BIANCHERIA_P+MERCE_ABBIGLIAMENTO_P+MERCE_TAPPETI_P+D01201+D01401+D02101+D02201+D02301+D02401+D02501
		<
		MERCE_TENDE_P?(D01301+D01501+D01601+D01701+D01801):0;
		
		// B00301 decides single versus multiple outlets, and the two lines split one value between
		// them. A single outlet gets the square over 100, so 80 becomes 64 and MULTI stays 0.
		// Otherwise MULTI is the value itself and MONO is 0.
		double MONO_BIANCHERIA_P=this.isMonopunto(new String[]{"B00301"})?Math.pow(MERCE_SPEC_BIANCHERIA_P, 2)/100:0;
		double MULTI_BIANCHERIA_P=!this.isMonopunto(new String[]{"B00301"})?MERCE_SPEC_BIANCHERIA_P:0;
		// Scales the linen share by the high-quality percentage, e.g. 80 * 50 / 100 = 40.
		double BIANCHERIA_ALTA=MERCE_SPEC_BIANCHERIA_P*ALTA_QUALITA/100;
		
		
		// ARCHIVIO ALTA_QUALITA, BIANCHERIA_ALTA, MERCE_SPEC_ABBIGLIAMENTO_P, MERCE_SPEC_BIANCHERIA_P, MERCE_SPEC_MATERASSO_P, MERCE_SPEC_TAPPETI_P, MERCE_SPEC_TENDE_P, MONO_BIANCHERIA_P, MULTI_BIANCHERIA_P
		
		variabiliAD.add(ALTA_QUALITA);
		variabiliAD.add(BIANCHERIA_ALTA);
		variabiliAD.add(MERCE_SPEC_ABBIGLIAMENTO_P);
		variabiliAD.add(MERCE_SPEC_BIANCHERIA_P);
		variabiliAD.add(MERCE_SPEC_MATERASSO_P);
		variabiliAD.add(MERCE_SPEC_TAPPETI_P);
		variabiliAD.add(MERCE_SPEC_TENDE_P);
		variabiliAD.add(MONO_BIANCHERIA_P);
		variabiliAD.add(MULTI_BIANCHERIA_P);
		
		return variabiliAD;
		
	}




	@Override
	public Vector<Double> getRegressione() throws Exception {
		
		Vector<Double> variabiliReg=new Vector<Double>();
		
		TOTSER_CAN_OMAG_LIB totser=new TOTSER_CAN_OMAG_LIB(posizione);
		double TOTSER_CAN_OMAG_LIB_EURO=totser.getTOTSER_CAN_OMAG_LIB_2();
		CE_SPS_DIP cesps=new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO=cesps.getMAX_CE_SPS_DIP_EURO(true);
		
		// Service-related costs, used only inside TOT_COSTI below.
		double AL_COSTI_SPS_EURO=TOTSER_CAN_OMAG_LIB_EURO+CE_SPS_DIP_EURO;
		
		// analisi costi variabili
		
		CVPROD cvprod=new CVPROD(posizione);
		double CVPROD_POS_EURO=cvprod.getCVPROD_POS_EURO();
		// When KNNUCV is the string "-1", KNMACV is added to the computed CVPROD. For any other
		// value, including an absent key, the computed figure is discarded and replaced by the
		// value read for KNNUCV.
		if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")){
			CVPROD_POS_EURO=CVPROD_POS_EURO+getDoubleValue("KNMACV");
		}else{
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		}
		
		double TOT_COSTI=CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		// Math.pow with these fractional exponents returns NaN if TOT_COSTI is negative.
		double TOT_COSTI_097=Math.pow(TOT_COSTI,0.97);
		double TOT_COSTI_098=Math.pow(TOT_COSTI,0.98);
		double TOT_COSTI_099=Math.pow(TOT_COSTI,0.99);	

		// Indexes 0, 1, 3 and 6 are territorial clusters 1, 2, 4 and 7, which gives CVP_CC1247 its
		// name.
		double TERPOND[] = this.getClustersTerritoriali(SystemPath.FILE_COMTR, new String[]{"B00101"}, false, false);
		double n1=TERPOND[0];
		double n2=TERPOND[1];
		double n4=TERPOND[3];
		double n7=TERPOND[6];
		
		double n=this.getUnitaLocaliCompilate(new String[]{"B00101"});
		// A count of zero becomes 1 so the division below cannot divide by zero.
		if (n == 0) n = 1;
		// The whole array goes to the base class, not just the four entries used here.
		impostaTerrPonderata(TERPOND);
		// Takes the share of variable costs falling in those clusters. With n1+n2+n4+n7 = 2 and n
		// = 4, half of CVPROD_POS_EURO remains.
		double CVP_CC1247=CVPROD_POS_EURO*(n1+n2+n4+n7)/n;
		
		
		
		// vbs
		
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101", new String[]{"B00101"}, false);
		
		// Rounded to four decimals before the multiplication, so SOCI_COL_RETR uses the rounded
		// figure.
		double df2ret=CalcoliUtili.roundSas8(sommaDifferenzialiComunali,4);
		
		
		NumeroAddettiA12 numero=new NumeroAddettiA12(posizione);
		// The month weighting passed here is read again for pond below.
		double SOCI_COL_N=numero.getSOCI_COL_N(getPonderazioneMesi());
		
		double SOCI_COL_RETR=SOCI_COL_N*df2ret;
		
		VBS vbs=new VBS(posizione);
		double VBS_EURO=vbs.getVBS_EURO();
		
		double pond=this.getPonderazioneMesi();
	
		// Each power of revenue is scaled by the month weighting, e.g. VBS 10000 to the power 0.5
		// is 100, which becomes 50 with pond 0.5.
		double VBS_02_POND_EURO=Math.pow(VBS_EURO, 0.2)*pond;
		double VBS_03_POND_EURO=Math.pow(VBS_EURO, 0.3)*pond;
		double VBS_05_POND_EURO=Math.pow(VBS_EURO, 0.5)*pond;
		// The +10 keeps the logarithm defined at zero revenue, where the result is just pond; VBS
		// 90 gives log10(100) = 2, times pond.
		double VBS_LOG=Math.log10(VBS_EURO+10)*pond;
			
		
		// Eleven values, in the order the regression side expects them.
		variabiliReg.add(CVP_CC1247);
		variabiliReg.add(SOCI_COL_N);
		variabiliReg.add(SOCI_COL_RETR);
		variabiliReg.add(TOT_COSTI);
		variabiliReg.add(TOT_COSTI_097);
		variabiliReg.add(TOT_COSTI_098);
		variabiliReg.add(TOT_COSTI_099);
		variabiliReg.add(VBS_02_POND_EURO);
		variabiliReg.add(VBS_03_POND_EURO);
		variabiliReg.add(VBS_05_POND_EURO);
		variabiliReg.add(VBS_LOG);
		
		return variabiliReg;

		
	}




	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// Eight descriptions of the homogeneous groups, returned as a new array on each call.
		return new String[]{"Punti vendita con offerta costituita prevalentemente da tappeti",	
				"Punti vendita con offerta costituita prevalentemente da biancheria per la casa perlopiù di fascia qualitativa medio-alta",	
				"Punti vendita con offerta costituita prevalentemente da biancheria per la casa",	
				"Punti vendita con offerta costituita prevalentemente da tendaggi e tappezzeria",	
				"Punti vendita con offerta costituita prevalentemente da tessuti per abbigliamento",	
				"Punti vendita con offerta costituita prevalentemente da materassi",	
				"Imprese con offerta costituita prevalentemente da biancheria per la casa che operano generalmente con più punti vendita",	
				"Punti vendita con assortimento alquanto ampio"	
		};
		}




	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Builds a new module on every call and hands it this instance, so the module can call
		// back into the variable methods above.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}




	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Like the discriminant module, built afresh and bound to this instance.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}



	

	
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// A new saving module without a reference to this instance, unlike the scorporo
		// coefficient module.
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
		// Limits scorporo to the regression side, which ties it to the progressives listed below.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}


	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Progressives 2 and 3 of the regression variables; reordering the add calls in
		// getRegressione changes which values they select.
		return new int[]{2,3};
	}

}
