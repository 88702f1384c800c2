/*
 * Computes the stock-duration normality index. The CA formulas set valoreCalcolato to average
 * inventory × 365 divided by a cost figure. The CO formulas set coerente to 1 or 0 by comparing
 * that value with sogliaRiferimento and the change in inventories with rf_crisi. The MR formulas
 * derive maggiorRicavo by re-running the regression with an inventory increment, and store the
 * maximum normal inventory in valoreNormale. The new constructor calls inizializzaValori to fill
 * sogliaRiferimento and rf_crisi, which an optional filter may adjust; the deprecated path does
 * the same in valorizzaProprieta. The CO and MR formulas read valoreCalcolato and these fields, so
 * the CA step and the initialisation must come first.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.filtri.ManagerFiltri;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD1;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD10;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD2;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD3;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD6;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD7;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi.ATTR_NORM_DURATA_CVPN_MOD9;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.ICondizioneRimanenzeFinali;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF_WM04U;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.GiacenzaMediaDelMagazzino;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RF;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Gestione della normalita' dell'indice relativo alla durata delle scorte
 */
public class DuScorteNE extends IndiceNormalitaNE implements ICondizioneRimanenzeFinali {

	/**
	 * getIdIndice returns this code.
	 */
	public final static String CODICE_INDICE = "KN002";
	public final static String CODICE_INDICE_RICALCOLO = "KR002";
	
	public final static String DESCRIZIONE_DEFAULT = "Durata delle scorte";
	
	/**
	 * Metadata keys read when the RF ratio is set up: presence must be the exact string "true",
	 * and the coefficient is parsed as a double to become sogliaRF.
	 */
	public final static String METADATA_DUSCORTE_NE_CONDIZIONE_RF_PRESENZA = "metadata.ine.condizionerf.presenza";
	public final static String METADATA_DUSCORTE_NE_CONDIZIONE_RF_COEFFICIENTE = "metadata.ine.condizionerf.coefficiente";

	/**
	 * Mutable holder passed inside the filter's argument array, so the filter can write back a
	 * crisis allowance; it stays 0 when no filter runs.
	 */
	public class RFCrisi {
		private double rf_crisi = 0;

		public double getRf_crisi() {
			return rf_crisi;
		}

		public void setRf_crisi(double rf_crisi) {
			this.rf_crisi = rf_crisi;
		}		
	}
	
	/**
	 * Mutable holder for the threshold, seeded with massimoSogliaVentile; the filter may overwrite
	 * it, and its final value becomes sogliaRiferimento.
	 */
	public class Ind_Max {
		private double ind_max = 0;

		public double getInd_Max() {
			return ind_max;
		}

		public void setInd_Max(double ind_max) {
			this.ind_max = ind_max;
		}		
	}


	/**
	 * Average inventory and cost figure from the last CA formula or valorizzaProprieta; each CA
	 * formula overwrites both.
	 */
	@Deprecated
	double gmMag = 0;
	@Deprecated
	double cvProd = 0;
	
	/**
	 * Crisis allowance subtracted from the inventory change in every CO and MR comparison; 0
	 * unless the filter supplies another value.
	 */
	double rf_crisi = 0;
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	/**
	 * Costruttore usato nel nuovo calcolo motore
	 * @param calcolo
	 * @param nomeClasseIndice
	 * @param descrizione
	 * @param ventilatoreIndicatori
	 * @param coeffMR
	 * @param maggiorRicavoEVentile
	 * @param mappaMetaDati
	 * @throws Exception
	 */
	public DuScorteNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double maggiorRicavoEVentile, HashMap<String, String> mappaMetaDati) throws Exception {
		
		// inizializzaValori reads the inherited hashcampi, massimoSogliaVentile and calcolo, so it
		// has to follow the superclass constructor.
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, maggiorRicavoEVentile, mappaMetaDati);
		inizializzaValori();
	}	

	@Deprecated
	public DuScorteNE(String codiceIndice, String descrizione, Calcolo calcolo,
			Hashtable<String, String> hashcampi, double maggiorRicavoEVentile,
			MaggiorRicavo maggiorRicavo, String formulaCA, String formulaCO,
			String formulaMR, double ventKoffima, double ventKoffPrima,
			double sogliaRiferimento, double coeffMR, double progVPondMesi,
			int progressivoIndicatore, boolean mrSeCA, boolean areaGrigiaSeCA,
			boolean areaGrigiaSeCO, HashMap<String, String> mappaMetaDati) throws ClassNotFoundException, Exception {
		
		// This path does not call inizializzaValori: sogliaRiferimento keeps the passed value and
		// rf_crisi stays 0 until valorizzaProprieta runs.
		super(codiceIndice, descrizione, calcolo, hashcampi, maggiorRicavoEVentile, maggiorRicavo,
				formulaCA, formulaCO, formulaMR, ventKoffima, ventKoffPrima,
				sogliaRiferimento, coeffMR, progVPondMesi, progressivoIndicatore,
				mrSeCA, areaGrigiaSeCA, areaGrigiaSeCO, mappaMetaDati);
	}	

	@Override
	@Deprecated
	public void valorizzaProprieta() throws Exception {
		// Legacy sources for the average inventory and cost, both read from hashcampi.
		gmMag = CalcoliUtili.getGmMagazzino(hashcampi);
		CVPRODService cvProdService = new CVPRODService(calcolo);
		cvProd = cvProdService.getCVPROD_EURO(hashcampi);
		
		Ind_Max ind_Max = new Ind_Max();
		ind_Max.setInd_Max(massimoSogliaVentile);
		RFCrisi rfCrisi = new RFCrisi();
		rfCrisi.setRf_crisi(0.);
		// The filter runs only when hashcampi holds a key equal to the enum constant's name;
		// otherwise the threshold is massimoSogliaVentile and the crisis allowance is 0.
		if (hashcampi.containsKey(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA.name())) {
			ManagerFiltri managerFiltri = new ManagerFiltri();
			managerFiltri.filtra(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA,
					new Object[] {hashcampi, rfCrisi, ind_Max, calcolo});
		}
		sogliaRiferimento = ind_Max.getInd_Max();
		rf_crisi = rfCrisi.getRf_crisi();
	}

	/**
	 * Sets valoreRF to final inventories (non-ultra plus art. 93 ultra) divided by art. 85 a/b
	 * revenue. Zero revenue gives Infinity, or NaN if the inventories are also 0; these are left
	 * for the caller to check.
	 */
	private void impostaValoreESogliaRF() throws Exception {
		
		/*
		 *  L'indice RF e' posto uguale al rapporto tra le rimanenze e i ricavi.
		 */
		valoreRF = (CalcoliUtili.getRimanenzeNonUltra(hashcampi) + CalcoliUtili.getRimanenzeUltraArt93(hashcampi))
							/ CalcoliUtili.getRicaviArt85ab(hashcampi);

		// The study code is used only in the exception message.
		String codiceStudio = hashcampi.get("CodiceStudio");

		String presenzaRF = mappaMetaDati.get(METADATA_DUSCORTE_NE_CONDIZIONE_RF_PRESENZA);
		// Any value other than the exact string "true", or a missing key, throws. With presence
		// true, a missing coefficient makes parseDouble throw NullPointerException, and
		// non-numeric text throws NumberFormatException.
		if (presenzaRF != null && presenzaRF.equals("true")) {
			String szSogliaRF = mappaMetaDati.get(METADATA_DUSCORTE_NE_CONDIZIONE_RF_COEFFICIENTE);
			sogliaRF = Double.parseDouble(szSogliaRF);
		} else {
			throw new Exception(
					"Il codice studio " + codiceStudio
							+ " non prevede il valore e la soglia RF (cfr. mappattura formule di normalita')");
		}
	}
	
	private void impostaValoreESogliaRF2013() throws Exception {
		
		// Same as impostaValoreESogliaRF, except that the RF value comes from the RF helper built
		// on hashcampi.
		RF rf = new RF(hashcampi);
		valoreRF = rf.getRF();

		String codiceStudio = hashcampi.get("CodiceStudio");

		String presenzaRF = mappaMetaDati.get(METADATA_DUSCORTE_NE_CONDIZIONE_RF_PRESENZA);
		if (presenzaRF != null && presenzaRF.equals("true")) {
			String szSogliaRF = mappaMetaDati.get(METADATA_DUSCORTE_NE_CONDIZIONE_RF_COEFFICIENTE);
			sogliaRF = Double.parseDouble(szSogliaRF);
		} else {
			throw new Exception(
					"Il codice studio " + codiceStudio
							+ " non prevede il valore e la soglia RF (cfr. mappattura formule di normalita')");
		}
	}	

	/**
	 * A flag value of 1 means the ratio could not be computed: for example, inventories 1000 over
	 * revenue 0 give Infinity, so valoreRF becomes 0 and valoreRFcalcolabile becomes 1; a finite
	 * ratio keeps its value and sets the flag to 0.
	 */
	private void impostaFlagCalcolabilitaValoreRF() {
		if (Double.isNaN(valoreRF) || Double.isInfinite(valoreRF)) {
			valoreRF = 0;
			valoreRFcalcolabile = 1;
		} else {
			valoreRFcalcolabile = 0;
		}
	}
	
	/**
	 * Example: gmMag 50,000 and cvProd 200,000 give 50,000 × 365 / 200,000 = 91.25 days. Zero cost
	 * gives Infinity or NaN; that raw result stays in valoreCalcolato and an ArithmeticException
	 * is thrown.
	 */
	protected void formulaCA2013_01_740() throws Exception {

		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(hashcampi);
		gmMag = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();
		
		CVPROD formuleCvProd = new CVPROD(hashcampi);
		cvProd = formuleCvProd.getCVPROD_EURO();
		
		valoreCalcolato = (gmMag * 365) / cvProd;

		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
			throw new ArithmeticException();
		} else {
			// Rounded to 2 decimals only when the value is finite.
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
		}
	}

	/**
	 * Same computation, but the cost comes from the service's positive-cost variant.
	 */
	protected void formulaCA2015_01_740() throws Exception {

		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(hashcampi);
		gmMag = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();

		cvProd = new CVPRODService(calcolo).getCVPROD_POS_EURO(hashcampi);

		valoreCalcolato = (gmMag * 365) / cvProd;

		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
			throw new ArithmeticException();
		} else {
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
		}
	}
	
	/**
	 * Same computation, with the cost from the service's getCVPROD_EURO.
	 */
	protected void formulaCA2015_3() throws Exception {

		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(hashcampi);
		gmMag = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();

		cvProd = new CVPRODService(calcolo).getCVPROD_EURO(hashcampi);

		valoreCalcolato = (gmMag * 365) / cvProd;

		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
			throw new ArithmeticException();
		} else {
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
		}
	}
	
	/**
	 * Same computation, with the cost from the WM04U quadro F figures built from calcolo's
	 * position.
	 */
	protected void formulaCAWM04U_740() throws Exception {
		GiacenzaMediaDelMagazzino giacenzaMediaDelMagazzino = new GiacenzaMediaDelMagazzino(hashcampi);
		gmMag = giacenzaMediaDelMagazzino.getGiacenzaMediaDelMagazzino();

		CalcoliQuadroF_WM04U calcoliQuadroF_WM04U = new CalcoliQuadroF_WM04U(calcolo.getPosizione());
		
		cvProd = calcoliQuadroF_WM04U.getCVPROD_F_EURO();

		valoreCalcolato = (gmMag * 365) / cvProd;

		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
			throw new ArithmeticException();
		} else {
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
		}
	}

	/**
	 * Calls impostaValoreESogliaRF2013 first, so valoreRF and sogliaRF are fresh; it throws if the
	 * metadata lacks the RF presence.
	 */
	protected void formulaCO2013_01_740() throws Exception {
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		impostaValoreESogliaRF2013 ();

		// Coherent only if all three hold. Example: value 120 > threshold 90, delta 5000 >
		// rf_crisi 0, and RF 0.4 > sogliaRF 0.3 give 1. A non-calculable index counts as exceeding
		// the threshold, and a non-finite RF counts as exceeding sogliaRF.
		if ((!isCalcolabile() || valoreCalcolato > sogliaRiferimento) && (deltaRimanenzeEsistenze > rf_crisi)
				&& ((valoreRF > sogliaRF) || Double.isNaN(valoreRF) || Double.isInfinite(valoreRF))) {
			coerente = 1;
		} else {
			coerente = 0;
		}
		
		// Must run after the test, because it replaces a NaN or infinite valoreRF with 0 and the
		// test treats such values as exceeding sogliaRF.
		impostaFlagCalcolabilitaValoreRF();
	}
	
	protected void formulaCO2013_02_740() throws Exception {
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		
		// isCalcolabile is not consulted here, so the test uses whatever valoreCalcolato holds.
		if ((valoreCalcolato > sogliaRiferimento) && (deltaRimanenzeEsistenze > rf_crisi)) {
			coerente = 1;
		} else {
			coerente = 0;
		}
	}

	protected void formulaCO2013_03_740() throws Exception {
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		
		// A non-calculable index counts as exceeding the threshold, so only the inventory-change
		// test decides.
		if ((!isCalcolabile() || valoreCalcolato > sogliaRiferimento) && (deltaRimanenzeEsistenze > rf_crisi)) {
			coerente = 1;
		} else {
			coerente = 0;
		}
	}

	protected void formulaCO2013_04_740() throws Exception {
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		
		// Unlike formulaCO2013_03_740, a non-calculable index is never coherent.
		if (!isCalcolabile()) {
			coerente = 0;
		} else {
			if ((valoreCalcolato > sogliaRiferimento) && (deltaRimanenzeEsistenze > rf_crisi)) {
				coerente = 1;
			} else {
				coerente = 0;
			}
		}
	}

	/**
	 * RIC_TEO is the current regression result read from KGRIST in hashcampi.
	 */
	protected void formulaMR2013_01_740() throws Exception {
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);

		RF formuleRF = new RF(hashcampi);
		// RF_MAX is derived from the threshold and rounded to a whole number; it also becomes
		// valoreNormale.
		double RF_MAX = formuleRF.getRF_MAX(sogliaRiferimento);
		RF_MAX = CalcoliUtili.roundSas8(RF_MAX, 0);

		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		// Final inventories are the sum of fields F01301 and F00702.
		double rimanenze = calcoliF.getF01301(hashcampi) + calcoliF.getF00702(hashcampi);
		
		// Example: delta 8000, rimanenze 30,000, RF_MAX 25,000, rf_crisi 0 give min(8000, 5000) =
		// 5000; a negative minimum is floored at 0.
		double MAGG_MAG = Math.max(0, Math.min(deltaRimanenzeEsistenze - rf_crisi, rimanenze - RF_MAX - rf_crisi));

		// KNMACV is increased by MAGG_MAG and the regression re-run; the difference from RIC_TEO
		// is the extra revenue, which this variant may leave negative.
		double RIC_TEO_NEW = ricalcolaConIncrementoRegressione("KNMACV", MAGG_MAG);

		maggiorRicavo = RIC_TEO_NEW - RIC_TEO;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);

		valoreNormale = RF_MAX;
	}
	
	/**
	 * Same as formulaMR2013_01_740, except that RF_MAX uses the 2015 rule.
	 */
	protected void formulaMR2015_1() throws Exception {
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);

		RF formuleRF = new RF(hashcampi);
		double RF_MAX = formuleRF.getRF_MAX_2015(sogliaRiferimento);
		RF_MAX = CalcoliUtili.roundSas8(RF_MAX, 0);

		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		double rimanenze = calcoliF.getF01301(hashcampi) + calcoliF.getF00702(hashcampi);
		
		double MAGG_MAG = Math.max(0, Math.min(deltaRimanenzeEsistenze - rf_crisi, rimanenze - RF_MAX - rf_crisi));

		double RIC_TEO_NEW = ricalcolaConIncrementoRegressione("KNMACV", MAGG_MAG);

		maggiorRicavo = RIC_TEO_NEW - RIC_TEO;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);

		valoreNormale = RF_MAX;
	}

	protected void formulaMR2015_2() throws Exception {
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);

		RF formuleRF = new RF(hashcampi);
		double RF_MAX = formuleRF.getRF_MAX_2015(sogliaRiferimento);
		RF_MAX = CalcoliUtili.roundSas8(RF_MAX, 0);

		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		double rimanenze = calcoliF.getF01301(hashcampi) + calcoliF.getF00702(hashcampi);
		
		double MAGG_MAG = Math.max(0, Math.min(deltaRimanenzeEsistenze - rf_crisi, rimanenze - RF_MAX - rf_crisi));

		double RIC_TEO_NEW = ricalcolaConIncrementoRegressione("KNMACV", MAGG_MAG);

		maggiorRicavo = RIC_TEO_NEW - RIC_TEO;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);

		// Unlike formulaMR2015_1, a negative extra revenue is floored at 0 after rounding.
		if (maggiorRicavo < 0) {
			maggiorRicavo = 0;
		}
		
		valoreNormale = RF_MAX;
	}

	/**
	 * Same as formulaMR2013_01_740, except that RF_MAX comes from the WM04U quadro F figures.
	 */
	protected void formulaMRWM04U_740() throws Exception {
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);

		CalcoliQuadroF_WM04U calcoliQuadroF_WM04U = new CalcoliQuadroF_WM04U(calcolo.getPosizione());
		double RF_MAX = calcoliQuadroF_WM04U.getRF_MAX(sogliaRiferimento);
		RF_MAX = CalcoliUtili.roundSas8(RF_MAX, 0);

		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		double rimanenze = calcoliF.getF01301(hashcampi) + calcoliF.getF00702(hashcampi);
		
		double MAGG_MAG = Math.max(0, Math.min(deltaRimanenzeEsistenze - rf_crisi, rimanenze - RF_MAX - rf_crisi));

		double RIC_TEO_NEW = ricalcolaConIncrementoRegressione("KNMACV", MAGG_MAG);

		maggiorRicavo = RIC_TEO_NEW - RIC_TEO;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);

		valoreNormale = RF_MAX;
	}
	
	protected void formulaMR2014_SCONTO() throws Exception {

		RF formuleRF = new RF(hashcampi);
		double RF_MAX = formuleRF.getRF_MAX(sogliaRiferimento);
		RF_MAX = CalcoliUtili.roundSas8(RF_MAX, 0);

		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double deltaRimanenzeEsistenze = calcoliF.getDeltaRimanenzeEsistenza(hashcampi);
		double rimanenze = calcoliF.getF01301(hashcampi) + calcoliF.getF00702(hashcampi);
		
		// Determinazione del maggiore ricavo
		double MAGG_MAG = Math.max(0, Math.min(deltaRimanenzeEsistenze - rf_crisi, rimanenze - RF_MAX - rf_crisi));

		// Both revenues come from the same Ricalcolo, one run with the KNMACV increment and one
		// with no increments, instead of comparing with the stored KGRIST.
		Ricalcolo ricalcolo = new Ricalcolo();

		Map mapValoriInc = new Hashtable();
		mapValoriInc.put("KNMACV", MAGG_MAG);

		Hashtable hashValoriNew = ricalcolo.ricalcolo(mapValoriInc, hashcampi, false);
		double RIC_TEO_NEW = CalcoliUtili.getDoubleValue("KGRIST", hashValoriNew);

		Hashtable hashValori = ricalcolo.ricalcolo(null, hashcampi, false);
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashValori);

		maggiorRicavo = RIC_TEO_NEW - RIC_TEO;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);

		valoreNormale = RF_MAX;

		// Written after both recalculations, so neither sees the new KNMACV; later readers of
		// hashcampi do.
		hashcampi.put("KNMACV", String.valueOf(MAGG_MAG));
	}	
	
	public void formulaCA2016_01() throws Exception {
		// Average inventory and cost come precomputed from calcolo's CVPROD object.
		double GiacenzaMediaDelMagazzino = calcolo.getCvProd().getGiacenzaMediaDelMagazzino();
		double CVPROD_EURO = calcolo.getCvProd().getCVPROD_EURO();
		// The quotient is not checked here before rounding, unlike in the older CA formulas.
		valoreCalcolato = (GiacenzaMediaDelMagazzino * 365) / CVPROD_EURO;
		
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	public void formulaCOATTR_NORM_DURATA_CVPN_MOD1() throws Exception {
		// Each attribute class receives this index, the threshold and the crisis allowance, and
		// settles coherence itself.
		new ATTR_NORM_DURATA_CVPN_MOD1().applica(calcolo, this,sogliaRiferimento, rf_crisi);
	}
	
	public void formulaCOATTR_NORM_DURATA_CVPN_MOD2() throws Exception {
		new ATTR_NORM_DURATA_CVPN_MOD2().applica(calcolo, this, sogliaRiferimento, rf_crisi);
	}
	
	public void formulaCOATTR_NORM_DURATA_CVPN_MOD3() throws Exception {
		new ATTR_NORM_DURATA_CVPN_MOD3().applica(calcolo, this, sogliaRiferimento, rf_crisi);
	}	

	public void formulaCOATTR_NORM_DURATA_CVPN_MOD6() throws Exception {
		new ATTR_NORM_DURATA_CVPN_MOD6().applica(calcolo, this, sogliaRiferimento, rf_crisi);
	}
			
	public void formulaCOATTR_NORM_DURATA_CVPN_MOD7() throws Exception {
		new ATTR_NORM_DURATA_CVPN_MOD7().applica(calcolo, this, sogliaRiferimento, rf_crisi);
	}
	
	public void formulaCOATTR_NORM_DURATA_CVPN_MOD9() throws Exception {
		new ATTR_NORM_DURATA_CVPN_MOD9().applica(calcolo, this, sogliaRiferimento, rf_crisi);
	}	

	public void formulaCOATTR_NORM_DURATA_CVPN_MOD10() throws Exception {
		new ATTR_NORM_DURATA_CVPN_MOD10().applica(calcolo, this, sogliaRiferimento, rf_crisi);
	}	
	
	public void formulaMR2016_01() throws Exception {

		// Inventory figures come from calcolo's shared object rather than from hashcampi.
		IRimanenzeEsistenze formuleRimanenzeEsistenze = calcolo.getRimanenzeEsistenze();
				
		double RF_MAX = formuleRimanenzeEsistenze.getRF_MAX(sogliaRiferimento);
		RF_MAX = CalcoliUtili.roundSas8(RF_MAX, 0);

		double deltaRimanenzeEsistenze = formuleRimanenzeEsistenze.getDeltaRimanenzeEsistenze();
		double rimanenzeFinali = formuleRimanenzeEsistenze.getRimanenzeFinali();
				
		// Determinazione del maggiore ricavo
		double MAGG_MAG = Math.min(deltaRimanenzeEsistenze - rf_crisi, rimanenzeFinali - RF_MAX - rf_crisi );
		
		/*
		Non si assegna un maggiore ricavo negativo: se il valore trovato e'
		inferiore a zero viene valorizzato a zero.
		*/
		if (MAGG_MAG < 0) {
			MAGG_MAG = 0;
		}
				
		// The regression is re-run first; RIC_TEO is then read from KGRIST in hashcampi.
		double RIC_TEO_NEW = ricalcolaConIncrementoRegressione("KNMACV", MAGG_MAG);
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);							
		maggiorRicavo = RIC_TEO_NEW - RIC_TEO;		
		
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);

		// A negative rounded difference is floored at 0.
		if (maggiorRicavo < 0) {
			maggiorRicavo = 0;
		}		
				
		valoreNormale = RF_MAX;
	}	
	
	/**
	 * Repeats the threshold and crisis-allowance setup of valorizzaProprieta for the
	 * non-deprecated constructor.
	 */
	private void inizializzaValori() throws Exception {
		Ind_Max ind_Max = new Ind_Max();
		ind_Max.setInd_Max(massimoSogliaVentile);
		RFCrisi rfCrisi = new RFCrisi();
		rfCrisi.setRf_crisi(0.);
		if (hashcampi.containsKey(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA.name())) {
			ManagerFiltri managerFiltri = new ManagerFiltri();
			managerFiltri.filtra(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA,
					new Object[] {hashcampi, rfCrisi, ind_Max, calcolo});
		}
		sogliaRiferimento = ind_Max.getInd_Max();
		rf_crisi = rfCrisi.getRf_crisi();
	}

	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}

	@Override
	public void setValoreRF(double valoreRF) {
		// The flag is recomputed at once, so a NaN or infinite value is stored as 0 with
		// valoreRFcalcolabile 1.
		this.valoreRF = valoreRF;
		impostaFlagCalcolabilitaValoreRF();
	}

	@Override
	public void setSogliaRF(double sogliaRF) {
		// Stored as given, with no flag or validation.
		this.sogliaRF = sogliaRF;
	}	

}
