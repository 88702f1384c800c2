/*
 * Computes index KC025 as commission volume over sales volume, times 100. A formula is chosen by
 * name in one of two ways: the deprecated constructor looks it up by reflection and runs it at
 * once, or a caller invokes the public 2016 method. The 2014 and 2015 variants read fields through
 * getDoubleValue, store valoreCalcolato and then pass this instance to StimaIndiceCoerenzaSvc for
 * analysis. The 2016 variant reads both volumes from the Calcolo and only sets valoreCalcolato.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IProvvigioniVendite;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Provvigioni sulle vendite (KC025)
 * 
 *
 */
public class ProvVen extends Indice {
	public static final String CODICE_INDICE = "KC025";
	public static final String DESCRIZIONE_DEFAULT = "Provvigioni sulle vendite";

	public ProvVen(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	//Nome_formula= String
	@Deprecated
	public ProvVen(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// toString() yields "class " followed by the qualified name, so substring(6) keeps only
		// the name. getDeclaredMethod then finds only a no-argument method declared on the runtime
		// class itself, so formulaCO must match a formula name exactly or NoSuchMethodException is
		// thrown.
		Class c = Class.forName(this.getClass().toString().substring(6)); //recupero la classe, es.:classe ventilatore->"
		Method m = c.getDeclaredMethod(formulaCO); //ritorna il metodo della classe con nome 'formula();' cioè quello dichiarato da noi
		m.invoke(this); //lancia il medodo
	}

	/** PROVVIGIONI SULLE VENDITE (KC025) */
	private void formula2014() throws Exception {
		double volProv = getDoubleValue("C01802") + getDoubleValue("C01902") + getDoubleValue("C02002")
				+ getDoubleValue("C02102") + getDoubleValue("C02202") + getDoubleValue("C02302");
		double volVend = getDoubleValue("C01801") + getDoubleValue("C01901") + getDoubleValue("C02001")
				+ getDoubleValue("C02101") + getDoubleValue("C02201") + getDoubleValue("C02301");
		// Column 02 of rows C018 to C023 is divided by column 01 of the same rows. Example: 5,000
		// of commissions over 100,000 of sales gives 5.0. Zero sales give Infinity or NaN rather
		// than an exception.
		valoreCalcolato = (volProv / volVend) * 100;
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true));  
		
	}
	
	/** PROVVIGIONI SULLE VENDITE (KC025) */
	private void formula2015_1() throws Exception {
		// Same ratio as formula2014, taken over rows D060 to D068, column 02 against column 01.
		double volProv = getDoubleValue("D06002") + getDoubleValue("D06102") + getDoubleValue("D06202")
				+ getDoubleValue("D06302") + getDoubleValue("D06402") + getDoubleValue("D06502")
				+ getDoubleValue("D06602") + getDoubleValue("D06702") + getDoubleValue("D06802");
		double volVend = getDoubleValue("D06001") + getDoubleValue("D06101") + getDoubleValue("D06201")
				+ getDoubleValue("D06301") + getDoubleValue("D06401") + getDoubleValue("D06501")
				+ getDoubleValue("D06601") + getDoubleValue("D06701") + getDoubleValue("D06801");
		valoreCalcolato = (volProv / volVend) * 100;
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true));  
	 }

	
	/** 
	 * PROVVIGIONI SULLE VENDITE (KC025)
	 */
	public void formulaCA2016_01() throws Exception {
		// Class.cast throws ClassCastException unless the Calcolo in use implements
		// IProvvigioniVendite. Unlike the older formulas, no coherence analysis follows the
		// calculation.
		IProvvigioniVendite calcoloProvvigioniVendite = IProvvigioniVendite.class.cast(calcolo);
		double volumeProvvigioni = calcoloProvvigioniVendite.getVolumeProvvigioni();
		double volumeVendite = calcoloProvvigioniVendite.getVolumeVendite();
		valoreCalcolato = (volumeProvvigioni / volumeVendite) * 100;
	 }

	/**
	 * @return the codiceIndice
	 */
	public String getCodiceIndice() {
		return CODICE_INDICE;
		}

	/**
	 * @return the descrizioneDefault
	 */
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
		}
}
