/*
 * Computes markup index KC041 as revenues divided by cost of goods produced. Six alternative
 * formulas differ in where the two figures come from and in the flags given to the coherence
 * control. The deprecated constructor picks a private formula by name, while formulaCA2016_01 is
 * public and reads both figures from calcolo's own accessors. Every formula sets valoreCalcolato,
 * and all but formulaCA2016_01 then run StimaIndiceCoerenzaSvc.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF_WM04U;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Map;

public class Ricarico extends Indice {
   public static final String CODICE_INDICE    = "KC041";
   public static final String DESCRIZIONE_DEFAULT = "Ricarico";

   public Ricarico(Calcolo calcolo,
                   String descrizione,
                   VentilatoreIndicatori ventilatore,
                   Map<String, String> mappaMetaDati) throws Exception {
      super(calcolo, descrizione, ventilatore, mappaMetaDati);

   }

   @Deprecated
   public Ricarico(Calcolo calcolo,
                   String formulaCO,
                   String descrizione,
                   Ventilatore ventilatore,
                   Map<String,String> mappaMetaDati) throws Exception {
      super(calcolo, descrizione, ventilatore, mappaMetaDati);
      @SuppressWarnings({ "rawtypes", "unchecked" })
      Class classe=Class.forName(this.getClass().toString().substring(6));
      Method metodo=classe.getDeclaredMethod(formulaCO);
      metodo.invoke(this); // aggiornamento del valore calcolato
   }

   private void formula2013_01() throws Exception{
      final CVPROD cvProd = new CVPROD(calcolo.getPosizione());
      final double cvProdEuro = cvProd.getCVPROD_EURO();
      final RICAVI ricaviObj = new RICAVI(calcolo.getPosizione());
      final double ricavi = ricaviObj.getRICAVI();
      // Example: revenues of 150000 over a cost of 100000 give 1.5. A zero cost gives Infinity or
      // NaN.
      valoreCalcolato = ricavi / cvProdEuro; 
      new StimaIndiceCoerenzaSvc().analizza(
            this, new ControlloCalcoloIndiceCoerenzaDefault(
                  false, false));
   }
   
   private void formulaWM04U() throws Exception{
      final CalcoliQuadroF_WM04U calcoliQuadroF_WM04U = new CalcoliQuadroF_WM04U(calcolo.getPosizione());
      // Revenues and cost both come from CalcoliQuadroF_WM04U built on the same position, rather
      // than from RICAVI and CVPROD.
      final double cvProdEuro = calcoliQuadroF_WM04U.getCVPROD_F_EURO();
      double ricavi = calcoliQuadroF_WM04U.getRICAVI();
      valoreCalcolato = ricavi / cvProdEuro;
      // Rounding is skipped when the cost is zero, so the Infinity or NaN from the division
      // reaches the analysis unchanged. Otherwise the ratio goes through CalcoliUtili.roundSas8
      // with 3.
      if (cvProdEuro != 0) {
		    valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 3);
      }
      new StimaIndiceCoerenzaSvc().analizza(this,
    		  new ControlloCalcoloIndiceCoerenzaDefault(false, false));
   }

   private void formula2013_02() throws Exception{
      final CVPROD cvProd = new CVPROD(calcolo.getPosizione());
      final double cvProdEuro = cvProd.getCVPROD_EURO();
      final RICAVI ricaviObj = new RICAVI(calcolo.getPosizione());
      final double ricavi = ricaviObj.getRICAVI();
      // This is the same computation as formula2013_01; only the second control flag differs, set
      // to true.
      valoreCalcolato = ricavi / cvProdEuro; 
      new StimaIndiceCoerenzaSvc().analizza(
            this, new ControlloCalcoloIndiceCoerenzaDefault(
                  false, true));
   }

   private void formulaCO2015_3() throws Exception{
      // The cost comes from CVPRODService built on calcolo, and the revenues come from the
      // inherited getRicavi rather than the RICAVI class.
      final double cvProd = new CVPRODService(calcolo).getCVPROD_EURO(calcolo.getPosizione());
      double ricavi = getRicavi(calcolo.getPosizione());
      valoreCalcolato = ricavi / cvProd;
      new StimaIndiceCoerenzaSvc().analizza(
            this, new ControlloCalcoloIndiceCoerenzaDefault(
                  true, false));
   }

   private void formulaCO2015_4() throws Exception{
      final double cvProd = new CVPRODService(calcolo).getCVPROD_EURO(calcolo.getPosizione());
      final double ricavi = getRicavi(calcolo.getPosizione());
      // Identical to formulaCO2015_3 except that the control is built with (false, false) instead
      // of (true, false).
      valoreCalcolato = ricavi / cvProd;
      new StimaIndiceCoerenzaSvc().analizza(
            this, new ControlloCalcoloIndiceCoerenzaDefault(
                  false, false));
   }

   public void formulaCA2016_01() throws Exception{
      final double CVPROD_EURO = calcolo.getCvProd().getCVPROD_EURO();
      final IRicavi formuleRicavi = calcolo.getRicavi();
      final double Ricavi =  formuleRicavi.getRicavi();
      // Only sets valoreCalcolato: no StimaIndiceCoerenzaSvc analysis runs here, so no coherence
      // estimate is made by this formula.
      valoreCalcolato = Ricavi / CVPROD_EURO;
   }

   /* (non-Javadoc)
    * @see zallavo.IDTE.studi2016.motore.calcolo.coerenza.Indice#getCodiceIndice()
    */
   @Override
public String getCodiceIndice() {
      return CODICE_INDICE;
   }

   /* (non-Javadoc)
    * @see zallavo.IDTE.studi2016.motore.calcolo.coerenza.Indice#getDescrizioneDefault()
    */
   @Override
   String getDescrizioneDefault() {
      return DESCRIZIONE_DEFAULT;
   }
}
