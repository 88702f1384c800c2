package zallavo.IDPC.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MappaturaTerritorialitaType", propOrder = {
    "studio"
})
public class MappaturaTerritorialitaType {

    @XmlElement(name = "Studio")
    protected List<StudioType> studio;

    /**
     * Gets the value of the studio property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the studio property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStudio().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StudioType }
     * 
     * 
     */
    public List<StudioType> getStudio() {
        if (studio == null) {
            studio = new ArrayList<>();
        }
        return this.studio;
    }

}
