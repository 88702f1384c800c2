/*
 * Flags a position whose cost of sales for aggio or fixed-revenue goods exceeds the matching
 * revenues, by setting the inherited coerente field to 1, and to 0 otherwise. Its only formula,
 * formula1, is private, so it runs when the deprecated constructor invokes it by name through
 * reflection. The current constructor only delegates to IndiceNice. Both amounts are read from the
 * position table.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class KE004 extends IndiceNice implements IIndiceSenzaVentili 
{
	public static final String CODICE_INDICE = "KE004";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza D - Valore del costo del venduto, relativo a prodotti soggetti ad aggio o ricavo fisso, superiore al valore dei corrispondenti ricavi";

	public KE004(Calcolo mCalcolo, String mDescrizione,
			VentilatoreIndicatori mVentilatore, Map<String, String> mMappaMetaDati)
			throws Exception {
		super(mCalcolo, mDescrizione, mVentilatore, mMappaMetaDati);
	}
	
	@Deprecated
	public KE004(Calcolo mCalcolo, String mFormulaCO, String mDescrizione,
			Ventilatore mVentilatore, Map<String, String> mMappaMetaDati) 
	throws Exception
	{
		super(mCalcolo, mDescrizione, mVentilatore, mMappaMetaDati);

		// invoca per riflessione la formula indicata per nome
		Class classe = Class.forName(this.getClass().toString().substring(6));
		Method metodo = classe.getDeclaredMethod(mFormulaCO);
		metodo.invoke(this);
	}
	
	// formulazioni
	@Deprecated
	private void formula1() throws Exception
	{
		valoreCalcolato = 0;
		
		Hashtable posizione = calcolo.getPosizione();
		
		// Opening stock minus closing stock plus purchases. Unlike KE003, the goods value is not
		// subtracted: for example, 100 - 30 + 50 = 120.
		double valoreCvAggi =		CalcoliUtili.getDoubleValue("ESISTENZE_AGGI", posizione)
		- CalcoliUtili.getDoubleValue("RIMANENZE_AGGI", posizione)
		+ CalcoliUtili.getDoubleValue("ACQUISTI_AGGI", posizione);
		
		double valoreRicaviAggi = CalcoliUtili.getRicaviAggi(posizione) ;
		
		// Strictly greater: with a cost of 120, revenues of 110 give 1, while revenues of exactly
		// 120 give 0.
		if (valoreCvAggi > valoreRicaviAggi)
		{
			coerente=1;
		} else { coerente=0; }
	}
	
	// metodi
	
	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
