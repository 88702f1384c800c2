/*
 * Computes a taxi daily-distance normality index as annual distance divided by shift count,
 * rounded to two decimals. The formula methods share state through fields and the hashcampi map.
 * formulaCA2015_1 must run before formulaCO02_740 and formulaMR01_740, since both read
 * valoreCalcolato and the MR step also reads numeroTurni. The coherence and extra-revenue steps
 * compare against ind_min, which only valorizzaProprieta assigns.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.HashMap;
import java.util.Hashtable;

public class PercGiorNE extends IndiceNormalitaNE implements IndiceNE {

	public static final String CODICE_INDICE = "KN021";
	public static final String CODICE_INDICE_RICALCOLO = "KR021";
	public static final String DESCRIZIONE_DEFAULT= "Percorrenza giornaliera per l'attivita' di taxi";

	
	@Deprecated double ind_min = 0;
	@Deprecated double percAnnua;
	@Deprecated double numeroTurni;
	@Deprecated double RIC_TEO_NEW1;


	public PercGiorNE(
			Calcolo calcolo,
			String nomeClasseIndice,
			String descrizione,
			VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR,
			double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);


		// The reference threshold for this index is the lower bound of the range.
		sogliaRiferimento = minimoSogliaVentile;
	}

	
	@Deprecated
	public PercGiorNE(String codiceIndice,
			String descrizione,
			Calcolo calcolo,
			Hashtable<String,String> hashcampi,
			double sommaParzialeMaggiorRicavi,
			MaggiorRicavo beanMaggiorRicavo,
			String formulaCA,
			String formulaCO,
			String formulaMR,
			double minimoSogliaVentile,
			double massimoSogliaVentile,
			double indRiferimento,
			double coeffMR,
			double pondMesi,
			int progressivoIndicatore,
			boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato,
			boolean normaleSeNonCalcolabile,
			HashMap<String,String> mappaMetaDati)
					throws ClassNotFoundException, Exception
	{
		super(codiceIndice,
				descrizione,
				calcolo,
				hashcampi,
				sommaParzialeMaggiorRicavi,
				beanMaggiorRicavo,
				formulaCA,
				formulaCO,
				formulaMR,
				minimoSogliaVentile,
				massimoSogliaVentile,
				indRiferimento,
				coeffMR,
				pondMesi,
				progressivoIndicatore,
				mRSeCalcolabile,
				normaleSeIndeterminato,
				normaleSeNonCalcolabile,
				mappaMetaDati);
	}


	@Override
	@Deprecated
	public void valorizzaProprieta() throws Exception
	{
		// These values are replaced by formulaCA2015_1, which reads different fields into the same
		// two members.
		percAnnua = CalcoliUtili.getDoubleValue("D01001", hashcampi);
		numeroTurni = CalcoliUtili.getDoubleValue("D02601", hashcampi);
		ind_min=  minimoSogliaVentile;
		sogliaRiferimento = minimoSogliaVentile;
	}


	protected void formulaCA2015_1()	throws Exception
	{
		percAnnua=CalcoliUtili.getDoubleValue("D02401", hashcampi);
		numeroTurni=CalcoliUtili.getDoubleValue("D02501", hashcampi);
		// Example: 60000 over 240 shifts gives 250.0.
		valoreCalcolato=percAnnua/numeroTurni;		

		// A zero shift count gives an infinite value (or NaN when distance is also zero), so the
		// step fails instead of storing it.
		if (Double.isNaN(valoreCalcolato)||Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();					

		valoreCalcolato=CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}


	protected void formulaCO02_740()	throws Exception
	{
		boolean licenza = CalcoliUtili.getDoubleValue("D00101", hashcampi) != 0;
		// Flags the index only when the value is under ind_min and field D00101 is nonzero; all
		// other cases give 0.
		if (valoreCalcolato < ind_min && licenza)
			coerente = 1;
		else		
			coerente = 0;
	}


	protected void formulaMR01_740() throws Exception
	{
		// Distance shortfall over all shifts, rounded to a whole number: with ind_min 300, value
		// 250 and 240 shifts this is 12000. It is negative when the value is above the minimum.
		double MAGG_KM= CalcoliUtili.roundSas8((ind_min-valoreCalcolato)*numeroTurni, 0);
		double RIC_TEO= CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
		RIC_TEO_NEW1 = ricalcolaConIncrementoRegressione("MAGG_KM", MAGG_KM);
		// After the recalculation, the shared map's MAGG_KM entry is overwritten with "-1".
		hashcampi.put("MAGG_KM", "-1");

		// Only a gain of the recalculated revenue over KGRIST counts; a lower result yields 0.
		maggiorRicavo=CalcoliUtili.roundSas8(Math.max(0, RIC_TEO_NEW1-RIC_TEO), 0);
	}

	
	public double getNumeroTurni() {
		return numeroTurni;
	}


	public double getPercAnnua() {
		return percAnnua;
	}


	public double getRicavoNormalizzato() {
		return RIC_TEO_NEW1;
	}


	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}


	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}
}
