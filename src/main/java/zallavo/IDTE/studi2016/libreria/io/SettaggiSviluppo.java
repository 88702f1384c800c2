package zallavo.IDTE.studi2016.libreria.io;

import java.io.InputStream;
import java.util.Properties;

/**
 * Settaggi di sviluppo letti dal file SystemPath.FILE_SETTAGGI_SVILUPPO (classpath):
 * una riga chiave=valore per settaggio (chiavi in GericoConstants, es. "vc").
 */
public class SettaggiSviluppo {

	/**
	 * @return true se il settaggio vale 1 o true; false se assente o se il file manca
	 */
	public static boolean getEsito(String chiave) {
		Properties settaggi = new Properties();
		if (SystemPath.FILE_SETTAGGI_SVILUPPO != null) {
			try (InputStream is = SettaggiSviluppo.class.getResourceAsStream(SystemPath.FILE_SETTAGGI_SVILUPPO)) {
				if (is != null)
					settaggi.load(is);
			} catch (Exception e) {
				// file illeggibile: settaggi spenti
			}
		}
		String valore = settaggi.getProperty(chiave, "").trim();
		return valore.equals("1") || valore.equalsIgnoreCase("true");
	}
}
