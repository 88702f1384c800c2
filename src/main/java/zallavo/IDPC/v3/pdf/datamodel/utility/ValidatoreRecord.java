package zallavo.IDPC.v3.pdf.datamodel.utility;

import zallavo.IDPC.v3.pdf.datamodel.TipologiaRecord;
import zallavo.IDPC.v3.pdf.exception.ValidazioneRecordException;

/**
 * classe di utilità per la validazione della corretta lettura
 */
public class ValidatoreRecord {

    /**
     *
     * @param record record da validare
     * @param tipologiaRecord tipo di record atteso, i possibili valori sono elencati
     * nell enumeration TipologiaRecord.java
     * @return true se il record è valido
     * @throws zallavo.IDPC.v3.pdf.exception.ValidazioneRecordException eccezione lanciata se il record contiene un errore
     */
    public boolean validaRecord(String record, TipologiaRecord tipologiaRecord) throws ValidazioneRecordException {
        // lunghezza fissa del record
        if (record.length() != 1898) {
            throw new ValidazioneRecordException(ValidazioneRecordException.MSG_LUNGHEZZA_ERRATA);
        }

        if (!record.startsWith(tipologiaRecord.getCharControllo())) {
            throw new ValidazioneRecordException(ValidazioneRecordException.MSG_TIPO_RECORD_ERRATO);
        }

        return true;
    }
}
