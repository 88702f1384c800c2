package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Soci piu' associati in partecipazione del mattone (somma delle due sezioni; composizione non nel codice).
 */
public class SociOAssociati implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		return new Soci().getValore(mattone, posizione) + new AssociatiPartecipazione().getValore(mattone, posizione);
	}

}
