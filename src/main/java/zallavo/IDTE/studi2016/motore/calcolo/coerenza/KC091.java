/*
 * Computes a coverage ratio: a net margin divided by the sum of getCanoniDiLocazione and
 * getAmmortamenti. The net margin is built from the minimum threshold of another indicator that
 * metadata names. formulaCA2016_01 stores the ratio in valoreCalcolato. formulaCOATTR_COER_MIN_AMM
 * looks up the same threshold and passes it, with this index and 312.0, to ATTR_COER_MIN_AMM. Both
 * methods need metadata.coerenza.indicatore.sogliaminima to hold an id that the ventilatore can
 * resolve.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi.ATTR_COER_MIN_AMM;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC091 extends Indice {
   public static final String CODICE_INDICE = "KC091";
   public static final String DESCRIZIONE_DEFAULT = "Indice di copertura del costo per il godimento di beni di terzi e degli ammortamenti";

   public KC091(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, Map<String, String> mappaMetaDati) throws Exception {
      super(calcolo, descrizione, ventilatoreIndicatori, mappaMetaDati);
   }

   public void formulaCA2016_01() throws Exception {
      String idTecnicaIndicePerSogliaMinima = this.mappaMetaDati.get("metadata.coerenza.indicatore.sogliaminima");
      // The metadata value is a technical id, which individuaSoglieDaIdTecnica resolves to a
      // minimum/maximum pair; only the minimum is used.
      SogliaMinimaMassima sogliaMinMax = this.ventilatoreIndicatori.individuaSoglieDaIdTecnica(idTecnicaIndicePerSogliaMinima);
      double sogliaMinima = sogliaMinMax.getMinimo();
      String ponderazioneNumAdd = this.mappaMetaDati.get("metadata.ponderazione.addetti");
      IMargine margine = this.calcolo.getMargine();
      // The minimum threshold, the factor 312.0 and the workforce weighting mode all go into
      // calcolaMargineNetto, so the numerator changes with each of them.
      double MargineNetto = margine.calcolaMargineNetto(this.calcolo, sogliaMinima, 312.0D, ponderazioneNumAdd);
      double canoni = this.calcolo.getCanoni().getCanoniDiLocazione();
      double Ammortamenti = this.calcolo.getAmmortamenti().getAmmortamenti();
      // Example: a net margin of 5000 over canoni of 3000 plus ammortamenti of 2000 gives 1.0. If
      // both costs are 0, double division gives Infinity, or NaN when the margin is also 0.
      this.valoreCalcolato = MargineNetto / (canoni + Ammortamenti);
   }

   @Override
   public void formulaCOATTR_COER_MIN_AMM() throws Exception {
      // Reads the same key as formulaCA2016_01, but through getValoreDaMappaMetaDati rather than
      // the map directly; the threshold is then resolved the same way.
      String idTecnicaIndicePerSogliaMinima = this.getValoreDaMappaMetaDati("metadata.coerenza.indicatore.sogliaminima");
      SogliaMinimaMassima sogliaMinMax = this.ventilatoreIndicatori.individuaSoglieDaIdTecnica(idTecnicaIndicePerSogliaMinima);
      double ind_min = sogliaMinMax.getMinimo();
      // Receives the same minimum and factor 312.0 that formulaCA2016_01 feeds into the net
      // margin, together with calcolo and this index.
      new ATTR_COER_MIN_AMM().applica(this.calcolo, this, ind_min, 312.0D);
   }

   @Override
   public String getCodiceIndice() {
      return "KC091";
   }

   @Override
   String getDescrizioneDefault() {
      return "Indice di copertura del costo per il godimento di beni di terzi e degli ammortamenti";
   }
}
