/*
 * Computes a ratio: the margin divided by 312.0 times the weighted count of non-employee workers.
 * It also records an applicability flag from a labour-absence criterion. formulaAPP2016_01 and
 * formulaCA2016_01 do not depend on each other: the first writes flagApplicabilita and the second
 * writes the inherited valoreCalcolato.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaForzaLavoro;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC090 extends Indice implements IIndiceConApplicabilita {
   public static final String CODICE_INDICE = "KC090";
   public static final String DESCRIZIONE_DEFAULT = "Margine giornaliero per addetto non dipendente - in assenza di spese per prestazioni di lavoro (in euro)";
   /**
    * Stays 0 until formulaAPP2016_01 overwrites it with the result of valutaSeApplicabile, and
    * getFlagApplicabilita returns whatever value was stored last.
    */
   private int flagApplicabilita = 0;

   public KC090(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, Map<String, String> mappaMetaDati) throws Exception {
      super(calcolo, descrizione, ventilatoreIndicatori, mappaMetaDati);
   }

   public void formulaAPP2016_01() throws Exception {
      ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
      this.flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAssenzaForzaLavoro(this.calcolo));
   }

   public void formulaCA2016_01() throws Exception {
      double Margine = this.calcolo.getMargine().calcolaMargine(this.calcolo);
      // The weighting mode read from metadata.ponderazione.addetti is passed to
      // calcolo.getNumeroAddetti, which returns the counter used for the denominator.
      String ponderazioneNumAdd = this.mappaMetaDati.get("metadata.ponderazione.addetti");
      INumeroAddetti numAdd = this.calcolo.getNumeroAddetti(ponderazioneNumAdd);
      double NumeroAddettiNonDipendentiPonderato = numAdd.getNumeroAddettiNonDipendenti(this.calcolo);
      // Example: a margin of 31200 with 2 weighted non-employee workers gives 31200 / (2 * 312) =
      // 50. Under double division a count of 0 yields Infinity, or NaN if the margin is also 0.
      this.valoreCalcolato = Margine / (NumeroAddettiNonDipendentiPonderato * 312.0D);
   }

   @Override
   public int getFlagApplicabilita() {
      return this.flagApplicabilita;
   }

   @Override
   public String getCodiceIndice() {
      return "KC090";
   }

   @Override
   String getDescrizioneDefault() {
      return "Margine giornaliero per addetto non dipendente - in assenza di spese per prestazioni di lavoro (in euro)";
   }

}
