package zallavo.IDTE.studi2016.libreria.lang;

/**
 * Utilita' sulle stringhe.
 */
public class MyString {

	/**
	 * @return true se la stringa non e' vuota ed e' fatta solo di cifre
	 */
	public static boolean isDigit(String s) {
		return !s.isEmpty() && s.chars().allMatch(Character::isDigit);
	}
}
