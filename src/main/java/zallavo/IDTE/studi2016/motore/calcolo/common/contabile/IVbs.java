package zallavo.IDTE.studi2016.motore.calcolo.common.contabile;

/**
 * Valore dei beni strumentali (modello 2016).
 */
public interface IVbs {
	double getVBS_EURO() throws Exception;
	double getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria() throws Exception;
}
