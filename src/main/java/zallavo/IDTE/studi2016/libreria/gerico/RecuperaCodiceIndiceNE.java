/*
 * Reads a public static String constant, CODICE_INDICE or CODICE_INDICE_RICALCOLO, from a class
 * loaded by reflection from a package name plus a simple class name.
 */
package zallavo.IDTE.studi2016.libreria.gerico;

import java.lang.reflect.Field;

public class RecuperaCodiceIndiceNE {

	private static final String FIELD_NAME_CODICE_INDICE = "CODICE_INDICE";
	private static final String FIELD_NAME_CODICE_INDICE_RICALCOLO = "CODICE_INDICE_RICALCOLO";

	public  String recuperaCodiceIndiceNE(String packageValue, String nomeClasseIndice) throws ClassNotFoundException, NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {		
		return recuperaDaFieldPassato(packageValue, nomeClasseIndice, FIELD_NAME_CODICE_INDICE);
	}
	
	public  String recuperaCodiceIndiceNERicalcolo(String packageValue, String nomeClasseIndice) throws ClassNotFoundException, NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {		
		return recuperaDaFieldPassato(packageValue, nomeClasseIndice, FIELD_NAME_CODICE_INDICE_RICALCOLO);
	}

	/**
	 * Example: ("a.b", "X", field) loads class a.b.X and reads the named public field. A missing
	 * class throws ClassNotFoundException, a missing field throws NoSuchFieldException, and a
	 * non-String value throws ClassCastException. getField also finds inherited public fields.
	 */
	private  String recuperaDaFieldPassato(String packageValue, String nomeClasseIndice, String field) throws ClassNotFoundException,
			NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
		String classeIndice = packageValue + "." + nomeClasseIndice;
			
		Class<?> classe = Class.forName(classeIndice); // Recupera la classe dal nome, caricandola a runtime
		
		Field fieldCodice = classe.getField(field);
		
		  // The null receiver works only for a static field; an instance field makes get throw
		  // NullPointerException.
		  String codice = (String) fieldCodice.get(null);
		 
		return codice;
	}
	
}
