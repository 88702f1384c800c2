/*
 * Builds one shared table of file and resource paths as public static strings, so any code can
 * read them without holding an instance. A few names are compile-time constants; the others stay
 * null until one of the two constructors runs. Each constructor stores a base directory with a
 * trailing separator in pathAssoluto and then calls inizializza, which derives the remaining
 * strings from that base or from fixed resource roots. Because the fields are static, each
 * construction rewrites the derived fields, and the last constructor to run decides the values
 * everyone sees. Paths come in three forms: absolute paths under the base directory,
 * slash-separated resource names starting with "/", and bare file names with no folder.
 */
package zallavo.IDTE.studi2016.libreria.io;

import java.io.File;

/**
 * Contiene le definizione dei path di sistema interni all'applicazione.
 * L'inizializzazione dei parametri avviene alla creazione della classe,
 * a partire dal path iniziale indicato oppure dalla directory corrente.
 */
public class SystemPath {

    /**
     * Final resource names use '/' whatever the platform, so they do not follow FILE_SEPARATOR and
     * are set before any constructor runs. Their prefix differs from the roots built in
     * inizializza, so they are not derived from GERICO_RISORSE or GERICO_RISORSE_PC.
     */
    public static final String SPLASH_IMAGE_URL = "/zallavo/IDPC/studi2016/risorse/immagini/splash.png";

    public static final String ICONA_OK_ROLL_URL = "/zallavo/IDPC/studi2016/risorse/immagini/hp_ok.gif";

    /**
     * Data-file resource names, fixed like the image names above and never rebuilt by inizializza.
     */
    public static final String FILE_BEANS_GERICO = "/zallavo/IDTE/studi2016/risorse/dati/beans.txt";

    public static final String FILE_GRCESCLUSI = "/zallavo/IDTE/studi2016/risorse/dati/grcesclusi.txt";

    public static final String URL_DEFAULT_CSS = "/zallavo/IDPC/studi2016/risorse/default.css";

    public static final String URL_ICONA_TAB_DELETE = "/zallavo/IDPC/studi2016/risorse/immagini/ico_tab_delete.png";

    public static final String URL_ICONA_TAB_NEW = "/zallavo/IDPC/studi2016/risorse/immagini/ico_tab_new.png";

    /**
     * Platform separator read from the file.separator system property when the class loads. It is
     * not final, so changing it before a constructor runs alters every directory that inizializza
     * joins with it.
     */
    public static String FILE_SEPARATOR = System.getProperty("file.separator");

    // separatore dei path delle risorse nel JAR
    public static String FILE_SEPARATOR_JAR = "/";

    /**
     * inizializza writes its extensions as literals, so changing these two strings does not change
     * any derived name.
     */
    public static String FILE_EXT = ".txt";

    public static String FILE_EXT_XML = ".xml";

    // Risorse locali al PC
    public static String PATH_INIZIALE;

    /**
     * Despite the group heading, inizializza sets this root to a fixed slash-separated string that
     * does not depend on the base directory; GERICO_DATI_PC and GERICO_IMMAGINI extend it.
     */
    public static String GERICO_RISORSE_PC;

    public static String GERICO_DATI_PC;

    /**
     * Directory values in this group end with FILE_SEPARATOR, so a file name is appended directly,
     * as in GERICO_ARCHIVI + "studi.txt".
     */
    public static String GERICO_ARCHIVI;

    public static String GERICO_ARCHIVI_PER_UNICO;

    public static String GERICO_STAMPE;

    public static String GERICO_SISTEMA;

    // Risorse residenti su JAR

    public static String GERICO_RISORSE;

    /**
     * Slash-separated root for data resources; several names below are built on it, while others
     * carry no folder at all.
     */
    public static String GERICO_DATI;

    /**
     * Subfolder of GERICO_DATI ending in '/', and the prefix of the two territorial lookup files
     * built near the end of inizializza.
     */
    public static String PATH_TERRITORIALITA;

    public static String GERICO_GUIDA;

    public static String GERICO_IMMAGINI;

    /**
     * Built under GERICO_ARCHIVI, so it is an absolute path on disk rather than a resource name,
     * even though it is assigned after the resource-root heading; the .bak variants sit beside it.
     */
    public static String FILE_STUDI;

    public static String FILE_STUDI_BAK;

    public static String FILE_STUDITXT_BAK;

    public static String FILE_STUDI_MODIFICATI;

    public static String FILE_SCONTI_APPRENDISTI;

    public static String FILE_CODICI_STUDIO;

    public static String FILE_GRC;

    public static String FILE_GRCQUEST;

    public static String GRCNOFILE_FILE;

    public static String GRCFILESALVAANNO_FILE;

    public static String FILE_TESTA;

    public static String FILE_RECOVERY;

    public static String FILE_RECOVERY_BAK;

    public static String FILE_INSTALLATI;

    public static String FILE_MACCHINE;

    public static String FILE_MACCHINE_BAK;

    public static String FILE_TRACE;

    public static String FILE_UTENTI;

    public static String FILE_UTENTI_BAK;

    public static String FILE_WINFORNITURA;

    public static String FILE_WINFORNITURA_BAK;

    public static String FILE_ESITO;

    public static String FILE_GERICOUT;

    public static String FILE_COEFFCON;

    public static String FILE_IND_RIF;

    public static String FILE_INFO;

    public static String FILE_LOG;

    public static String FILE_OLD;

    public static String FILE_OLDNEW;

    public static String FILE_VENTILI;

    public static String FILE_VENTILI_PROF;

    public static String FILE_CC;

    public static String FILE_COMREG;

    public static String FILE_COMTR;

    public static String FILE_DESC_TERR;

    public static String FILE_GENTR;

    public static String FILE_SGPROVTR;

    public static String FILE_SG50TREG;

    public static String FILE_SM21TER;

    public static String FILE_TRASPRO;

    public static String FILE_SETTAGGI_SVILUPPO;

    public static String FILE_TRACE_CORRETTIVO;

    public static String FILE_TRACE_CORRETTIVO5;

    public static String GERICO_GUIDA_GEN_GUIDAOPERATIVA;

    public static String FILE_RICALCOLO_XML;

    public static String FILE_TRACELOG_XML;

    public static String FILE_COEFF_INC_COS_GEST_RIC_NE;

    public static String FILE_COEFF_INC_COS_GEST_VALPROD_NE;

    public static String FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI;

    public static String FILE_DIFFERENZIALI_COMUNALE_REDDITO;

    public static String FILE_DIFFERENZIALI_PROVINCIALE_REDDITO;

    public static String FILE_DIFFERENZIALI_REGIONALE_REDDITO;

    public static String FILE_DIFFERENZIALI_REGIONALE_RETRIBUZIONI;

    public static String FILE_DISTANZA_FOC_VICINO;

    public static String FILE_DIFFERENZIALI_SDCOMP1;

    public static String FILE_DIFFERENZIALI_SDCOMP2;

    public static String FILE_DIFFERENZIALI_SDCOMP3;

    public static String FILE_DIFFERENZIALI_SMCOMP1;

    public static String FILE_DIFFERENZIALI_SMCOMP2;

    public static String FILE_DIFFERENZIALI_SMCOMP3;

    public static String FILE_DIFFERENZIALI_SGCOMP1;

    public static String FILE_DIFFERENZIALI_SGCOMP3;

    public static String FILE_DIFFERENZIALI_SGCOMP4;

    public static String FILE_DIFFERENZIALI_SGCOMP5;

    public static String FILE_DIFFERENZIALI_SGCOMP6;

    public static String FILE_DIFFERENZIALI_SGCOMP7;

    public static String FILE_DIFFERENZIALI_SGCOMP8;

    public static String FILE_PREZZO_CARNI_PROVINCIE;

    public static String FILE_TERR_PREZZI_IMMOBILI_COMUNE;

    public static String FILE_TERR_PREZZI_IMMOBILI_PROVINCIA;

    public static String FILE_TERR_PREZZI_IMMOBILI_REGIONE;

    public static String FILE_DIFFLOCAZIONI_COMUNALI;

    public static String FILE_DIFFLOCAZIONI_PROVINCIALI;

    public static String FILE_DIFFLOCAZIONI_REGIONALI;

    public static String TERR_REDDITO_AREA;

    public static String TERR_PREZZI_IMMOBILI_AREA;

    public static String TERR_LOCAZIONE_IMMOBILI_AREA;

    public static String TERR_QUOTAZIONI_IMMOBILI_AREA;

    public static String TERR_QUOTAZIONI_IMMOBILI_COMUNE;

    public static String TERR_QUOTAZIONI_IMMOBILI_PROV;

    public static String TERR_QUOTAZIONI_IMMOBILI_REG;

    public static String FILE_TERR_RETRIB_SD_COMP1_2012;

    public static String FILE_TERR_RETRIB_SM_COMP2_2012;

    public static String FILE_TERR_RETRIB_SM_COMP3_2012;

    public static String FILE_CODICE_CATASTALE_PROVINCIA_REGIONE;

    public static String FILE_PROVINCIA_CODICE_SIGLA;

    /**
     * Final bare file name with no folder, unaffected by either constructor.
     */
    public static final String FILE_PROVINCIE = "provincie.txt";

    public static String IMMAGINE_ARROWDOWN;

    public static String IMMAGINE_SFONDO;

    public static String IMMAGINE_SFONDO_1024;

    public static String IMMAGINE_SFONDO_BENVENUTO;

    public static String IMMAGINE_LOGO_UNICO;

    public static String ICONA_ATTENZ;

    public static String ICONA_RICALCOLA;

    public static String ICONA_RIPRISTINA;

    public static String ICONA_OK;

    public static String ICONA_ANNULLARE;

    public static String ICONA_ANNULLARE_ROLL;

    public static String ICONA_RICERCA;

    public static String ICONA_RICERCA_ROLL;

    public static String ICONA_FOLDER;

    public static String ICONA_FOLDEROPEN;

    public static String ICONA_POSIZIONE;

    public static String ICONA_SOGEI;

    public static String ICONA_APRIMODIFICA;

    public static String ICONA_APRIMODIFICA_ROLL;

    public static String ICONA_PULSANTE_ELIMINA;

    public static String ICONA_PULSANTE_ELIMINA_ROLL;

    public static String ICONA_TRASFERISCI;

    public static String ICONA_TRASFERISCI_ROLL;

    public static String ICONA_ERRORE;

    public static String ICONA_ATTENZIONE;

    public static String ICONA_INFORMAZIONE;

    public static String ICONA_DOMANDA;

    /**
     * Full paths placed directly in the base directory; FILE_GERICOUT, by contrast, is a bare
     * name.
     */
    public static String GERICO_ERR;

    public static String GERICO_OUT;

    public static String FILE_PROPRIETA_CONTROLLO_XML;

    public static String ICONA_LOGO_SOGEI;

    public static String ICONA_LOGO_GERICO;

    public static String ICONA_LOGO_GERICO_ROLL;

    public static String ICONA_APPLICA_STUDIO;

    public static String ICONA_APPLICA_STUDIO_ROLL;

    public static String ICONA_APPLICA_STUDIO_DISABLE;

    public static String ICONA_APPLICA_RIDUZIONI;

    public static String ICONA_APPLICA_RIDUZIONI_ROLL;

    public static String ICONA_APPLICA_RIDUZIONI_DISABLE;

    public static String ICONA_APRI;

    public static String ICONA_APRI_ROLL;

    public static String ICONA_APRI_DISABLE;

    public static String ICONA_CHIUDI;

    public static String ICONA_CHIUDI_ROLL;

    public static String ICONA_CHIUDI_DISABLE;

    public static String ICONA_ELIMINA;

    public static String ICONA_ELIMINA_ROLL;

    public static String ICONA_ELIMINA_DISABLE;

    public static String ICONA_AIUTO;

    public static String ICONA_AIUTO_ROLL;

    public static String ICONA_AIUTO_DISABLE;

    public static String ICONA_NUOVA;

    public static String ICONA_NUOVA_ROLL;

    public static String ICONA_NUOVA_DISABLE;

    public static String ICONA_PREDISPOSIZIONE;

    public static String ICONA_PREDISPOSIZIONE_ROLL;

    public static String ICONA_PREDISPOSIZIONE_DISABLE;

    public static String ICONA_SALVA;

    public static String ICONA_SALVA_ROLL;

    public static String ICONA_SALVA_DISABLE;

    public static String ICONA_STAMPA;

    public static String ICONA_STAMPA_ROLL;

    public static String ICONA_STAMPA_DISABLE;

    public static String ICONA_VISUALIZZA_ELENCHI;

    public static String ICONA_VISUALIZZA_ELENCHI_ROLL;

    public static String ICONA_VISUALIZZA_ELENCHI_DISABLE;

    public static String ICONA_EVIDENZIA_CONGRUITA;

    public static String ICONA_EVIDENZIA_COERENZA;

    /**
     * Base directory with a trailing separator, written by each constructor just before
     * inizializza reads it; being static, it is shared by all instances.
     */
    private static String pathAssoluto;

    /**
     * Crea una nuova istanza dell'oggetto e imposta i path a partire dal
     * pathname indicato.
     * 
     * @param pathIniziale
     *            prefisso pathname su PC
     */
    public SystemPath(String pathIniziale) {
        // The separator is appended only when missing, so "/home/app" and "/home/app/" both give
        // "/home/app/" on Unix and no derived name gets a doubled separator. A null argument
        // throws NullPointerException here, before any field changes. An empty string becomes
        // File.separator, the filesystem root.
        if (pathIniziale.endsWith(File.separator)) {
            pathAssoluto = pathIniziale;
        } else {
            pathAssoluto = pathIniziale + File.separator;
        }
        // Must follow the assignment above, because inizializza copies pathAssoluto into
        // PATH_INIZIALE and builds every local directory from it; the instance itself holds no
        // state.
        SystemPath.inizializza();
    }

    /**
     * Crea una nuova istanza di SystemPath e imposta i path a partire dalla
     * directory corrente.
     */
    public SystemPath() {
        /*
         * new File(" ").getAbsolutePath() restituisce il path della directory
         * corrente seguito da separatore e spazio; trim() elimina lo spazio.
         */
        pathAssoluto = new File(" ").getAbsolutePath().trim();
        // The trimmed absolute path already ends with the separator, so unlike the other
        // constructor no separator test precedes the shared initialisation.
        SystemPath.inizializza();
    }

    /**
     * Fills the derived fields in dependency order. Each base (PATH_INIZIALE, GERICO_SISTEMA,
     * GERICO_RISORSE_PC, GERICO_DATI, PATH_TERRITORIALITA) is assigned before any name built on
     * it. Moving a line above its base would embed the text "null" on the first run, or the
     * previous base on later runs, and no exception would be thrown.
     */
    private static void inizializza() {

        PATH_INIZIALE = pathAssoluto;

        // With base "/home/app/" these become "/home/app/gerico_err.txt" and
        // "/home/app/gerico_out.txt".
        GERICO_ERR = PATH_INIZIALE + "gerico_err.txt";
        GERICO_OUT = PATH_INIZIALE + "gerico_out.txt";

        // Each folder name is followed by FILE_SEPARATOR so children can be appended; for example,
        // GERICO_SISTEMA becomes "/home/app/sistema/".
        GERICO_ARCHIVI = PATH_INIZIALE + "archivi" + FILE_SEPARATOR;
        GERICO_ARCHIVI_PER_UNICO = PATH_INIZIALE + "archiviperunico" + FILE_SEPARATOR;
        GERICO_STAMPE = PATH_INIZIALE + "stampe" + FILE_SEPARATOR;
        GERICO_SISTEMA = PATH_INIZIALE + "sistema" + FILE_SEPARATOR;

        // Fixed root that does not depend on pathAssoluto; the data and image folders below extend
        // it with '/'.
        GERICO_RISORSE_PC = "/finanze/IDPC/studi2016/risorse/";
        GERICO_DATI_PC = GERICO_RISORSE_PC + "dati/";
        // Joined to the on-disk GERICO_SISTEMA with '/', so on Unix with base "/home/app/" it is
        // "/home/app/sistema/guida/".
        GERICO_GUIDA = GERICO_SISTEMA + "guida/";
        GERICO_IMMAGINI = GERICO_RISORSE_PC + "immagini/";
        // Uses FILE_SEPARATOR at every step: base "/home/app/" gives
        // "/home/app/sistema/guida/generale/studi/home.htm".
        GERICO_GUIDA_GEN_GUIDAOPERATIVA = GERICO_SISTEMA + "guida" + FILE_SEPARATOR + "generale" + FILE_SEPARATOR + "studi" + FILE_SEPARATOR + "home.htm";

        // Both names live in the fixed data folder, for example
        // "/finanze/IDPC/studi2016/risorse/dati/descter.txt".
        FILE_STUDI_MODIFICATI = GERICO_DATI_PC + "studimodificati" + ".txt";
        FILE_DESC_TERR = GERICO_DATI_PC + "descter" + ".txt";

        // Every image and icon from here on is GERICO_IMMAGINI plus a file name, so all of them
        // share its fixed root and none depends on the base directory.
        IMMAGINE_ARROWDOWN = GERICO_IMMAGINI + "ScrollDownArrowActive.gif";
        IMMAGINE_SFONDO = GERICO_IMMAGINI + "cover" + ".gif";
        IMMAGINE_SFONDO_1024 = GERICO_IMMAGINI + "cover1024" + ".gif";
        IMMAGINE_SFONDO_BENVENUTO = GERICO_IMMAGINI + "cover" + ".png";
        IMMAGINE_LOGO_UNICO = GERICO_IMMAGINI + "unilogo" + ".png";

        // ICONA_ATTENZIONE, set further down, points to this same attenz.gif file.
        ICONA_ATTENZ = GERICO_IMMAGINI + "attenz" + ".gif";

        ICONA_RICALCOLA = GERICO_IMMAGINI + "ricalcola" + ".png";
        ICONA_RIPRISTINA = GERICO_IMMAGINI + "ripristina" + ".png";

        ICONA_OK = GERICO_IMMAGINI + "p_ok" + ".gif";

        // Button images come in pairs: a p_ name for the plain field and an hp_ name for the _ROLL
        // field.
        ICONA_ANNULLARE = GERICO_IMMAGINI + "p_annulla" + ".gif";
        ICONA_ANNULLARE_ROLL = GERICO_IMMAGINI + "hp_annulla" + ".gif";

        ICONA_RICERCA = GERICO_IMMAGINI + "p_ricerca" + ".gif";
        ICONA_RICERCA_ROLL = GERICO_IMMAGINI + "hp_ricerca" + ".gif";

        ICONA_FOLDER = GERICO_IMMAGINI + "ico_folder" + ".png";
        ICONA_FOLDEROPEN = GERICO_IMMAGINI + "ico_folderopen" + ".png";
        ICONA_POSIZIONE = GERICO_IMMAGINI + "ico_posizione" + ".png";
        ICONA_SOGEI = GERICO_IMMAGINI + "ico_sogei" + ".gif";

        ICONA_APRIMODIFICA = GERICO_IMMAGINI + "p_aprimodifica" + ".gif";
        ICONA_APRIMODIFICA_ROLL = GERICO_IMMAGINI + "hp_aprimodifica" + ".gif";

        ICONA_PULSANTE_ELIMINA = GERICO_IMMAGINI + "p_elimina" + ".gif";
        ICONA_PULSANTE_ELIMINA_ROLL = GERICO_IMMAGINI + "hp_elimina" + ".gif";

        ICONA_TRASFERISCI = GERICO_IMMAGINI + "p_trasferimento" + ".gif";
        ICONA_TRASFERISCI_ROLL = GERICO_IMMAGINI + "hp_trasferimento" + ".gif";

        ICONA_ERRORE = GERICO_IMMAGINI + "errore" + ".gif";
        ICONA_ATTENZIONE = GERICO_IMMAGINI + "attenz" + ".gif";
        ICONA_INFORMAZIONE = GERICO_IMMAGINI + "info" + ".gif";
        ICONA_DOMANDA = GERICO_IMMAGINI + "domanda" + ".gif";

        // Risorse residenti su JAR
        GERICO_RISORSE = "/finanze/IDTE/studi2016/risorse/";
        GERICO_DATI = GERICO_RISORSE + "dati/";
        // Although written after the resource-root heading, these three use GERICO_ARCHIVI and so
        // point inside the base directory; studi.txt and its two .bak copies share one folder.
        FILE_STUDI = GERICO_ARCHIVI + "studi" + ".txt";
        FILE_STUDI_BAK = GERICO_ARCHIVI + "studi" + ".bak";
        FILE_STUDITXT_BAK = GERICO_ARCHIVI + "studitxt" + ".bak";

        // This block mixes two roots: most files sit in GERICO_SISTEMA on disk, while
        // FILE_INSTALLATI and FILE_SETTAGGI_SVILUPPO use the resource root GERICO_DATI.
        FILE_RECOVERY = GERICO_SISTEMA + "recovery" + ".txt";
        FILE_RECOVERY_BAK = GERICO_SISTEMA + "recovery" + ".bak";
        FILE_INSTALLATI = GERICO_DATI + "installati" + ".txt";
        FILE_MACCHINE = GERICO_SISTEMA + "macchine" + ".txt";
        FILE_MACCHINE_BAK = GERICO_SISTEMA + "macchine" + ".bak";
        FILE_TRACE = GERICO_SISTEMA + "trace" + ".txt";
        FILE_UTENTI = GERICO_SISTEMA + "utenti" + ".txt";
        FILE_UTENTI_BAK = GERICO_SISTEMA + "utenti" + ".bak";
        FILE_WINFORNITURA = GERICO_SISTEMA + "winfornitura" + ".txt";
        FILE_WINFORNITURA_BAK = GERICO_SISTEMA + "winfornitura" + ".bak";
        // Uses the .property extension, unlike the .txt and .xml names around it.
        FILE_SETTAGGI_SVILUPPO = GERICO_DATI + "setup" + ".property";
        FILE_TRACELOG_XML = GERICO_SISTEMA + "tracelog" + ".xml";

        FILE_TRACE_CORRETTIVO = GERICO_SISTEMA + "traceCorrettivo" + ".txt";
        FILE_TRACE_CORRETTIVO5 = GERICO_SISTEMA + "traceCorrettivo5" + ".txt";

        // These four names and the three that follow are data names under GERICO_DATI, for example
        // "/finanze/IDTE/studi2016/risorse/dati/appr.txt".
        FILE_SCONTI_APPRENDISTI = GERICO_DATI + "appr" + ".txt";
        FILE_CODICI_STUDIO = GERICO_DATI + "codicistudio" + ".txt";
        FILE_GRC = GERICO_DATI + "grcfile" + ".txt";
        FILE_GRCQUEST = GERICO_DATI + "grcquest" + ".txt";

        GRCNOFILE_FILE = GERICO_DATI + "grcnofile" + ".txt";
        GRCFILESALVAANNO_FILE = GERICO_DATI + "grcfilesalvaanno" + ".txt";
        FILE_TESTA = GERICO_DATI + "testa" + ".txt";
        // From here to FILE_TRASPRO the values are bare file names with no folder. They resolve
        // only once joined to a directory or, if opened as they are, against the working
        // directory. FILE_GERICOUT is not the same string as GERICO_OUT.
        FILE_ESITO = "esito" + ".txt";
        FILE_GERICOUT = "gericout" + ".txt";

        FILE_COEFFCON = "coeffcon" + ".txt";
        FILE_IND_RIF = "indRif" + ".txt";
        FILE_INFO = "info" + ".txt";
        FILE_LOG = "log" + ".txt";
        FILE_OLD = "old" + ".txt";
        FILE_OLDNEW = "oldnew" + ".txt";
        FILE_VENTILI = "ven" + ".txt";
        FILE_VENTILI_PROF = "vpr" + ".txt";
        FILE_CC = "cc" + ".txt";
        FILE_COMREG = "commreg" + ".txt";
        FILE_COMTR = "comtr" + ".txt";
        FILE_GENTR = "gentr" + ".txt";
        FILE_SGPROVTR = "sgprovtr" + ".txt";
        FILE_SG50TREG = "sg50treg" + ".txt";
        FILE_SM21TER = "sm21ter" + ".txt";
        FILE_TRASPRO = "traspro" + ".txt";

        // The three ne_ XML files sit under GERICO_DATI, while the differential names that follow
        // are bare again.
        FILE_RICALCOLO_XML = GERICO_DATI + "ne_ricalcolo" + ".xml";
        FILE_COEFF_INC_COS_GEST_RIC_NE = GERICO_DATI + "ne_coeffinccosgestricne" + ".xml";
        FILE_COEFF_INC_COS_GEST_VALPROD_NE = GERICO_DATI + "ne_coeffinccosgestvalprodne" + ".xml";
        FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI = "diffcomcanaffloc" + ".txt";
        FILE_DIFFERENZIALI_COMUNALE_REDDITO = "diffcomredd" + ".txt";
        FILE_DIFFERENZIALI_PROVINCIALE_REDDITO = "diffprovredd" + ".txt";
        FILE_DIFFERENZIALI_REGIONALE_REDDITO = "diffregredd" + ".txt";
        FILE_DIFFERENZIALI_REGIONALE_RETRIBUZIONI = "diffregretr" + ".txt";

        FILE_DIFFERENZIALI_SDCOMP1 = "diffsdcomp1" + ".txt";
        FILE_DIFFERENZIALI_SDCOMP2 = "diffsdcomp2" + ".txt";
        FILE_DIFFERENZIALI_SDCOMP3 = "diffsdcomp3" + ".txt";
        FILE_DIFFERENZIALI_SMCOMP1 = "diffsmcomp1" + ".txt";
        FILE_DIFFERENZIALI_SMCOMP2 = "diffsmcomp2" + ".txt";
        FILE_DIFFERENZIALI_SMCOMP3 = "diffsmcomp3" + ".txt";
        FILE_DIFFERENZIALI_SGCOMP1 = "diffsgcomp1" + ".txt";
        FILE_DIFFERENZIALI_SGCOMP3 = "diffsgcomp3" + ".txt";
        FILE_DIFFERENZIALI_SGCOMP4 = "diffsgcomp4" + ".txt";
        FILE_DIFFERENZIALI_SGCOMP5 = "diffsgcomp5" + ".txt";
        FILE_DIFFERENZIALI_SGCOMP6 = "diffsgcomp6" + ".txt";
        FILE_DIFFERENZIALI_SGCOMP7 = "diffsgcomp7" + ".txt";
        FILE_DIFFERENZIALI_SGCOMP8 = "diffsgcomp8" + ".txt";
        FILE_PREZZO_CARNI_PROVINCIE = "prezzocarniprovincie" + ".txt";
        // These three carry no extension, unlike the bare .txt names around them.
        FILE_TERR_PREZZI_IMMOBILI_COMUNE = "TERR_PREZZI_IMMOBILI_COMUNE";
        FILE_TERR_PREZZI_IMMOBILI_PROVINCIA = "TERR_PREZZI_IMMOBILI_PROVINCIA";
        FILE_TERR_PREZZI_IMMOBILI_REGIONE = "TERR_PREZZI_IMMOBILI_REGIONE";
        FILE_TERR_RETRIB_SD_COMP1_2012 = "TERR_RETRIB_SD_COMP1_2012" + ".txt";
        FILE_TERR_RETRIB_SM_COMP2_2012 = "TERR_RETRIB_SM_COMP2_2012" + ".txt";
        FILE_TERR_RETRIB_SM_COMP3_2012 = "TERR_RETRIB_SM_COMP3_2012" + ".txt";

        PATH_TERRITORIALITA = GERICO_DATI + "territorialita/";
        // String concatenation turns the integer 2015 into text, giving
        // "/finanze/IDTE/studi2016/risorse/dati/territorialita/CODICE_CATASTALE_PROVINCIA_REGIONE_2015.txt".
        // The next name has its year written inside the literal.
        FILE_CODICE_CATASTALE_PROVINCIA_REGIONE = PATH_TERRITORIALITA + "CODICE_CATASTALE_PROVINCIA_REGIONE_" + 2015 + ".txt";
        FILE_PROVINCIA_CODICE_SIGLA = PATH_TERRITORIALITA + "PROVINCIA_CODICE_SIGLA_DES_2012" + ".txt";

        FILE_DIFFLOCAZIONI_COMUNALI = "diffcomlocazioni" + ".txt";
        FILE_DIFFLOCAZIONI_PROVINCIALI = "diffprovlocazioni" + ".txt";
        FILE_DIFFLOCAZIONI_REGIONALI = "diffreglocazioni" + ".txt";
        FILE_DISTANZA_FOC_VICINO = "distanzafoc" + ".txt";

        // These identifiers have neither folder nor extension, and each value equals its field
        // name.
        TERR_REDDITO_AREA = "TERR_REDDITO_AREA";

        TERR_PREZZI_IMMOBILI_AREA = "TERR_PREZZI_IMMOBILI_AREA";
        TERR_LOCAZIONE_IMMOBILI_AREA = "TERR_LOCAZIONE_IMMOBILI_AREA";
        TERR_QUOTAZIONI_IMMOBILI_AREA = "TERR_QUOTAZIONI_IMMOBILI_AREA";
        TERR_QUOTAZIONI_IMMOBILI_COMUNE = "TERR_QUOTAZIONI_IMMOBILI_COMUNE";
        TERR_QUOTAZIONI_IMMOBILI_PROV = "TERR_QUOTAZIONI_IMMOBILI_PROV";
        TERR_QUOTAZIONI_IMMOBILI_REG = "TERR_QUOTAZIONI_IMMOBILI_REG";

        // XML data name under GERICO_DATI, built like the ne_ files above.
        FILE_PROPRIETA_CONTROLLO_XML = GERICO_DATI + "proprietacontrolli" + ".xml";

        // ICONA_LOGO_SOGEI and ICONA_SOGEI use different files, logo_sogei.gif and ico_sogei.gif.
        ICONA_LOGO_SOGEI = GERICO_IMMAGINI + "logo_sogei" + ".gif";
        ICONA_LOGO_GERICO = GERICO_IMMAGINI + "logo_gerico" + ".gif";
        ICONA_LOGO_GERICO_ROLL = GERICO_IMMAGINI + "h_logo_gerico" + ".gif";

        // Toolbar icons come in triples sharing one base name: ico_ for the plain field, h_ico_
        // for _ROLL and d_ico_ for _DISABLE. The ICONA_PREDISPOSIZIONE triple uses the base name
        // trasfer.
        ICONA_APPLICA_STUDIO = GERICO_IMMAGINI + "ico_appstudio" + ".png";
        ICONA_APPLICA_STUDIO_ROLL = GERICO_IMMAGINI + "h_ico_appstudio" + ".png";
        ICONA_APPLICA_STUDIO_DISABLE = GERICO_IMMAGINI + "d_ico_appstudio" + ".png";
        ICONA_APPLICA_RIDUZIONI = GERICO_IMMAGINI + "ico_appridu" + ".png";
        ICONA_APPLICA_RIDUZIONI_ROLL = GERICO_IMMAGINI + "h_ico_appridu" + ".png";
        ICONA_APPLICA_RIDUZIONI_DISABLE = GERICO_IMMAGINI + "d_ico_appridu" + ".png";
        ICONA_APRI = GERICO_IMMAGINI + "ico_apri" + ".png";
        ICONA_APRI_ROLL = GERICO_IMMAGINI + "h_ico_apri" + ".png";
        ICONA_APRI_DISABLE = GERICO_IMMAGINI + "d_ico_apri" + ".png";
        ICONA_CHIUDI = GERICO_IMMAGINI + "ico_chiudi" + ".png";
        ICONA_CHIUDI_ROLL = GERICO_IMMAGINI + "h_ico_chiudi" + ".png";
        ICONA_CHIUDI_DISABLE = GERICO_IMMAGINI + "d_ico_chiudi" + ".png";
        ICONA_ELIMINA = GERICO_IMMAGINI + "ico_elimina" + ".png";
        ICONA_ELIMINA_ROLL = GERICO_IMMAGINI + "h_ico_elimina" + ".png";
        ICONA_ELIMINA_DISABLE = GERICO_IMMAGINI + "d_ico_elimina" + ".png";
        ICONA_AIUTO = GERICO_IMMAGINI + "ico_aiuto" + ".png";
        ICONA_AIUTO_ROLL = GERICO_IMMAGINI + "h_ico_aiuto" + ".png";
        ICONA_AIUTO_DISABLE = GERICO_IMMAGINI + "d_ico_aiuto" + ".png";
        ICONA_NUOVA = GERICO_IMMAGINI + "ico_nuova" + ".png";
        ICONA_NUOVA_ROLL = GERICO_IMMAGINI + "h_ico_nuova" + ".png";
        ICONA_NUOVA_DISABLE = GERICO_IMMAGINI + "d_ico_nuova" + ".png";
        ICONA_PREDISPOSIZIONE = GERICO_IMMAGINI + "ico_trasfer" + ".png";
        ICONA_PREDISPOSIZIONE_ROLL = GERICO_IMMAGINI + "h_ico_trasfer" + ".png";
        ICONA_PREDISPOSIZIONE_DISABLE = GERICO_IMMAGINI + "d_ico_trasfer" + ".png";
        ICONA_SALVA = GERICO_IMMAGINI + "ico_salva" + ".png";
        ICONA_SALVA_ROLL = GERICO_IMMAGINI + "h_ico_salva" + ".png";
        ICONA_SALVA_DISABLE = GERICO_IMMAGINI + "d_ico_salva" + ".png";
        ICONA_STAMPA = GERICO_IMMAGINI + "ico_stampa" + ".png";
        ICONA_STAMPA_ROLL = GERICO_IMMAGINI + "h_ico_stampa" + ".png";
        ICONA_STAMPA_DISABLE = GERICO_IMMAGINI + "d_ico_stampa" + ".png";
        ICONA_VISUALIZZA_ELENCHI = GERICO_IMMAGINI + "ico_elenchi" + ".png";
        ICONA_VISUALIZZA_ELENCHI_ROLL = GERICO_IMMAGINI + "h_ico_elenchi" + ".png";
        ICONA_VISUALIZZA_ELENCHI_DISABLE = GERICO_IMMAGINI + "d_ico_elenchi" + ".png";

        // The last two icons, one each for congruita and coerenza, have no rollover or disabled
        // variant.
        ICONA_EVIDENZIA_CONGRUITA = GERICO_IMMAGINI + "square_congruita" + ".png";
        ICONA_EVIDENZIA_COERENZA = GERICO_IMMAGINI + "square_coerenza" + ".png";

    }

}
