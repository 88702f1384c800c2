/*
 * Declares how to load the Ventile list for a study code, region code and impresa flag, with
 * failures reported as CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento;

import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

import java.util.List;

public interface CaricatoreVentili {
	public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa) throws CaricatoreRisorsaException;
	
}
