package zallavo.IDTE.studi2016.modelSession;

import zallavo.IDPC.v1.pdf.datamodel.DatiStudioDaStampare;
import zallavo.IDPC.v1.pdf.svc.GestoreFornituraRecordsSvc;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2016.motore.crisi.modelEntity.CorrettiviSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

/**
 * Fornitura da elaborare e/o memorizzare, lavorata in un proprio thread: legge i record (stato 1), tratta
 * ogni posizione (stato 5), scrive il file esito nella directory della fornitura e finisce sempre
 * nello stato 2 (fine corretta) o 4 (fine con errori, con almeno un messaggio).
 * Gli osservatori sono avvisati dell'avanzamento (StatoElaborazione.getPercAvanzamento()).
 */
public class Fornitura extends Observable implements Runnable {

	private StatoElaborazione statoElab;
	private String fileFornitura;
	private boolean elabora;
	private boolean memorizza;
	private Thread thread;
	private Collection<String> messaggiErrore = new ArrayList<String>();
	private ElaboraRecord elaboraRecord;

	/**
	 * @param multitasking fornitura elaborata insieme ad altre (nessuna differenza nel trattamento)
	 */
	public Fornitura(StatoElaborazione statoElab, String fileFornitura, boolean elabora, boolean memorizza, boolean multitasking) {
		this.statoElab = statoElab;
		this.fileFornitura = fileFornitura;
		this.elabora = elabora;
		this.memorizza = memorizza;
	}

	/**
	 * Avvia il thread della fornitura (una volta sola).
	 */
	public synchronized void start() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public synchronized boolean isAlive() {
		return thread != null && thread.isAlive();
	}

	@Override
	public void run() {
		Vector<String> righeEsito = new Vector<String>();
		try {
			List<DatiStudioDaStampare> posizioni = new GestoreFornituraRecordsSvc(fileFornitura).getListaDatiRicavatiDaFornitura();
			ElaboraRecord elaborazione = new ElaboraRecord();
			PosizioneSet archivio = memorizza ? new PosizioneSet() : null;
			statoElab.setStato(5);
			for (int i = 0; i < posizioni.size(); i++) {
				ElaboraRecord.ConsuntivoStudio consuntivo = elaborazione.elabora(posizioni.get(i), elabora);
				if (memorizza) {
					archivio.memorizza(posizioni.get(i).getContenitoreRecordsInput());
					consuntivo.memorizzato = true;
				}
				righeEsito.add(consuntivo.toString());
				avanzamento(100.0 * (i + 1) / posizioni.size());
			}
			if (memorizza)
				archivio.salva();
			elaboraRecord = elaborazione;
		} catch (Throwable e) {
			messaggiErrore.add("Errore nel trattamento della fornitura " + fileFornitura + ": " + e);
		} finally {
			try {
				righeEsito.addAll(0, messaggiErrore);
				File esito = new File(new File(fileFornitura).getAbsoluteFile().getParentFile(), SystemPath.FILE_ESITO);
				CorrettiviSet.scriviTrace(righeEsito, esito.getPath(), false);
			} catch (Exception e) {
				messaggiErrore.add("Errore nella scrittura del file esito: " + e);
			}
			statoElab.setStato(messaggiErrore.isEmpty() ? 2 : 4);
		}
	}

	/**
	 * Avvisa gli osservatori del nuovo avanzamento; un loro errore non ferma l'elaborazione.
	 */
	private void avanzamento(double percentuale) {
		statoElab.setPercAvanzamento(percentuale);
		setChanged();
		try {
			notifyObservers();
		} catch (RuntimeException e) {
			// errore nella visualizzazione dell'avanzamento
		}
	}

	public Collection<String> getMessaggiErrore() {
		return messaggiErrore;
	}

	public ElaboraRecord getElaboraRecord() {
		return elaboraRecord;
	}
}
