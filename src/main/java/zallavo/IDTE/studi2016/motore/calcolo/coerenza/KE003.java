/*
 * Flags a negative cost of sales for goods subject to aggio or fixed revenue by setting the
 * inherited coerente field to 1, and to 0 otherwise. The deprecated constructor runs formula1 or
 * another formula chosen by name through reflection. formula1 derives the value from four position
 * fields, while formulaCO2016_01 takes it ready-made from the calculation's aggi object. There is
 * no applicability check, so every position is evaluated.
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

public class KE003 extends IndiceNice implements IIndiceSenzaVentili
{
	public static final String CODICE_INDICE = "KE003";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza C - Valore negativo del costo del venduto, relativo a prodotti soggetti ad aggio o ricavo fisso";

	public KE003(Calcolo mCalcolo, String mDescrizione,
			VentilatoreIndicatori mVentilatore, Map<String, String> mMappaMetaDati)
			throws Exception  {
		super(mCalcolo, mDescrizione, mVentilatore, mMappaMetaDati);
	}

	@Deprecated
	public KE003(Calcolo mCalcolo, String mFormulaCO, String mDescrizione,
			Ventilatore mVentilatore, Map<String, String> mMappaMetaDati)
			throws Exception {
		super(mCalcolo, mDescrizione, mVentilatore, mMappaMetaDati);

		// invoca per riflessione la formula indicata per nome
		Class classe = Class.forName(this.getClass().toString().substring(6));
		Method metodo = classe.getDeclaredMethod(mFormulaCO);
		metodo.invoke(this);
	}

	// formulazioni
	@Deprecated
	private void formula1() throws Exception {
		valoreCalcolato = 0;

		Hashtable posizione = calcolo.getPosizione();

		// Opening stock plus purchases, minus closing stock, minus the goods value: for example,
		// 10 + 5 - 8 - 9 = -2, which is negative, so coerente becomes 1.
		double valoreCondizione = CalcoliUtili.getDoubleValue("ESISTENZE_AGGI", posizione)
				+ CalcoliUtili.getDoubleValue("ACQUISTI_AGGI", posizione)
				- CalcoliUtili.getDoubleValue("RIMANENZE_AGGI", posizione)
				- CalcoliUtili.getDoubleValue("BENI_AGGIO_RIC_FISSO", posizione);

		// Strictly below zero: a result of exactly 0 is coherent.
		if (valoreCondizione<0) {
			coerente=1;
		} else { coerente=0; }
	}

	/**
	 * Touches only valoreCalcolato, not coerente.
	 */
	public void formulaCA2016_01() throws Exception {
		valoreCalcolato = 0;
	}


	public void formulaCO2016_01() throws Exception {

			// Unlike formula1, valoreCalcolato is not reset here, and the value comes precomputed
			// from calcolo.getAggi() instead of the position fields.
			double valoreCondizione = calcolo.getAggi().getCV_AGGI();
			if (valoreCondizione<0) { coerente=1; } else { coerente=0; }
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
