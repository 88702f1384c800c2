package zallavo.IDTE.studi2016.motore.crisi.common;

/**
 * Costanti dei correttivi crisi.
 */
public class GericoCrisiConstants {

	/** directory delle risorse crisi (percorso letterale: SystemPath.GERICO_DATI vale null prima di new SystemPath()) */
	public static final String DIR_CRISI = "/finanze/IDTE/studi2016/risorse/dati/crisi/";
}
