/*
 * Template for starting an application. Subclasses supply seven steps, and the final avvia runs
 * them in a fixed order: argument checks, name, initialization, resource check, resource loading,
 * filter loading, then start-up. A failure skips the remaining steps. Argument errors print their
 * outcome message, resource or filter loading errors print a generic prefix with the message, and
 * unchecked exceptions propagate to the caller.
 */
package zallavo.IDTE.studi2016.avvio;

import zallavo.IDTE.studi2016.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2016.libreria.risorse.CaricaRisorseException;

/**
 * Schema dell'avvio di un'applicazione: {@link #avvia(String[])} esegue i passi nell'ordine in cui sono dichiarati.
 */
public abstract class MainTemplate {

	public abstract void controllaArgs(String[] args) throws IllegalArgomentiAvvioException;

	public abstract void initNomeApplicazione(String[] args);

	public abstract void initApplicazione(String[] args);

	public abstract void verificaRisorseBase(String[] args);

	public abstract void loadRisorseBase(String[] args) throws CaricaRisorseException;

	public abstract void caricaFiltri(String[] args) throws CaricamentoFiltriException;

	public abstract void avviaApplicazione(String[] args);

	/**
	 * Avvia l'applicazione; un errore di avvio viene mostrato con il suo messaggio.
	 */
	public final void avvia(String[] args) {
		try {
			controllaArgs(args);
			initNomeApplicazione(args);
			initApplicazione(args);
			verificaRisorseBase(args);
			loadRisorseBase(args);
			caricaFiltri(args);
			avviaApplicazione(args);
		} catch (IllegalArgomentiAvvioException e) {
			System.out.println(e.getEsitoControlliAvvio().getMessaggio());
		} catch (CaricaRisorseException | CaricamentoFiltriException e) {
			System.out.println("Errore nell'avvio dell'applicazione: " + e.getMessage());
		}
	}
}
