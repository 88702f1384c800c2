/*
 * Stack item marking an opening or closing parenthesis in a parsed expression.
 */
package zallavo.IDTE.studi2016.motore.common;

class Parenth extends StackItem {
   final static int LPAREN = 0,
                    RPAREN = 1;

   private int tipo;

   Parenth(char c) {
      if (c == '(')
         tipo = LPAREN;
      else if (c == ')')
         tipo = RPAREN;
   }

   int getTipo() {
      return(tipo);
   }
}
