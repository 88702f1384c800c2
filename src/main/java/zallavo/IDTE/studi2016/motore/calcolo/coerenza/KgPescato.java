/*
 * Computes coherence index KC011 by dividing field D07801 by a weighted sum of fields E00101 to
 * E00501 multiplied by D07701, then passes the index to StimaIndiceCoerenzaSvc. The formula runs
 * only from the deprecated constructor, which uses reflection to invoke the private method named
 * by formulaCO.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class KgPescato extends Indice {

	public static final String CODICE_INDICE = "KC011";

	public static final String DESCRIZIONE_DEFAULT = "Chili di pescato su sforzo di pesca";

	public KgPescato(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KgPescato(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Class.toString() gives "class " plus the full name, so substring(6) leaves just the
		// name; the private formula method is reached only through this lookup.
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	@SuppressWarnings("unused")
	private void formula2() throws Exception {

		double numeratore = 0;
		double val = 0;

		numeratore = 5 * getDoubleValue("E00101") + 10 * getDoubleValue("E00201") + 25 * getDoubleValue("E00301") + 60 * getDoubleValue("E00401") + 150
				* getDoubleValue("E00501");
		// Example: E00101 = 2 with the other E fields at 0 gives numeratore 10; D07701 = 3 gives
		// val 30; D07801 = 60 then yields 2.
		val = numeratore * getDoubleValue("D07701");
		valoreCalcolato = getDoubleValue("D07801") / val;
		
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(true, true));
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
