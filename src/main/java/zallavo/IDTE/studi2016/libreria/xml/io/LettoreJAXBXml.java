package zallavo.IDTE.studi2016.libreria.xml.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * Legge un documento XML dal classpath con JAXB.
 */
public class LettoreJAXBXml {

	/**
	 * @param contesto package JAXB (con ObjectFactory)
	 * @param risorsa percorso della risorsa nel classpath
	 * @param classe tipo dell'elemento radice
	 * @throws FileNotFoundException se la risorsa non c'e'
	 */
	public <T> JAXBElement<T> unmarshRootElement(String contesto, String risorsa, Class<T> classe) throws JAXBException, IOException {
		try (InputStream is = LettoreJAXBXml.class.getResourceAsStream(risorsa)) {
			if (is == null)
				throw new FileNotFoundException(risorsa);
			return JAXBContext.newInstance(contesto).createUnmarshaller().unmarshal(new StreamSource(is), classe);
		}
	}
}
