/*
 * Computes occupancy index KC052 as 100 times the local-unit sum of B01501 over a capacity summed
 * across the multiple frames. The result is then analysed with both flags false. Three protected
 * helpers loop over calcolo's frames, and formula2014_1 uses only getPostiLetto2014. The
 * deprecated constructor runs the formula named by formulaCO.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class TasMed extends Indice {
	public static final String CODICE_INDICE = "KC052";
	public static final String DESCRIZIONE_DEFAULT = "Tasso medio di occupazione";

	public TasMed(Calcolo calcolo,
			String descrizione,
			VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public TasMed(Calcolo calcolo,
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
	
	/**
	 * Sums, over every frame, B00801 times B01601, and returns 0 when there are no frames.
	 */
	protected double getPostiLetto() throws Exception{
		double sommaPonderata = 0.0;
		for(int i=0; i<calcolo.getNumeroQuadriMultipli(); i++){
			sommaPonderata += calcolo.getDoubleValueQuadroMultiplo("B00801",i)*calcolo.getDoubleValueQuadroMultiplo("B01601",i);
		}
		return sommaPonderata;
	}
	
	/**
	 * Returns the sum of B00701 over all frames, or 0 with none.
	 */
	protected double getPresenze_ug44u() throws Exception{
		double presenze = 0.0;
		double D38_39 = calcolo.getDoubleValue("D03801")+calcolo.getDoubleValue("D03901");
		for(int i=0; i<calcolo.getNumeroQuadriMultipli(); i++){
			presenze += calcolo.getDoubleValueQuadroMultiplo("B00701",i);
		}
		return presenze;
	}
	
	private void formula2014_1() throws Exception {
		double totPresenze = calcolo.getSommaUnitaLocali("B01501");
		double totPostiLetto = getPostiLetto2014();
		// Example: a B01501 sum of 3650 over one frame with B00601 of 10 and B02201 of 365
		// (capacity 3650) gives 100. A capacity of 0 gives Infinity or NaN.
		valoreCalcolato = (totPresenze * 100) / totPostiLetto;
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
	}
	
	/**
	 * Uses the same loop as getPostiLetto, but multiplies B00601 by B02201 for each frame.
	 */
	protected double getPostiLetto2014() throws Exception{
		double sommaPonderata = 0.0;
		for(int i=0; i<calcolo.getNumeroQuadriMultipli(); i++){
			sommaPonderata += calcolo.getDoubleValueQuadroMultiplo("B00601",i)*calcolo.getDoubleValueQuadroMultiplo("B02201",i);
		}
		return sommaPonderata;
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
