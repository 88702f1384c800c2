/*
 * Evaluates an arithmetic expression fed one token at a time through push, keeping values,
 * operators and parentheses in a fixed array. Multiplication and division are applied as soon as
 * their right operand arrives, while additions and subtractions wait until a closing parenthesis
 * or an EndExp folds them left to right. Any token in the wrong order raises an Exception.
 */
package zallavo.IDTE.studi2016.motore.common;

class ExpressionStack {

   /**
    * Pushing more than 100 items without reduction raises ArrayIndexOutOfBoundsException.
    */
   private final int MAX_LEN = 100;

   private StackItem[] stack;

   /**
    * Index of the top item; -1 means empty.
    */
   private int head = -1;

   ExpressionStack() {
      stack = new StackItem[MAX_LEN];
   }

   /**
    * Reads the top without removing it, giving 0.0 if the top is not a Value; after an EndExp the
    * top is the result at index 0.
    */
   double pop() {
      if (stack[head] instanceof Value)
         return ((Value) stack[head]).getValue();
      else
         return (0.0);
   }

   void push(StackItem item) throws Exception {
      // Requires the layout Value (Operator Value)* from index 0, e.g. 2,+,12 folds to 14.
      if (item instanceof EndExp) {
         if (!(stack[0] instanceof Value))
            throw new Exception("Espressione errata");
         double tempVal = ((Value) stack[0]).getValue();
         // Only ADD and SUB can remain, because MUL and DIV were applied when their right operand
         // was pushed.
         for (int k=1; k<head; k+=2) {
            if (!(stack[k] instanceof Operator))
               throw new Exception("Espressione errata");
            if (!(stack[k+1] instanceof Value))
               throw new Exception("Espressione errata");
            Operator op = (Operator) stack[k];
            if (op.getTipo() == Operator.ADD)
               tempVal += ((Value) stack[k+1]).getValue();
            else if (op.getTipo() == Operator.SUB)
               tempVal -= ((Value) stack[k+1]).getValue();
            else
               throw new Exception("Espressione errata");
         }
         head = 0;
         stack[head] = new Value(tempVal);
      } else if (item instanceof Operator) {
         Operator op = (Operator) item;
         // An operator must follow a Value, so a leading or doubled operator is rejected.
         if (head == -1)
            throw new Exception("Espressione errata");
         if (stack[head] instanceof Operator)
            throw new Exception("Espressione errata");
         if (stack[head] instanceof Value) {
            stack[++head] = op;
         } else
            throw new Exception("Espressione errata");
      } else if (item instanceof Parenth) {
         Parenth par = (Parenth) item;
         if (par.getTipo() == Parenth.LPAREN) {
            // A left parenthesis cannot follow a Value, so there is no implicit multiplication.
            if (head != -1 && stack[head] instanceof Value)
               throw new Exception("Espressione errata");
            stack[++head] = par;
         } else if (par.getTipo() == Parenth.RPAREN) {
            if (head == -1)
               throw new Exception("Espressione errata");
            // The scan goes down to the nearest Parenth and fails if none lies below head.
            if (stack[head] instanceof Value) {
               int i = head-1;
               for(; true; i--)
                  if (i == -1)
                     throw new Exception("Espressione errata");
                  else if (stack[i] instanceof Parenth) {
                     Parenth par1 = (Parenth) stack[i];
                     if (par1.getTipo() == Parenth.RPAREN)
                        throw new Exception("Espressione errata");
                     else if (!(stack[i+1] instanceof Value))
                        throw new Exception("Espressione errata");
                     else {
                        Value val2 = (Value) stack[i+1];
                        double tempVal = val2.getValue();
                        for (int k=i+2; k<head; k+=2) {
                           if (!(stack[k] instanceof Operator))
                              throw new Exception("Espressione errata");
                           if (!(stack[k+1] instanceof Value))
                              throw new Exception("Espressione errata");
                           Operator op = (Operator) stack[k];
                           if (op.getTipo() == Operator.ADD)
                              tempVal += ((Value) stack[k+1]).getValue();
                           else if (op.getTipo() == Operator.SUB)
                              tempVal -= ((Value) stack[k+1]).getValue();
                           else
                              throw new Exception("Espressione errata");
                        }
                        // When a high-priority operator precedes the parenthesis, head drops to it
                        // and the result is re-pushed so the Value branch applies it: 2,*,(,3,+,4
                        // gives 7, then 2*7 = 14 at index 0.
                        if (i > 0 && stack[i-1] instanceof Operator) {
                           Operator op = (Operator) stack[i-1];
                           if (op.getPriorita() == Operator.HI) {
                              head = i-1;
                              push(new Value(tempVal));
                           } else {
                              head = i;
                              stack[head] = new Value(tempVal);
                           }
                        } else {
                           head = i;
                           stack[head] = new Value(tempVal);
                        }
                        break;
                     }
                  }
            } else
               throw new Exception("Espressione errata");
         }
      } else if(item instanceof Value) {
         Value val = (Value) item;

         // A Value may start the stack or follow a left parenthesis or an operator, never another
         // Value.
         if (head == -1)
            stack[++head] = val;
         else if (stack[head] instanceof Value)
            throw new Exception("Espressione errata");
         else if(stack[head] instanceof Parenth) {
            Parenth par = (Parenth) stack[head];

            if (par.getTipo() == Parenth.LPAREN)
               stack[++head] = val;
            else if (par.getTipo() == Parenth.LPAREN)
               throw new Exception("Espressione errata");
            else
               throw new Exception("Espressione errata");
         } else if(stack[head] instanceof Operator) {
            Operator op = (Operator) stack[head];
            // MUL or DIV replaces operator and left operand at head-1, e.g. 2,+,3,* then 4 leaves
            // 2,+,12; dividing by zero yields an infinite or NaN double.
            if (op.getPriorita() == Operator.HI) {
               if (!(stack[head-1] instanceof Value))
                  throw new Exception("Espressione errata");
               Value val1 = (Value) stack[head-1];
               if (op.getTipo() == Operator.MUL)
                  stack[--head] = new Value(val1.getValue() * val.getValue());
               else if (op.getTipo() == Operator.DIV)
                  stack[--head] = new Value(val1.getValue() / val.getValue());
               else
                  throw new Exception("Espressione errata");
            } else if (op.getPriorita() == Operator.LO) {
               // The operand stays on the stack for a later fold.
               stack[++head] = val;
            }
         }
      }
      return;
   }
}
