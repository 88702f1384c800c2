/*
 * Computes index KC034: declared compensation minus compensation paid to third parties, divided by
 * the total of the forty-one fields D00101 through D04101. formula1 is private and is reached
 * through the deprecated constructor, which selects it by name through reflection and runs it.
 * formula1 also passes the instance to StimaIndiceCoerenzaSvc.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.GestisciFormule;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Resa giornaliera per addetto (KC034)
 * 
 *
 */
public class ResaGior extends Indice {
	public static final String CODICE_INDICE = "KC034";
	public static final String DESCRIZIONE_DEFAULT = "Resa Giornaliera per Addetto";

	public ResaGior(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)   throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	//Nome_formula= String
	@Deprecated
	public ResaGior(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6)); //recupero la classe, es.:classe ventilatore->"
		Method m = c.getDeclaredMethod(formulaCO);//ritorna il metodo della classe con nome 'formula();' cioè quello dichiarato da noi
		m.invoke(this);//lancia il medodo
		}
	
	/** RESA GIORNALIERA PER ADDETTO (KC034) */
	private void formula1() throws Exception {
		// Example: compensation of 60,000 less third-party compensation of 10,000, over a summed
		// denominator of 200, gives 250.
		double numeratore = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione()) - CalcoliUtili.getCompensiTerziG(calcolo.getPosizione());
		String calcoloDen = "D00101+ D00201+ D00301+ D00401"
			 + " + D00501 + D00601 + D00701 + D00801 + D00901 +D01001 + D01101 + D01201 + D01301 + D01401 +D01501 + D01601"
			 + " + D01701 + D01801 + D01901 + D02001 + D02101 + D02201 + D02301 + D02401 + D02501 + D02601 + D02701 + D02801"
			 + " + D02901 + D03001 + D03101 +D03201 + D03301 + D03401 + D03501 + D03601 + D03701 + D03801 + D03901 + D04001"
			 + " + D04101";
		
		// The denominator is kept as a text expression and evaluated by
		// GestisciFormule.calcolaEspressione against the current position, so adding a field means
		// editing the string. A total of zero gives Infinity or NaN.
		double denominatore = GestisciFormule.calcolaEspressione(calcoloDen, calcolo.getPosizione());
		valoreCalcolato = numeratore / denominatore;
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));  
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
