/*
 * Computes index KC036, revenues divided by annual kilometres travelled. The 2015 formulas read
 * the kilometre fields with getDoubleValue and then run StimaIndiceCoerenzaSvc on this instance;
 * the second of them sets both control flags to true. The 2016 formula reads both values through
 * IPercorrenzaChilometricaAnnua and only sets valoreCalcolato. The deprecated constructor selects
 * a formula by name through reflection.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IPercorrenzaChilometricaAnnua;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Resa chilometrica (KC036)
 * 
 *
 */
public class ResaKm extends Indice {
	public static final String CODICE_INDICE = "KC036";
	public static final String DESCRIZIONE_DEFAULT = "Resa chilometrica";

	public ResaKm(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	//Nome_formula= String
	@Deprecated
	public ResaKm(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6)); //recupero la classe, es.:classe ventilatore->"
		Method m = c.getDeclaredMethod(formulaCO); //ritorna il metodo della classe con nome 'formula();' cioè quello dichiarato da noi
		m.invoke(this); //lancia il medodo
	}

	/** RESA CHILOMETRICA (KC036) */
	private void formula2015_1() throws Exception {
		double ricavi = getRicavi(calcolo.getPosizione());
		// Kilometres come from the single field D02401. A value of zero yields Infinity or NaN.
		valoreCalcolato = (ricavi) / (getDoubleValue("D02401"));
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));  
	}
	
	/** RESA CHILOMETRICA (KC036) */
	private void formula2015_2() throws Exception {

		double D01501 = getDoubleValue("D01501");
		double D02001 = getDoubleValue("D02001");
		double ricavi = getRicavi(calcolo.getPosizione());

		// contributi ordinari in conto esercizio: non considerati (valore zero)
		double contributiOrdinariInContoEsercizio = 0;
		// Example: revenues of 90,000 over D01501 of 40,000 plus D02001 of 20,000 give 1.5. The
		// contributions term is fixed at 0, so it never changes the result.
		double totalePercorrenzaKilometricaAnnua = D01501 + D02001;

		valoreCalcolato = (ricavi + contributiOrdinariInContoEsercizio) / totalePercorrenzaKilometricaAnnua;

		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(true, true));  
	}
	
	
	/**
	 * RESA CHILOMETRICA (KC036)
	 */
	public void formulaCA2016_01() throws Exception {

		// Throws ClassCastException unless the Calcolo implements IPercorrenzaChilometricaAnnua.
		// The revenues used are that interface's own figure, not getRicavi.
		IPercorrenzaChilometricaAnnua calcoloPercorrenzaChilometrica = IPercorrenzaChilometricaAnnua.class.cast(calcolo);
		double ricaviPercorrenza = calcoloPercorrenzaChilometrica.getRicaviPercorrenzaChilometricaAnnua();
		double percorrenzaChilometrica = calcoloPercorrenzaChilometrica.getPercorrenzaChilometricaAnnua();
		valoreCalcolato = ricaviPercorrenza / percorrenzaChilometrica;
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
