package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione;

/**
 * Studio con ponderazione per giornate di apertura.
 */
public interface IStudioConPonderazioneGiorni {
	IPonderazione getPonderazioneGiorni() throws Exception;
}
