/**
 * Binds every JAXB class of this package to the model schema namespace, with qualified element
 * names.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package zallavo.IDTE.studi.libreria.xml.modello.v1;
