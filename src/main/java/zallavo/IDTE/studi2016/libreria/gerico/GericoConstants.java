/*
 * Collects the shared vocabulary of the sector-studies library as interface constants:
 * declaration-model labels, record and area markers, six-character field and calculation codes
 * with their one- and two-letter prefixes and one-letter suffixes, token separators, package and
 * file-name fragments, error codes and user messages. Most values are compile-time constants, so
 * the compiler copies them into each class that reads them. The others run code when the interface
 * is first initialized: the apprentice map, the array, LINE_SEPARATOR and the REC_A_* values read
 * through ApplicationContext.getProprieta. A failure in any of those calls leaves the interface
 * unusable for the rest of the run.
 */
package zallavo.IDTE.studi2016.libreria.gerico;

import zallavo.IDTE.studi2016.libreria.common.ApplicationContext;

import java.util.Map;

/**
 * Interfaccia in cui sono definite tutte le costanti utilizzate da Gerico.
 */
public interface GericoConstants {

    /**
     * Holds ten labels: three each (quadri RE, RF, RG) for Persone fisiche, Società di persone and
     * Enti non commerciali, and a single one for Società di capitali. The accented letter is a
     * Unicode escape, which the compiler translates before parsing, so the text does not depend on
     * the source file encoding. An array is not a compile-time constant, so it is created when the
     * interface is initialized.
     */
    public static final String[] MODELLI_DICHIARAZIONE = {"UNICO - Persone fisiche - Quadro RE",
        "UNICO - Persone fisiche - Quadro RF",
        "UNICO - Persone fisiche - Quadro RG",
        "UNICO - Societ\u00e0 di persone - Quadro RE",
        "UNICO - Societ\u00e0 di persone - Quadro RF",
        "UNICO - Societ\u00e0 di persone - Quadro RG",
        "UNICO - Societ\u00e0 di capitali",
        "UNICO - Enti non commerciali - Quadro RE",
        "UNICO - Enti non commerciali - Quadro RF",
        "UNICO - Enti non commerciali - Quadro RG"};

    /**
     * Both bounds are compile-time constants copied into every class that reads them, so changing
     * the year range also means recompiling those classes.
     */
    public static final int ANNO_MIN = 2015;
    public static final int ANNO_MAX = 2016;

    /**
     * "S" also appears in INTESTAZIONE_SEZIONE_CODA, "[S*Coda]", where it is followed by the field
     * separator "*". NUMERO_QUADRI is the only marker in this group longer than one character.
     */
    public static final String RECORD_POSIZIONALE_S = "S";
    public static final String RECORD_NON_POSIZIONALE_T = "T";
    public static final String AREA_FISSA = "F";
    public static final String AREA_MULTIPLA = "M";
    public static final String NUMERO_QUADRI = "NQ";
    public static final String QUADRO_MULTIPLO = "B";
    /**
     * These hold "0", "1" and "2", the same texts as FLAG_INDICATORE_NON_MODIFICATO, NON_APPLICATO
     * and MODIFICATO below, but in a different order of meaning. Here "2" is the indeterminate
     * flag, while below it is "1" that is described as the indeterminazione flag. The stored text
     * alone therefore does not tell which set a value belongs to.
     */
    public static final String FLAG_ZERO = "0";
    public static final String FLAG_UNO = "1";
    public static final String FLAG_DUE_INDETER = "2";

    /**
     * "Maggior" is the leading part of every other Maggior* value in this group, such as
     * "MaggiorKWH" or "MaggiorVBSRicalc". A prefix test on it would match all ten of them, and
     * "MaggiorGiornate" likewise begins both longer Giornate codes.
     */
    public static final String CODICE_INCREMENTO_COD_CAMPO = "Maggior";
    public static final String CODICE_INCREMENTO_CUM_KWH = "MaggiorKWH";
    public static final String CODICE_INCREMENTO_TEMPO = "MaggiorTempo";
    /**
     * Each *_RIC code is its base code with "Ricalc" appended. For example, "MaggiorTempo" +
     * "Ricalc" gives "MaggiorTempoRicalc", and the same holds for the Giornate,
     * GiornateLavorateAnno and VBS pairs.
     */
    public static final String CODICE_INCREMENTO_TEMPO_RIC = "MaggiorTempoRicalc";
    public static final String CODICE_INCREMENTO_TOT_GG = "MaggiorGiornate";
    public static final String CODICE_INCREMENTO_TOT_GG_RIC = "MaggiorGiornateRicalc";
    public static final String CODICE_INCREMENTO_QCD_DAYS_N = "MaggiorGiornateLavorateAnno";
    public static final String CODICE_INCREMENTO_QCD_DAYS_N_RIC = "MaggiorGiornateLavorateAnnoRicalc";
    public static final String CODICE_INCREMENTO_VBS = "MaggiorVBS";
    public static final String CODICE_INCREMENTO_VBS_RIC = "MaggiorVBSRicalc";
    public static final String CODICE_NEW_CARB = "NEW_CARB";
    public static final String CODICE_MAGG_KM = "MAGG_KM";
    /**
     * These two codes have the same six-character shape as the field codes, matching
     * LUNGHEZZA_CODICE_CAMPO, and differ only in their last digit.
     */
    public static final String CODICE_RIDUZIONE_1 = "X99901";
    public static final String CODICE_RIDUZIONE_2 = "X99902";

    /**
     * "K" is the first character of every value from CODE_CALCOLABILE through CODE_FC_NEW, and
     * each of those values is six characters long. The three entries that follow, from
     * CODICE_INDICE_RICALCOLA_INCREMENTO_REG to CODICE_INDICE_COSTO_BENZ_NE, follow neither rule.
     */
    public static final String PREFISSO_AREA_CALCOLO = "K";
    public static final String CODE_CALCOLABILE = "KFCALC";
    public static final String CODE_NON_CONGRUITA = "KFCONG";
    public static final String CODE_CONGIUNTURALE = "KFCORR";
    /**
     * The revenue codes come in estimated/minimum pairs that share their first four characters and
     * end in "ST" or "MI". For example, "KGRIST" pairs with "KGRIMI", and the KS, KN and KR pairs
     * are built the same way.
     */
    public static final String CODE_RICAVO_STIMATO_CONG = "KGRIST";
    public static final String CODE_RICAVO_MINIMO_CONG = "KGRIMI";
    public static final String CODE_RICAVO_STIMATO_SIMULATO = "KSRIST";
    public static final String CODE_RICAVO_MINIMO_SIMULATO = "KSRIMI";
    /**
     * The normality and recalculation pairs begin with the same two letters as PREFISSO_NORMALITA
     * ("KN") and PREFISSO_RICALCOLO ("KR") declared further down.
     */
    public static final String CODE_RICAVO_STIMATO_NORMALITA = "KNRIST";
    public static final String CODE_RICAVO_MINIMO_NORMALITA = "KNRIMI";
    public static final String CODE_RICAVO_STIMATO_RICALC = "KRRIST";
    public static final String CODE_RICAVO_MINIMO_RICALC = "KRRIMI";
    /**
     * All three VAT codes share "KI". The due-tax pair reuses the "RIST"/"RIMI" endings of the
     * revenue pairs.
     */
    public static final String CODE_ALIQUOTA_MEDIA = "KIALME";
    public static final String CODE_IVA_DOVUTA_STIMATO = "KIRIST";
    public static final String CODE_IVA_DOVUTA_MINIMO = "KIRIMI";
    /**
     * Normality and recalculation codes pair up by their last four characters: "KNMACV" and
     * "KRMACV" differ only in "KN" versus "KR", as do the NUCV, CARB and NADD pairs. The two FC
     * codes at the end both start with "KN" and have no "KR" partner.
     */
    public static final String CODICE_INCREMENTO_MAGAZZINO = "KNMACV";
    public static final String CODE_MAGGIOR_CV_RICALCOLO = "KRMACV";
    public static final String CODICE_NUOVO_INCREMENTO_MAGAZZINO = "KNNUCV";
    public static final String CODE_NUOVO_CV_RICALCOLO = "KRNUCV";
    public static final String CODICE_MAGGIOR_CARBURANTE = "KNCARB";
    public static final String CODE_MAGGIOR_CARBURANTE_RICALCOLO = "KRCARB";
    public static final String CODICE_NUMERO_ADDETTI_NE = "KNNADD";
    public static final String CODE_NUMERO_ADDETTI_NE_RICALCOLO = "KRNADD";
    public static final String CODE_FC_DICH = "KNFCDI";
    public static final String CODE_FC_NEW = "KNFCNO";
    /**
     * The first of these holds its own constant name as its value, and the other two are
     * mixed-case names rather than six-character K codes.
     */
    public static final String CODICE_INDICE_RICALCOLA_INCREMENTO_REG = "CODICE_INDICE_RICALCOLA_INCREMENTO_REG";
    public static final String CODICE_INDICE_COSTO_CARB_NE = "CostoCarbNE";
    public static final String CODICE_INDICE_COSTO_BENZ_NE = "CostoBenzNE";

    /**
     * Most prefixes are two letters long, but "KT" also begins "KTGENE", "KTS" and "KTP". Any
     * prefix test must therefore try the longer forms before "KT", or it will classify all four as
     * plain territoriality.
     */
    public static final String PREFISSO_PROBABILITA = "KP";
    public static final String PREFISSO_COERENZA = "KC";
    public static final String PREFISSO_COERENZA_NICE = "KE";
    public static final String PREFISSO_NORMALITA = "KN";
    public static final String PREFISSO_RICALCOLO = "KR";
    public static final String PREFISSO_TERRITORIALITA = "KT";
    /**
     * "KTGENE" is a complete six-character code, not a prefix, even though it sits among the
     * prefixes and begins with "KT".
     */
    public static final String CODE_CLUSTER_GENERALE = "KTGENE";
    public static final String PREFISSO_CLUSTER_SPECIFICO = "KTS";
    public static final String PREFISSO_TERRITORIALITA_PONDERATA = "KTP";

    /**
     * These are 22 single-letter suffixes, all different. The letters K, W, Y and Z do not appear,
     * and J is declared last, out of alphabetical order.
     */
    public static final String SUFFISSO_FLAG_CALCOLABILE = "A";
    public static final String SUFFISSO_FLAG_COERENTE = "B";
    public static final String SUFFISSO_FLAG_SEGNO = "C";
    public static final String SUFFISSO_VALORE_CALCOLATO = "D";
    public static final String SUFFISSO_VALORE_MINIMO = "E";
    public static final String SUFFISSO_VALORE_MASSIMO = "F";
    public static final String SUFFISSO_VALORE_RIFERIMENTO = "G";
    public static final String SUFFISSO_VALORE_NORMALE = "H";
    public static final String SUFFISSO_COEFFICIENTE = "I";
    public static final String SUFFISSO_MAGGIOR_RICAVO = "L";
    public static final String SUFFISSO_FLAG_APPLICAZIONE = "M";
    public static final String SUFFISSO_NUM_ORE = "N";
    public static final String SUFFISSO_MAGGIOR_ORE = "O";
    public static final String SUFFISSO_MAGGIOR_PREST = "P";
    public static final String SUFFISSO_NUM_GIORN = "Q";
    public static final String SUFFISSO_CONSUMI = "R";
    public static final String SUFFISSO_FLAG_SEGNO_VALORE_NORMALE = "S";
    /**
     * T, U and V are named as the counterparts for final stock over revenue of D (calculated
     * value), G (reference value) and A (calculability flag).
     */
    public static final String SUFFISSO_VALORE_CALCOLATO_RF = "T";
    public static final String SUFFISSO_VALORE_RIFERIMENTO_RF = "U";
    public static final String SUFFISSO_FLAG_CALCOLABILITA_RF = "V";
    public static final String SUFFISSO_FLAG_APPLICABILITA = "X";
    public static final String SUFFISSO_FLAG_SEGNO_VALORE_MINIMO = "J";

    /**
     * There is one label for each suffix constant above, matched by name, plus the congiunturale
     * label, which has no suffix constant in this interface. Accents are written as a trailing
     * apostrophe, the same character as TOKEN_APICE.
     */
    public static final String DESCRIZIONE_SUFFISSO_FLAG_CALCOLABILE = "flag calcolabilita'";
    public static final String DESCRIZIONE_SUFFISSO_FLAG_COERENTE = "flag coerenza";
    public static final String DESCRIZIONE_SUFFISSO_FLAG_SEGNO = "segno";
    public static final String DESCRIZIONE_SUFFISSO_FLAG_CONGIUNTURALE = "Flag congiunturale";
    public static final String DESCRIZIONE_SUFFISSO_VALORE_CALCOLATO = "valore calcolato";
    public static final String DESCRIZIONE_SUFFISSO_VALORE_MINIMO = "valore minimo";
    public static final String DESCRIZIONE_SUFFISSO_VALORE_MASSIMO = "valore massimo";
    public static final String DESCRIZIONE_SUFFISSO_VALORE_RIFERIMENTO = "valore di riferimento";
    public static final String DESCRIZIONE_SUFFISSO_VALORE_NORMALE = "valore normale";
    public static final String DESCRIZIONE_SUFFISSO_COEFFICIENTE = "coefficiente";
    public static final String DESCRIZIONE_SUFFISSO_MAGGIOR_RICAVO = "maggior ricavo";
    public static final String DESCRIZIONE_SUFFISSO_NUM_ORE = "numero ore";
    public static final String DESCRIZIONE_SUFFISSO_FLAG_APPLICAZIONE = "flag applicazione";
    public static final String DESCRIZIONE_SUFFISSO_MAGGIOR_ORE = "maggiori ore";
    public static final String DESCRIZIONE_SUFFISSO_MAGGIOR_PREST = "maggiori prestazioni";
    public static final String DESCRIZIONE_SUFFISSO_NUM_GIORN = "numero giorni";
    public static final String DESCRIZIONE_SUFFISSO_CONSUMI = "consumi";
    public static final String DESCRIZIONE_SUFFISSO_FLAG_SEGNO_VALORE_NORMALE = "segno valore normale";
    public static final String DESCRIZIONE_SUFFISSO_VALORE_CALCOLATO_RF = "valore calcolato rimanenze finali sui ricavi";
    public static final String DESCRIZIONE_SUFFISSO_VALORE_RIFERIMENTO_RF = "valore di riferimento rimanenze finali sui ricavi";
    public static final String DESCRIZIONE_SUFFISSO_FLAG_CALCOLABILITA_RF = "flag calcolabilita' Rimanenze finali sui ricavi";
    public static final String DESCRIZIONE_SUFFISSO_FLAG_APPLICABILITA = "flag applicabilita'";
    public static final String DESCRIZIONE_SUFFISSO_FLAG_SEGNO_VALORE_MINIMO = "segno valore minimo";

    /**
     * A field declared in an interface without modifiers is implicitly public, static and final.
     * The utility call builds the map once, when the interface is initialized, and every reader
     * then shares that same instance. The final modifier applies only to the reference.
     */
    Map<String, String> mappaturaCampiApprendisti = UtilityGerico.inizializzaCodiciCampoApprendisti();

    /**
     * The value equals the constant's own name.
     */
    public static final String FLAG_MARCATORE_1 = "FLAG_MARCATORE_1";

    /**
     *  FLAG_INDICATORE_NON_MODIFICATO
     */
    static final String FLAG_INDICATORE_NON_MODIFICATO = "0";
    /**
     *  FLAG_INDICATORE_NON_APPLICATO noto anche come flag indeterminazione
     */
    static final String FLAG_INDICATORE_NON_APPLICATO = "1";
    /**
     *  FLAG_INDICATORE_MODIFICATO
     */
    static final String FLAG_INDICATORE_MODIFICATO = "2";
    /**
     *  LINE_SEPARATOR
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * The three file states are distinct ints, with the error state as the only negative value.
     */
    public static final int GRCFILE_VUOTO = 0;

    public static final int GRCFILE_PIENO = 1;

    public static final int GRCFILE_ERRATO = -1;

    /**
     * Without modifiers these are still public, because they are interface fields. All ten codes
     * are distinct, but "ec" is the leading part of "ecz", so only an exact comparison tells those
     * two apart.
     */
    static final String AZZERA_CAMPI_CALCOLO = "acc";
    static final String PERDITA_IMPRESA_PROF = "pip";
    static final String VERIFICAFORNITURA = "vf";
    static final String NORMALITA = "n";
    static final String VERIFICA_CRISI = "vc";
    static final String LOGXML = "lx";
    static final String LOG_CORRETTIVO = "lc";
    static final String CONSIDERA_INE_VBS_NE = "cvbsne";
    static final String ESEGUI_CONTROLLI = "ec";
    static final String ESEGUI_CONTROLLI_Z = "ecz";
    public static final String NOME_QUADRO_Z = "Quadro Z";
    /**
     * This length matches every six-character code in this interface, for example "KFCALC",
     * "F02401" and "H00101".
     */
    public static final int LUNGHEZZA_CODICE_CAMPO = 6;

    /**
     *  FLAG_CVPROD_NON_REIMPOSTATO
     */
    static final String FLAG_CVPROD_NON_REIMPOSTATO = "-1";

    /**
     *  TOKEN_FIELD_SEPARATOR
     */
    static final String TOKEN_FIELD_SEPARATOR = "*";

    /**
     *  TOKEN_FIELD_SEPARATOR_REG_EX
     */
    static final String TOKEN_FIELD_SEPARATOR_REG_EX = "\\" + TOKEN_FIELD_SEPARATOR;

    /**
     *  TOKEN_BLOCK_SEPARATOR
     */
    static final String TOKEN_BLOCK_SEPARATOR = "#";

    /**
     *  TOKEN_ID_PANNELLO
     */
    static final String TOKEN_ID_PANNELLO = "$";

    /**
     *  TOKEN_CONTROLLI_SEPARATOR
     */
    static final String TOKEN_CONTROLLI_SEPARATOR = "@";

    /**
     *  TOKEN_MODEL_PANNELLO
     */
    static final String TOKEN_MODEL_PANNELLO = "!";

    /**
     *  TOKEN_CONTROLLI_MSG
     */
    static final String TOKEN_CONTROLLI_MSG = "%";

    /**
     *  TOKEN_CONTROLLI_MSG_CAMPI
     */
    static final String TOKEN_CONTROLLI_MSG_CAMPI = "&";

    /**
     *  TOKEN_CONTROLLI_RE_SEPARATOR
     */
    static final String TOKEN_CONTROLLI_RE_SEPARATOR = "^";

    /**
     *  TOKEN_CONTROLLI_CT_SEPARATOR
     */
    static final String TOKEN_CONTROLLI_CT_SEPARATOR = "_";

    /**
     *  TOKEN_CONTROLLI_LREC_SEPARATOR
     */
    static final String TOKEN_CONTROLLI_LREC_SEPARATOR = "|";

    /**
     *  TOKEN_CONTROLLI_XML_INTERVALLO
     */
    static final String TOKEN_CONTROLLI_XML_INTERVALLO = "-";

    /**
     * The sign token is the same "-" as TOKEN_CONTROLLI_XML_INTERVALLO, so a minus character alone
     * does not show whether it marks a sign or a range.
     */
    static final String TOKEN_SEGNO = "-";

    /**
     * This is the same apostrophe that the description labels use in place of accented letters.
     */
    static final String TOKEN_APICE = "'";

    /**
     *  INTESTAZIONE_SEZIONE_CODA
     */
    public static final String INTESTAZIONE_SEZIONE_CODA = "[S*Coda]";

    /**
     *  CODICE_MODEL_QUADRO_NOTE
     */
    public static final String CODICE_MODEL_QUADRO_NOTE = "AMML";

    /**
     *  TIPO_RECORD_QUADRO_NOTE
     */
    public static final String TIPO_RECORD_QUADRO_NOTE = "X";

    /**
     *  CODICE_CAMPO_NOTE_AGGIUNTIVE
     */
    public static final String CODICE_CAMPO_NOTE_AGGIUNTIVE = "H00101";

    /**
     *  DATI_MODEL_CAMPO_NOTE_AGGIUNTIVE
     */
    public static final String DATI_MODEL_CAMPO_NOTE_AGGIUNTIVE = "H00101*H01*1790";

    /**
     *  DESCRIZIONE_PANNELLO_NOTE
     */
    public static final String DESCRIZIONE_PANNELLO_NOTE = "Note aggiuntive";

    /**
     *  NOME_CLASSE_PANNELLO_NOTE
     */
    public static final String NOME_CLASSE_PANNELLO_NOTE = "pnlnoteaggiuntive";

    /**
     *  REC_A_CODICE_FORNITURA
     */
    public static final String REC_A_CODICE_FORNITURA = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.reacodicefornitura");
    /**
     *  REC_A_VERSIONE
     */
    public static final String REC_A_VERSIONE = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.recaversione");
    /**
     *  REC_A_DATA_VERSIONE
     */
    public static final String REC_A_DATA_VERSIONE = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.recadataversione");
    /**
     *  REC_A_FLAG_CONTROLLO
     */
    public static final String REC_A_FLAG_CONTROLLO = ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.recaflagcontrollo");
    /**
     *  REC_A_FLAG_INTERNET
     */
    public static final int REC_A_FLAG_INTERNET = Integer.parseInt(ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.regaflaginternet"));
    /**
     *  REC_A_FLAG_COMPILAZIONE
     */
    public static final int REC_A_FLAG_COMPILAZIONE = Integer.parseInt(ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.recaflagcompilazione"));
    
    /**
     *  CODE_STUDIO
     */
    public static final String CODE_STUDIO = "CodiceStudio";
    
    /**
     *  CODE_FISCALE
     */
    public static final String CODE_FISCALE = "CodiceFiscale";
    /**
     *  CODE_ATTIVITA
     */
    public static final String CODE_ATTIVITA = "CodiceAttivita";
    /**
     *  CODE_PROGRESSIVO
     */
    public static final String CODE_PROGRESSIVO = "Progressivo";
    /**
     *  CODE_MODELLO_DICHIARAZIONE
     */
    public static final String CODE_MODELLO_DICHIARAZIONE = "ModelloDichiarazione";
    /**
     *  CODE_ANNO
     */
    public static final String CODE_ANNO = "Anno";

    /**
     * From here on, most CODE_* values are mixed-case keys such as "Euro" or "Cognome", not the
     * six-character K codes above.
     */
    public static final String CODE_EURO = "Euro";
    
    /**
     *  CODE_OMOCODICE
     */
    public static final String CODE_OMOCODICE = "Omocodice";
    
    /**
     *  CODE_OMOFISCCAF2
     */
    public static final String CODE_OMOFISCCAF2 = "OmocodiceCAF2";
    
    /**
     *  CODE_COGNOME
     */
    public static final String CODE_COGNOME = "Cognome";
    
    /**
     *  CODE_NOME
     */
    public static final String CODE_NOME = "Nome";
    
    /**
     * Some keys are abbreviated and differ from the constant name, for example CODE_DESCRIZIONE
     * holding "DescrCodAtt" and CODE_TIPO_REDDITO holding "TipRedd".
     */
    public static final String CODE_DENOMINAZIONE = "Denominazione";
    
    public static final String CODE_DESCRIZIONE = "DescrCodAtt";
    
    public static final String CODE_TIPO_REDDITO = "TipRedd";
    
    public static final String CODE_ANOMALIE = "FlagAnomalie";
    
    public static final String CODE_NUMERO_QUADRI_MULTIPLI = "QuadriMultipli";
    
    public static final String CODE_INIZIO_CESSAZIONE = "InizioCessazione";
    
    public static final String CODE_MESI_ATTIVITA = "MesiAttPerImp";
    
    public static final String CODE_COMUNE_ANAGRAFICO = "CodiceCatastale";
    
    /**
     * Each secondary study key has a companion formed by appending "Ricavi", for example
     * "CodiceStudioSecondario2" and "CodiceStudioSecondario2Ricavi".
     */
    public static final String CODE_STUDIO_RICAVI = "CodiceStudioRicavi";
    
    public static final String CODE_STUDIO_SECONDARIO_2 = "CodiceStudioSecondario2";
    public static final String CODE_STUDIO_SECONDARIO_2_RICAVI = "CodiceStudioSecondario2Ricavi";
    
    public static final String CODE_STUDIO_SECONDARIO_3 = "CodiceStudioSecondario3";
    public static final String CODE_STUDIO_SECONDARIO_3_RICAVI = "CodiceStudioSecondario3Ricavi";
    
    public static final String CODE_STUDIO_SECONDARIO_4 = "CodiceStudioSecondario4";
    public static final String CODE_STUDIO_SECONDARIO_4_RICAVI = "CodiceStudioSecondario4Ricavi";
    
    public static final String CODE_RICAVI_ALTRE_ATT_STUDI = "RicaviAltreAttStudi";
    
    public static final String CODE_RICAVI_ALTRE_ATT_NON_STUDI = "RicaviAltreAttNonStudi";
    
    public static final String CODE_RICAVI_AGGI_FISSI = "RicaviAggiFissi";
    
    /**
     * Here the value itself is a field code. The amount sits in the code ending "01" and its sign
     * in the code ending "02" with the same stem, for example "F02401" and "F02402". The constant
     * named F02401 further down holds "RISULT_GEST_FIN" instead, so the two are not
     * interchangeable.
     */
    public static final String CODE_RISULTATO_GESTIONE_FINANZIARIA = "F02401";
    
    public static final String CODE_SEGNO_RISULTATO_GESTIONE_FINANZIARIA = "F02402";
    
    public static final String CODE_REDDITO_PERDITA_IMPRESA = "F02801";
    
    public static final String CODE_SEGNO_REDDITO_PERDITA_IMPRESA = "F02802";
    
    /**
     * This follows the same amount/sign pattern. The separate constant named G01301 below holds
     * "G_REDD_PROF", not "G01301".
     */
    public static final String CODE_REDDITO_PERDITA_PROF = "G01301";
    
    public static final String CODE_SEGNO_REDDITO_PERDITA_PROF = "G01302";
    
    /**
     * Both keys end in "QuadroMultiplo" and are numbered 1.
     */
    public static final String CODE_COMUNE1 = "comune1QuadroMultiplo";
    public static final String CODE_PROVINCIA1 = "provincia1QuadroMultiplo";
    
    /**
     * From here, each constant is named after a six-character field code and holds a symbolic
     * name. Sub-fields share the stem, for example F00201 "ALTRI_PROVENTI" and F00202
     * "ALTRI_PROVENTI_85F". Because all of them are compile-time constants, the order of
     * declaration has no effect.
     */
    public static final String F00101 = "RICAVI_85AB";
    public static final String F00201 ="ALTRI_PROVENTI";
    public static final String F00202 ="ALTRI_PROVENTI_85F";
    public static final String F00301 ="ADEGUAMENTO";
    public static final String F00401 ="INCREM_IMMOB";
	public static final String F00501 ="ALTRI_COMP_POS";
	public static final String F00601 ="ESISTENZE_ULTRA";
    public static final String F00602 ="ESISTENZE_ULTRA_ART93";

	public static final String F00701 ="RIMANENZE_ULTRA";
    public static final String F00702 ="RIMANENZE_ULTRA_ART93";
    public static final String F00801 ="RICAVI_AGGI";
	public static final String F00901 ="ESISTENZE_AGGI";
	public static final String F01001 ="RIMANENZE_AGGI";
	public static final String F01101 ="ACQUISTI_AGGI";
	public static final String F01201 ="ESISTENZE_NON_ULTRA";
	public static final String F01301 ="RIMANENZE_NON_ULTRA";
	public static final String F01401 ="ACQUISTI";
	public static final String F01501 ="COSTO_PROD_SER";
	public static final String F01601 ="SPESE_ACQ_SER";
	public static final String F01701 ="ALTRI_COSTI_SERV";
	public static final String F01801 ="COSTO_GOD_BENI_TER";
	public static final String F01802 ="COSTO_GOD_BENI_TER_CANONI";
	public static final String F01803 ="COSTO_GOD_BENI_TER_LOCAZIONE";
	/**
	 * Unlike its siblings, this value starts with "CONT_", as do F02202 and F02203 further down.
	 */
	public static final String F01804 ="CONT_COSTO_GOD_BENI_TER_LOC_FIN";
	public static final String F01901 ="SPESE_LAV_DIP";
	public static final String F01902 = "SPESE_LAV_DIP_PROF";
	public static final String F01903 = "SPESE_LAV_DIP_DISTAC";
	public static final String F01904 = "SPESE_LAV_DIP_COCOCO";
	/**
	 * F01905 and F01602 both start with "QF_" and end with "_EURO". F01602 is declared after
	 * F01905, out of numeric order, which is harmless for constants.
	 */
	public static final String F01905 = "QF_SPS_AMM_EURO";
	
	public static final String F01602 = "QF_SERVIZI_AMM_EURO";
	
	/**
	 * Each value is the constant name without its "CONT_" prefix, for example CONT_QA_FAMIL_P
	 * holding "QA_FAMIL_P".
	 */
	public static final String CONT_QA_SOCI_AMMIN_P = "QA_SOCI_AMMIN_P";
	public static final String CONT_QA_SOCI_NOAMMIN_P = "QA_SOCI_NOAMMIN_P";
	public static final String CONT_QA_ASS_TOT_P = "QA_ASS_TOT_P";
	public static final String CONT_QA_COLFAM_P = "QA_COLFAM_P";
	public static final String CONT_QA_FAMIL_P = "QA_FAMIL_P";
	
	public static final String F03601 ="MAT_BENI_DISTR_SOTTR";
	public static final String F03701 ="BENI_AGGIO_RIC_FISSO";
	public static final String F03801 ="SIST_BENI_DISTR_SOTTR";
	public static final String F03901 ="SPESE_BENI_STRUM";
	/**
	 * F04001 to F04203 form three groups of three, for COCOCO, LAV_DIP and ALTRI_RAP. In each
	 * group the last digit selects the number of members (1), the work percentage (2) or the
	 * compensation (3).
	 */
	public static final String F04001 ="NUM_SOCI_COCOCO";
	public static final String F04002 ="PERC_LAV_COCOCO";
	public static final String F04003 ="SPESE_COMP_COCOCO";
	public static final String F04101 ="NUM_SOCI_LAV_DIP";
	public static final String F04102 ="PERC_LAV_LAV_DIP";
	public static final String F04103 ="SPESE_COMP_LAV_DIP";
	public static final String F04201 ="NUM_SOCI_ALTRI_RAP";
	public static final String F04202 ="PERC_LAV_ALTRI_RAP";
	public static final String F04203 ="SPESE_COMP_ALTRI_RAP";
	public static final String F02001 ="AMMORTAMENTI";
	public static final String F02002 ="AMMORTAMENTI_MOB_STRUM";
	
	public static final String F02101 ="ACCANTONAMENTI";
	public static final String F02201 ="ONERI_DIVERSI";
	public static final String F02202 = "CONT_ONERI_DIVERSI_GIORNALI";
	public static final String F02203 = "CONT_ONERI_DIVERSI_OMAGGIO";
	public static final String F02301 ="ALTRE_COMP_NEG";
	public static final String F02302 = "ALTRE_COMP_NEG_UTILI";
	
	/**
	 * This constant is the symbolic name for field F02401. The code text "F02401" itself is held
	 * by CODE_RISULTATO_GESTIONE_FINANZIARIA.
	 */
	public static final String F02401 ="RISULT_GEST_FIN";
	public static final String F02501 ="INT_ONERI_FIN";
	public static final String F02601 ="PROV_STRAORD";
	public static final String F02701 ="ONERI_STRAORD";
	
	/**
	 * This pairs with CODE_REDDITO_PERDITA_IMPRESA, which holds the code text "F02801".
	 */
	public static final String F02801 ="REDD_IMPR";
	public static final String F02901 ="VAL_BENI_STRUM";
	public static final String F02902 ="VAL_BENI_STRUM_LOCAZIONE";
	public static final String F02903 ="VAL_BENI_STRUM_LOCAZIONE_FIN";
	
	public static final String F03001 ="ESENZIONE_IVA";
	public static final String F03101 ="VOLUME_AFFARI";
	public static final String F03201 ="ALTRE_OPERAZIONI_IVA";
	public static final String F03301 ="IVA_OPER_IMPONIBILI";
	public static final String F03401 ="IVA_OPER_INTRATTENIMENTO";
	public static final String F03501 ="ALTRA_IVA";
	
	/**
	 * Both apprentice fields use the "X" stem, distinct from the F and G fields.
	 */
	public static final String X00101 = "SPESE_APPRENDISTI";
	public static final String X00201 = "RIDUZIONI_APPRENDISTI";
	
	/**
	 * Every G value carries a "G_" prefix, which keeps it distinct from the F names. For example,
	 * G01101 holds "G_AMMORTAMENTI" while F02001 holds "AMMORTAMENTI".
	 */
	public static final String G00101 ="G_COMPENSI_DICHIARATI";
	public static final String G00201 ="G_ADEGUAMENTO";
	public static final String G00301 ="G_ALTRI_PROVENTI";
	public static final String G00401 ="G_PLUSVALENZE";
	public static final String G00501 ="G_SPESE_PREST_LAV_DIP";
	public static final String G00502 ="G_SPESE_PREST_LAV_DIP_COCOCO";
	public static final String G00601 ="G_SPESE_PREST_COCOCO";
	public static final String G00701 ="G_COMPENSI_TERZI";
	public static final String G00801 ="G_CONSUMI";
	public static final String G00901 ="G_ALTRE_SPESE";
	public static final String G01001 ="G_MINUSVALENZE";
	public static final String G01101 ="G_AMMORTAMENTI";
	public static final String G01102 ="G_AMMORTAMENTI_MOB_STRUM";
	public static final String G01201 ="G_ALTRE_COMP_NEG";
	/**
	 * This is the symbolic name for field G01301, whose code text is held by
	 * CODE_REDDITO_PERDITA_PROF.
	 */
	public static final String G01301 ="G_REDD_PROF";
	public static final String G01401 ="G_VAL_BENI_STRUM_MOB";
	public static final String G01402 ="G_VAL_BENI_STRUM_MOB_LOCAZIONE";
	public static final String G01501 ="G_ESENZIONE_IVA";
	public static final String G01601 ="G_VOLUME_AFFARI";
	public static final String G01701 ="G_ALTRE_OPERAZIONI_IVA";
	public static final String G01801 ="G_IVA_OPER_IMPONIBILI";
	public static final String G01901 ="G_ALTRA_IVA";
	public static final String G02001 ="G_CANONI_BENI_IMM";
	public static final String G02101 ="G_BENI_STRUM_MOB";
	public static final String G02201 ="G_SPESE_BENI_STRUM";
	
	public static final String CODE_IS_CAMPO_MODIFICATO = "IS_CAMPO_MODIFICATO";

    /**
     * Every PACKAGE_* name below is built by concatenating compile-time constants, so each one is
     * itself a compile-time constant copied into its readers. For example, PACKAGE_CLASSI_AD_REG
     * resolves to this base + ".motore.calcolo" + ".adreg".
     */
    public static final String PACKAGE_BASE_CLASSI = "zallavo.IDTE.studi2016";
    
	public static final String PACKAGE_BASE_CLASSI_MOTORE_CALCOLO = PACKAGE_BASE_CLASSI + ".motore.calcolo";
        
    public static final String PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO = PACKAGE_BASE_CLASSI + ".motore.common.calcolo";

    public static final String PACKAGE_CLASSI_AD_REG = PACKAGE_BASE_CLASSI_MOTORE_CALCOLO  + ".adreg";

    public static final String PACKAGE_CLASSI_INDICI_COERENZA = PACKAGE_BASE_CLASSI_MOTORE_CALCOLO  + ".coerenza";

    public static final String PACKAGE_NORMALITA = PACKAGE_BASE_CLASSI_MOTORE_CALCOLO  + ".normalita";

    public static final String PACKAGE_COMMON_COERENZA = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO  + ".coerenza";

    public static final String PACKAGE_COMMON_NUMEROADDETTI = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO  + ".numeroaddetti";
    
    /**
     * Names chain through one another, so this base + ".motore.common.calcolo" + ".nice" + ".Pond"
     * gives PACKAGE_BASE_CLASSI_COMMON_POND. A change here moves every name derived from it.
     */
    public static final String PACKAGE_BASE_CLASSI_COMMON_NICE = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO + ".nice"; 
    
    public static final String PACKAGE_BASE_CLASSI_COMMON_POND = PACKAGE_BASE_CLASSI_COMMON_NICE + ".Pond";
    
    public static final String PACKAGE_BASE_CLASSI_COMMON_CVPROD = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO + ".elementicontabili.CVPROD";
    
    public static final String PACKAGE_BASE_CLASSI_COMMON_RICAVI = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO + ".elementicontabili.RICAVI";
        
    public static final String PACKAGE_BASE_CLASSI_COMMON_FATT_MOLTIPLICATIVO = PACKAGE_BASE_CLASSI_COMMON_NICE + ".FattoreMoltiplicativoKC064";
    
    /**
     * This is the only package name ending with a dot, so a simple class name can be appended
     * directly. The others need a "." added before a class name.
     */
    public static final String PACKAGE_BASE_CLASSI_COMMON_STIMA_ADDIZIONALE_X_FORZA_LAVORO = PACKAGE_BASE_CLASSI_MOTORE_COMMON_CALCOLO + ".coerenza.forzalavoro.";

	/**
	 * The JAXB context names are written as full literals and are not derived from
	 * PACKAGE_BASE_CLASSI. Each holds a single package name with no colon separator.
	 */
	public static final String JAXB_CONTEXT_LOG_XML = "zallavo.IDTE.studi2016.libreria.xml.log";

	public static final String JAXB_CONTEXT_RICALCOLO_XML = "zallavo.IDTE.studi2016.libreria.xml.normalita.ricalcolo";

        public static final String JAXB_CONTEXT_CORRETTIVI_XML = "zallavo.IDTE.studi2016.motore.crisi.io.xmlbinding";
        
        public static final String JAXB_CONTEXT_COEFFICIENTI_MR_NO_POND = "zallavo.IDTE.studi2016.libreria.xml.normalita.coeffnopond";
        public static final String JAXB_CONTEXT_COEFFICIENTI_MR_POND = "zallavo.IDTE.studi2016.libreria.xml.normalita.coeff";
    
    public static final String JAXB_CONTEXT_MAPPA_FORMULE_NORMALITA = "zallavo.IDTE.studi2016.libreria.xml.normalita.formule";
        
    public static final String JAXB_CONTEXT_PROPRIETA_CONTROLLI = "zallavo.IDTE.studi2016.libreria.xml.controlli";
    
	public static final String JAXB_CONTEXT_MODELLO_XML_V1 = "zallavo.IDTE.studi.libreria.xml.modello.v1";
    
    /**
     * These are appended to a file-name stem. "_ne_" and "_co_" tell the two formula-mapping files
     * apart, and "_risorse.txt" and "_risorseprof.txt" do the same for the resource files.
     */
    public static final String SUFFISSO_FILE_MAPPATURA_FORMULE = "_ne_mappaturaformule.xml";
    public static final String SUFFISSO_FILE_MAPPATURA_FORMULE_COERENZA = "_co_mappaturaformule.xml";
    public static final String SUFFISSO_FILE_RISORSE = "_risorse.txt";
    public static final String SUFFISSO_FILE_RISORSE_PROF = "_risorseprof.txt";
    
    public final static String NOME_APPLICAZIONE_GERICO = "Gerico2016";

    /**
     * By convention, a leading dot makes a directory hidden on Unix-like systems.
     */
    public final static String NOME_GRUPPO_HOME_SDS = ".studidisettore";
    
    public final static String NOME_FILE_CONFIG_JWS = "configjws";
    
    /**
     * Each code is this one-character prefix plus two digits, giving three-character codes. For
     * example, ERR_CAMPODUPLICATO resolves to "808" and CODICE_ERRORE_CODICE_FISCALE_ERRATO to
     * "813".
     */
    public static final String PRE_TIPO_ERRORE = "8";
    
    public static final String CODICE_ERRORE_INCONGRUENZA_NUMERO_QM = PRE_TIPO_ERRORE + "00";
    public static final String CODICE_ERRORE_MODDICH_CODFISC = PRE_TIPO_ERRORE + "02";
    public static final String CODICE_ERRORE_MODDICH_TIPORED = PRE_TIPO_ERRORE + "06";
    public static final String CODICE_ERRORE_MODDICH_CODSTUD = PRE_TIPO_ERRORE + "07";
    public static final String ERR_CAMPODUPLICATO = PRE_TIPO_ERRORE + "08";
    public static final String CODICE_ERRORE_CODICE_CAMPO_ERRATO = PRE_TIPO_ERRORE + "09";
    public static final String CODICE_ERRORE_OMOCODICE_CODFISC = PRE_TIPO_ERRORE + "10";
    public static final String CODICE_ERRORE_CODICE_FISCALE_ERRATO = PRE_TIPO_ERRORE + "13";
    
    /**
     * These are also three characters long, but none starts with "8", so they never collide with
     * the prefixed codes above.
     */
    public static final String CODICE_ERRORE_NUMERICITA_CAMPO = "011";
    public static final String CODICE_ERRORE_VALORE_NON_AMMESSO = "012";
    public static final String CODICE_ERRORE_CAMPO_ASSENTE = "016";
    public static final String CODICE_ERRORE_CAMPO_ERRATO = "020";
    public static final String CODICE_ERRORE_LUNGHEZZA_CAMPO_ERRATO = "022";
    public static final String CODICE_ERRORE_MODDICH_OMOCODICE = "024";
    public static final String CODICE_ERRORE_CON_TENTATIVO_RECUPERO_SU_QUADRI_MULTIPLI = "990";
    
	public static final String STRINGA_LETTERA_FINE_RECORD = "A";

	/**
	 * This is always CR LF, whatever the platform, unlike LINE_SEPARATOR, which is read from the
	 * running JVM's line.separator property.
	 */
	public static final String STRINGA_CR_LF_FINE_RECORD = "\r\n";

	public static final String MSG_MODELLO_DICHIARAZIONE_ERRATO = "Modello dichiarazione errato";

	/**
	 * Both exception messages end with a space, so text appended directly after them stays
	 * separated.
	 */
	public static final String MSG_ECCEZIONE_GENERAZIONE_MESSAGGIO_CONTROLLO = "Si e' verificata un'eccezione durante la generazione del messaggio del controllo, contattare l'assistenza. ";
	
	public static final String MSG_ECCEZIONE_CARICAMENTO_RISORSE_GENERAZIONE_MESSAGGIO_CONTROLLO = "Si e' verificata un'eccezione durante il caricamento delle risorse per la generazione del messaggio del controllo, contattare l'assistenza. ";
}
