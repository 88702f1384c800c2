package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Provvigione per trattativa conclusa di locazione residenziale e industriale (KC024)
 * 
 *
 */
public class ProvLoc extends Indice {
	public static final String CODICE_INDICE = "KC024";
	public static final String DESCRIZIONE_DEFAULT = "Provvigione per trattativa conclusa di locazione residenziale e industriale";

	public ProvLoc(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	//Nome_formula= String
	@Deprecated
	public ProvLoc(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6)); //recupero la classe, es.:classe ventilatore->"
		Method m = c.getDeclaredMethod(formulaCO); //ritorna il metodo della classe con nome 'formula();' cioè quello dichiarato da noi
		m.invoke(this); //lancia il medodo
	}

	/** PROVVIGIONE PER TRATTATIVA CONCLUSA DI LOCAZIONE RESIDENZIALE E INDUSTRIALE (KC024) */
	private void formula2014_2() throws Exception {
		RICAVI r = new RICAVI(calcolo.getPosizione());
		double ricavi = r.getRICAVI();
		double aggi = r.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		double ricLoc = ((ricavi + aggi) * (getDoubleValue("D00301") + getDoubleValue("D00801"))) / 100;
		double tratConcl = getDoubleValue("D01803") + getDoubleValue("D02003");
		valoreCalcolato = ricLoc / tratConcl;
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true));  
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
