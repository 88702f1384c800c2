/*
 * Computes coherence index KC057 as revenues plus net commissions over a month-weighted local-unit
 * sum of B00401, then hands the index to StimaIndiceCoerenzaSvc. The deprecated constructor runs
 * the private formula named in formulaCO, and the other constructor runs none.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Map;

public class ResaSupCom extends Indice {
	public static final String CODICE_INDICE = "KC057";
	public static final String DESCRIZIONE_DEFAULT = "Resa delle superfici commerciali";

	public ResaSupCom(Calcolo calcolo,
			String descrizione,
			VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public ResaSupCom(Calcolo calcolo,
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
	
	private void formula2014_01() throws Exception {
		RICAVI formuleRicavi = new RICAVI(calcolo.getPosizione());
		CV formuleCV = new CV(calcolo.getPosizione());
		// aggi al netto del relativo costo del venduto (se positivo)
		double aggi = formuleRicavi.getRICAVI_AGGI() - Math.max(formuleCV.getCV_AGGI(), 0);
		double numeratore = formuleRicavi.getRICAVI() + aggi;
		// Example: ricavi 100000 plus aggi 5000 with cost 2000 give 103000. B00401 summing to 200
		// with a weighting of 0.5 gives 100, so the index is 1030. A zero denominator makes the
		// double division yield Infinity or NaN rather than throw.
		double denominatore = calcolo.getSommaUnitaLocali("B00401")*calcolo.getPonderazioneMesi();
		valoreCalcolato = numeratore / denominatore;
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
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
