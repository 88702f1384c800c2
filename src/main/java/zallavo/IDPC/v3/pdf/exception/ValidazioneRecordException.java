/*
 * Checked exception that carries just a message; the two constants give fixed texts for a record
 * of wrong length or wrong record type.
 */
package zallavo.IDPC.v3.pdf.exception;

public class ValidazioneRecordException extends Exception {

    private static final long serialVersionUID = -97291843496676413L;

    public static final String MSG_LUNGHEZZA_ERRATA = "Il record passato non rispetta la lunghezza richiesta";
    public static final String MSG_TIPO_RECORD_ERRATO = "Il record passato non corrisponde al tipo richiesto dal costruttore";


    /**
     * The constructor takes only text, so no cause exception can be attached.
     */
    public ValidazioneRecordException(String messaggio) {
        super(messaggio);
    }

}
