package zallavo.IDTE.studi2016.jalbelix.matrici.caricamento;

import zallavo.IDTE.studi2016.jalbelix.Motore;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

/**
 * Carica nel Motore le matrici di analisi discriminante e di regressione di uno studio.
 */
public interface CaricatoreMatrici {
	public void caricaMatrici(Motore motore, String codiceStudio, String codiceRegione) throws CaricatoreRisorsaException;
}
