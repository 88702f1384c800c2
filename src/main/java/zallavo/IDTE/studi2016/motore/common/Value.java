/*
 * Stack item holding a numeric operand, taken from a literal or from a field's value.
 */
package zallavo.IDTE.studi2016.motore.common;

class Value extends StackItem {
   private double val;

   Value(double val) {
      this.val = val;
   }

   double getValue() {
      return(val);
   }
}
