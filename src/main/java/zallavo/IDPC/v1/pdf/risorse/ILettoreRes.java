package zallavo.IDPC.v1.pdf.risorse;

import java.io.BufferedReader;

/**
 * Lettore dei file di risorsa di un anno (e di uno studio).
 */
public interface ILettoreRes {

	BufferedReader getFile(String fileName, String anno);

	/**
	 * Same lookup, narrowed to the files of one study code.
	 */
	BufferedReader getFile(String fileName, String anno, String codiceStudio);
}
