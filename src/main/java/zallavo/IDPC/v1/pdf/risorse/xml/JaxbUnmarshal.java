package zallavo.IDPC.v1.pdf.risorse.xml;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Legge con JAXB una risorsa XML del classpath. Gli errori (risorsa assente, XML non valido) sono eccezioni non controllate
 * con il percorso della risorsa.
 */
public class JaxbUnmarshal {

	/** un contesto JAXB per package: costruirlo e' lento */
	private static final Map<String, JAXBContext> CONTESTI = new HashMap<String, JAXBContext>();

	private String percorsoRisorsa;
	private String contextPath;

	/**
	 * @param percorsoRisorsa percorso della risorsa (solo per i messaggi)
	 * @param contextPath package delle classi JAXB
	 */
	public JaxbUnmarshal(String percorsoRisorsa, String contextPath) {
		this.percorsoRisorsa = percorsoRisorsa;
		this.contextPath = contextPath;
	}

	/**
	 * @return l'oggetto letto (per gli elementi radice dichiarati nell'ObjectFactory, un JAXBElement)
	 */
	public Object getUnmarshalledObject(InputStream is) {
		if (is == null)
			throw new IllegalArgumentException("Risorsa non trovata: " + percorsoRisorsa);
		try {
			JAXBContext contesto;
			synchronized (CONTESTI) {
				contesto = CONTESTI.get(contextPath);
				if (contesto == null) {
					contesto = JAXBContext.newInstance(contextPath);
					CONTESTI.put(contextPath, contesto);
				}
			}
			return contesto.createUnmarshaller().unmarshal(is);
		} catch (JAXBException e) {
			throw new IllegalStateException("Errore nella lettura di " + percorsoRisorsa, e);
		} finally {
			try {
				is.close();
			} catch (java.io.IOException e) {
				// niente da fare
			}
		}
	}
}
