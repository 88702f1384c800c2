package zallavo.IDPC.v3.pdf.datamodel;

/**
 * enumerazione delle tipologie di record possibili, ciascuna
 * identificata dal carattere di controllo con cui inizia il record.
 *
 */
public enum TipologiaRecord {
    RECORD_TESTA_A("A"),
    RECORD_TESTA_0("0"),
    RECORD_S("S"),
    RECORD_T("T"),
    RECORD_X("X"),
    RECORD_CODA("9");

    private String charControllo;

    private TipologiaRecord(String carattereControllo) {
        this.charControllo = carattereControllo;
    }

    public String getCharControllo() {
        return charControllo;
    }
}
