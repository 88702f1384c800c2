package zallavo.IDPC.v2.pdf.risorse.territorialita.res;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Legge dalle risorse il file ascii descter20xx.txt
 * 
 */ 
public class DescterReader {

	/**
	 * Punto unico di accesso alla risorsa esterna: se cambia il modo
	 * di lettura, basta modificare qua.
	 * 
	 * @param anno
	 */
	public BufferedReader getFile(String anno) throws IOException {
		BufferedReader out;
		StringBuilder path = new StringBuilder("descter");
		path.append(anno);
		path.append(".txt");
		String resourcePath= path.toString();


		//Legge da jar
		InputStream is = DescterReader.class.getResourceAsStream(resourcePath);
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		out = br;

		return out;
	}
}
