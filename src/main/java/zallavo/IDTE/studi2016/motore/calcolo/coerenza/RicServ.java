/*
 * Computes index KC049: revenues plus commissions, scaled by the percentage summed from three
 * fields, divided by a count summed from three other fields. It is the only index in this group
 * analysed with both control flags true. The deprecated constructor runs formula2015 by name.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class RicServ extends Indice {
	public static final String CODICE_INDICE = "KC049";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per servizio";

	public RicServ(Calcolo calcolo,
			String descrizione,
			VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public RicServ(Calcolo calcolo,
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
	
	private void formula2015() throws Exception {
		double num_serv = getDoubleValue("D02601") + getDoubleValue("D02701") + getDoubleValue("D02801");
		double serv_compl = getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301");
		Hashtable posizione = calcolo.getPosizione();
		double ricavi = getRicavi(posizione);
        double aggi = getRicaviAggi(posizione);
		// The 100 in the denominator turns serv_compl from a percentage into a fraction. Example:
		// ricavi+aggi 50000, serv_compl 40 and num_serv 200 give 50000 × 40 / 20000 = 100. If
		// num_serv is 0, the result is Infinity or NaN.
		valoreCalcolato = (ricavi + aggi) * serv_compl / (num_serv*100);
		new StimaIndiceCoerenzaSvc().analizza(
				this, new ControlloCalcoloIndiceCoerenzaDefault(
						true, true));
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
