package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Provvigione per trattativa conclusa di compravendita (KC023)
 * 
 *
 */
public class ProvCom extends Indice {
	public static final String CODICE_INDICE = "KC023";
	public static final String DESCRIZIONE_DEFAULT = "Provvigione per trattativa conclusa di compravendita";

	public ProvCom(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	//Nome_formula= String
	@Deprecated
	public ProvCom(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		Class c = Class.forName(this.getClass().toString().substring(6)); //recupero la classe, es.:classe ventilatore->"
		Method m = c.getDeclaredMethod(formulaCO); //ritorna il metodo della classe con nome 'formula();' cioè quello dichiarato da noi
		m.invoke(this); //lancia il medodo
	}

	/** PROVVIGIONE PER TRATTATIVA CONCLUSA DI COMPRAVENDITA (KC023) */
	private void formula2014_2() throws Exception {
		RICAVI r = new RICAVI(calcolo.getPosizione());
		double ricavi = r.getRICAVI();
		double aggi = r.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		double ricCompr = ((ricavi + aggi) * (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00601") + getDoubleValue("D00701"))) / 100;
		double tratConcl = getDoubleValue("D01703") + getDoubleValue("D01903");
		valoreCalcolato = ricCompr / tratConcl;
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
