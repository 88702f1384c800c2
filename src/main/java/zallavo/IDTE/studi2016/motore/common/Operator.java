/*
 * Operator item pushed by calcolaEspressione for one of the four characters it accepts. It records
 * which operator it is and a priority: HI for multiplication and division, LO for addition and
 * subtraction.
 */
package zallavo.IDTE.studi2016.motore.common;

class Operator extends StackItem {
   final static int MUL = 0,
                    DIV = 1,
                    ADD = 2,
                    SUB = 3;

   final static int HI = 0,
                    LO = 1;

   private int tipo,
               priorita;

   Operator(char c) {
      switch (c) {
         case '*':tipo = MUL;
                  priorita = HI;
                  break;
         case '/':tipo = DIV;
                  priorita = HI;
                  break;
         case '+':tipo = ADD;
                  priorita = LO;
                  break;
         case '-':tipo = SUB;
                  priorita = LO;
                  break;
      }
   }

   int getTipo() {
      return(tipo);
   }

   int getPriorita() {
      return(priorita);
   }
}
