/*
 * Computes coherence index KC020 as a places total, scaled by the months weighting, divided by the
 * staff count for the position. The staff count comes from NumeroAddettiA19, using the
 * sole-proprietor rule or the company rule as calcolo.isCodFisc() decides. The formula runs only
 * when the deprecated constructor reflectively invokes the method named by formulaCO, and it ends
 * by passing the index to StimaIndiceCoerenzaSvc.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;

import java.lang.reflect.Method;
import java.util.Map;

public class NumPostAdd extends Indice {

	public static final String CODICE_INDICE = "KC020";

	public static final String DESCRIZIONE_DEFAULT = "Numero posti per addetto";

	public NumPostAdd(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public NumPostAdd(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	@SuppressWarnings("unused")
	private void formula2015_1() throws Exception {

		double numAddetti = 0;
		double postiTot = 0;
		double pond = 0;

		// pond is used twice: as the weighting for the staff count and as a multiplier of
		// postiTot.
		pond = calcolo.getPonderazioneMesi();

		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
		boolean isCodFisc = calcolo.isCodFisc();

		if (isCodFisc) {
			numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
		} else {
			numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);

		}

		// The places total is B01201 plus a quarter of B01301, but never less than B01301 alone:
		// B01201 = 10 and B01301 = 4 give max(11, 4) = 11, while B01201 = 4 and B01301 = 8 give
		// max(6, 8) = 8.
		postiTot = max(calcolo.getSommaUnitaLocali("B01201") + 0.25 * calcolo.getSommaUnitaLocali("B01301"), calcolo.getSommaUnitaLocali("B01301"));

		// Example: postiTot 11, pond 0.5 and 2 staff give 11 × 0.5 / 2 = 2.75.
		valoreCalcolato = postiTot * pond / numAddetti;
		
		// Runs after valoreCalcolato is set, and the control object receives the months weighting
		// again.
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
