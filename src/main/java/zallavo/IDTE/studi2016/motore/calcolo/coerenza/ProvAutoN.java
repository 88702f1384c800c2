/*
 * Computes coherence index KC008 as field D05802 expressed as a percentage of D05801, then passes
 * the index to StimaIndiceCoerenzaSvc with a ControlloCalcoloIndiceCoerenzaDefault control. The
 * calculation runs only when the deprecated constructor reflectively invokes the private method
 * named by formulaCO; the other constructor only initialises the base Indice.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class ProvAutoN extends Indice {

	public static final String CODICE_INDICE = "KC008";

	public static final String DESCRIZIONE_DEFAULT = "Provvigioni sulle vendite di veicoli nuovi";

	public ProvAutoN(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public ProvAutoN(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	@SuppressWarnings("unused")
	private void formula2015_1() throws Exception {

		// Example: D05802 = 3000 and D05801 = 60000 give 3000 / 60000 × 100 = 5.
		valoreCalcolato = getDoubleValue("D05802") / getDoubleValue("D05801") * 100;
		
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true));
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
