package zallavo.IDPC.v2.pdf.risorse.territorialita.res;

import zallavo.IDPC.binding.MappaturaTerritorialitaType;
import zallavo.IDPC.binding.StudioType;
import zallavo.IDPC.v1.pdf.risorse.PathBuilder;
import zallavo.IDPC.v1.pdf.risorse.xml.JaxbUnmarshal;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

/**
 * Legge dalle risorse il file .xml contenente la mappatura delle risorse di territorialita
 * appartenenti a uno studio.
 *
 */ 
public class MappaturaTerritorialitaReader {
	
	/**
	 * Punto unico di accesso alla risorsa esterna: se cambia il modo
	 * di lettura, basta modificare qua.
	 * 
	 * @param anno
	 * @param codiceStudio
	 */
	
	public BufferedReader getFile(String anno, String codiceStudio) throws IOException {
		BufferedReader out;
		StringBuilder path = new StringBuilder(".\\finanze\\IDPC\\risorse\\studi");
		path.append(anno);
		path.append("\\risorse\\dati\\");
		path.append(codiceStudio);
		path.append("\\");
		path.append(codiceStudio);
		path.append("_mappaturaterritorialita.xml");
		
		PathBuilder pathBuilder = new PathBuilder();
		String resourcePath= pathBuilder.buildPathMappaturaTerritorialita(codiceStudio, anno);
		
		//Legge da jar
		InputStream is = MappaturaTerritorialitaReader.class.getResourceAsStream(resourcePath);
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		out = br;

		return out;
	}

	private String JAXB_CONTEXT_XML = "zallavo.IDPC.binding";
	
	/**
	 * Legge XML java annotato per ricezione dati (mediante unmarshaller)
	 * 
	 * @param codiceStudio
	 * @param anno
	 * @return
	 * @throws JAXBException
	 * @throws IOException
	 */
	private JAXBElement<MappaturaTerritorialitaType> readXmlMappatura(String codiceStudio, String anno) throws JAXBException, IOException
	{
		PathBuilder pathBuilder = new PathBuilder();
		String path= pathBuilder.buildPathMappaturaTerritorialita(codiceStudio, anno);
		
		InputStream is = ReaderXML.class.getResourceAsStream(path);
		Object object = (new JaxbUnmarshal(path, JAXB_CONTEXT_XML).getUnmarshalledObject(is));
		
		JAXBElement<MappaturaTerritorialitaType> myMappaturaTerritorialitaType = (JAXBElement<MappaturaTerritorialitaType>) object;
		return myMappaturaTerritorialitaType;
	}
	
	/**
	 * Restituisce una sola stringa rappresentante  
	 * l'insieme attributo file, dei files di mappatura xml per i diversi tipi di 
	 * territorialita per quelle realizzate nello studio
	 * separati da virgola.
	 * 
	 * @param codiceStudio
	 * @param anno
	 * @return
	 * @throws JAXBException 
	 * @throws IOException 
	 * 
	 * 
	 */
	public String getNomiFileRiferimentoConcatenati(String codiceStudio, String anno) throws JAXBException, IOException
	{
		JAXBElement<MappaturaTerritorialitaType> myMappaturaTerritorialitaType =  readXmlMappatura(codiceStudio, anno);
		StudioType st = myMappaturaTerritorialitaType.getValue().getStudio().get(0);
		
		String file =  st.getFile();
		return file;
	}
	
	/**
	 * Restituisce una lista di stringhe rappresentante  
	 * i nomi dei files di mappatura xml per i diversi tipi di 
	 * territorialita per quelle realizzate nello studio e per il particolare tipo reddito,
	 * al netto di virgole 
	 * 
	 * @param codiceStudio
	 * @param tipoReddito
	 * @param anno
	 * @return 
	 * @throws JAXBException 
	 * @throws IOException 
	 */
	public Vector<String> getNomiFileRiferimento(String codiceStudio, String anno, String tipoReddito) throws JAXBException, IOException
	{
		JAXBElement<MappaturaTerritorialitaType> myMappaturaTerritorialitaType =  readXmlMappatura(codiceStudio, anno);
		
		StudioType myStudio = null;
		List<StudioType> allStudioType = myMappaturaTerritorialitaType.getValue().getStudio();
		
		
		if (allStudioType.size() != 1)
		{
			for (StudioType studioType : allStudioType) {
				if (studioType.getTipoReddito().equals(tipoReddito))
				{
					myStudio = studioType;
					break;
				}
			}
		}else
		{
			myStudio = myMappaturaTerritorialitaType.getValue().getStudio().get(0);	
		}
			String files =  myStudio.getFile();
			
			// Separa gli elementi in un vector di stringhe:
			Vector<String> fileUtilizzati = new Vector<String>();
			
			StringTokenizer st = new StringTokenizer(files,",");
			while (st.hasMoreTokens())
			{
				fileUtilizzati.addElement(st.nextToken().trim());
			}
			
			return fileUtilizzati;
	}
	
	/**
	 * Comunica con un boolean  
	 * l'esistanza del file di mappatura xml per i diversi tipi di 
	 * territorialita per quelle realizzate nello studio,
	 *  
	 * @param codiceStudio
	 * @param tipoReddito
	 * @param anno
	 * @return 
	 * @throws JAXBException 
	 * @throws IOException 
	 */
	public boolean isFilePresente(String codiceStudio, String anno, String tipoReddito) throws JAXBException, IOException
	{
		PathBuilder pathBuilder = new PathBuilder();
		String path= pathBuilder.buildPathMappaturaTerritorialita(codiceStudio, anno);
		InputStream is = ReaderXML.class.getResourceAsStream(path);
		
		if (is != null) return true;
		else return false;
	}
		
}
