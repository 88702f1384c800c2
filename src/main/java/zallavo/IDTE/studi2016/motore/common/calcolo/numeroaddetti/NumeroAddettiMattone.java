package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AmministratoriNonSoci;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AssociatiPartecipazione;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CoCoCoPrevImpresa;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CollaboratoriImpresaFamiliare;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.DipendentiCassaIntegrazione;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.FamiliariDiversi;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Soci;

import java.util.Hashtable;

/**
 * Numero addetti di un mattone del quadro A, dalle sezioni del personale:
 * dipendenti = giornate/312, collaboratori coordinati e amministratori non soci = numero (ponderato con i mesi),
 * familiari, associati e soci = percentuali di lavoro/100.
 */
public class NumeroAddettiMattone {
	protected Hashtable posizione;
	private MattoniPersonale mattone;
	private boolean alNettoCassaIntegrazione;

	public NumeroAddettiMattone(Hashtable posizione, MattoniPersonale mattone, boolean alNettoCassaIntegrazione) {
		this.posizione = posizione;
		this.mattone = mattone;
		this.alNettoCassaIntegrazione = alNettoCassaIntegrazione;
	}

	protected double valore(SezionePersonale sezione) throws Exception {
		return sezione.getValore(mattone, posizione);
	}

	/** Dipendenti: giornate retribuite/312 (al netto della cassa integrazione nei mattoni che la prevedono). */
	public double getDIP_N() throws Exception {
		return valore(alNettoCassaIntegrazione ? new DipendentiCassaIntegrazione() : new Dipendenti());
	}

	public double getDipendenti() throws Exception {
		return getDIP_N();
	}

	public double getTotaleGiornateRetribuiteNette() throws Exception {
		return getDIP_N() * 312;
	}

	protected double getCollaboratoriFamiliari() throws Exception {
		return valore(new CollaboratoriImpresaFamiliare());
	}

	/** Soci e collaboratori: max(soci - 1*pond, 0) + associati + collaboratori familiari + familiari diversi. */
	public double getSOCI_COL_N(double pond) throws Exception {
		return Math.max(valore(new Soci()) - pond, 0) + valore(new AssociatiPartecipazione()) + getCollaboratoriFamiliari()
				+ valore(new FamiliariDiversi());
	}

	/**
	 * Addetti: titolare (1*pond; per le societa' la quota dei soci tolta in SOCI_COL_N) + SOCI_COL_N + dipendenti
	 * + (collaboratori coordinati + amministratori non soci)*pond.
	 */
	public double getADD_N(double pond, boolean isCodFisc) throws Exception {
		double titolare = isCodFisc ? pond : Math.min(valore(new Soci()), pond);
		return titolare + getSOCI_COL_N(pond) + getDIP_N() + (valore(new CoCoCoPrevImpresa()) + valore(new AmministratoriNonSoci())) * pond;
	}

	public double getNUMADD(double pond, boolean isCodFisc) throws Exception {
		return getADD_N(pond, isCodFisc);
	}

	/** ADD_N senza gli amministratori non soci (come le varianti "_2" dei costi, al netto degli amministratori). */
	public double getADD_N_2(double pond, boolean isCodFisc) throws Exception {
		return getADD_N(pond, isCodFisc) - valore(new AmministratoriNonSoci()) * pond;
	}

	/** Addetti dei professionisti: fattore correttivo + dipendenti + collaboratori coordinati*pond; 0 diventa pond. */
	public double getADD_N_PROF(double fattoreCorrettivo, double pond) throws Exception {
		double addetti = fattoreCorrettivo + getDIP_N() + valore(new CoCoCoPrevImpresa()) * pond;
		return addetti == 0 ? pond : addetti;
	}
}
