/*
 * Builds the input variables for one taxpayer position, read from the Hashtable given to the
 * constructor, and picks the calculation modules used with them. getAD reads the D…02 fields and
 * returns a fixed sequence of discriminant-analysis variables, some of them sums of several
 * fields. getRegressione reads the D…01 fields and builds regression variables by one of two
 * recipes, chosen by the inherited tipoReddito. The remaining overrides return module objects or
 * settings. Each returned Vector identifies its values only by position, so reordering or
 * inserting entries changes which value lands in which slot.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVK28U extends Calcolo {

	/**
	 * Hands the position table to Calcolo; posizione, tipoReddito and getDoubleValue are not
	 * declared in this class, so they come from the Calcolo hierarchy.
	 */
	public CalcoloVK28U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 20 values in an order that does not follow the field codes: D00802 is third, D03302
	 * tenth and D00702 eighteenth. Three of the entries are sums, so the 30 fields read collapse
	 * into 20 slots.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		// Every field is read up front through getDoubleValue, so any exception it throws stops
		// the method before a partial Vector exists.
		double D00102 = getDoubleValue("D00102");
		double D00202 = getDoubleValue("D00202");
		double D00302 = getDoubleValue("D00302");
		double D00402 = getDoubleValue("D00402");
		double D00502 = getDoubleValue("D00502");
		double D00602 = getDoubleValue("D00602");
		double D00702 = getDoubleValue("D00702");
		double D00802 = getDoubleValue("D00802");
		double D00902 = getDoubleValue("D00902");
		double D01002 = getDoubleValue("D01002");
		double D01102 = getDoubleValue("D01102");
		double D01202 = getDoubleValue("D01202");
		double D01302 = getDoubleValue("D01302");
		double D01402 = getDoubleValue("D01402");
		double D01502 = getDoubleValue("D01502");
		double D01602 = getDoubleValue("D01602");
		double D01902 = getDoubleValue("D01902");
		double D02002 = getDoubleValue("D02002");
		double D02102 = getDoubleValue("D02102");
		double D02202 = getDoubleValue("D02202");
		double D02302 = getDoubleValue("D02302");
		double D02402 = getDoubleValue("D02402");
		double D02502 = getDoubleValue("D02502");
		double D02602 = getDoubleValue("D02602");
		double D02802 = getDoubleValue("D02802");
		double D02902 = getDoubleValue("D02902");
		double D03002 = getDoubleValue("D03002");
		double D03102 = getDoubleValue("D03102");
		double D03202 = getDoubleValue("D03202");
		double D03302 = getDoubleValue("D03302");

		// ----------------------------------------------------------------------------------
		// ALBERGHIERI
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D00102); // ALBERGHIERI

		// ----------------------------------------------------------------------------------
		// PRODUTTIVI_NETTO
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D00202); // PRODUTTIVI_NETTO

		// ----------------------------------------------------------------------------------
		// PRODUTTIVI_LORDO --> CVPROD , AL_COSTI_SPS
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D00802); // PRODUTTIVI_LORDO

		// ----------------------------------------------------------------------------------
		// FINANZIARI (mobiliari)
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D00402); // FINRILCC

		// ----------------------------------------------------------------------------------
		// immobiliari
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D00502); // IMMOBILARI

		// ----------------------------------------------------------------------------------
		// ISTITUZIONALI
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D00602); // ISTITUZIONALI

		// ----------------------------------------------------------------------------------
		// RECUPERI
		// ----------------------------------------------------------------------------------
		double RECORLUN = 0.0d;
		// Sums the four odd-numbered rows 09, 11, 13 and 15; for example 1 + 2 + 3 + 4 gives 10.
		// The 0.0 on the line above is always overwritten here.
		RECORLUN = (D00902) + (D01102) + (D01302) + (D01502);
		variabiliAD.add(RECORLUN); // RECUPERI

		// ----------------------------------------------------------------------------------
		// PROFESSIONALI
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D01902); // PROFESSIONALI

		// ----------------------------------------------------------------------------------
		// AIUTI_REG
		// ----------------------------------------------------------------------------------
		double AIUTREGI = 0.0d;
		// Sums six rows (03, 10, 12, 14, 16, 20), which are then reported as one slot; for example
		// 100 + 0 + 50 + 0 + 25 + 25 gives 200.
		AIUTREGI = (D00302) + (D01002) + (D01202) + (D01402) + (D01602) + (D02002);
		variabiliAD.add(AIUTREGI); // AIUTREGI

		// ----------------------------------------------------------------------------------
		// SUBCONTRAENTI
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D03302); // SUBCONTRAENTI

		// ----------------------------------------------------------------------------------
		// AIUTIFAM --> GSOC
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D02202); // AIUTIFAM
		// ----------------------------------------------------------------------------------
		// ALTRI_OP_ESE
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D02402); // ALTRI_OP_ESE

		// ----------------------------------------------------------------------------------
		// RECISECO
		// ----------------------------------------------------------------------------------
		double RECISECO = 0.0d;
		// Three rows (21, 23, 25) are merged; for example 10 + 20 + 30 gives 60.
		RECISECO = (D02102) + (D02302) + (D02502);
		variabiliAD.add(RECISECO); // RECISECO

		// ----------------------------------------------------------------------------------
		// ALTRIREDD
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D02602); // ALTRIREDD

		// ----------------------------------------------------------------------------------
		// LAVORO PARASUBORDINATO
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D03002); // LAVORO PARASUBORDINATO
		// ----------------------------------------------------------------------------------
		// COLLABORAZIONI OCCASIONALI
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D03102); // COLLABORAZIONI OCCASIONALI
		// ----------------------------------------------------------------------------------
		// AQ2 ACCESSORIE SOLO ALTA INTENSITA'
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D03202); // AQ2 ACCESSORIE SOLO ALTA INTENSITA'
		// ----------------------------------------------------------------------------------
		// ARTI BELLE
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D00702); // ARTI BELLE

		// ----------------------------------------------------------------------------------
		// CFFITFAB
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D02802); // CFFITFAB
		// ----------------------------------------------------------------------------------
		// CFFITTER
		// ----------------------------------------------------------------------------------
		variabiliAD.add(D02902); // CFFITTER

		// The length is always 20, whatever the field values, because every slot is added
		// unconditionally and zero values are kept rather than skipped.
		return variabiliAD;
	}

	/**
	 * The two branches produce Vectors of different lengths, 6 values when tipoReddito is 2 and 4
	 * otherwise, so the shape of the regression input depends on that field.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		// All 41 D…01 fields are read before the branch because both branches add their total as
		// TOT_GIORNATE.
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double D00801 = getDoubleValue("D00801");
		double D00901 = getDoubleValue("D00901");
		double D01001 = getDoubleValue("D01001");
		double D01101 = getDoubleValue("D01101");
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");
		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");
		double D02001 = getDoubleValue("D02001");
		double D02101 = getDoubleValue("D02101");
		double D02201 = getDoubleValue("D02201");
		double D02301 = getDoubleValue("D02301");
		double D02401 = getDoubleValue("D02401");
		double D02501 = getDoubleValue("D02501");
		double D02601 = getDoubleValue("D02601");
		double D02701 = getDoubleValue("D02701");
		double D02801 = getDoubleValue("D02801");
		double D02901 = getDoubleValue("D02901");
		double D03001 = getDoubleValue("D03001");
		double D03101 = getDoubleValue("D03101");
		double D03201 = getDoubleValue("D03201");
		double D03301 = getDoubleValue("D03301");
		double D03401 = getDoubleValue("D03401");
		double D03501 = getDoubleValue("D03501");
		double D03601 = getDoubleValue("D03601");
		double D03701 = getDoubleValue("D03701");
		double D03801 = getDoubleValue("D03801");
		double D03901 = getDoubleValue("D03901");
		double D04001 = getDoubleValue("D04001");
		double D04101 = getDoubleValue("D04101");

		// The G fields are read only on this path; the other path takes its cost figures from the
		// AL_COSTI_SPS and CVPROD objects instead.
		if (tipoReddito == 2) {
			double G00501 = getDoubleValue("G00501");
			double G00601 = getDoubleValue("G00601");
			double G00701 = getDoubleValue("G00701");
			double G00801 = getDoubleValue("G00801");
			double G00901 = getDoubleValue("G00901");

			// ----------------------------------------------------------------------------------
			double CONS_ALSPE = 0.0d;
			// The sum goes first and its two parts follow in the opposite order, G00901 before
			// G00801; for example 300 + 200 gives 500, then 200 and 300.
			CONS_ALSPE = (G00801) + (G00901);
			variabiliReg.add(CONS_ALSPE);

			variabiliReg.add(G00901);
			variabiliReg.add(G00801); // CONSALBRISTOCLIEN =G00801;

			// ----------------------------------------------------------------------------------
			// SPSLAVTERZ
			// ----------------------------------------------------------------------------------
			double SPSLAVTERZ = (G00501) + (G00601) + (G00701);
			// Adds G00501, G00601 and G00701; for example 100 + 50 + 25 gives 175.
			variabiliReg.add(SPSLAVTERZ); // SPSLAVTERZ
			// ----------------------------------------------------------------------------------
			// TOTGIORNATE
			// ----------------------------------------------------------------------------------
			double TOT_GIORNATE = (D00101) + (D00201) + (D00301) + (D00401) + (D00501) + (D00601) + (D00701) + (D00801)
					+ (D00901) + (D01001) + (D01101) + (D01201) + (D01301) + (D01401) + (D01501) + (D01601) + (D01701)
					+ (D01801) + (D01901) + (D02001) + (D02101) + (D02201) + (D02301) + (D02401) + (D02501) + (D02601)
					+ (D02701) + (D02801) + (D02901) + (D03001) + (D03101) + (D03201) + (D03301) + (D03401) + (D03501)
					+ (D03601) + (D03701) + (D03801) + (D03901) + (D04001) + (D04101);
			// The same 41-term expression appears in the else branch, so a change to one must be
			// made to both to keep the two recipes consistent.
			variabiliReg.add(TOT_GIORNATE);

			// ----------------------------------------------------------------------------------
			// TOT_SPE
			// ----------------------------------------------------------------------------------
			double TOT_SPE = (G00501) + (G00601) + (G00701) + (G00801) + (G00901);
			// Adds the same five G fields that make up SPSLAVTERZ and CONS_ALSPE, so it equals
			// their sum; with the figures above, 175 + 500 gives 675. It is the sixth and last
			// value on this path.
			variabiliReg.add(TOT_SPE);
		} else {

			// Both cost objects are built from the same posizione table, so they see the same
			// field values as getDoubleValue. The false flags are passed through unchanged to the
			// constructor and to getAL_COSTI_SPS_EURO.
			AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, false);
			double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(false);
			CVPROD cvProd = new CVPROD(posizione);
			double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

			// ----------------------------------------------------------------------------------
			// TOTCOSTI
			// ----------------------------------------------------------------------------------
			double TOT_COSTI = (CVPROD_POS_EURO) + (AL_COSTI_SPS_EURO);
			// The order is AL_COSTI_SPS, CVPROD, then their total; for example 1000 and 2500 give
			// a TOT_COSTI of 3500 in the third slot.
			variabiliReg.add(AL_COSTI_SPS_EURO); // AL_COSTI_SPS
			variabiliReg.add(CVPROD_POS_EURO); // CVPROD
			variabiliReg.add(TOT_COSTI); // COSTI

			// ----------------------------------------------------------------------------------
			// TOTGIORNATE
			// ----------------------------------------------------------------------------------
			double TOT_GIORNATE = (D00101) + (D00201) + (D00301) + (D00401) + (D00501) + (D00601) + (D00701) + (D00801)
					+ (D00901) + (D01001) + (D01101) + (D01201) + (D01301) + (D01401) + (D01501) + (D01601) + (D01701)
					+ (D01801) + (D01901) + (D02001) + (D02101) + (D02201) + (D02301) + (D02401) + (D02501) + (D02601)
					+ (D02701) + (D02801) + (D02901) + (D03001) + (D03101) + (D03201) + (D03301) + (D03401) + (D03501)
					+ (D03601) + (D03701) + (D03801) + (D03901) + (D04001) + (D04101);
			variabiliReg.add(TOT_GIORNATE);
		}

		// Values are added directly with no filtering, so zero values are returned as zeros.
		return variabiliReg;
	}

	/**
	 * Returns 14 descriptions whose array index, 0 to 13, is the only thing tying each text to its
	 * group. Adding a group means raising the size of 14 and keeping the existing indexes in
	 * place.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		String[] desc = new String[14];

		desc[0] = "Artista specializzato nell'attività di doppiaggio";
		desc[1] = "Attore teatrale con ruolo di protagonista o co-protagonista";
		desc[2] = "Cabarettista";
		desc[3] = "Regista di lungometraggi, cortometraggi, fiction, serie televisive, spot pubblicitari e videoclip";
		desc[4] = "Autore di sceneggiature, dialoghi, soggetti e dialoghista adattatore";
		desc[5] = "Presentatore di spettacoli, programmi o trasmissioni televisive";
		desc[6] = "Regista di spettacoli o programmi televisivi";
		desc[7] = "Aiuto regista";
		desc[8] = "Attore teatrale con ruolo diverso da protagonista o co-protagonista";
		desc[9] = "Regista, direttore artistico e sceneggiatore teatrale";
		desc[10] = "Attore in film, fiction e serie televisive con ruolo di protagonista o co-protagonista";
		desc[11] = "Attore in film, fiction e serie televisive con ruolo secondario e attore in spot pubblicitari o videoclip";
		desc[12] = "Contribuenti che in prevalenza svolgono attività diversificate nel campo della recitazione e della regia";
		desc[13] = "Figurante o comparsa teatrale";

		return desc;
	}

	/**
	 * Each module factory here returns a new object on every call, and none is kept in a field;
	 * this one passes the current instance to the Fisher discriminant module.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * The per-cluster regression matrix loader also receives this instance.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * The ventili loader is likewise built around this instance.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	/**
	 * The saving module takes no constructor argument, unlike the loaders above.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	/**
	 * Pairs with the saving module above; both follow the 2013 specification named in their class
	 * names.
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	/**
	 * The coefficient module is the only one of the 2013 specification modules that is built with
	 * this instance.
	 */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	/**
	 * The scorporo method is chosen by class here, with no settings passed.
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * This setting restricts scorporo to the regression side and works together with the list
	 * returned by the next method.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Returns null rather than an empty array, so any caller reading this list must handle null.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}
}
