/*
 * Computes index KC027 as revenues divided by annual costs. The 2015 formula assembles the costs
 * itself from the position's accounting services and quadro F values, then hands this instance to
 * StimaIndiceCoerenzaSvc. The 2016 formula takes revenues, CVPROD and costs from the interfaces
 * exposed by Calcolo and only sets valoreCalcolato. The deprecated constructor picks a formula by
 * name through reflection and runs it during construction.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Redditività (KC027)
 * 
 *
 */
public class Reddit extends Indice {
	public static final String CODICE_INDICE = "KC027";
	public static final String DESCRIZIONE_DEFAULT = "Redditivita'";

	public Reddit(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	//Nome_formula= String
	@Deprecated
	public Reddit(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,
			Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Same name-based dispatch as the other indices: the "class " prefix is stripped, and the
		// declared no-argument method named formulaCO is invoked on this instance.
		Class c = Class.forName(this.getClass().toString().substring(6)); //recupero la classe, es.:classe ventilatore->"
		Method m = c.getDeclaredMethod(formulaCO); //ritorna il metodo della classe con nome 'formula();' cioè quello dichiarato da noi
		m.invoke(this); //lancia il medodo
		}

	/** REDDITIVITA' (KC027) */
	private void formula2015() throws Exception {
		double ricavi = getRicavi(calcolo.getPosizione());
		CVPRODService CVPROD = new CVPRODService(calcolo);
		double CVPROD_POS_EURO = CVPROD.getCVPROD_POS_EURO(calcolo.getPosizione());
		CE_SERVIZI formuleSpeseServizi = new CE_SERVIZI(calcolo.getPosizione());
		double speseAcquistiServizi = formuleSpeseServizi.getCE_SERVIZI_EURO();
		CalcoliQuadroF calcoliF = new CalcoliQuadroF();
		double altriCostiPerServizi = calcoliF.getF01701(calcolo.getPosizione());
		// Clamped at zero so that an F01905 larger than F01901 cannot lower the costs. For
		// example, 3,000 minus 5,000 contributes 0, not -2,000.
		double F01901_F01905 = Math
				.max(calcoliF.getF01901(calcolo.getPosizione()) - calcoliF.getF01905(calcolo.getPosizione()), 0);
		double costiAnnui = CVPROD_POS_EURO + (speseAcquistiServizi + altriCostiPerServizi + calcoliF.getF01803(calcolo.getPosizione())
				+ F01901_F01905);
		// Example: revenues of 200,000 over annual costs of 160,000 give 1.25. Zero costs give
		// Infinity or NaN.
		valoreCalcolato =  ricavi/ costiAnnui;
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));  
	}

	/** REDDITIVITA' (KC027) */
	 public void formulaCA2016_01() throws Exception {

		IRicavi formuleRicavi = calcolo.getRicavi();
		ICvProd formuleCvProd = calcolo.getCvProd();
		ICosti formuleCosti =  calcolo.getCosti();

		double Ricavi = formuleRicavi.getRicavi();
		double CVPROD_EURO = formuleCvProd.getCVPROD_EURO();
		// CVPROD_EURO is handed to getCostiAnnui here, whereas the 2015 formula added CVPROD to
		// the costs itself.
		double CostiAnnui = formuleCosti.getCostiAnnui(CVPROD_EURO);

		valoreCalcolato = Ricavi/ CostiAnnui;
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
