package zallavo.IDTE.studi2016.modelEntity;

import java.io.File;
import java.io.IOException;

/**
 * Dati di sistema dell'installazione (directory e file di lavoro).
 */
public class SistemaSet {

	/**
	 * Crea le directory e i file (vuoti) che mancano.
	 * 
	 * @return false se una directory o un file non si possono creare
	 */
	public boolean controlloDatiSistema(String[] dirs, String[] files) {
		try {
			for (String dir : dirs) {
				File d = new File(dir);
				if (!d.isDirectory() && !d.mkdirs())
					return false;
			}
			for (String file : files) {
				File f = new File(file);
				if (!f.isFile() && !f.createNewFile())
					return false;
			}
		} catch (IOException e) {
			return false;
		}
		return true;
	}
}
