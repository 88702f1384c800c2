/*
 * Pairs a validated input container with a position map, storing both references as given and
 * returning them unchanged through getters.
 */
package zallavo.IDPC.v1.pdf.datamodel;

import java.util.Map;

public class DatiStudioDaStampare {

  ContenitoreRecordsInput contenitoreRecordsInput;
  Map<String, String> mapPosizione;

  public DatiStudioDaStampare(ContenitoreRecordsInput contenitoreRecordsInput, Map<String, String> posizione) {
    this.contenitoreRecordsInput = contenitoreRecordsInput;
    this.mapPosizione = posizione;
  }

  public ContenitoreRecordsInput getContenitoreRecordsInput() {
    return contenitoreRecordsInput;
  }

  public Map<String, String> getPosizione() {
    return mapPosizione;
  }

}
