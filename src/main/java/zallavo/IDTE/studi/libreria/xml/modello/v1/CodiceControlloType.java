package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for codiceControlloType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="codiceControlloType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="C2"/>
 *     &lt;enumeration value="C2QM"/>
 *     &lt;enumeration value="CCR"/>
 *     &lt;enumeration value="CE"/>
 *     &lt;enumeration value="CEB"/>
 *     &lt;enumeration value="CEQMO"/>
 *     &lt;enumeration value="CF"/>
 *     &lt;enumeration value="CFF"/>
 *     &lt;enumeration value="CNEB"/>
 *     &lt;enumeration value="CNQMA"/>
 *     &lt;enumeration value="CP"/>
 *     &lt;enumeration value="CP2"/>
 *     &lt;enumeration value="CPCS"/>
 *     &lt;enumeration value="CPP"/>
 *     &lt;enumeration value="CR"/>
 *     &lt;enumeration value="CRP"/>
 *     &lt;enumeration value="CT"/>
 *     &lt;enumeration value="CT2"/>
 *     &lt;enumeration value="CTCC"/>
 *     &lt;enumeration value="CTQM"/>
 *     &lt;enumeration value="CU"/>
 *     &lt;enumeration value="CUI"/>
 *     &lt;enumeration value="W2"/>
 *     &lt;enumeration value="WCV"/>
 *     &lt;enumeration value="WE"/>
 *     &lt;enumeration value="WEQMO"/>
 *     &lt;enumeration value="WIVA"/>
 *     &lt;enumeration value="WMD"/>
 *     &lt;enumeration value="WP"/>
 *     &lt;enumeration value="WT"/>
 *     &lt;enumeration value="WTCC"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "codiceControlloType")
@XmlEnum
public enum CodiceControlloType {

    @XmlEnumValue("C2")
    C_2("C2"),

    @XmlEnumValue("C2QM")
    C_2_QM("C2QM"),

    CCR("CCR"),

    CE("CE"),

    CEB("CEB"),

    CEQMO("CEQMO"),

    CF("CF"),

    CFF("CFF"),

    CNEB("CNEB"),

    CNQMA("CNQMA"),

    CP("CP"),

    @XmlEnumValue("CP2")
    CP_2("CP2"),

    CPCS("CPCS"),

    CPP("CPP"),

    CR("CR"),

    CRP("CRP"),

    CT("CT"),

    @XmlEnumValue("CT2")
    CT_2("CT2"),

    CTCC("CTCC"),

    CTQM("CTQM"),

    CU("CU"),

    CUI("CUI"),

    @XmlEnumValue("W2")
    W_2("W2"),

    WCV("WCV"),

    WE("WE"),

    WEQMO("WEQMO"),

    WIVA("WIVA"),

    WMD("WMD"),

    WP("WP"),

    WT("WT"),

    WTCC("WTCC");
    private final String value;

    CodiceControlloType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static CodiceControlloType fromValue(String v) {
        for (CodiceControlloType c : CodiceControlloType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
