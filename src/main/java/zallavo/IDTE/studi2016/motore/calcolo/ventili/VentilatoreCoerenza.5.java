package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

  /**Questa routine computa le soglie relative al parametro Territoriale, crea
     * le soglie e chiama il metodo che calcola il range utilizzando la metrica
     * definita per l' indicatore.
     * La routine crea la hashtable da passare al metodo
     * che imposta il range e non fa altro. Deve
     * aggiungere l' informazione relativa ai coefficienti (coeff)
     * da applicare per perturbare la metrica del range
     * @param nomeIndicatore
     * @return SogliaMinimaMassima
     * @throws Exception
     */

    private SogliaMinimaMassima impostaRange82(String nomeIndicatore) throws Exception {
      Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
      double[] TERPOND = null;
      double sommaB04_1o2o4o7 = 0.0;
      double sommaB04_3o5o6 = 0.0;
      int territorialita = 0;
      double valoreTotalePosteggi = 0.0;
      double valoreB00401xx = 0.0;
      double ct1o2o4o7 = 0.0;
      double ct3o5o6 = 0.0;
      String[] campiRichiesti = null;
      String comune = null;

      if (codiceStudio.equalsIgnoreCase("TM47U")) {
       campiRichiesti = new String[] {
         "B00201"};
       comune  = "B00201";
      }
      else if (codiceStudio.equalsIgnoreCase("UM15A")) {
       campiRichiesti = new String[] {
         "B00301",
         "B00601"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("VM12U") || codiceStudio.equalsIgnoreCase("WM29U")) {
       campiRichiesti = new String[] {
         "B00301"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("UM40A") ||
               codiceStudio.equalsIgnoreCase("UM15B") ||
               codiceStudio.equalsIgnoreCase("VM06A") ||
               codiceStudio.equalsIgnoreCase("WM06B") ||
               codiceStudio.equalsIgnoreCase("VM35U") ||
               codiceStudio.equalsIgnoreCase("WM32U") ||
               codiceStudio.equalsIgnoreCase("VM16U") ||
               codiceStudio.equalsIgnoreCase("UM39U") ||
               codiceStudio.equalsIgnoreCase("UM12U") ||
               codiceStudio.equalsIgnoreCase("UM13U") ||
               codiceStudio.equalsIgnoreCase("UM40B") ||
               codiceStudio.equalsIgnoreCase("UM42U") ||
               codiceStudio.equalsIgnoreCase("UM43U") ||
               codiceStudio.equalsIgnoreCase("UM44U") ||
               codiceStudio.equalsIgnoreCase("UM48U") ||
               codiceStudio.equalsIgnoreCase("TM87U") ||
               codiceStudio.equalsIgnoreCase("WM29U") ||
               codiceStudio.equalsIgnoreCase("VM42U")) {
       campiRichiesti = new String[] {
         "B00101"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("UM45U") ||
               codiceStudio.equalsIgnoreCase("VM45U") ||
               codiceStudio.equalsIgnoreCase("WM29U")) {
       campiRichiesti = new String[] {
         "B00301"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("UM87U") ||
               codiceStudio.equalsIgnoreCase("VM85U") ||
               codiceStudio.equalsIgnoreCase("WM40A") ||
               codiceStudio.equalsIgnoreCase("WM28U") ||
               codiceStudio.equalsIgnoreCase("WM15B") ||
               codiceStudio.equalsIgnoreCase("WM06A") ||
               codiceStudio.equalsIgnoreCase("WM08U") ||
               codiceStudio.equalsIgnoreCase("WM32U") ||
               codiceStudio.equalsIgnoreCase("WM35U") ||
               codiceStudio.equalsIgnoreCase("WM16U")) {
       comune  = "B00101";
       campiRichiesti = new String[] {"B00301"};
      }
      else if (codiceStudio.equalsIgnoreCase("VM44U")) {
       campiRichiesti = new String[] {
         "B00401"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("VM40B")) {
       campiRichiesti = new String[] {
         "B00101","B00301","B00401","B00501"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("WM15A")) {
       campiRichiesti = new String[] {
         "B00301",
         "B00601"};
        comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("WM07U")) {
       campiRichiesti = new String[] {
         "B00401"};
       comune  = "B00101";
      }

      double nUnitaCompilate = 0;
      if (codiceStudio.equalsIgnoreCase("WM29U") ||
          codiceStudio.equalsIgnoreCase("VM19U") ||
          codiceStudio.equalsIgnoreCase("VM44U") ||
          codiceStudio.equalsIgnoreCase("VM40B") ||
          codiceStudio.equalsIgnoreCase("VM85U") ||
          codiceStudio.equalsIgnoreCase("WM15A") ||
          codiceStudio.equalsIgnoreCase("WM06A") ||
          codiceStudio.equalsIgnoreCase("WM40A") ||
          codiceStudio.equalsIgnoreCase("WM07U") ||
          codiceStudio.equalsIgnoreCase("WM08U") ||
          codiceStudio.equalsIgnoreCase("WM28U") ||
          codiceStudio.equalsIgnoreCase("WM16U") ||
          codiceStudio.equalsIgnoreCase("WM32U") ||
          codiceStudio.equalsIgnoreCase("WM35U") ) {
        nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
       }
       else {
        nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
       }

   if (codiceStudio.equalsIgnoreCase("UM15B") ||
       codiceStudio.equalsIgnoreCase("UM40A") ||
       codiceStudio.equalsIgnoreCase("WM06A") ||
       codiceStudio.equalsIgnoreCase("WM06B") ||
       codiceStudio.equalsIgnoreCase("TM47U") ||
       codiceStudio.equalsIgnoreCase("UM16U") ||
       codiceStudio.equalsIgnoreCase("VM35U") ||
       codiceStudio.equalsIgnoreCase("VM16U") ||
       codiceStudio.equalsIgnoreCase("UM39U") ||
       codiceStudio.equalsIgnoreCase("TM87U") ||
       codiceStudio.equalsIgnoreCase("UM12U") ||
       codiceStudio.equalsIgnoreCase("UM13U") ||
       codiceStudio.equalsIgnoreCase("UM42U") ||
       codiceStudio.equalsIgnoreCase("UM43U") ||
       codiceStudio.equalsIgnoreCase("UM44U") ||
       codiceStudio.equalsIgnoreCase("UM45U") ||
       codiceStudio.equalsIgnoreCase("UM48U") ||
       codiceStudio.equalsIgnoreCase("WM29U") ||
       codiceStudio.equalsIgnoreCase("WM20U") ||
       codiceStudio.equalsIgnoreCase("WM08U") ||
       codiceStudio.equalsIgnoreCase("VM12U") ||
       codiceStudio.equalsIgnoreCase("UM87U") ||
       codiceStudio.equalsIgnoreCase("VM13U") ||
       codiceStudio.equalsIgnoreCase("VM45U") ||
       codiceStudio.equalsIgnoreCase("VM48U") ||
       codiceStudio.equalsIgnoreCase("VM43U") ||
       codiceStudio.equalsIgnoreCase("VM44U") ||
       codiceStudio.equalsIgnoreCase("VM42U") ||
       codiceStudio.equalsIgnoreCase("VM85U") ||
       codiceStudio.equalsIgnoreCase("WM40A") ||
       codiceStudio.equalsIgnoreCase("WM15A") ||
       codiceStudio.equalsIgnoreCase("WM07U") ||
      codiceStudio.equalsIgnoreCase("WM28U") ||
      codiceStudio.equalsIgnoreCase("WM16U")) {
      if (nUnitaCompilate == 0) {
        nUnitaCompilate = 1;
      }
      if (codiceStudio.equalsIgnoreCase("VM13U")) {
       campiRichiesti = new String[] {
         "B00401",
         "B00501"
       };
       comune = "B00101";
      }
      if (codiceStudio.equalsIgnoreCase("VM48U") ||
          codiceStudio.equalsIgnoreCase("WM15B") ||
          codiceStudio.equalsIgnoreCase("WM16U") ||
          codiceStudio.equalsIgnoreCase("WM20U"))   {
        campiRichiesti = new String[] {
         "B00301"    };
        comune = "B00101";
      }
      if (codiceStudio.equalsIgnoreCase("VM43U")) {
       campiRichiesti = new String[] {
         "B00401",
         "B00501",
         "B00701",
         "B00801"
       };
       comune = "B00101";
      }

      if (codiceStudio.equalsIgnoreCase("VM39U")) {
        campiRichiesti = new String[] {
          "B00301","B00401"  }  ;
       comune = "B00101";
      }

      if (codiceStudio.equalsIgnoreCase("VM25B")) {
        campiRichiesti = new String[] {"B00301","B00401","B00501"  }  ;
       comune = "B00101";
      }

     TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune, campiRichiesti, false, false);
     ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])== 0 ? 0 :  (TERPOND[0]+TERPOND[1]+TERPOND[3]+
         TERPOND[6])/nUnitaCompilate;
     ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
   }
   else if (codiceStudio.equalsIgnoreCase("UM40B")) {
     TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune, campiRichiesti, true, false);
     if (nUnitaCompilate == 0){
       nUnitaCompilate = 1;
     }
     ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])== 0 ? 0:    (TERPOND[0]+TERPOND[1]+TERPOND[3]+
         TERPOND[6])/nUnitaCompilate;
     ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
   }
   else if (codiceStudio.equalsIgnoreCase("WM32U") ||
            codiceStudio.equalsIgnoreCase("WM35U")) {
    TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune, campiRichiesti, false, false);
    if (nUnitaCompilate == 0){
      nUnitaCompilate = 1;
    }
    ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])== 0 ? 0:    (TERPOND[0]+TERPOND[1]+TERPOND[3]+
        TERPOND[6])/nUnitaCompilate;
    ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
  }
  else if (codiceStudio.equalsIgnoreCase("VM39U")) {
    campiRichiesti =
    new String[] {
      "B00301",
      "B00401"};
    comune = "B00101";
    TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune,
        new String[] {
        "B00301","B00401"}, false, false);

    ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])== 0 ? 0:    (TERPOND[0]+TERPOND[1]+TERPOND[3]+
        TERPOND[6])/nUnitaCompilate;
    ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
 }
 else if (codiceStudio.equalsIgnoreCase("VM40B")) {
 TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune, campiRichiesti, true, false);
 if (nUnitaCompilate == 0){
   nUnitaCompilate = 1;
 }
 ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])== 0 ? 0:    (TERPOND[0]+TERPOND[1]+TERPOND[3]+
     TERPOND[6])/nUnitaCompilate;
 ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
   }
 else if (codiceStudio.equalsIgnoreCase("UM40B")) {
 TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune, campiRichiesti, true, false);
 if (nUnitaCompilate == 0){
   nUnitaCompilate = 1;
 }
 ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3])== 0 ? 0:    (TERPOND[0]+TERPOND[1]+TERPOND[3])/nUnitaCompilate;
 ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5]+TERPOND[6])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5]+
     TERPOND[6])/nUnitaCompilate;
   }
  else if (codiceStudio.equalsIgnoreCase("VM15B")) {
        double clc1 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",1,1);
        double clc2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",2,2);
        double clc3 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",3,3);
        double clc4 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",4,4);
        double clc5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",5,5);
        double clc6 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",6,6);
        double clc7 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",7,7);
        double tot_ven = calcolo.getSommaUnitaLocali("B00401");
        ct1o2o4o7 = (clc1+clc2+clc4+clc7)/tot_ven;
        ct3o5o6 = (clc3+clc5+clc6)/tot_ven;
  }
  else if (codiceStudio.equalsIgnoreCase("WM15B")) {
          double clc1 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",1,1);
          double clc2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",2,2);
          double clc3 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",3,3);
          double clc4 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",4,4);
          double clc5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",5,5);
          double clc6 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",6,6);
          double clc7 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",7,7);
          double tot_ven = calcolo.getSommaUnitaLocali("B00301");
          ct1o2o4o7 = (clc1+clc2+clc4+clc7)/tot_ven;
          ct3o5o6 = (clc3+clc5+clc6)/tot_ven;
    }
    else if (codiceStudio.equalsIgnoreCase("WM05U") || codiceStudio.equalsIgnoreCase("WM02U")) {
        String campoComune = "";
        String fileTerr = "";
        String campoSommaB = "";
        if (codiceStudio.equalsIgnoreCase("WM05U")) {
          campoComune = "B00101";
          campiRichiesti = new String[] {"B00301"};
          fileTerr = SystemPath.FILE_COMTR;
          campoSommaB = "B01201";
          nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {"B00301"});
        }
        else if (codiceStudio.equalsIgnoreCase("WM02U")) {
          campoComune = "B00101";
          campiRichiesti = new String[] {"B00301"};
          fileTerr = SystemPath.FILE_COMTR;
          campoSommaB = "B00901";
          nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {"B00301"});
        }
        double sommaB = 0;
        double sommaB_1o2o4o7 = 0;
        double sommaB_3o5o6 = 0;
        double valoreB = 0;

        // somma il campo B per unita' locale, separando i cluster territoriali 1/2/4/7 dai 3/5/6
        for (int i = 0; i < nUnitaCompilate; i++) {
          territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr, campoComune, campiRichiesti, i, false, false);
          valoreB = calcolo.getDoubleValueQM_ventili(campoSommaB, i);
          sommaB += valoreB;
          if (territorialita == 1 || territorialita == 2 || territorialita == 4 || territorialita == 7) {
            sommaB_1o2o4o7 += valoreB;
          }
          else {
            sommaB_3o5o6 += valoreB;
          }
        }
        if (nUnitaCompilate == 1 || sommaB == 0) {
          TERPOND  = calcolo.getClustersTerritoriali(fileTerr, campoComune, campiRichiesti, false, false);
          ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])/nUnitaCompilate;
          ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
        }
        else {
          ct1o2o4o7 = sommaB_1o2o4o7/sommaB;
          ct3o5o6 = sommaB_3o5o6/sommaB;
        }
     }
    htSoglieCoeff.put("82", Double.toString(ct1o2o4o7));
    htSoglieCoeff.put("83", Double.toString(ct3o5o6));

      return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }

}
