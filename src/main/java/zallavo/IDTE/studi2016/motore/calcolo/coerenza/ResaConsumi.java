/*
 * Computes index KC033, revenues plus aggi divided by an electricity consumption figure, and
 * separately decides whether the index applies. The formula variants differ in where the
 * denominator comes from: a sum of B00401 or B00301 over the local units, a conditional sum, or
 * IConsumoEnergetico in 2016. The 2014 and 2015 variants finish by running StimaIndiceCoerenzaSvc
 * on this instance, and formula2015_1 adds a check on cluster probability. The applicability
 * formula stores its result in flagApplicabilita, which getFlagApplicabilita exposes for the
 * IIndiceConApplicabilita contract.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.CriterioProbabilita;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IConsumoEnergetico;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Indice Resa Consumi Energetici
 *
 * 
 * 
 */
public class ResaConsumi extends Indice implements IIndiceConApplicabilita {
	public static final String CODICE_INDICE = "KC033";
	public static final String DESCRIZIONE_DEFAULT = "Resa dei consumi di energia elettrica";
	/**
	 * Stays 0 until formulaAPP2016_P1_4_6_9_MU_P2_3_5_7_8 has run, so that method must be called
	 * before getFlagApplicabilita can report its outcome.
	 */
	private int flagApplicabilita = 0;

	public ResaConsumi(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	// Nome_formula= String
	@Deprecated
	public ResaConsumi(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Strips the "class " prefix from toString() and invokes the declared no-argument method
		// named formulaCO, including private ones, during construction.
		Class c = Class.forName(this.getClass().toString().substring(6)); // recupero la classe, es.:classe ventilatore->"
		Method m = c.getDeclaredMethod(formulaCO); // ritorna il metodo della classe con nome 'formula();' cioè quello dichiarato da noi
		m.invoke(this); // lancia il medodo
	}

	/** RESA DEI CONSUMI ENERGETICI (KC033) */
	private void formula2014_1() throws Exception {
		RICAVI ricavi = new RICAVI(calcolo.getPosizione());
		double numeratore = ricavi.getRICAVI() + ricavi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		// The denominator sums B00401 over all local units of the Calcolo. A total of zero yields
		// Infinity or NaN.
		double denominatore = calcolo.getSommaUnitaLocali("B00401");
		valoreCalcolato = numeratore / denominatore;
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));  
	}

	/** RESA DEI CONSUMI ENERGETICI (KC033) */
	private void formula2014_02() throws Exception {
		RICAVI ricavi = new RICAVI(calcolo.getPosizione());
		double numeratore = ricavi.getRICAVI() + ricavi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		// B00401 is summed only for the units that getSommaCondizionataUnitaLocali selects through
		// B00801.
		double denominatore = calcolo.getSommaCondizionataUnitaLocali("B00401", "B00801");
		valoreCalcolato = numeratore / denominatore;
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
	}

	/** RESA PER CONSUMI ENERGETICI (KC033) */
	private void formula2015_1() throws Exception {
		double numeratore = getRicavi(calcolo.getPosizione()) + getRicaviAggi(calcolo.getPosizione());
		double denominatore = calcolo.getSommaUnitaLocali("B00301");
		valoreCalcolato = numeratore / denominatore;
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		List<Double> listaProbabilitaCluster = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(calcolo);
		// Only the first cluster's probability is checked. get(0) throws if the list comes back
		// empty.
		double P1 = listaProbabilitaCluster.get(0);
		// controllo addizionale sulla probabilità di appartenenza al primo cluster
		ControlloAddizionale ctrlP1 = new ControlloAddizionale(P1, 1.0, ControlloAddizionale.OPERATORE_MATEMATICO.UGUALE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
		// Builds a check that P1 equals 1.0 at level NON_CALCOLABILE and wraps it with the same
		// two flags that the default control uses in this file.
		ControlloCalcoloIndiceCoerenzaConControlloAddizionale controllo =  new ControlloCalcoloIndiceCoerenzaConControlloAddizionale(false, false, ctrlP1);
		
		
		new StimaIndiceCoerenzaSvc().analizza(this, controllo);  
	}

	/** RESA PER CONSUMI ENERGETICI (KC033) */
	private void formula2015_3() throws Exception {
		double numeratore = getRicavi(calcolo.getPosizione()) + getRicaviAggi(calcolo.getPosizione());
		// Same as formula2015_1, but sums B00401 and skips the cluster check.
		double denominatore = calcolo.getSommaUnitaLocali("B00401");
		valoreCalcolato = numeratore / denominatore;
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));  
	}

	/**
	 * APPLICABILITA'
	 */
	public void formulaAPP2016_P1_4_6_9_MU_P2_3_5_7_8() throws Exception {
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		// The criterion is built from the two probability groups named in the method, with the
		// boolean flag set to true. valutaSeApplicabile turns it into the int kept in
		// flagApplicabilita.
		ICriterioApplicabilita criterioApplicabilita = new CriterioProbabilita(calcolo, CriterioProbabilita.GRUPPO_PROBABILITA_1_4_6_9, CriterioProbabilita.GRUPPO_PROBABILITA_2_3_5_7_8, true);
		flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(criterioApplicabilita);
	}

	/**
	 * RESA PER CONSUMI ENERGETICI (KC033)
	 */
	public void formulaCA2016_01() throws Exception {
		double Ricavi = calcolo.getRicavi().getRicavi();
		double Aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		// Throws ClassCastException unless the Calcolo implements IConsumoEnergetico. No coherence
		// analysis follows here.
		double ConsumiEnergetici = IConsumoEnergetico.class.cast(calcolo).getConsumoEnergetico();

		valoreCalcolato = (Ricavi + Aggi) / ConsumiEnergetici;
	 }

	@Override
	public int getFlagApplicabilita() {
		return flagApplicabilita;
	}

	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
 }
