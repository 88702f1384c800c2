package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

// Textarea information
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "textareaType")
public class TextareaType extends FieldCellType {

}
