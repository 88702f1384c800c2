package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale;

public enum MattoniPersonale {

    /**
     * Valore non valorizzato
     */
    NON_VALORIZZATO(""),

    MATTONE_A05("A05"),

    MATTONE_A10("A10"),

    MATTONE_A11("A11"),

    MATTONE_A12("A12"),

    MATTONE_A13("A13"),

    MATTONE_A14("A14"),

    MATTONE_A15("A15"),

    MATTONE_A16("A16"),

    MATTONE_A17("A17"),

    MATTONE_A19("A19"),

    MATTONE_A20("A20"),

    QUADRO_A_VG41U("VG41U"),

    QUADRO_A_VG46U("VG46U"),

    QUADRO_A_VG53U("VG53U"),

    QUADRO_A_VG69U("VG69U"),

    QUADRO_A_VG77U("VG77U"),

    QUADRO_A_VG79U("VG79U"),

    QUADRO_A_VG82U("VG82U"),

    QUADRO_A_VG87U("VG87U"),

    QUADRO_A_VG91U("VG91U"),

    QUADRO_A_VG93U("VG93U"),

    QUADRO_A_VG94U("VG94U");

    /**
     * Rappresenta la codifica del mattone del personale
     */
    String codifica;

    /**
     * Costruttore privato per i valori ENUM
     */
    private MattoniPersonale(String codifica) {
        this.codifica = codifica;
    }

    /**
     * Torna la codifica del componente del personale
     */
    public String getCodifica() {
        return codifica;
    }
}
