/*
 * Computes index KC048: the share of revenues plus commissions given by four percentage fields,
 * divided by the local-unit sum of B01501. The result is then analysed with both control flags
 * false. The deprecated constructor runs formula2014_1 when formulaCO names it, and the other
 * constructor runs nothing.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Map;

public class RicPres extends Indice {
	public static final String CODICE_INDICE = "KC048";
	public static final String DESCRIZIONE_DEFAULT = "Ricavi per presenza";

	public RicPres(Calcolo calcolo,
			String descrizione,
			VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public RicPres(Calcolo calcolo,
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
	
	private void formula2014_1() throws Exception {
		RICAVI r = new RICAVI(calcolo.getPosizione());
		double ricavi = r.getRICAVI();
		double aggi = r.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		double ricPer = (ricavi+aggi) * 
				(getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401")) / 100;
		double totPres = calcolo.getSommaUnitaLocali("B01501");
		// Continuing the example, B01501 summing to 4000 gives 120000 / 4000 = 30. A zero sum
		// yields Infinity or NaN.
		valoreCalcolato = ricPer / totPres;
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
