/*
 * Defines a normality indicator with the fixed codes KN085 and KR085 and a default description
 * about cost per litre of petrol or diesel. All setup is passed to the parent constructor, and the
 * subclass then picks the reference threshold.
 */
package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class CostoBenzNE extends IndiceNormalitaNE
{
    double mRicavoNormalizzato;

    public final static String CODICE_INDICE = "KN085";
    public final static String CODICE_INDICE_RICALCOLO = "KR085";
    public final static String DESCRIZIONE_DEFAULT = "Costo per litro di benzina o gasolio consumato durante il periodo di imposta";

    public CostoBenzNE( Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
            double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati ) throws Exception
    {
        super( calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati );
        // Runs after super, so minimoSogliaVentile is the value the parent has set. The lower
        // ventile bound becomes the reference, whereas CostoCarbNE uses the upper one.
        this.sogliaRiferimento = minimoSogliaVentile;
    }

	
	public double getRicavoNormalizzato() {
		return mRicavoNormalizzato;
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
