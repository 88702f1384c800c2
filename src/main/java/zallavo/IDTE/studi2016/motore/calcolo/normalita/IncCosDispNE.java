package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class IncCosDispNE extends IndiceNormalitaNE
{
	public static final String CODICE_INDICE = "KN004";
	public static final String CODICE_INDICE_RICALCOLO = "KR004";
	public static final String DESCRIZIONE_DEFAULT = "Incidenza dei costi di disponibilita' dei beni strumentali mobili rispetto al valore storico degli stessi";

	public IncCosDispNE(Calcolo calcolo, String nomeClasseIndice,
			String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {

		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori,
				coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);

		// Per come è concepito il costruttore di default, lo spostamento da
		// una parte all'altra della Soglia di normalità è nella responsabilità
		// del costruttore, ho la condizione di normalità che si mantiene
		// sempre verso la stessa parte
		sogliaRiferimento = massimoSogliaVentile;
		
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
