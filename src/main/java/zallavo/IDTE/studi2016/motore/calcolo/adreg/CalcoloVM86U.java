/*
 * Supplies one study's inputs to the generic calculation in Calcolo. getAD reads declared codes
 * from the position table and derives net counts, areas and staff into the vector used for
 * discriminant analysis. getRegressione combines cost, revenue, staff and a communal coefficient
 * into the regression vector. The remaining overrides choose the modules for discriminant scoring,
 * matrix and ventile loading, field saving, computability and value separation. All getters read
 * the same posizione map handed to the constructor.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM86U extends Calcolo {

	/**
	 * The map is stored by the superclass and read by every getter through posizione,
	 * getDoubleValue and the unit-locali helpers.
	 */
	public CalcoloVM86U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		// Values carry no labels, so each element's index is its identity; inserting or reordering
		// an add shifts every later variable.
		Vector<Double> variabiliAD = new Vector<>();
		
		double D00301 = getDoubleValue("D00301");
		double D00801 = getDoubleValue("D00801");
		double D00802 = getDoubleValue("D00802");
		double D00901 = getDoubleValue("D00901");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01501 = getDoubleValue("D01501");
		double E00101 = getDoubleValue("E00101");
		double E00102 = getDoubleValue("E00102");
		double E00201 = getDoubleValue("E00201");
		double E00202 = getDoubleValue("E00202");
		double E00301 = getDoubleValue("E00301");
		double E00302 = getDoubleValue("E00302");
		double E00801 = getDoubleValue("E00801");
		double E00802 = getDoubleValue("E00802");
		double Z01001 = getDoubleValue("Z01001");
		double Z01101 = getDoubleValue("Z01101");
		double Z01102 = getDoubleValue("Z01102");
		
		variabiliAD.add(D00301);
		variabiliAD.add(D00801);
		variabiliAD.add(D00802);
		variabiliAD.add(D00901);
		variabiliAD.add(D01001);
		variabiliAD.add(D01101);
		variabiliAD.add(D01501);
		 
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		// Staff count comes from NumeroAddettiA12, weighted by the months-of-activity factor and
		// adjusted by the fiscal-code flag.
		double ADD_N = numeroAddettiA12.getADD_N_2(getPonderazioneMesi(), isCodFisc());
		variabiliAD.add(ADD_N);
		
		// The sum over local units is clamped with MAX at zero, so a negative total enters as 0.
		double CUM_MAG_MQ = MAX(0, getSommaUnitaLocali("B00401"));
		variabiliAD.add(CUM_MAG_MQ);
		
		double CUM_VEN_MQ = MAX(0, getSommaUnitaLocali("B00801"));
		variabiliAD.add(CUM_VEN_MQ);
		
		// Each QE/QZ value is a first code minus its paired second code, e.g. E00201 = 10 and
		// E00202 = 3 give 7; the result is not clamped and can go negative.
		double QE_DISTRIB_F400_CALDA_INST_N = E00201 - E00202;
		variabiliAD.add(QE_DISTRIB_F400_CALDA_INST_N);
		
		double QE_DISTRIB_NOALIM_INST_N = E00801 - E00802;
		variabiliAD.add(QE_DISTRIB_NOALIM_INST_N);
		
		double QE_DISTRIB_O400_CALDA_INST_N = E00301 - E00302;
		variabiliAD.add(QE_DISTRIB_O400_CALDA_INST_N);
		
		double QE_PICC_EROG_BEV_CALDA_INST_N = E00101 - E00102;
		variabiliAD.add(QE_PICC_EROG_BEV_CALDA_INST_N);
		
		double QZ_DISTRIBUTORI_INST_N = Z01101 - Z01102;
		variabiliAD.add(QZ_DISTRIBUTORI_INST_N);
		
		// Z01001 is appended unchanged as the last element.
		variabiliAD.add(Z01001);
		
		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<>();
		
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO_2(true);
		
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// When KNNUCV is exactly "-1" (any case), KNMACV is added to the computed CVPROD, e.g.
		// 1000 + 200 = 1200. Otherwise, including when the key is absent, the computed value is
		// discarded and replaced by KNNUCV's value.
		if (posizione.get("KNNUCV") != null && ((String) posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		 
		double POND = getPonderazioneMesi();
		
		// The communal differential sum is read from the SMCOMP2 file keyed on B00101, then
		// rounded to four decimals by roundSas8.
		double SOM_SMC2 = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101", new String[]{"B00101"}, false);
		double SCC2 = CalcoliUtili.roundSas8(SOM_SMC2, 4);
		
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(POND);
		// Multiplies the partner count by that coefficient, e.g. 2 × 1.2345 = 2.469.
		double SOCI_COL_RETR = SOCI_COL_N * SCC2;
		
		variabiliReg.add(SOCI_COL_N);
		variabiliReg.add(SOCI_COL_RETR);
		variabiliReg.add(TOT_COSTI);
		
		// Math.pow with a fractional exponent returns NaN for a negative TOT_COSTI, and 0 for zero
		// costs.
		double TOT_COSTI_090 = Math.pow(TOT_COSTI, 0.90);
		variabiliReg.add(TOT_COSTI_090);
		
		double TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);
		variabiliReg.add(TOT_COSTI_095);
		
		double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);
		variabiliReg.add(TOT_COSTI_099);
		
		// Revenue is capped before the power and then weighted by months, e.g. VBS 1,000,000 is
		// capped to 800,000, whose square root is about 894.43, times POND. A negative VBS yields
		// NaN.
		double VBS_05_POND_EURO_800000 = Math.pow(MIN(VBS_EURO, 800000), 0.5) * POND;
		variabiliReg.add(VBS_05_POND_EURO_800000);
		
		double VBS_06_POND_EURO_620000 = Math.pow(MIN(VBS_EURO, 620000), 0.6) * POND;
		variabiliReg.add(VBS_06_POND_EURO_620000);
		
		double VBS_07_POND_EURO_190000 = Math.pow(MIN(VBS_EURO, 190000), 0.7) * POND;
		variabiliReg.add(VBS_07_POND_EURO_190000);
		
		// This term is the uncapped, linearly weighted revenue.
		double VBS_POND_EURO = VBS_EURO * POND;
		variabiliReg.add(VBS_POND_EURO);
		
		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {
				"Imprese di più grandi dimensioni",
				"Imprese con offerta focalizzata prevalentemente su prodotti non alimentari",
				"Imprese con offerta focalizzata prevalentemente su bevande calde",
				"Imprese che vendono e/o somministrano prevalentemente bevande calde perlopiù con piccoli erogatori, generalmente ubicati in famiglia",
				"Imprese con offerta generalmente ampia",
				"Imprese che svolgono l'attività di vendita prodotti prevalentemente attraverso negozio automatizzato" };
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Group membership is scored with a Fisher discriminant function built on this instance.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// Regression matrices are loaded directly, per cluster.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// Ventiles are loaded directly, with the crisis variant.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// Fields are saved following the 2013 technical specification; the computability,
		// coefficient and separation modules below use the same specification.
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
		// Values are separated without approximation.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Separation applies only to the regression part, not to the discriminant part.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Lists the progressive numbers of the regression variables that are separated.
		return new int[]{1, 2};
	}

}
