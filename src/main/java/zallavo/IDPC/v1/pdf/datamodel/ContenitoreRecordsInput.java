/*
 * Holds one S record, an ordered list of T records and an optional X record, and checks each with
 * ValidatoreRecord for its record type before storing it. Validation follows constructor order: S
 * first, then the T records in list order, then X. The first rejected record aborts construction
 * with ValidazioneRecordException.
 */
package zallavo.IDPC.v1.pdf.datamodel;

import zallavo.IDPC.v3.pdf.datamodel.TipologiaRecord;
import zallavo.IDPC.v3.pdf.datamodel.utility.ValidatoreRecord;
import zallavo.IDPC.v3.pdf.exception.ValidazioneRecordException;

import java.util.List;
import java.util.Vector;

public class ContenitoreRecordsInput {

  String recordS;
  Vector<String> vRecordsT;
  String recordX;

  ValidatoreRecord validatoreRecord = null;

  public ContenitoreRecordsInput(String recordS, List<String> recordsT) throws Exception {
    validatoreRecord = new ValidatoreRecord();
    vRecordsT = new Vector<String>();
    setRecordS(recordS);
    // A null recordsT throws NullPointerException; an empty list leaves vRecordsT empty.
    for (String recT : recordsT) {
      setRecordT(recT);
    }
  }

  // costruttore che riceve anche la riga X
  public ContenitoreRecordsInput(String recordS, List<String> recordsT, String recordX) throws Exception {
    validatoreRecord = new ValidatoreRecord();
    vRecordsT = new Vector<String>();
    setRecordS(recordS);
    for (String recT : recordsT) {
      setRecordT(recT);
    }
    // With no X record, getRecordsX returns null, as it also does after the two-argument
    // constructor.
    if (recordX != null) // il record X e' facoltativo
      setRecordX(recordX);
  }

  // -----------------------------------------
  // Getters
  public String getRecordS() {
    return recordS;
  }

  public Vector<String> getRecordsT() {
    return vRecordsT;
  }

  public String getRecordsX() {
    return recordX;
  }

  // -----------------------------------------
  // Setters
  private void setRecordS(String s) throws ValidazioneRecordException {
    validaRecord(s, TipologiaRecord.RECORD_S);
    this.recordS = s;
  }

  private void setRecordT(String t) throws ValidazioneRecordException {
    validaRecord(t, TipologiaRecord.RECORD_T);
    this.vRecordsT.addElement(t);
  }

  private void setRecordX(String x) throws ValidazioneRecordException {
    validaRecord(x, TipologiaRecord.RECORD_X);
    this.recordX = x;
  }
  
  private void validaRecord(String record, TipologiaRecord  tipologiaRecord) throws ValidazioneRecordException {    
    validatoreRecord.validaRecord(record,tipologiaRecord);
  }

}
