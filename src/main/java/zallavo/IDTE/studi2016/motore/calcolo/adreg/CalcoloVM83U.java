/*
 * Implements one sector-specific variant of Calcolo by building two vectors of numeric variables
 * from the inherited position map: getAD for the Fisher discriminant module and getRegressione for
 * the per-cluster regression module. Both getters read raw fields through getDoubleValue, and
 * getRegressione also derives cost, revenue and staffing figures from helper classes built on the
 * same map. The remaining overrides return the modules the base class uses: loaders for matrices
 * and ventili, and aggi calculability, saving, coefficient and splitting strategies. The scorporo
 * is set to regression only, applied to two positions of the regression vector.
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

/**
 * Calcolo di scorpori adreg macromerceologia 83 (COMMERCIO ALL'INGROSSO) utente
 * U.
 */
public class CalcoloVM83U extends Calcolo {

	/**
	 * The position map goes to Calcolo unchanged; every getter below reads its inputs from it, via
	 * getDoubleValue or the inherited posizione.
	 */
	public CalcoloVM83U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {

		// The order of the add calls fixes each variable's position: D01001 at 0, D03401 at 1,
		// D04501 at 2, D05501 at 3, then the five derived shares at 4 to 8.
		Vector<Double> variabiliAD = new Vector<Double>();

		// 01 - Acquisti di merci per rivendita	
		double D01001 = getDoubleValue("D01001"); // % acquisti c/trasformazioni industriali
		double D01101 = getDoubleValue("D01101"); // % Prodotti chimici commodities
		double D01201 = getDoubleValue("D01201"); // % Prodotti della chimica fine e specialità chimiche
		double D01301 = getDoubleValue("D01301"); // % solventi per colle e vernici
		double D01401 = getDoubleValue("D01401"); // % prodotti chimici per la detergenza
		double D01501 = getDoubleValue("D01501"); // % Prodotti chimici specialistici per la relativa industria di utilizzo (industria tessile, cartaria,alimentare, ecc…)
		double D01601 = getDoubleValue("D01601"); // % Prodotti chimici specialistici industriali per ciclo anti-corrosione, processo elettroplating o lavorazioni metalliche specialistiche
		double D01701 = getDoubleValue("D01701"); // % materie plastiche
		double D01801 = getDoubleValue("D01801"); // % prodotti di derivazione farmaceutica
		double D01901 = getDoubleValue("D01901"); // % prodotto cosmetico e profumeria
		double D02001 = getDoubleValue("D02001"); // % resine
		double D02101 = getDoubleValue("D02101"); // % fotografici
		double D02201 = getDoubleValue("D02201"); // % acque industriali
		double D02301 = getDoubleValue("D02301"); // % zootecnici
		double D02401 = getDoubleValue("D02401"); // % oli per l'industria
		double D02501 = getDoubleValue("D02501"); // % isolamento termico e acustico
		double D02601 = getDoubleValue("D02601"); // % fertilizzante
		double D02701 = getDoubleValue("D02701"); // % secondo medesimi briefing rilevati con la CCIAA
		double D05501 = getDoubleValue("D05501"); // % servizi
		double D03401 = getDoubleValue("D03401"); // % macchine/attrezzatura
		double D04501 = getDoubleValue("D04501"); // % altri beni strumentali

		variabiliAD.add(D01001);
		variabiliAD.add(D03401);
		variabiliAD.add(D04501);
		variabiliAD.add(D05501);

		// M_CHIMICO_COMMOD
		double M_CHIMICO_COMMOD = ((100.0 - D01001) * D01101) / 100.0;
		// Each derived share rescales a percentage to the part of purchases not tied to industrial
		// transformations: with D01001 = 20 and D01101 = 50, (100 - 20) * 50 / 100 = 40.
		variabiliAD.add(M_CHIMICO_COMMOD);
		// M_COLLE_SOLVENTI
		double M_COLLE_SOLVENTI = ((100.0 - D01001) * (D01501 + D01301)) / 100.0;
		// Two shares are summed before rescaling: with D01001 = 0, D01501 = 10 and D01301 = 5, the
		// result is 15.
		variabiliAD.add(M_COLLE_SOLVENTI);
		// M_FERTILIZZANTE
		double M_FERTILIZZANTE = ((100.0 - D01001) * D02601) / 100.0;
		variabiliAD.add(M_FERTILIZZANTE);
		// M_PLAST_AUSIL
		double M_PLAST_AUSIL = ((100.0 - D01001) * D01701) / 100.0;
		variabiliAD.add(M_PLAST_AUSIL);
		// M_SPEC_CHIM_SEC_RES: quota sul massimo delle restanti specialità
		double[] valori = { D01201, D01401, D01601, D01801, D01901,
				D02001, D02101, D02201, D02301, D02401, D02501, D02701 };
		// Only the single largest of the twelve remaining shares counts, not their sum. Seeding
		// max with valori[0] makes the loop's first pass a no-op and keeps negative values
		// handled. Example: if D01901 = 30 is the largest and D01001 = 50, the result is 50 * 30 /
		// 100 = 15.
		double max = valori[0];
		for (int i = 0; i < valori.length; i++) {
			if (valori[i] > max) {
				max = valori[i];
			}
		}
		double M_SPEC_CHIM_SEC_RES = ((100.0 - D01001) * max) / 100.0;
		variabiliAD.add(M_SPEC_CHIM_SEC_RES);

		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		double F00602 = getDoubleValue("F00602"); // F00602= saldo 110-120- impianti e macchinari industriali
		double F03801 = getDoubleValue("F03801"); // F03801= saldo 75B_stipendi se minore di 180000
		double F01201 = getDoubleValue("F01201"); // F01201= vbs
		double F01401 = getDoubleValue("F01401"); // F01401= cvprod
		double F03601 = getDoubleValue("F03601"); // F03601= periodo al netto di sospensioni attività
		double F00702 = getDoubleValue("F00702"); // F00702= saldo 130_mobili e macchine ordinarie d'ufficio se non zero -->1
		double F01301 = getDoubleValue("F01301"); // F01301= costi sps+diprod
		double F01501 = getDoubleValue("F01501"); // F01501= aggiocav_da pos o knmacv
		double F01601 = getDoubleValue("F01601"); // F01601= aggicvprodintermedi pos o knnucv
		double F01602 = getDoubleValue("F01602"); // F01602= cvproduzione pos o knmacv
		double F01701 = getDoubleValue("F01701"); // F01701= operaincontoterzi
		double F01803 = getDoubleValue("F01803"); // F01803= distribuzioneeprovviggrille R
		double F02203 = getDoubleValue("F02203"); // F02203= distribuzioneeprovviggrilleL
		double F02202 = getDoubleValue("F02202"); // F02202= cvcommerciali C
		double F01901 = getDoubleValue("F01901"); // F01901= acquprodeserv - cvcommerciali da pos
		double F01905 = getDoubleValue("F01905"); // F01905= costinondeduc
		AL_COSTI_SPS AL_COSTI_SPS = new AL_COSTI_SPS(posizione, true);
		double AL_COSTI_SPS_EURO = AL_COSTI_SPS.getAL_COSTI_SPS_EURO(true);
		
		CE_SPS_DIP CE_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = CE_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		CVPROD CVPROD = new CVPROD(posizione);
		double CVPROD_POS_EURO = CVPROD.getCVPROD_POS_EURO();
		
		// If KNNUCV is present and equals "-1" in any letter case, KNMACV is added to the CVPROD
		// result. In every other case, including an absent key, the CVPROD result is replaced by
		// KNNUCV's numeric value. A non-String value under KNNUCV would raise ClassCastException
		// at the cast.
		if (posizione.get("KNNUCV") != null
				&& ((String) posizione.get("KNNUCV"))
						.equalsIgnoreCase("-1")) {
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		} else {
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		// Example: CVPROD_POS_EURO = 300000 and AL_COSTI_SPS_EURO = 200000 give TOT_COSTI =
		// 500000; with CE_SPS_DIP_EURO = 50000, TOT_COSTI_NOSPSDIP = 450000.
		double TOT_COSTI= CVPROD_POS_EURO + AL_COSTI_SPS_EURO ;
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		
		VBS VBS = new VBS(posizione);
		double VBS_EURO = VBS.getVBS_EURO();

		// POND is the month weighting that scales every VBS-based variable added at the end.
		double POND = getPonderazioneMesi();
		String[] comuniDaConsiderare = new String[] { "B00101" };
		// Sums the municipal differentials from the SMCOMP3 file for the single field B00101, then
		// rounds the sum to four decimals with roundSas8 before it weights the head count.
		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(
                SystemPath.FILE_DIFFERENZIALI_SMCOMP3, "B00101", comuniDaConsiderare,
                false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(POND);
		// Example: SOCI_COL_N = 2 and df2ret = 0.9500 give SOCI_COL_RETR = 1.9.
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;

		// The trailing index labels, 00 to 14, match the add order. The progressives returned at
		// the end of the class refer to entries of this vector, so inserting or reordering an add
		// shifts them.
		variabiliReg.add(CE_SPS_DIP_EURO); // 00 F01303CE_SPS_DIP_EURO
	
		// Each MIN caps total costs at a threshold: TOT_COSTI = 800000 yields 800000, 505000 and
		// 800000 for the caps 1260000, 505000 and 950000.
		double COSTIMIN_1260000 = MIN(TOT_COSTI,1260000);
		variabiliReg.add(COSTIMIN_1260000); // 01 COSTIMIN_1260000
		double COSTIMIN_505000 = MIN(TOT_COSTI,505000);
		variabiliReg.add(COSTIMIN_505000); // 02 COSTIMIN_505000
		double COSTIMIN_950000 = MIN(TOT_COSTI,950000);
		variabiliReg.add(COSTIMIN_950000); // 03 COSTIMIN_950000

		// The same capping applies to costs net of SPS/DIP, using three different thresholds.
		double COSTI_NOSPSDIP_MIN_1050000 =MIN(TOT_COSTI_NOSPSDIP,1050000);
		variabiliReg.add(COSTI_NOSPSDIP_MIN_1050000); // 04 COSTI_NOSPSDIP_MIN_1050000
		double COSTI_NOSPSDIP_MIN_650000 =MIN(TOT_COSTI_NOSPSDIP,650000);
		variabiliReg.add(COSTI_NOSPSDIP_MIN_650000); // 05 COSTI_NOSPSDIP_MIN_650000
		double COSTI_NOSPSDIP_MIN_960000 =MIN(TOT_COSTI_NOSPSDIP,960000);
		variabiliReg.add(COSTI_NOSPSDIP_MIN_960000); // 06 COSTI_NOSPSDIP_MIN_960000
		
		variabiliReg.add(SOCI_COL_N); // 07 F01702SOCI_COL_N
		variabiliReg.add(SOCI_COL_RETR); // 08 F01703SOCI_COL_RETR
		variabiliReg.add(TOT_COSTI); // 09 F01304TOT_COSTI
		variabiliReg.add(TOT_COSTI_NOSPSDIP); // 10 F01305TOT_COSTI_NOSPSDIP

		// Example: VBS_EURO = 100000 and POND = 1 give 100000^0.3 ≈ 31.62. Math.pow returns NaN
		// for a negative base with these fractional exponents.
		double VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO); // 11 VBS_03_POND_EURO
		// The cap is applied before the power: any VBS_EURO above 550000 gives 550000^0.3 * POND.
		double VBS_03_POND_EURO_550000 = Math.pow(MIN(VBS_EURO,550000), 0.3) * POND;
		variabiliReg.add(VBS_03_POND_EURO_550000); // 12 VBS_03_POND_EURO_550000
		double VBS_04_POND_EURO = Math.pow(VBS_EURO, 0.4) * POND;
		variabiliReg.add(VBS_04_POND_EURO); // 13 VBS_04_POND_EURO
		
		// The unexponentiated VBS, weighted by months, closes the vector at index 14.
		double VBS_POND_EURO =  VBS_EURO  * POND;
		variabiliReg.add(VBS_POND_EURO); // 14 VBS_POND_EURO

		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// Returns seven group labels in a fixed order; each call builds a new array.
		return new String[] {
				"Ingrossi con offerta costituita prevalentemente da prodotti della chimica fine e specialità chimiche",
				"Ingrossi con offerta costituita prevalentemente da prodotti per l'agricoltura, fertilizzanti e antiparassitari",
				"Ingrossi con offerta focalizzata prevalentemente su colle, adesivi, vernici, smalti, inchiostri e solventi e diluenti",
				"Ingrossi con offerta costituita prevalentemente da materie plastiche e ausiliari",
				"Ingrossi con assortimento diversificato",
				"Ingrossi con offerta costituita prevalentemente da prodotti chimici di base e commodities",
				"Ingrossi che effettuano prevalentemente vendite con consegna di merci da produttore ad utilizzatore" };
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Each module getter returns a new instance. Those given this can read the variables
		// produced by the getters above.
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
		// Saving, calculability and the coefficient all follow the 2013 aggi technical
		// specification classes.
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
		// Values are split with the no-approximation method.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Only regression variables are split; getAD's variables are not listed for splitting.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Within getRegressione's own labels, 08 and 09 are SOCI_COL_RETR and TOT_COSTI.
		return new int[] { 8, 9 };
	}
}
