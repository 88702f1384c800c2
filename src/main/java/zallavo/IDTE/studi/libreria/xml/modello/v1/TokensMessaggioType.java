/*
 * Groups repeated tokenMessaggio child elements into one list of TokenMessaggioType, in document
 * order.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

//Messages token
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tokensMessaggioType", propOrder = { "tokenMessaggio" })
public class TokensMessaggioType {
    @XmlElement(required = true)
    protected List<TokenMessaggioType> tokenMessaggio;

    // Creates the list on first access and hands back the same live list each time; an empty list
    // writes no children.
    public List<TokenMessaggioType> getTokenMessaggio() {
        if (tokenMessaggio == null) {
            tokenMessaggio = new ArrayList<TokenMessaggioType>();
        }
        return this.tokenMessaggio;
    }

}
