package zallavo.IDTE.studi2016.libreria.io;

import java.io.File;

/**
 * Utilita' sui file.
 */
public class MyFile {

	/**
	 * @return il nome del file senza l'estensione (dall'ultimo punto)
	 */
	public static String getNameLessExtension(File file) {
		String nome = file.getName();
		int punto = nome.lastIndexOf('.');
		return punto > 0 ? nome.substring(0, punto) : nome;
	}
}
