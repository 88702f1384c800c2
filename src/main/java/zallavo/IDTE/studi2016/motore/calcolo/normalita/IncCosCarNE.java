package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class IncCosCarNE extends IndiceNormalitaNE
{
	public static final String CODICE_INDICE = "KN018";
	public static final String CODICE_INDICE_RICALCOLO = "KR018";
	public static final String DESCRIZIONE_DEFAULT = "Incidenza del costo per lubrificanti e carburanti al netto dei costi di subvezione";


	/**
	 * Costi di subvezione
	 */
	double mCostiSubvezione;

	/**
	 * Costo per carburanti e lubrificanti
	 */
	double mCostoCarb;
	
	
	double mRicavoNormalizzato;
	

    /** Variabile NEW_CARB */
	double mNEW_CARB;
	

	public IncCosCarNE(Calcolo calcolo, String nomeClasseIndice,
			String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori,
				coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
	
		// Per come è concepito il costruttore di default, lo spostamento da
		// una parte all'altra della Soglia di normalità è nella responsabilità
		// del costruttore, ho la condizione di normalità che si mantiene 
		// sempre verso la stessa parte
		sogliaRiferimento = minimoSogliaVentile;
	}
	/**
	 *  CostiSubvezione
	 * @return
	 */
	public double getCostiSubvezione() {
		return mCostiSubvezione;
	}
	/**
	 *  Costo per carburanti e lubrificanti
	 * @return
	 */
	public double getCostoCarb() {
		return mCostoCarb;
	}

	public double getRicavoNormalizzato() {
		return mRicavoNormalizzato;
	}
	
	/**
	 *  NEW_CARB
	 * @return
	 */
	public double getNEW_CARB() {
		return mNEW_CARB;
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
