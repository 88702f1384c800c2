/*
 * Loads a study's model XML from the classpath and unmarshals it with JAXB into a ModelloType,
 * then hands out either the whole model or one of its sections, and also loads included grid and
 * model files. PathBuilder supplies the paths: the study file comes from the code and year, and an
 * include comes from the year's data root plus a relative url. Nothing is cached, so each public
 * call reads and unmarshals its resource again.
 */
package zallavo.IDPC.v1.pdf.risorse.xml;

import zallavo.IDPC.v1.pdf.risorse.PathBuilder;
import zallavo.IDTE.studi.libreria.xml.modello.v1.AttivitaType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ClustersType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormsType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndicatoriType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelsType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

public class ReaderXML {
    /**
     * JAXB context path naming the package of the generated model classes, passed to JaxbUnmarshal
     * together with every resource path.
     */
    private String JAXB_CONTEXT_XML = "zallavo.IDTE.studi.libreria.xml.modello.v1";

    
    private ModelloType readXmlStudio(String codiceStudio, String anno) throws JAXBException, IOException {
    	
    	String path = new PathBuilder().buildPath(codiceStudio,anno);
    	InputStream is = ReaderXML.class.getResourceAsStream(path);
    	Object object =  new JaxbUnmarshal(path,JAXB_CONTEXT_XML).getUnmarshalledObject(is);
		// The root must be a JAXBElement wrapping a ModelloType: any other root object fails at
		// this cast, and a wrong wrapped type fails when getValue's result is returned.
		JAXBElement<ModelloType> myModelloType = (JAXBElement<ModelloType>)object;
		
		return myModelloType.getValue();
    }

    public ModelloType getModelloType(String codiceStudio, String anno) throws JAXBException, IOException {
    	ModelloType myModelloType = readXmlStudio(codiceStudio, anno);
		return myModelloType;
    }
    /**
     * Each section getter unmarshals the whole study file again only to return one part of it.
     */
    public FormsType getForms(String codiceStudio, String anno) throws JAXBException, IOException {
    	ModelloType myModelloType = readXmlStudio(codiceStudio,anno);
		FormsType myForms =  myModelloType.getForms();
		return myForms;
    }
    public AttivitaType getCodiciAteco(String codiceStudio, String anno) throws JAXBException, IOException {
    	ModelloType myModelloType = readXmlStudio(codiceStudio,anno);
		AttivitaType attivita = myModelloType.getAttivita();
		return attivita;
    }
    public ClustersType getCluster(String codiceStudio, String anno) throws JAXBException, IOException {
    	ModelloType myModelloType = readXmlStudio(codiceStudio,anno);
		ClustersType clustersType = myModelloType.getClusters();
		return clustersType;
    }
    public List<IndicatoriType> getIndicatori(String codiceStudio, String anno) throws JAXBException, IOException {
    	ModelloType myModelloType = readXmlStudio(codiceStudio,anno);
		List<IndicatoriType> indicatoriType =  myModelloType.getIndicatori();
		return indicatoriType;
    }
    
    /**
     * The same unchecked-cast rule as readXmlStudio applies here: the included file's root must
     * wrap a GridType.
     */
    public GridType getGridFromInclude(String url, String annoModello){
    	JAXBElement<GridType> gridElement = (JAXBElement<GridType>)getObjectFromInclude(url,annoModello);

    	return gridElement.getValue();
    }
    
    public List<ModelType> getListModelTypeFromInclude(String url, String annoModello){
    	JAXBElement<ModelsType> myModelsFromInclude = (JAXBElement<ModelsType>)getObjectFromInclude(url, annoModello);
    	ModelsType mt = myModelsFromInclude.getValue();
    	return mt.getModel();
    }

    private Object getObjectFromInclude(String url, String annoModello){
    	Object object = null;
    	// Drops a single leading "../" so the url resolves against the year's data root:
    	// "../comuni/g.xml" with year "2014" becomes
    	// /zallavo/IDTE/studi2014/risorse/dati/comuni/g.xml, while "../../x" still keeps one
    	// "../".
    	if(url.startsWith("../")){
    		url = url.substring(3);
    	}
    	
    	StringBuilder fileXml= new StringBuilder(new PathBuilder().buildRootPath(annoModello));
    	fileXml.append(url);
    	
    	
    	InputStream is = ReaderXML.class.getResourceAsStream(fileXml.toString());
    	// Logs the relative url when no resource exists at the built path; the stream is then
    	// passed on unchanged.
    	if(is==null){
    		System.out.println(new StringBuilder("getGridFromInclude : url").append(url).toString());
    	}
    	object =  new JaxbUnmarshal(fileXml.toString(),JAXB_CONTEXT_XML).getUnmarshalledObject(is);
    	
    	return object;
    }
    
}
