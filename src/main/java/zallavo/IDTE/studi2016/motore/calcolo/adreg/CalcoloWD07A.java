/*
 * Supplies the variables for a calculation over four homogeneous groups on top of Calcolo. getAD
 * passes eighteen answer fields straight through, with no derived flag, to a Fisher discriminant
 * function. getRegressione builds seven regression variables from a municipal differential, the
 * months-worked weighting, total costs and VBS. The other overrides choose the collaborating
 * modules: per-cluster regression matrices, direct ventili loading, the 2013 technical-spec aggi
 * classes and no-approximation separation applied to regression only. Vector order is positional
 * and follows the add calls.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA15;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD07A extends Calcolo {

	public CalcoloWD07A(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
	
		double C00101 = getDoubleValue("C00101");
		double C00201 = getDoubleValue("C00201");
		double C00401 = getDoubleValue("C00401");
		double C00701 = getDoubleValue("C00701");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01501 = getDoubleValue("D01501");
		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double D02001 = getDoubleValue("D02001");
		double D02101 = getDoubleValue("D02101");
		double D02102 = getDoubleValue("D02102");
		double D02401 = getDoubleValue("D02401");
		double D02601 = getDoubleValue("D02601");
		double Z00201 = getDoubleValue("Z00201");
		
		variabiliAD.add(C00101);
		variabiliAD.add(C00201);
		variabiliAD.add(C00401);
		variabiliAD.add(C00701);
		variabiliAD.add(D00501);
		variabiliAD.add(D00601);
		variabiliAD.add(D01101);
		variabiliAD.add(D01201);
		variabiliAD.add(D01501);
		variabiliAD.add(D01601);
		variabiliAD.add(D01701);
		variabiliAD.add(D01801);
		variabiliAD.add(D02001);
		variabiliAD.add(D02101);
		variabiliAD.add(D02102);
		variabiliAD.add(D02401);
		variabiliAD.add(D02601);
		variabiliAD.add(Z00201);
		
		return variabiliAD;
	}
	
	@Override
	public Vector<Double> getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		
		//DF2RET = $ROUN8($SDCOMP(B00101:B00101,3):4)
		double sommaDifferenzialiComunali =	getSommaDifferenzialiComunali(
				SystemPath.FILE_DIFFERENZIALI_SDCOMP3,
				"B00101", 
				new String[]{ "B00101" },
				false);
		// DF2RET, rounded by roundSas8 with argument 4, scales the SOCI_COL_N count that is built
		// from the same POND.
		double DF2RET = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		
		//POND = N_MESI_LAVORO/12
		double POND = getPonderazioneMesi();
		
		NumeroAddettiA15 numeroAddettiA15 = new NumeroAddettiA15(posizione);
		double SOCI_COL_N = numeroAddettiA15.getSOCI_COL_N(POND);
		
		//SOCI_COL_RETR = SOCI_COL_N * DF2RET
		double SOCI_COL_RETR = SOCI_COL_N*DF2RET;
		
		//TOT_COSTI = CVPROD_POS_EURO+AL_COSTI_SPS_EURO
		//CVPROD_POS_EURO = CVPROD_EURO + KNMACV
		AL_COSTI_SPS al_COSTI_SPS = new AL_COSTI_SPS(posizione,true);
		// The flag true is passed both to the constructor and to getAL_COSTI_SPS_EURO_2, which
		// returns the service-cost part of TOT_COSTI in a single value.
		double AL_COSTI_SPS_EURO = al_COSTI_SPS.getAL_COSTI_SPS_EURO_2(true);
		
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// KNMACV is added after the CVPROD getter, so TOT_COSTI includes it.
		CVPROD_POS_EURO += getDoubleValue("KNMACV");

		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		
		// SOCI_COL_RETR is added first, before any cost or VBS value, so it holds slot 1 of the
		// vector.
		variabiliReg.add(SOCI_COL_RETR);
		
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(TOT_COSTI);
		
		//TOT_COSTI_99 = TOT_COSTI**0.99
		double TOT_COSTI_99 = Math.pow(TOT_COSTI,0.99);
		variabiliReg.add(TOT_COSTI_99);
		
		//VBS_03_POND_EURO_309000 = (MIN(MAX(VBS,1000),309000)**0.3)*POND
		double VBS_03_POND_EURO_309000 = Math.pow(MIN(MAX(VBS_EURO,1000),309000),0.3)*POND;
		variabiliReg.add(VBS_03_POND_EURO_309000);
	
		//VBS_03_POND_EURO_230000 = (MIN(MAX(VBS,1000),230000)**0.7)*POND
		double VBS_03_POND_EURO_230000 = Math.pow(MIN(MAX(VBS_EURO,1000),230000),0.7)*POND;
		variabiliReg.add(VBS_03_POND_EURO_230000);
	
		//VBS_07_POND_EURO_390000 = (MIN(MAX(VBS,1000),390000)**0.7)*POND
		double VBS_07_POND_EURO_390000 = Math.pow(MIN(MAX(VBS_EURO,1000),390000),0.7)*POND;
		variabiliReg.add(VBS_07_POND_EURO_390000);
		
		//VBS_POND_EURO = 	MAX(VBS,1000)*POND
		double VBS_POND_EURO = MAX(VBS_EURO,1000)*POND;
		variabiliReg.add(VBS_POND_EURO);
		
		return variabiliReg;
	}
	
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {
				"Imprese in conto terzi che producono prevalentemente calze da donna",
				"Imprese con ciclo di produzione completo operanti prevalentemente in conto proprio",
				"Terzisti specializzati nella tessitura con forte dipendenza dal committente principale",
				"Imprese che producono calze da uomo prevalentemente a marchio proprio" };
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
		// Separation is applied to the regression part only; the method below limits it to
		// progressive 1.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[] { 1 };
	}

}
