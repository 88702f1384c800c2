/*
 * JAXB registry for the binding package: it creates empty MappaturaTerritorialitaType and
 * StudioType objects and wraps a MappaturaTerritorialitaType as the root element
 * MappaturaTerritorialita, which has no namespace.
 */
package zallavo.IDPC.binding;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _MappaturaTerritorialita_QNAME = new QName("", "MappaturaTerritorialita");

    public ObjectFactory() {
    }

    public MappaturaTerritorialitaType createMappaturaTerritorialitaType() {
        return new MappaturaTerritorialitaType();
    }

    
    public StudioType createStudioType() {
        return new StudioType();
    }

    
    @XmlElementDecl(namespace = "", name = "MappaturaTerritorialita")
    public JAXBElement<MappaturaTerritorialitaType> createMappaturaTerritorialita(MappaturaTerritorialitaType value) {
        // The null scope makes JAXBElement treat the element as global, so it can be marshalled as
        // the document root.
        return new JAXBElement<>(_MappaturaTerritorialita_QNAME, MappaturaTerritorialitaType.class, null, value);
    }

}
