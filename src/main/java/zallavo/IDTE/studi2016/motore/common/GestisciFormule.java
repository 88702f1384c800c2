/*
 * Evaluates an arithmetic formula whose operands are decimal numbers, written with a comma as
 * separator, and field names made of one letter and five digits, whose values come from a table.
 * calcolaEspressione scans the text once and turns each number, field, operator and parenthesis
 * into an item pushed on an ExpressionStack. It then pushes an end marker and pops the result. A
 * null or blank expression gives 0, and any malformed piece throws a plain Exception.
 */
package zallavo.IDTE.studi2016.motore.common;

import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;

import java.util.Hashtable;

public class GestisciFormule implements GericoConstants {
	
	public GestisciFormule() {
	}
	
	/**
	 * Calcola il valore di un'espressione che contenga nomi di campi; l'Hashtable contiene le
	 * corrispondenze tra i nomi dei campi e i loro valori
	 */
	public static double calcolaEspressione(String exp, Hashtable hashCampi) throws Exception {
		ExpressionStack stack;
		char c;
		int i, k;
		double val = 0;
		StringBuffer token, num;
		boolean sw;
		
		if (exp == null)
			return 0;
		
		exp = exp.trim(); // toglie eventuali uno o più spazi all'inizio o alla fine
		
		if (exp.equals(""))
			return 0;
		
		stack = new ExpressionStack();
		for (i = 0; i < exp.length(); i++) {
			c = exp.charAt(i);
			if (Character.isDigit(c)) {
				num = new StringBuffer(10);
				num.append(c);
				sw = false;
				// Reads further digits and at most one comma, advancing i so it ends on the last
				// character taken; e.g. from "12,5,3" it reads "12,5", and the second comma then
				// reaches the outer loop and is rejected as an invalid character.
				for (k = i + 1; k < exp.length(); k++) {
					c = exp.charAt(k);
					// Se incontro una virgola dopo un'altra virgola
					// interrompo la lettura del numero
					if (!Character.isDigit(c) && (c != ',' || sw == true))
						break;
					num.append(c);
					// Se incontro una virgola memorizzo il fatto nella
					// variabile sw
					if (c == ',')
						sw = true;
					i++;
				}
				
				if (i < exp.length() && Character.isLetter(exp.charAt(i)))
					throw new Exception("Espressione errata");
				
				try {
					// The comma becomes a decimal point for parseDouble, so "12,5" gives 12.5 and
					// a trailing comma as in "5," gives 5.0.
					String s = num.toString().replace(',', '.');
					stack.push(new Value(Double.parseDouble(s)));
				} catch (NumberFormatException ex) {
					throw new Exception("Espressione errata");
				} catch (Exception ex) {
					throw new Exception("Espressione errata");
				}
				
			} else if (Character.isLetter(c)) {
				token = new StringBuffer(6);
				token.append(c);
				
				// A field name is exactly one letter followed by five digits, e.g. A00101; a
				// shorter name runs into the end of the text or a non-digit and throws, in the
				// latter case with its position.
				for (k = 1; k <= 5; k++) {
					if (i + k >= exp.length())
						throw new Exception("Espressione errata");
					c = exp.charAt(i + k);
					if (!Character.isDigit(c))
						throw new Exception("Espressione errata: carattere " + (i + k));
					token.append(c);
				}
				// After the loop k is 6, so i moves onto the fifth digit; a digit or letter right
				// after it, as in A001011, makes the name too long and is rejected.
				i = i + k - 1;
				if (i + 1 < exp.length()
				        && (Character.isDigit(exp.charAt(i + 1)) || Character.isLetter(exp.charAt(i + 1))))
					throw new Exception("Espressione errata");
				try {
					val = CalcoliUtili.getDoubleValue(token.toString(), hashCampi);
				} catch (Exception ex) {
					throw new Exception("Errore durante la lettura del valore del campo " + token.toString());
				}
				try {
					stack.push(new Value(val));
				} catch (Exception ex) {
					throw new Exception("Espressione errata");
				}
			} else if (c == '+' || c == '-' || c == '*' || c == '/') {
				try {
					stack.push(new Operator(c));
				} catch (Exception ex) {
					throw new Exception("Espressione errata");
				}
			} else if (c == '(' || c == ')') {
				try {
					stack.push(new Parenth(c));
				} catch (Exception ex) {
					throw new Exception("Espressione errata");
				}
			} else if (c == ' ' || c == '\t') {
				continue;
			} else {
				throw new Exception("Espressione errata: carattere non valido");
			}
		}
		try {
			stack.push(new EndExp());
		} catch (Exception ex) {
			throw new Exception("Espressione errata: carattere non valido");
		}
		return stack.pop();
	}
}
