/*
 * Utilities over a Formule's table from Integer keys to formula strings, all static and reading
 * the table through getHtFormule, which must be non-null or they throw NullPointerException.
 * normalizza copies the table entry by entry through normalizzaFormula. eliminaFormuleUguali works
 * on that copy to keep one key per distinct formula text. stampaFormule prints the table with keys
 * padded to four characters. main prints a few formulas built by NumeroAddetti and then the
 * formula for each numeric key passed as an argument.
 */
package zallavo.IDTE.studi2016.motore.common;

import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;

import java.util.Enumeration;
import java.util.Hashtable;

public class AnalizzaFormule implements GericoConstants {
	
	public AnalizzaFormule() {

	}
	
	/**
	 * Returns its input unchanged, so normalizza and eliminaFormuleUguali compare formula texts
	 * exactly as stored, spacing and case included.
	 */
	private static String normalizzaFormula(String formula) {
		String formulaNormalizzata = formula;
		// al momento la formula viene restituita senza modifiche
		return formulaNormalizzata;
	}
	
	/**
	 * Reverse lookup by a linear scan over all entries; returns the first key, in the table's
	 * enumeration order, whose formula is equal, or null if none matches.
	 */
	private static Integer getChiave(Hashtable tabella, String formula) {
		Enumeration enumeration = tabella.keys();
		Integer chiave = null; String formulaHt = null; 
		while (enumeration.hasMoreElements()) {
			chiave = (Integer)enumeration.nextElement();
			formulaHt = (String)tabella.get(chiave);
			if (formulaHt.equals(formula)) return chiave;
		}
		return null;
	}
	
	/**
	 * Returns a new table with the same Integer keys, so the Formule's own table is left as it
	 * was.
	 */
	public static Hashtable normalizza(Formule formule) {
		
		Hashtable htNormalizzato = new Hashtable();
		
		Hashtable htformule = formule.getHtFormule();
		Enumeration enumeration = htformule.keys();
		Integer chiave = null; String formula = null;
		
		while (enumeration.hasMoreElements()) {
			chiave = (Integer)enumeration.nextElement();
			formula = (String)htformule.get(chiave);
			htNormalizzato.put(chiave,normalizzaFormula(formula));
		}	
		return htNormalizzato;
	}
	
	public static void stampaFormule(Formule formule) {
		Hashtable htformule = formule.getHtFormule();
		stampaFormule(htformule);
	}
	
	/**
	 * Prints one line per entry in the table's enumeration order, which is not sorted by key.
	 */
	public static void stampaFormule(Hashtable htformule) {
		Enumeration enumeration = htformule.keys();
		Integer chiave = null; String formula = null;
		
		while (enumeration.hasMoreElements()) {
			chiave = (Integer)enumeration.nextElement();
			formula = (String)htformule.get(chiave);
			// allinea le chiavi fino a 4 cifre
			int lunghezza = chiave.toString().length();
			String spazi="";
			// The key's printed length sets the padding, e.g. key 7 gets three spaces and key 1234
			// none, so keys of up to four characters end in the same column; longer keys get no
			// padding.
			switch (lunghezza) {
				case 1: spazi="   ";break;
				case 2: spazi="  ";break;
				case 3: spazi=" ";break;
				case 4: spazi="";break;
			}
			System.out.println("Chiave : " + spazi + chiave + "   formula : " + formula);
		}
		
		
	}
	
	/**
	 * Keeps one key per distinct normalized formula: the first key enumerated for a text is kept,
	 * and each later key with the same text is only reported on standard output and dropped, e.g.
	 * keys 3 and 8 both holding "A00101+1" leave whichever of them is enumerated first.
	 */
	public static Hashtable eliminaFormuleUguali(Formule formule) {
		Hashtable htformuleNormalizzate = normalizza(formule);
		Hashtable htformuleDiverse = new Hashtable();
		
		Enumeration enumeration = htformuleNormalizzate.keys();
		Integer chiave = null;
		Integer chiaveDoppione = null;
		String formula = null;
		
		while (enumeration.hasMoreElements()) {
			chiave = (Integer)enumeration.nextElement();
			formula = (String)htformuleNormalizzate.get(chiave);
			// containsValue and getChiave each scan the result table, so the work grows with the
			// square of the number of formulas.
			if (htformuleDiverse.containsValue(formula)) {
				// cerca la chiave della formula gia' presente
				chiaveDoppione = getChiave(htformuleDiverse,formula);
				System.out.println("la formula " + formula + " con chiave " + chiave + " e' gia' contenuta nelle formule con chiave: " +  chiaveDoppione);
				
			}
			else
				htformuleDiverse.put(chiave,formula);
		}
		return htformuleDiverse;
	}
	
	 public static void main(String args[]) { 
		Hashtable hashCampi = new Hashtable();
		hashCampi.put("A00101","111");
		hashCampi.put("A00201","111");
		hashCampi.put("A00301","111");
		hashCampi.put("A00401","111");
		hashCampi.put("A00501","111");
		hashCampi.put("A00601","111");
		hashCampi.put("A00701","111");
		hashCampi.put("A00801","111");
		hashCampi.put("A00901","111");
		hashCampi.put("A01001","111");
		hashCampi.put("A01101","222");
		hashCampi.put("A01201","222");
		hashCampi.put("A01301","222");
		hashCampi.put("A01401","222");
		hashCampi.put("A01501","222");
		hashCampi.put("A01601","222");
		hashCampi.put("A01701","222");
		hashCampi.put("A01801","222");
		hashCampi.put("A01901","222");
		hashCampi.put("A00302","11");
		hashCampi.put("A00402","11");
		hashCampi.put("A00502","11");
		hashCampi.put("A00602","11");
		hashCampi.put("A00702","11");
		hashCampi.put("A00802","11");
		hashCampi.put("A00902","11");
		hashCampi.put("A01002","11");
		hashCampi.put("A01102","22");
		hashCampi.put("A01202","22");
		hashCampi.put("A01302","22");
		hashCampi.put("A01402","22");
		hashCampi.put("A01502","22");
		hashCampi.put("A01602","22");
		hashCampi.put("A01702","22");
		hashCampi.put("A01802","22");
		hashCampi.put("A01902","22");
		hashCampi.put("CodiceStudio","XX00U");
		
		
		String formula = "";
		NumeroAddetti numAdd = NumeroAddetti.getInstance(0.50);

		formula =numAdd.formulaGenerale(1,numAdd.PNF);
		System.out.println("La formula generale e' " + formula);

		formula =numAdd.formulaSenzaPercentuali(1,numAdd.PNF);
		System.out.println("La formula senza percentuali e' " + formula); 
					
		formula =numAdd.formulaGeneraleAD(1,numAdd.PNF);
		System.out.println("La formula usata spesso in AD e' " + formula); 
		
		System.out.println("La formula di numero addetti e' " + numAdd.getFormula(numAdd.FORMULA_13));
		
		// With no arguments only the fixed formulas above are printed.
		if (args.length == 0) 
			return;
		
		for (int j = 0; j < args.length; ++j) {
			// Each argument must be an integer key; a non-numeric one throws NumberFormatException
			// and ends the loop.
			Integer integer =new Integer(args[j]); 
			formula = numAdd.getFormula(integer );
			System.out.println("La formula " + args[j] + " e': " + formula);
		}
	}
}
