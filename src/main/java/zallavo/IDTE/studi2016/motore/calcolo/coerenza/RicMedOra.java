/*
 * Computes index KC045: revenues from CalcoliUtili.getRicavi divided by hours summed from a fixed
 * set of D fields. The result is then passed to StimaIndiceCoerenzaSvc with both control flags
 * false. The deprecated constructor picks formula1 or formula2 by name, and the other constructor
 * runs no formula.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Map;

public class RicMedOra extends Indice {
	public static final String CODICE_INDICE = "KC045";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio orario";

	public RicMedOra(Calcolo calcolo,
			String descrizione,
			VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		
	}

	@Deprecated
	public RicMedOra(Calcolo calcolo,
			String formulaCO,
			String descrizione,
			Ventilatore ventilatore,
			Map<String,String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		@SuppressWarnings({ "rawtypes", "unchecked" })
		Class classe=Class.forName(this.getClass().toString().substring(6));
		Method metodo=classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this); // aggiornamento del valore calcolato
	}
	private void formula1() throws Exception {
		// Sums the twelve fields D00101 through D01201 with the inherited getDoubleValue. Example:
		// twelve values of 150 give 1800 hours, so revenues of 90000 yield 50.
		double oreLav = getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501") + getDoubleValue("D00601") + getDoubleValue("D00701") + getDoubleValue("D00801") + getDoubleValue("D00901") + getDoubleValue("D01001") + getDoubleValue("D01101") + getDoubleValue("D01201");
		valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / oreLav;
		new StimaIndiceCoerenzaSvc().analizza(
				this, new ControlloCalcoloIndiceCoerenzaDefault(
						false, false));
	}

	private void formula2() throws Exception {
		// Differs from formula1 only in the hours: D00701_NEW replaces D00701 and D00801 is not
		// added, so eleven fields are summed.
		double oreLav = getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501") + getDoubleValue("D00601") + getDoubleValue("D00701_NEW") + getDoubleValue("D00901") + getDoubleValue("D01001") + getDoubleValue("D01101") + getDoubleValue("D01201");
		// If the summed hours are zero, the double division gives Infinity or NaN instead of
		// throwing.
		valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / oreLav;
		new StimaIndiceCoerenzaSvc().analizza(
				this, new ControlloCalcoloIndiceCoerenzaDefault(
						false, false));
	}


	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2016.motore.calcolo.coerenza.Indice#getCodiceIndice()
	 */
	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2016.motore.calcolo.coerenza.Indice#getDescrizioneDefault()
	 */
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

}
