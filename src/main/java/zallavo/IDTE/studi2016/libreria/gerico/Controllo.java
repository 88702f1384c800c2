/*
 * Describes a validation check: its error code, the fields checked and found faulty, the check
 * type, severity, record type and section name.
 */
package zallavo.IDTE.studi2016.libreria.gerico;

import java.util.List;

public interface Controllo {
	
	String getCodiceErrore();
	List<String> getCampiControllati();
	List<String[]> getCampiErrati();
	TipologieControlli getTipologiaControllo();
	TipologieGravita getGravitaErrore();
	TipologieRecord getTipoRecord();
	String getNomeQuadro();
	
	
	
}
