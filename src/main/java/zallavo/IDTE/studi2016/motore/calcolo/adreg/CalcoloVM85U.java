/*
 * Builds the inputs for a tobacconist-sector calculation from one position held in a Hashtable.
 * getAD returns 12 discriminant values: raw D and E fields, two flags read from local-unit codes,
 * a conditional area, and Z00301. getRegressione returns a single value, total costs, after the
 * same KNNUCV override used for CVPROD in other calculations. The overrides select Fisher
 * discriminant, per-cluster regression matrices, a ventili loader with crisis handling and
 * VM80U-type aggi calculability, with scorporo limited to regression.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVM85U extends Calcolo {

	public CalcoloVM85U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD()
			throws Exception {

		Vector<Double> variabiliAD = new Vector<Double>();

		double D00101 = this.getDoubleValue("D00101");
		double D00201 = this.getDoubleValue("D00201");
		double D00301 = this.getDoubleValue("D00301");
		double D00601 = this.getDoubleValue("D00601");
		double D00701 = this.getDoubleValue("D00701");
		double D00801 = this.getDoubleValue("D00801");
		double D00901 = this.getDoubleValue("D00901");
		double E00201 = this.getDoubleValue("E00201");
		double Z00301 = this.getDoubleValue("Z00301");

		variabiliAD.add(D00101); // [0] D00101
		variabiliAD.add(D00201); // [1] D00201
		variabiliAD.add(D00301); // [2] D00301
		variabiliAD.add(D00601); // [3] D00601
		variabiliAD.add(D00701); // [4] D00701
		variabiliAD.add(D00801); // [5] D00801
		variabiliAD.add(D00901); // [6] D00901
		variabiliAD.add(E00201); // [7] E00201

		// The flag is 1 only when the code read for B00801 is exactly 1; every other value,
		// including 0, gives 0.
		double B00801 = this.getMaxUnitaLocaliPrimo("B00301", "B00801");
		double FL_UBICA_TRASP_SN;
		if (B00801 == 1)
			FL_UBICA_TRASP_SN = 1;
		else
			FL_UBICA_TRASP_SN = 0;
		variabiliAD.add(FL_UBICA_TRASP_SN); // [8] FL_UBICA_TRASP_SN

		double B00601 = this.getMaxUnitaLocaliPrimo("B00301", "B00601");
		double LOCAL_CENTROCOMM_SN;
		// The shopping-centre flag is set only for code 2 of B00601. Any other code gives 0.
		if (B00601 == 2)
			LOCAL_CENTROCOMM_SN = 1;
		else
			LOCAL_CENTROCOMM_SN = 0;
		variabiliAD.add(LOCAL_CENTROCOMM_SN); // [9] LOCAL_CENTROCOMM_SN

		double SPS_CENTRO_COMM;
		// B00701 is read only when the flag is set, so SPS_CENTRO_COMM is 0 whenever the unit is
		// not in a shopping centre. Example: code 2 with B00701 = 40 gives 40, while code 1 gives
		// 0 whatever B00701 holds.
		if (LOCAL_CENTROCOMM_SN == 1) {
			double B00701 = this.getMaxUnitaLocaliPrimo("B00301", "B00701");
			SPS_CENTRO_COMM = B00701;
		} else
			SPS_CENTRO_COMM = 0;
		variabiliAD.add(SPS_CENTRO_COMM); // [10] SPS_CENTRO_COMM

		variabiliAD.add(Z00301); // [11] Z00301

		return variabiliAD;
	}

	@Override
	public Vector getRegressione()
			throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(this.posizione, true);
		double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO_2(true);

		// calcolo CVPROD_POS_EURO
		CVPROD cvProd = new CVPROD(this.posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		// If KNNUCV equals "-1", KNMACV is added to the computed CVPROD. Otherwise, including when
		// the key is absent, the computed value is replaced by KNNUCV.
		if (this.posizione.get("KNNUCV") != null && ((String) this.posizione.get("KNNUCV"))
				.equalsIgnoreCase("-1"))
			CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");

		// R_TOT_COSTI is the only regression variable, so the returned vector always has length 1.
		double R_TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		variabiliReg.add(R_TOT_COSTI); // [0] R_TOT_COSTI

		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// Builds a new array of 7 descriptions on every call, in fixed order.
		String[] TABACCHERIA = {
				"Tabaccherie con offerta diversificata",
				"Tabaccherie tradizionali",
				"Punti vendita con offerta prevalente di prodotti e/o erogazione di servizi ad aggio o a margine fisso",
				"Tabaccherie con offerta generalmente integrata da vendita/somministrazione di bevande e alimenti",
				"Tabaccherie localizzate generalmente all'interno di centri commerciali al dettaglio",
				"Tabaccherie localizzate generalmente in prossimità di luoghi ad alta intensità di traffico",
				"Tabaccherie con offerta generalmente integrata dalla rivendita di giornali e riviste" };

		return TABACCHERIA;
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
		// Uses the ventili loader variant with crisis handling, unlike the plain direct loader.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// Aggi calculability follows the VM80U type, while saving and the scorporo coefficient use
		// the Aggi2013 modules.
		return new AggiCalcolabiliTipoVM80U();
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
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Returns null, so no index is listed for R_TOT_COSTI, the single regression variable.
		return null;
	}

}
