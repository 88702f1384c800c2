/*
 * Computes index KC059: revenues plus commissions, scaled by five percentage fields and reduced by
 * the percentage in D01301, divided by a total summed over the multiple frames. It reads the D
 * fields through calcolo and passes true as the second control flag. The deprecated constructor
 * runs formula2015 by name.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class RicPresNoFo extends Indice {
	public static final String CODICE_INDICE = "KC059";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per presenza relativo ad utenza non a forfait mensile/stagionale/annuale";

	public RicPresNoFo(Calcolo calcolo,
			String descrizione,
			VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public RicPresNoFo(Calcolo calcolo,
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
		Hashtable map = calcolo.getPosizione();
		double D00101 = calcolo.getDoubleValue("D00101");
		double D00201 = calcolo.getDoubleValue("D00201");
		double D00301 = calcolo.getDoubleValue("D00301");
		double D00401 = calcolo.getDoubleValue("D00401");
		double D00501 = calcolo.getDoubleValue("D00501");
		double D01301 = calcolo.getDoubleValue("D01301");
		double ricavi = getRicavi(map);
		double aggi = getRicaviAggi(map);
		// Example: fields summing to 80, ricavi+aggi of 100000 and D01301 of 25 give 0.8 × 100000
		// × 0.75 = 60000.
		double totRic = (D00101+D00201+D00301+D00401+D00501)/100 * (ricavi+aggi) * (100-D01301)/100;
		double totPres = 0;
		//Calcolo su quadri multipli
		for(int i=0; i<calcolo.getNumeroQuadriMultipli(); i++){
			// Each frame adds B00401 minus B00501, clamped at zero, so a frame where B00501 is
			// larger contributes nothing instead of subtracting. Frames of 1000−200 and 300−500
			// give 800.
			totPres += Math.max(calcolo.getDoubleValueQuadroMultiplo("B00401",i) - calcolo.getDoubleValueQuadroMultiplo("B00501",i),0);
		}
		// Continuing the example, 60000 / 800 = 75. With no frames, totPres stays 0 and the result
		// is Infinity or NaN.
		valoreCalcolato = totRic / totPres;
		new StimaIndiceCoerenzaSvc().analizza(
				this, new ControlloCalcoloIndiceCoerenzaDefault(
						false, true));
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
