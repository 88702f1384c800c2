package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.precisione.PrecisioneCoerenza;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

  private SogliaMinimaMassima impostaRange112(String nomeIndicatore) throws Exception {
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    double ct1o4o7 = 0.0d;
    double ct2o3o6 = 0.0d;
    double ct5 = 0.0d;
    double[] TERPOND = null;
    // Calcolo il numero di unità compilate sull'intero modello
    double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));

    if (codiceStudio.equalsIgnoreCase("UM08U")) TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, "B00101", new String[] {"B00401"}, false, false);

    if (nUnitaCompilate == 0) {
      nUnitaCompilate = 1.0d;
    }

    ct1o4o7 = (TERPOND[0] + TERPOND[3] + TERPOND[6]) == 0.0d ? 0.0d : (TERPOND[0] + TERPOND[3] + TERPOND[6]) / nUnitaCompilate;
    ct2o3o6 = (TERPOND[1] + TERPOND[2] + TERPOND[5]) == 0.0d ? 0.0d : (TERPOND[1] + TERPOND[2] + TERPOND[5]) / nUnitaCompilate;
    ct5 = TERPOND[4] == 0.0d ? 0.0d : TERPOND[4] / nUnitaCompilate;

    // Per evitare che, nel caso di modello completamente vuoto di territoriale, ct1o4o7, ct2o3o6 e ct5 siano tutti uguali a 0
    // e quindi che tutte le soglie abbiano coefficiente 0
    // per garantire un minimo di ponderazione, in questo caso ct2o3o6 forzo a 1
    if ((ct1o4o7 + ct2o3o6 + ct5) == 0.0d) ct2o3o6 = 1.0d;

    htSoglieCoeff.put("112", Double.toString(ct1o4o7));
    htSoglieCoeff.put("113", Double.toString(ct2o3o6));
    htSoglieCoeff.put("114", Double.toString(ct5));

    return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  private SogliaMinimaMassima impostaRange115(String nomeIndicatore) throws Exception {
    int modello = Integer.parseInt((String)calcolo.getPosizione().get("ModelloDichiarazione"));

    if ((modello == 3) || (modello == 6) || (modello == 10)) {
      return this.impostaRange(nomeIndicatore, "115");
    }
    else {
      return this.impostaRange(nomeIndicatore, "116");
    }
  }

  private SogliaMinimaMassima impostaRange123(String nomeIndicatore) throws Exception {
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    double ct3, Noct3;

    double[] TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[] {"B00101"}, true, false);

    // Calcolo il numero di unità compilate sull'intero modello
    double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
    if (nUnitaCompilate == 0) nUnitaCompilate = 1;

    ct3 = TERPOND[2] / nUnitaCompilate;

    Noct3 = (1.0d - ct3);

    htSoglieCoeff.put("123", Double.toString(ct3));
    htSoglieCoeff.put("124", Double.toString(Noct3));

      return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  private SogliaMinimaMassima impostaRange125(String nomeIndicatore) throws Exception {
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    // calcolo l'indicatore di anzianità professionale
    double anzProf = 2015.0 - calcolo.getDoubleValue("AnnoInizioAtt");

    if (calcolo.getCodiceStudio().equals("WK02U")) {
      anzProf = (2015.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"), calcolo.getDoubleValue("AnnoIscriz"))) - calcolo.getDoubleValue("AnnoInter");
      if (anzProf < 0) anzProf = 0.0d;
    }
    else if (calcolo.getCodiceStudio().equals("VK20U") || calcolo.getCodiceStudio().equals("WK03U") || calcolo.getCodiceStudio().equals("WK04U") || calcolo.getCodiceStudio().equals("WK05U") || calcolo.getCodiceStudio().equals("WK18U") || calcolo.getCodiceStudio().equals("WK20U") || calcolo.getCodiceStudio().equals("VK29U")) {
      anzProf = 2015.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"), calcolo.getDoubleValue("AnnoIscriz"));
      if (anzProf < 0) anzProf = 0.0d;
    }
    else if (calcolo.getCodiceStudio().equals("VK24U") || calcolo.getCodiceStudio().equals("VK25U")) {
      anzProf = 2015.0 - calcolo.getDoubleValue("AnnoInizioAtt");
    }
    else if (calcolo.getCodiceStudio().equals("VK10U")) {
      if ((calcolo.getDoubleValue("AnnoIscriz") > 0) || (calcolo.getDoubleValue("AnnoInizioAtt") > 0)) {
        anzProf = (2015.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"), calcolo.getDoubleValue("AnnoIscriz"))) - calcolo.getDoubleValue("AnnoInter");
      }
      // anzianità fuori intervallo azzerata
      if (anzProf < 0 || anzProf > 100) anzProf = 0.0d;
    }

    double[] TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SGPROVTR, "B00101", new String[] {"B00101"}, true, true);

    // Calcolo il numero di unità compilate sull'intero modello
    double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));

    if (calcolo.getCodiceStudio().equals("WK02U")) {
      nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {"B00101"});
    }

    double gt2o5 = 0.0d, gt1o3o4 = 0.0d;

    if (nUnitaCompilate == 0) {
      gt2o5 = (TERPOND[1] + TERPOND[4]) == 0.0d ? 0.0d : (TERPOND[1] + TERPOND[4]);
      gt1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) == 0.0d ? 0.0d : (TERPOND[0] + TERPOND[2] + TERPOND[3]);
    }
    else {
      gt2o5 = (TERPOND[1] + TERPOND[4]) == 0.0d ? 0.0d : (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
      gt1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) == 0.0d ? 0.0d : (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
    }

    if (anzProf <= 3.0d) {
      htSoglieCoeff.put("125", Double.toString(gt2o5));
      htSoglieCoeff.put("126", Double.toString(0.0d));
      htSoglieCoeff.put("127", Double.toString(0.0d));
      htSoglieCoeff.put("128", Double.toString(gt1o3o4));
      htSoglieCoeff.put("129", Double.toString(0.0d));
      htSoglieCoeff.put("130", Double.toString(0.0d));
    }
    else if ((anzProf > 3.0d) && (anzProf <= 8.0d)) {
      htSoglieCoeff.put("125", Double.toString(0.0d));
      htSoglieCoeff.put("126", Double.toString(gt2o5));
      htSoglieCoeff.put("127", Double.toString(0.0d));
      htSoglieCoeff.put("128", Double.toString(0.0d));
      htSoglieCoeff.put("129", Double.toString(gt1o3o4));
      htSoglieCoeff.put("130", Double.toString(0.0d));
    }
    else if (anzProf > 8.0d) {
      htSoglieCoeff.put("125", Double.toString(0.0d));
      htSoglieCoeff.put("126", Double.toString(0.0d));
      htSoglieCoeff.put("127", Double.toString(gt2o5));
      htSoglieCoeff.put("128", Double.toString(0.0d));
      htSoglieCoeff.put("129", Double.toString(0.0d));
      htSoglieCoeff.put("130", Double.toString(gt1o3o4));
    }

    return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  private SogliaMinimaMassima impostaRange117(String nomeIndicatore) throws Exception {
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    double ct1 = 0.0d, ct2o5 = 0.0d, ct304 = 0.0d;

    double[] TERPOND = null;

    // Calcolo il numero di unità compilate sull'intero modello
    double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));

    if (codiceStudio.equalsIgnoreCase("UD19U")) TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[] {"B00101"}, false, false);

    if (nUnitaCompilate == 0) {
      nUnitaCompilate = 1.0d;
    }

    ct1 = TERPOND[0] == 0.0d ? 0.0d : TERPOND[0] / nUnitaCompilate;
    ct2o5 = (TERPOND[1] + TERPOND[4]) == 0.0d ? 0.0d : (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
    ct304 = (TERPOND[2] + TERPOND[3]) == 0.0d ? 0.0d : (TERPOND[2] + TERPOND[3]) / nUnitaCompilate;

    // Per evitare che, nel caso di modello completamente vuoto di territoriale, ct1, ct2o5 e ct304 siano tutti uguali a 0
    // e quindi che tutte le soglie abbiano coefficiente 0
    // per garantire un minimo di ponderazione, in questo caso ct304 forzo a 1
    if ((ct1 + ct2o5 + ct304) == 0.0d) ct304 = 1.0d;

    htSoglieCoeff.put("117", Double.toString(ct1));
    htSoglieCoeff.put("118", Double.toString(ct2o5));
    htSoglieCoeff.put("119", Double.toString(ct304));

    return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  private SogliaMinimaMassima impostaRange134(String nomeIndicatore) throws Exception {
    int codiceRegione = 0;

    switch (codiceRegione) {
    case 1 :
      return this.impostaRange(nomeIndicatore, "134");
    case 2 :
      return this.impostaRange(nomeIndicatore, "135");
    case 3 :
      return this.impostaRange(nomeIndicatore, "136");
    case 4 :
      return this.impostaRange(nomeIndicatore, "137");
    case 5 :
      return this.impostaRange(nomeIndicatore, "138");
    case 6 :
      return this.impostaRange(nomeIndicatore, "139");
    case 7 :
      return this.impostaRange(nomeIndicatore, "140");
    case 8 :
      return this.impostaRange(nomeIndicatore, "141");
    case 9 :
      return this.impostaRange(nomeIndicatore, "142");
    case 10 :
      return this.impostaRange(nomeIndicatore, "143");
    case 11 :
      return this.impostaRange(nomeIndicatore, "144");
    case 12 :
      return this.impostaRange(nomeIndicatore, "145");
    case 13 :
      return this.impostaRange(nomeIndicatore, "146");
    case 14 :
      return this.impostaRange(nomeIndicatore, "147");
    case 15 :
      return this.impostaRange(nomeIndicatore, "148");
    case 16 :
      return this.impostaRange(nomeIndicatore, "149");
    case 17 :
      return this.impostaRange(nomeIndicatore, "150");
    case 18 :
      return this.impostaRange(nomeIndicatore, "151");
    case 19 :
      return this.impostaRange(nomeIndicatore, "152");
    case 20 :
      return this.impostaRange(nomeIndicatore, "153");
    default :
      throw new Exception("Valore non valido per il codice regione: " + codiceRegione);
    }
  }

  private SogliaMinimaMassima impostaRange154(String nomeIndicatore) throws Exception {
    double volVen = 0.0d;

    if (codiceStudio.equalsIgnoreCase("WG61A") || codiceStudio.equalsIgnoreCase("WG61B") || codiceStudio.equalsIgnoreCase("WG61C") || codiceStudio.equalsIgnoreCase("WG61D") || codiceStudio.equalsIgnoreCase("WG61E") || codiceStudio.equalsIgnoreCase("WG61F") || codiceStudio.equalsIgnoreCase("WG61G") || codiceStudio.equalsIgnoreCase("WG61H")) {
      volVen = calcolo.getDoubleValue("C01801") + calcolo.getDoubleValue("C01901") + calcolo.getDoubleValue("C02001") + calcolo.getDoubleValue("C02101") + calcolo.getDoubleValue("C02201") + calcolo.getDoubleValue("C02301");
    }

    if ((volVen > 0.0d) && (volVen <= 500000.0d)) return this.impostaRange(nomeIndicatore, "154");
    else if ((volVen > 500000.0d) && (volVen <= 1000000.0d)) return this.impostaRange(nomeIndicatore, "155");
    else if (volVen > 1000000.0d) return this.impostaRange(nomeIndicatore, "156");
    else return null;
  }

  @Override
  public int getPrecisione(String codiceStudioSettore, String codiceIndicatore) {
    double dPrecisione = PrecisioneCoerenza.getPrecisione(codiceStudioSettore, codiceIndicatore);
    return (int)Math.log10(dPrecisione);
  }
}
