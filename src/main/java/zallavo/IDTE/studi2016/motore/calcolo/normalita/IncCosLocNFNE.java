/*
 * Declares an index for non-finance-lease costs of movable goods that only supplies its code, its
 * default description and two read-only amounts. It defines no CA, CO or MR formulas of its own,
 * so every computation is inherited from IndiceNormalitaNE, and the class is marked with
 * IIndiceSenzaVentili.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class IncCosLocNFNE extends IndiceNormalitaNE implements IndiceNE, IIndiceSenzaVentili {
	public IncCosLocNFNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
		// Only the 2016-style constructor exists here; there is no deprecated Hashtable-based one.
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
	}

	@Deprecated
	double ricavoTeoricoCanoni;
	@Deprecated
	double ricavoTeoricoVal;

	/**
	 * @return {@link #ricavoTeoricoCanoni}
	 */
	public double getRicavoTeoricoCanoni() {
		return ricavoTeoricoCanoni;
	}

	/**
	 * @return {@link #ricavoTeoricoVal}
	 */
	public double getRicavoTeoricoVal() {
		return ricavoTeoricoVal;
	}


	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		// Returns CODICE_INDICE as the identifier; the description falls back to
		// DESCRIZIONE_DEFAULT.
		return CODICE_INDICE;
	}

	/**
	 * {@value}
	 */
	public static final String CODICE_INDICE = "KN015";

	/**
	 * {@value}
	 */
	public static final String CODICE_INDICE_RICALCOLO = "KR015";

	/**
	 * {@value}
	 */
	public static final String DESCRIZIONE_DEFAULT = "Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione non finanziaria rispetto al valore storico degli stessi";

}
