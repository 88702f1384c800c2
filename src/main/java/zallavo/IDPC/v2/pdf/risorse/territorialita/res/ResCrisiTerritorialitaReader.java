package zallavo.IDPC.v2.pdf.risorse.territorialita.res;

import zallavo.IDPC.v1.pdf.risorse.PathBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Legge dalle risorse il file dei correttivi di crisi per studi che hanno 
 * realizzato le tabelle territorialita
 * 
 */ 
public class ResCrisiTerritorialitaReader {
	
	/**
	 * Punto unico di accesso alla risorsa esterna: se cambia il modo
	 * di lettura, basta modificare qua.
	 * Il nome e' del tipo correttivocrisi3territorialita_GXXXX_AIYYYY.txt,
	 * con YYYY = anno modello - 1.
	 * 
	 * @param annoModello
	 */
	public BufferedReader getFile(String annoModello) throws IOException {
		BufferedReader out;
		StringBuilder path = new StringBuilder("correttivocrisi3territorialita");
		path.append("_G");
		path.append(annoModello);
		path.append("_AI");path.append(Integer.toString(Integer.parseInt(annoModello)-1));
		path.append(".txt");
		String resourcePath= path.toString();


		//Legge da jar
		InputStream is = ResCrisiTerritorialitaReader.class.getResourceAsStream(resourcePath);
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		out = br;

		return out;
	}

	/**
	 * Restituisce il file dei correttivi di crisi non aggregato
	 * del singolo studio per l'anno modello indicato.
	 * @param annoModello
	 * @param codiceStudio
	 * @return
	 * @throws IOException 
	 */
	public BufferedReader getFileRicostruito(String annoModello, String codiceStudio) throws IOException
	{
		
		PathBuilder pathBuilder = new PathBuilder();
		String path= pathBuilder.buildPathFileCorrettivoCrisi3NonAggregato(codiceStudio, annoModello);

		InputStream is = ResCrisiTerritorialitaReader.class.getResourceAsStream(path);
		
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader out = new BufferedReader(isr);

		return out;
	}

}
