/*
 * Decides whether a position is coherent for this index, but only when all of its study codes fall
 * within a fixed list. formulaCO2016_01 first checks the primary code field and three secondary
 * code fields against that list. It then sets mFlagApplicabilita to 0 when the position applies
 * and to 1 when it does not. Only for applicable positions does it read the two Ultra amounts from
 * calcolo and set coerente to 1 when their sum is non-zero, otherwise 0. formulaCA2016_01 only
 * zeroes valoreCalcolato. The deprecated constructor runs a formula chosen by name through
 * reflection.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class KE001 extends IndiceNice implements IIndiceSenzaVentili, IIndiceConApplicabilita {
   public static final String CODICE_INDICE = "KE001";
   public static final String DESCRIZIONE_DEFAULT = "Incoerenza A - Incoerenza nel valore delle rimanenze finali e/o delle esistenze iniziali relative ad opere, forniture e servizi di durata ultrannuale";
   /**
    * Filled once by the static block below and never modified afterwards. Every code is
    * upper-case, which matters because the checks uppercase the position's codes before calling
    * contains.
    */
   private static final List<String> elencoCodici = new ArrayList<>();

   static {
      elencoCodici.add("VG41U");
      elencoCodici.add("VG57U");
      elencoCodici.add("VG90U");
      elencoCodici.add("VG91U");
      elencoCodici.add("VG92U");
      elencoCodici.add("VG93U");
      elencoCodici.add("VG94U");
      elencoCodici.add("VG95U");
      elencoCodici.add("VG98U");
      elencoCodici.add("VG99U");
      elencoCodici.add("VK26U");
      elencoCodici.add("VK28U");
      elencoCodici.add("VK30U");
      elencoCodici.add("VM41U");
      elencoCodici.add("VM47U");
      elencoCodici.add("VM80U");
      elencoCodici.add("VM81U");
      elencoCodici.add("VM82U");
      elencoCodici.add("VM83U");
      elencoCodici.add("VM84U");
      elencoCodici.add("VM85U");
      elencoCodici.add("VM86U");
      elencoCodici.add("VM87U");
      elencoCodici.add("VM88U");
      elencoCodici.add("WG31U");
      elencoCodici.add("WG33U");
      elencoCodici.add("WG34U");
      elencoCodici.add("WG36U");
      elencoCodici.add("WG37U");
      elencoCodici.add("WG38U");
      elencoCodici.add("WG39U");
      elencoCodici.add("WG44U");
      elencoCodici.add("WG46U");
      elencoCodici.add("WG48U");
      elencoCodici.add("WG52U");
      elencoCodici.add("WG53U");
      elencoCodici.add("WG54U");
      elencoCodici.add("WG55U");
      elencoCodici.add("WG58U");
      elencoCodici.add("WG60U");
      elencoCodici.add("WG61A");
      elencoCodici.add("WG61B");
      elencoCodici.add("WG61C");
      elencoCodici.add("WG61D");
      elencoCodici.add("WG61E");
      elencoCodici.add("WG61F");
      elencoCodici.add("WG61G");
      elencoCodici.add("WG61H");
      elencoCodici.add("WG67U");
      elencoCodici.add("WG68U");
      elencoCodici.add("WG70U");
      elencoCodici.add("WG72A");
      elencoCodici.add("WG72B");
      elencoCodici.add("WG73A");
      elencoCodici.add("WG73B");
      elencoCodici.add("WG76U");
      elencoCodici.add("WG77U");
      elencoCodici.add("WG78U");
      elencoCodici.add("WG79U");
      elencoCodici.add("WG81U");
      elencoCodici.add("WG82U");
      elencoCodici.add("WG83U");
      elencoCodici.add("WG85U");
      elencoCodici.add("WG87U");
      elencoCodici.add("WG88U");
      elencoCodici.add("WG89U");
      elencoCodici.add("WG96U");
      elencoCodici.add("WK08U");
      elencoCodici.add("WK16U");
      elencoCodici.add("WK19U");
      elencoCodici.add("WM01U");
      elencoCodici.add("WM02U");
      elencoCodici.add("WM03A");
      elencoCodici.add("WM03B");
      elencoCodici.add("WM03C");
      elencoCodici.add("WM03D");
      elencoCodici.add("WM04U");
      elencoCodici.add("WM05U");
      elencoCodici.add("WM06A");
      elencoCodici.add("WM06B");
      elencoCodici.add("WM07U");
      elencoCodici.add("WM08U");
      elencoCodici.add("WM09A");
      elencoCodici.add("WM09B");
      elencoCodici.add("WM10U");
      elencoCodici.add("WM11U");
      elencoCodici.add("WM12U");
      elencoCodici.add("WM13U");
      elencoCodici.add("WM15A");
      elencoCodici.add("WM15B");
      elencoCodici.add("WM16U");
      elencoCodici.add("WM17U");
      elencoCodici.add("WM18A");
      elencoCodici.add("WM18B");
      elencoCodici.add("WM19U");
      elencoCodici.add("WM20U");
      elencoCodici.add("WM21A");
      elencoCodici.add("WM21B");
      elencoCodici.add("WM21C");
      elencoCodici.add("WM21D");
      elencoCodici.add("WM21E");
      elencoCodici.add("WM22A");
      elencoCodici.add("WM22B");
      elencoCodici.add("WM22C");
      elencoCodici.add("WM23U");
      elencoCodici.add("WM24U");
      elencoCodici.add("WM25A");
      elencoCodici.add("WM25B");
      elencoCodici.add("WM27A");
      elencoCodici.add("WM27B");
      elencoCodici.add("WM28U");
      elencoCodici.add("WM29U");
      elencoCodici.add("WM30U");
      elencoCodici.add("WM31U");
      elencoCodici.add("WM32U");
      elencoCodici.add("WM33U");
      elencoCodici.add("WM34U");
      elencoCodici.add("WM35U");
      elencoCodici.add("WM36U");
      elencoCodici.add("WM37U");
      elencoCodici.add("WM39U");
      elencoCodici.add("WM40A");
      elencoCodici.add("WM40B");
      elencoCodici.add("WM42U");
      elencoCodici.add("WM43U");
      elencoCodici.add("WM44U");
      elencoCodici.add("WM46U");
      elencoCodici.add("WM48U");
      elencoCodici.add("YG74U");
   }

   /**
    * Holds the default 0 until a formula runs; 0 means the study codes matched the list and 1
    * means they did not.
    */
   private int mFlagApplicabilita;

   public KE001(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, Map<String, String> mappaMetaDati) throws Exception {
      super(calcolo, descrizione, ventilatoreIndicatori, mappaMetaDati);
   }

   @Deprecated
   public KE001(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
      super(calcolo, descrizione, ventilatore, mappaMetaDati);
      // Invokes by reflection the formula method named by formulaCO
      Class c = Class.forName(this.getClass().toString().substring(6));
      // getDeclaredMethod finds only no-argument methods declared directly in this class, private
      // formula1 included; a name that matches none throws NoSuchMethodException out of the
      // constructor.
      Method m = c.getDeclaredMethod(formulaCO);
      m.invoke(this);
   }

   @Deprecated
   private void formula1() throws Exception {
      // Unlike formulaCO2016_01, this older path also resets valoreCalcolato, and it reads the
      // amounts from the raw position table through CalcoliUtili rather than from
      // calcolo.getRimanenzeEsistenze.
      this.valoreCalcolato = 0.0D;
      boolean isApplicabile = this.valutaApplicabilitaCodiciStudio(this.calcolo.getPosizione(), "CodiceStudio", "CodiceStudioSecondario2", "CodiceStudioSecondario3", "CodiceStudioSecondario4", elencoCodici);
      if (isApplicabile) {
         this.mFlagApplicabilita = 0;
         Hashtable posizione = this.calcolo.getPosizione();
         // The sum of the two Ultra amounts from the position table decides coherence, so amounts
         // that cancel out count as zero.
         double valoreCondizione = CalcoliUtili.getRimanenzeUltra(posizione) + CalcoliUtili.getEsistenzeUltra(posizione);
         if (valoreCondizione != 0.0D) {
            this.coerente = 1;
         } else {
            this.coerente = 0;
         }
      } else {
         this.mFlagApplicabilita = 1;
         this.coerente = 0;
      }

   }

   public void formulaCA2016_01() throws Exception {
      // This index yields no numeric value, so valoreCalcolato is fixed at 0 and the result is
      // carried by coerente instead.
      this.valoreCalcolato = 0.0D;
   }

   public void formulaCO2016_01() throws Exception {
      boolean isApplicabile = this.valutaApplicabilitaCodiciStudio(this.calcolo.getPosizione(), "CodiceStudio", "CodiceStudioSecondario2", "CodiceStudioSecondario3", "CodiceStudioSecondario4", elencoCodici);
      // A position outside the list is never coherent (coerente 0), and its flag becomes 1 so
      // callers can tell it apart from an applicable position with zero amounts.
      if (isApplicabile) {
         this.mFlagApplicabilita = 0;
         IRimanenzeEsistenze formuleRE = this.calcolo.getRimanenzeEsistenze();
         double valoreCondizione = formuleRE.getRimanenzeFinaliUltra() + formuleRE.getEsistenzeInizialiUltra();
         // Only the sum is tested, so opposite amounts cancel: final Ultra of 1000 with initial
         // Ultra of -1000 sums to 0 and gives coerente 0, while 1000 and 0 give 1.
         if (valoreCondizione != 0.0D) {
            this.coerente = 1;
         } else {
            this.coerente = 0;
         }
      } else {
         this.mFlagApplicabilita = 1;
         this.coerente = 0;
      }

   }

   /**
    * Every code must pass for the position to apply. The primary code must be present and in the
    * list; each secondary code may be absent, empty or in the list. Example: a primary code
    * "wg61a" is uppercased to "WG61A" and found in the list, and an empty secondary 2 passes. A
    * secondary 3 of "XX00U" then fails, so the method returns false.
    */
   private boolean valutaApplicabilitaCodiciStudio(Map posizione, String codiceCampoStudio, String codiceCampoStudioSecondario2, String codiceCampoStudioSecondario3, String codiceCampoStudioSecondario4, List<String> listaCodiciStudioDiApplicazione) {
      // The primary field is required: a missing entry makes the String cast yield null, and
      // toUpperCase then throws NullPointerException.
      String codiceStudio = ((String)posizione.get(codiceCampoStudio)).toUpperCase();
      // A missing secondary field falls back to "", which verificaPresenza treats as passing.
      String codiceStudioSecondario2 = ((String) posizione.getOrDefault(codiceCampoStudioSecondario2, "")).toUpperCase();
      String codiceStudioSecondario3 = ((String) posizione.getOrDefault(codiceCampoStudioSecondario3, "")).toUpperCase();
      String codiceStudioSecondario4 = ((String) posizione.getOrDefault(codiceCampoStudioSecondario4, "")).toUpperCase();
      boolean presenzaCodiceStudio = listaCodiciStudioDiApplicazione.contains(codiceStudio);
      boolean presenzaCodiceStudioSecondario2 = this.verificaPresenza(codiceStudioSecondario2, listaCodiciStudioDiApplicazione);
      boolean presenzaCodiceStudioSecondario3 = this.verificaPresenza(codiceStudioSecondario3, listaCodiciStudioDiApplicazione);
      boolean presenzaCodiceStudioSecondario4 = this.verificaPresenza(codiceStudioSecondario4, listaCodiciStudioDiApplicazione);
      boolean condizione = presenzaCodiceStudio && presenzaCodiceStudioSecondario2 && presenzaCodiceStudioSecondario3 && presenzaCodiceStudioSecondario4;
      return condizione;
   }

   // An empty code counts as present
   private boolean verificaPresenza(String codiceStudio, List<String> listaCodiciStudioDiApplicazione) {
      // Returns false only when the code is non-empty and also missing from the list; the match is
      // exact and case-sensitive, so callers pass codes already uppercased.
      return !codiceStudio.equals("") && !listaCodiciStudioDiApplicazione.contains(codiceStudio) ? false : true;
   }

   @Override
   public int getFlagApplicabilita() {
      return this.mFlagApplicabilita;
   }

   @Override
   public String getCodiceIndice() {
      return "KE001";
   }

   @Override
   String getDescrizioneDefault() {
      return "Incoerenza A - Incoerenza nel valore delle rimanenze finali e/o delle esistenze iniziali relative ad opere, forniture e servizi di durata ultrannuale";
   }
}
