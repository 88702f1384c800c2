/*
 * Parses one fixed-length CICS record into identification fields and code-to-value maps, and loads
 * the XML study model for the record's study code and year. The constructor runs in a fixed order:
 * length check, substring split, XML load, map building, then the declaration model number. The
 * maps are then post-processed in place: sign fields make value fields negative, the income type
 * gets a description, and a missing Y03801 is filled with the study code. Length and XML failures
 * surface as StringaInputCicsNonValidaException.
 */
package zallavo.IDPC.v1.pdf.datamodel;

import zallavo.IDPC.v1.pdf.exception.StringaInputCicsNonValidaException;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BeanColloquioCICS {

  private String codiceFiscale;
  private String matricolaDichiarazione_modello;
  private String matricolaDichiarazione_progressivo;
  private String codiceStudio;
  private String codiceAttivita;
  private String progressivoUnita;
  private String anno;

  /**
   * Raw slices of the record, kept as read; the two map fields below are built from the first two.
   */
  private String datiQuadroAnagrafico;
  private String datiAltriQuadri;
  private String datiAreaNote;
  /**
   * Keys are the 6-character field codes exactly as they appear in the record; values keep their
   * fixed-width padding unless a post-processing step overwrites them.
   */
  private Map<String, String> mapDatiQuadroAnagrafico;
  private Map<String, String> mapDatiTuttiQuadri;
  /**
   * Subset of mapDatiTuttiQuadri whose keys start with the ricalcolatoW prefix.
   */
  private Map<String, String> mapDatiRicalcolatiW;
  private String denominazioneNomeCognome;

  private ModelloType modelloXml = null;
  private MattoniRiferimento mattoniRiferimentoSuXmlStudio = null;

  /**
   * Order matters: initXml needs codiceStudio and anno from init, the sign step in
   * creaStruttureMaps needs mattoniRiferimentoSuXmlStudio from initXml, and
   * initModelloDichiarazione reads the map that creaStruttureMaps builds.
   */
  public BeanColloquioCICS(String record) throws StringaInputCicsNonValidaException {
    testRecord(record);
    init(record);
    initXml();

    creaStruttureMaps();
    initModelloDichiarazione();
  }

  /**
   * Inizializzo tutto quanto riferito al modello degli studi
   * 
   * @throws StringaInputCicsNonValidaException
   * 
   */
  private void initXml() throws StringaInputCicsNonValidaException {
    try {
      // Any exception from the reader, checked or unchecked, is turned into one generic message,
      // and the cause is not passed on.
      modelloXml = new ReaderXML().getModelloType(codiceStudio, anno);
    } catch (Exception e) {
      throw new StringaInputCicsNonValidaException("Bean colloquio cics: Errore lettura xml");
    }
    // Must come after the assignment above, because the MattoniRiferimento constructor reads the
    // forms from this bean's modelloXml field.
    mattoniRiferimentoSuXmlStudio = new MattoniRiferimento(modelloXml);
  }

  /**
   * Metodo di controllo della lunghezza del record. Se non valido solleva una eccezione
   * 
   * @param record Record di 12374 caratteri se dal cics
   * @throws StringaInputCicsNonValidaException
   */
  private void testRecord(String record) throws StringaInputCicsNonValidaException {
    // Only the exact length 12374 passes; a null record raises NullPointerException here instead
    // of the custom exception.
    if (record.length() == 12374) {
    } else {
      String cr = System.getProperty("line.separator");

      StringBuilder sb = new StringBuilder(cr);

      sb.append(StringaInputCicsNonValidaException.MSG_ERRORE_LUNGHEZZA).append(cr);
      sb.append("Record.length() = " + record.length());
      // The difference is signed: a 12380-character record reports 6 and a 12370-character one
      // reports -4.
      sb.append(" Il record ha " + (record.length() - 12374) + " byte di troppo");
      sb.append(cr);
      sb.append("Record scartato: " + record).append(cr);
      throw new StringaInputCicsNonValidaException(sb.toString());
    }
  }

  /**
   * Imposto la matricola nelle proprietà dell'oggetto
   */
  private void initModelloDichiarazione() {
    // imposto il numero di modello
    if (mapDatiQuadroAnagrafico.containsKey("Y00101")) {
      String Y00101 = mapDatiQuadroAnagrafico.get("Y00101");
      // parseInt strips the zero padding, so 0000000000000042 becomes 42; a blank value or one
      // outside int range throws NumberFormatException.
      Y00101 = Integer.toString(Integer.parseInt(Y00101));
      setMatricolaDichiarazione_modello(Y00101);
      // When Y00101 is absent, both matricola fields stay null.
      setMatricolaDichiarazione_progressivo(getProgressivoUnita());
    }
  }

  /**
   * Inizializza alcune variabili di classe con la stringa (record) passato dal cics
   */
  private void init(String record) {

    // Offsets are fixed: codice fiscale 0-15, year 16-19, study code 30-34, activity 35-40, unit
    // progressive 41-42.
    String codiceFiscale = record.substring(0, 16);
    String anno = record.substring(16, 20);
    String codiceTipologiaConsulente = record.substring(20, 21);
    String codiceStudioConsulente = record.substring(21, 30);
    String codiceStudio = record.substring(30, 35);
    String codiceAttivita = record.substring(35, 41);
    String progressivoUnita = record.substring(41, 43);
    // The 770 characters split into exactly 35 pairs of a 6-character code and a 16-character
    // value.
    String datiQuadroAnagrafico = record.substring(43, 813);
    // The 8500 characters split into exactly 500 pairs of a 6-character code and an 11-character
    // value.
    String datiAltriQuadri = record.substring(813, 9313);
    // Stored only as text and never parsed into a map.
    String datiAreaNote = record.substring(9313, 11113);
    // Runs to the end of the record, so at the checked length it is always 61 characters.
    String denominazioneNomeCognome = record.substring(12313);

    setCodiceFiscale(codiceFiscale);
    setAnno(anno);
    setCodiceStudio(codiceStudio);
    setCodiceAttivita(codiceAttivita);
    setProgressivoUnita(progressivoUnita);
    setDatiQuadroAnagrafico(datiQuadroAnagrafico);
    setDatiAltriQuadri(datiAltriQuadri);
    setDatiAreaNote(datiAreaNote);
    setDenominazioneNomeCognome(denominazioneNomeCognome);

  }

  /**
   * Carico in una struttura dati indicizzata con codice quadro/campo tutti i valori 
   * presenti nella stringa restituita da cics
   */
  private void creaStruttureMaps() {
    // The widths 16 and 11 must divide each block into whole pairs; otherwise creaMappaFromRecord
    // throws StringIndexOutOfBoundsException on the last pair.
    mapDatiQuadroAnagrafico = creaMappaFromRecord(getDatiQuadroAnagrafico(), 16);
    mapDatiTuttiQuadri = creaMappaFromRecord(getDatiAltriQuadri(), 11);
    // This is a separate HashMap built before the sign step, so values negated later in
    // mapDatiTuttiQuadri do not show up here.
    mapDatiRicalcolatiW = creaMapCampiDelTipoRichiesto(mapDatiTuttiQuadri, TIPO_DATO_ANALIZZATO.ricalcolatoW);
    gestioneCampiConSegnoQuadroContabile();
    gestioneDescrizioneTipoReddito();
    gestioneCodiciStudioSezioneMultiattivita();
  }

  /**
   * Y03801 is set only when the record lacks it; a value that is present, even a blank-padded one,
   * is kept.
   */
  private void gestioneCodiciStudioSezioneMultiattivita() {
    if (!mapDatiQuadroAnagrafico.containsKey("Y03801")) {
      mapDatiQuadroAnagrafico.put("Y03801", codiceStudio.toUpperCase());
    }
  }

  /**
   * Rende negativi i valori dei campi del quadro contabile il cui campo segno e' presente
   */
  private void gestioneCampiConSegnoQuadroContabile() {
    String campoRisultatoGestioneFinanziaria = this.mattoniRiferimentoSuXmlStudio.isF02() ? "F02401" : "F02401";
    String campoRisultatoGestioneFinanziariaSEGNO = this.mattoniRiferimentoSuXmlStudio.isF02() ? "F02402" : "F02402";

    String campoReddito = this.mattoniRiferimentoSuXmlStudio.isF02() ? "F02801" : "F02801";
    String campoRedditoSEGNO = this.mattoniRiferimentoSuXmlStudio.isF02() ? "F02802" : "F02802";

    // The presence of the sign code alone triggers negation, and its value is not checked; with
    // the sign present, 00000001234 becomes -1234 and a missing value becomes 0.
    if (mapDatiTuttiQuadri.containsKey(campoRedditoSEGNO)) {
      String F02801 = "0";
      if (mapDatiTuttiQuadri.containsKey(campoReddito)) {
        // A zero value yields -0; a blank or non-numeric value throws NumberFormatException.
        F02801 = "-".concat(Integer.toString(Integer.parseInt(mapDatiTuttiQuadri.get(campoReddito))));
      }
      mapDatiTuttiQuadri.put(campoReddito, F02801);
    }
    // F24
    if (mapDatiTuttiQuadri.containsKey(campoRisultatoGestioneFinanziariaSEGNO)) {
      String F02401 = "0";
      if (mapDatiTuttiQuadri.containsKey(campoRisultatoGestioneFinanziaria)) {
        F02401 = "-".concat(Integer.toString(Integer.parseInt(mapDatiTuttiQuadri.get(campoRisultatoGestioneFinanziaria))));
      }
      mapDatiTuttiQuadri.put(campoRisultatoGestioneFinanziaria, F02401);
    }
    // G13
    if (mapDatiTuttiQuadri.containsKey("G01302")) {
      String G01301 = "0";
      if (mapDatiTuttiQuadri.containsKey("G01301")) {
        G01301 = "-".concat(Integer.toString(Integer.parseInt(mapDatiTuttiQuadri.get("G01301"))));
      }
      mapDatiTuttiQuadri.put("G01301", G01301);
    }
  }

  private void gestioneSegnoF28F24G13() {
    // F28
    if (mapDatiTuttiQuadri.containsKey("F02802")) {
      String F02801 = "0";
      if (mapDatiTuttiQuadri.containsKey("F02801")) {
        F02801 = "-".concat(Integer.toString(Integer.parseInt(mapDatiTuttiQuadri.get("F02801"))));
      }
      mapDatiTuttiQuadri.put("F02801", F02801);
    }
    // F24
    if (mapDatiTuttiQuadri.containsKey("F02402")) {
      String F02401 = "0";
      if (mapDatiTuttiQuadri.containsKey("F02401")) {
        F02401 = "-".concat(Integer.toString(Integer.parseInt(mapDatiTuttiQuadri.get("F02401"))));
      }
      mapDatiTuttiQuadri.put("F02401", F02401);
    }
    // G13
    if (mapDatiTuttiQuadri.containsKey("G01302")) {
      String G01301 = "0";
      if (mapDatiTuttiQuadri.containsKey("G01301")) {
        G01301 = "-".concat(Integer.toString(Integer.parseInt(mapDatiTuttiQuadri.get("G01301"))));
      }
      mapDatiTuttiQuadri.put("G01301", G01301);
    }
  }

  /**
   * Inserisce la descrizione del tipo reddito (Y02101)
   */
  private void gestioneDescrizioneTipoReddito() {

    if (mapDatiQuadroAnagrafico.containsKey("Y02101")) {
      String tipoReddito = mapDatiQuadroAnagrafico.get("Y02101");
      tipoReddito = tipoReddito.trim();
      // Any other trimmed value, including a blank one, becomes 2 - Autonomo, replacing the
      // original code in the map.
      if (tipoReddito.equals("1")) {
        tipoReddito = "1 - Impresa";
      } else {
        tipoReddito = "2 - Autonomo";
      }
      mapDatiQuadroAnagrafico.put("Y02101", tipoReddito);
    }
  }

  /**
   * Trasforma una stringa di coppie codice campo (6 caratteri) / valore in una mappa con i valori
   * al suo interno (indice = codice campo, valore = valore)
   * 
   * @param record stringa da scomporre
   * @param lunghezzaValore lunghezza fissa di ogni valore
   * @return mappa codice campo -> valore
   */
  private Map<String, String> creaMappaFromRecord(String record, int lunghezzaValore) {

    Map<String, String> myMap = new HashMap<String, String>();
    int index = 0;

    int recordLength = record.length();
    // Reads key and value one after the other; each pass moves index forward by 6 +
    // lunghezzaValore.
    while (recordLength > index) {

      // Keys stay untrimmed, so lookups such as Y00101 work only because field codes are exactly 6
      // characters.
      String chiave = record.substring(index, (index + 6));
      index += 6;
      String valore = record.substring(index, (index + lunghezzaValore));
      index += lunghezzaValore;
      // Pairs with an all-blank key are empty slots and are dropped; a repeated key keeps the
      // value from its last occurrence.
      if (!chiave.trim().equals("")) {
        myMap.put(chiave, valore);
      }
    }

    return myMap;
  }

  // -------------
  // Getters-Setters
  private void setCodiceFiscale(String codiceFiscale) {
    this.codiceFiscale = codiceFiscale;
  }

  private void setMatricolaDichiarazione_modello(String matricolaDichiarazione_modello) {
    this.matricolaDichiarazione_modello = matricolaDichiarazione_modello;
  }

  private void setMatricolaDichiarazione_progressivo(String matricolaDichiarazione_progressivo) {
    this.matricolaDichiarazione_progressivo = matricolaDichiarazione_progressivo;
  }

  private void setCodiceStudio(String codiceStudio) {
    this.codiceStudio = codiceStudio;
  }

  private void setCodiceAttivita(String codiceAttivita) {
    this.codiceAttivita = codiceAttivita;
  }

  private void setProgressivoUnita(String progressivoUnita) {
    this.progressivoUnita = progressivoUnita;
  }

  public String getAnno() {
    return anno;
  }

  private void setAnno(String anno) {
    this.anno = anno;
  }

  private void setDatiQuadroAnagrafico(String datiQuadroAnagrafico) {
    this.datiQuadroAnagrafico = datiQuadroAnagrafico;
  }

  private void setDatiAltriQuadri(String datiAltriQuadri) {
    this.datiAltriQuadri = datiAltriQuadri;
  }

  private void setDatiAreaNote(String datiAreaNote) {
    this.datiAreaNote = datiAreaNote;
  }

  private void setDenominazioneNomeCognome(String denominazioneNomeCognome) {
    this.denominazioneNomeCognome = denominazioneNomeCognome;
  }

  public String getCodiceFiscale() {
    return codiceFiscale;
  }

  public String getMatricolaDichiarazione_modello() {
    return matricolaDichiarazione_modello;
  }

  public String getMatricolaDichiarazione_progressivo() {
    return matricolaDichiarazione_progressivo;
  }

  public String getCodiceStudio() {
    return codiceStudio;
  }

  public String getCodiceAttivita() {
    return codiceAttivita;
  }

  public String getProgressivoUnita() {
    return progressivoUnita;
  }

  /**
   * This getter and the other map getters return the live maps, so a caller's changes also change
   * the bean's data.
   */
  public Map<String, String> getMapDatiQuadroAnagrafico() {
    return mapDatiQuadroAnagrafico;
  }

  public Map<String, String> getMapDatiTuttiQuadri() {
    return mapDatiTuttiQuadri;
  }

  public String getDenominazioneNomeCognome() {
    return denominazioneNomeCognome;
  }

  private String getDatiQuadroAnagrafico() {
    return datiQuadroAnagrafico;
  }

  private String getDatiAltriQuadri() {
    return datiAltriQuadri;
  }

  public String getDatiAreaNote() {
    return datiAreaNote;
  }

  public Map<String, String> getMapDatiRicalcolatiW() {
    return mapDatiRicalcolatiW;
  }

  /**
   * Writes the identification fields and both main maps to standard error, sorted by field code
   * through TreeMap copies.
   */
  public void stampaDati() {
    String aCapo = System.getProperty("line.separator");
    StringBuilder sb = new StringBuilder("Ecco cosa contiene la stringa passata dal cics");

    sb.append(aCapo);
    sb.append("riepilogo posizione");
    sb.append(aCapo);
    sb.append("codice studio " + this.getCodiceStudio());
    sb.append(aCapo);
    sb.append("codice fiscale " + this.getCodiceFiscale());
    sb.append(aCapo);
    sb.append("codice attivita" + this.getCodiceAttivita());
    sb.append(aCapo);
    sb.append("progressivo" + this.getProgressivoUnita());
    sb.append(aCapo);
    // Dati quadro anagrafico
    TreeMap<String, String> sortedMap = new TreeMap<String, String>(getMapDatiQuadroAnagrafico());
    sb.append("Dati Anagrafici ");
    sb.append(aCapo);
    sb.append("________________");
    sb.append(aCapo);
    for (String codiceCampo : sortedMap.keySet()) {
      sb.append("Codice campo: " + codiceCampo + " valore = " + sortedMap.get(codiceCampo));
      sb.append(aCapo);
    }
    // tutti quadri
    sortedMap = new TreeMap<String, String>(getMapDatiTuttiQuadri());
    sb.append("Dati tutti i quadri");
    sb.append(aCapo);
    sb.append("________________");
    sb.append(aCapo);
    for (String codiceCampo : sortedMap.keySet()) {
      sb.append("Codice campo: " + codiceCampo + " valore = " + sortedMap.get(codiceCampo));
      sb.append(aCapo);
    }

    System.err.println(sb.toString());
  }

  /**
   * Memorizza e gestisce in autonomia il mattone di riferimento del quadro F. E' in F02 o in F03 ?
   */
  class MattoniRiferimento {

    /**
     * Stays F02 when there is no QuadroF form or no matching include.
     */
    String mattoneF = "F02";

    public MattoniRiferimento(ModelloType xmlStudio) {

      FormType quadroF = null;

      // Reads the enclosing bean's modelloXml, which initXml assigns before this constructor runs.
      List<FormType> myFormList = modelloXml.getForms().getForm();
      // recupero quadro F
      for (FormType quadro : myFormList) {
        // If several forms have the id QuadroF, the last one wins, because the loop does not stop
        // early.
        if (quadro.getId().equals("QuadroF")) {
          quadroF = quadro;
        }
      }
      if (quadroF != null) {
        List<Object> includeList = quadroF.getIncludeOrGrid();
        IncludeType includeType = null;
        for (Object obj : includeList) {
          if (obj instanceof IncludeType) {
            includeType = (IncludeType) obj;
            String url = includeType.getUrl();
            // Includes are checked in list order, so the last URL containing ../include/F02 or
            // ../include/F03 decides the value; grid entries and other URLs leave it unchanged.
            if (url.lastIndexOf("../include/F02") != -1) {
              mattoneF = "F02";
            } else if (url.lastIndexOf("../include/F03") != -1) {
              mattoneF = "F03";
            }
          }
        }
      }

    }

    /**
     * mattoneF only ever holds F02 or F03, so exactly one of isF02 and isF03 is true.
     */
    public boolean isF02() {
      boolean esito = mattoneF.equals("F02");
      return esito;
    }

    public boolean isF03() {
      boolean esito = mattoneF.equals("F03");
      return esito;
    }

  }

  /**
   * Copies every entry whose key starts with the enum constant's prefix into a new map; an empty
   * input gives an empty map.
   */
  private Map<String, String> creaMapCampiDelTipoRichiesto(Map<String, String> map, TIPO_DATO_ANALIZZATO tipoDatoRichiesto) {
    Map<String, String> mapNew = new HashMap<String, String>();

    for (String chiave : map.keySet()) {

      if (chiave.startsWith(tipoDatoRichiesto.getCarattereInizialeCodiceCampo())) {
        mapNew.put(chiave, map.get(chiave));
      }
    }
    return mapNew;
  }

}
