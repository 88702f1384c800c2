/*
 * Runs a control's analysis of the index's computed value first. The coherence estimate follows
 * only if the control's flag, read after that analysis, is true. The class holds no state.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

public class StimaIndiceCoerenzaSvc {
   public StimaIndiceCoerenzaSvc() {
   }

   public void analizza(
      final Indice indice,
      final IControlloCalcoloIndiceCoerenza controlloCalcoloIndiceCoerenza) {
      controlloCalcoloIndiceCoerenza.analizzaValoreCalcolato(indice);
      if (controlloCalcoloIndiceCoerenza.isControlloValoreCalcolato()) {
         controlloCalcoloIndiceCoerenza
            .stimaCoerenza(indice);
      }
   }
}
