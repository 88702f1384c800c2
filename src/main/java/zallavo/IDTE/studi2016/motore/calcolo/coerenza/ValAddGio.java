/*
 * Computes index KC054, gross value added per worker per day: value added divided by a worker
 * count times 312 days. The current constructor only stores its inputs through the superclass. A
 * formula method such as formulaCA2016_01 must then be called to set valoreCalcolato, and
 * formulaAPP2016_01 to set the applicability flag. The deprecated constructor instead uses
 * reflection to run the formula whose name it is given.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioPresenzaForzaLavoro;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiWM03A;

import java.lang.reflect.Method;
import java.util.Map;

public class ValAddGio extends Indice implements IIndiceConApplicabilita {

	public static final String CODICE_INDICE = "KC054";
	public static final String DESCRIZIONE_DEFAULT = "Valore aggiunto lordo giornaliero per addetto";
	/**
	 * Stays 0 until formulaAPP2016_01 stores the result of the labour-presence criterion.
	 */
	private int flagApplicabilita = 0;
		
	@Override
	public int getFlagApplicabilita() {
		return this.flagApplicabilita;
	}
	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}
	
	public ValAddGio(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String,String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public ValAddGio(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String,String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// toString yields "class " followed by the qualified name, so dropping the first six
		// characters leaves a name Class.forName accepts; getDeclaredMethod also finds the private
		// no-argument formulas below.
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		// The chosen formula runs before the constructor returns, after the superclass constructor
		// and this class's field initialisers have run.
		m.invoke(this);
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	/*
	 *  VALORE AGGIUNTO 2013 / (NUM_ADDETTI * 312), addetti ponderati con le giornate
	 */
	@Deprecated
	private void formula2013_WM03A_740() throws Exception {
		double numeratore = getValoreAggiunto2013();
		double pond_gior=1.0, max_giornate = 0;
		// A firm starting or ceasing (code 1 to 5) with known months gets 26 days per month, so 6
		// months gives 156; otherwise the full year of 312 days is used.
		if (getDoubleValue("InizioCessazione") >= 1 && getDoubleValue("InizioCessazione") <= 5 && getDoubleValue("MesiAttPerImp") > 0)
			max_giornate = getDoubleValue("MesiAttPerImp") * 26;
		else
			max_giornate = 312;
		// The day ratio is capped at 1: 200 days over 312 gives about 0.64, while 400 days gives
		// 1.
		pond_gior = Math.min( (calcolo.getSommaUnitaLocali("B00401") + getDoubleValue("B10201") + getDoubleValue("B10101")) / max_giornate, 1);
		NumeroAddettiWM03A formulaNumAdd = new NumeroAddettiWM03A(calcolo.getPosizione());
		// The only difference from formula2013_WM03A_750 is the true flag passed here.
		double numAdd = formulaNumAdd.getADD_N(pond_gior, true);
		
		valoreCalcolato = numeratore / (numAdd * 312);
		// The coherence analysis reads the value stored just above, so it must run after the
		// assignment.
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
	}
	
	/*
	 *  VALORE AGGIUNTO 2013 / (NUM_ADDETTI * 312), addetti ponderati con le giornate
	 */
	@Deprecated
	private void formula2013_WM03A_750() throws Exception {
		double numeratore = getValoreAggiunto2013();
		double pond_gior=1.0, max_giornate = 0;
		if (getDoubleValue("InizioCessazione") >= 1 && getDoubleValue("InizioCessazione") <= 5 && getDoubleValue("MesiAttPerImp") > 0)
			max_giornate = getDoubleValue("MesiAttPerImp") * 26;
		else
			max_giornate = 312;
		pond_gior = Math.min( (calcolo.getSommaUnitaLocali("B00401") + getDoubleValue("B10201") + getDoubleValue("B10101")) / max_giornate, 1);
		NumeroAddettiWM03A formulaNumAdd = new NumeroAddettiWM03A(calcolo.getPosizione());		
		double numAdd = formulaNumAdd.getADD_N(pond_gior, false);
		valoreCalcolato = numeratore / (numAdd * 312);
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
	}

	
	
	/**
	 * Builds 2013 value added from the position's accounting items: revenues plus net commissions,
	 * minus non-negative production costs, service costs, other service costs, sundry operating
	 * charges and other negative items net of profit shares. Negative differences are clamped, so
	 * F02301 of 500 less F02302 of 800 subtracts 0, not -300.
	 */
	private double getValoreAggiunto2013() throws Exception{
		RICAVI formuleRicavi = new RICAVI(calcolo.getPosizione());
		CV formuleCV = new CV(calcolo.getPosizione());
		CVPROD formuleCVProd = new CVPROD(calcolo.getPosizione());
		CE_SERVIZI formuleSpeseServizi = new CE_SERVIZI(calcolo.getPosizione());
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double ricavi = formuleRicavi.getRICAVI();
		double aggi = formuleRicavi.getRICAVI_AGGI() - Math.max(formuleCV.getCV_AGGI(), 0);
		double CVPROD_POS_EURO = Math.max(formuleCVProd.getCVPROD_EURO(), 0);
		double speseAcquistiServizi = formuleSpeseServizi.getCE_SERVIZI_EURO();
		double altriCostiPerServizi = calcoliF.getF01701(calcolo.getPosizione());
		double oneriDiversiDiGestione = calcoliF.getF02201(calcolo.getPosizione());
		double altriComponentiNegativiAlNettoDegliUtiliAgliAssociati = Math.max(calcoliF.getF02301(calcolo.getPosizione()) - calcoliF.getF02302(calcolo.getPosizione()), 0);
		double valoreAggiunto = ricavi
				+ aggi
				- CVPROD_POS_EURO
				- speseAcquistiServizi
				- altriCostiPerServizi
				- oneriDiversiDiGestione
				- altriComponentiNegativiAlNettoDegliUtiliAgliAssociati;
		return valoreAggiunto;
	}
	
	/*
	 *  Applicabilità
	 */
	public void formulaAPP2016_01() throws Exception {
		ValutaApplicabilita valutaApplicabilita;
		valutaApplicabilita = new ValutaApplicabilita();
		flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioPresenzaForzaLavoro(this.calcolo));
	}

	
	
	/*
	 * Valore aggiunto / (numero addetti ponderato * 312)
	 */
	public void formulaCA2016_01() throws Exception {
		double ValoreAggiunto = calcolo.getValoreAggiunto().getValoreAggiunto();
		// The metadata value chooses which worker-count weighting calcolo returns.
		String ponderazioneNumAdd = this.getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
		INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);
		double NumeroAddettiPonderato = numAdd.getNumeroAddetti(calcolo);
		// For example, value added of 62400 with 2 weighted workers gives 62400 / 624 = 100 per
		// day.
		valoreCalcolato = ValoreAggiunto / (NumeroAddettiPonderato * 312); 
	}

}
