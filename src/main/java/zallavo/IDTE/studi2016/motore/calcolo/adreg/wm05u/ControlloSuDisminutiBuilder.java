/*
 * Turns a regression variable name into a disminuti check. The name is tested in turn against five
 * full-match patterns, and the first match decides the comparison. The name is then split on
 * underscores, and the leading letter of each token is stripped to read its number. A name that
 * matches no pattern yields null.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ControlloSuDisminutiBuilder {
	
	/**
	 * Each pattern must match the whole name, because matches() is used rather than find(). The
	 * five patterns are told apart by their literal letters, so reordering the checks does not
	 * change which one applies.
	 */
	public ControlloSuDisminuti crea(String nomeVariabile){
		String patternRT_Mx = "RT_M[0-9]*_TERR[_0-9]*";
		String patternRT_Ci_Mx = "RT_C[0-9]*_M[0-9]*_TERR[_0-9]*";
		String patternRT_Px = "RT_P[0-9]*_TERR[_0-9]*";
		String patternRT_Ci_Px = "RT_C[0-9]*_P[0-9]*_TERR[_0-9]*";
		String patternRT_Px_My = "RT_P[0-9]*_M[0-9]*_TERR[_0-9]*";
		ControlloSuDisminuti controllo = null;
		
		Pattern pattern = null;
		Matcher matcher = null;
		
		pattern = Pattern.compile(patternRT_Mx);
		matcher = pattern.matcher(nomeVariabile);
		if(matcher.matches()){
			// For example, "RT_M5000_TERR_5010" splits into RT, M5000, TERR, 5010, so x=5000 and
			// the test becomes disminuti <= 5000.
			String[] temp = nomeVariabile.split("_");
			String x = temp[1].substring(1);
			// [0-9]* also accepts an empty digit run, as in "RT_M_TERR_1". Then x is "" and
			// parseDouble throws NumberFormatException.
			controllo = new ControlloSuDisminuti(Double.parseDouble(x), 0, 0, CondizioniTestDisminuti.DISMINUTI_MINORE_UGUALE_X);
			return controllo;
		}
		
		pattern = Pattern.compile(patternRT_Ci_Mx);
		matcher = pattern.matcher(nomeVariabile);
		if(matcher.matches()){
			String[] temp = nomeVariabile.split("_");
			// In "RT_C3_M5000_TERR_1" the C token supplies i=3 and the M token supplies x=5000.
			// Only x takes part in the comparison.
			String i = temp[1].substring(1);
			String x = temp[2].substring(1);
			controllo = new ControlloSuDisminuti(Double.parseDouble(x), Double.parseDouble(i), 0, CondizioniTestDisminuti.DISMINUTI_MINORE_UGUALE_X);
			return controllo;
		}
		
		pattern = Pattern.compile(patternRT_Px);
		matcher = pattern.matcher(nomeVariabile);
		if(matcher.matches()){
			String[] temp = nomeVariabile.split("_");
			String x = temp[1].substring(1);
			// A P prefix means strictly greater than x, for example "RT_P5000_TERR_2" gives
			// disminuti > 5000.
			controllo = new ControlloSuDisminuti(Double.parseDouble(x), 0, 0, CondizioniTestDisminuti.DISMINUTI_MAGGIORE_X);
			return controllo;
		}
		
		pattern = Pattern.compile(patternRT_Ci_Px);
		matcher = pattern.matcher(nomeVariabile);
		if(matcher.matches()){
			String[] temp = nomeVariabile.split("_");
			String i = temp[1].substring(1);
			String x = temp[2].substring(1);
			controllo = new ControlloSuDisminuti(Double.parseDouble(x), Double.parseDouble(i), 0, CondizioniTestDisminuti.DISMINUTI_MAGGIORE_X);
			return controllo;
		}
		
		pattern = Pattern.compile(patternRT_Px_My);
		matcher = pattern.matcher(nomeVariabile);
		if(matcher.matches()){
			String[] temp = nomeVariabile.split("_");
			// For "RT_P5000_M10000_TERR_2", x=5000 and y=10000, so a value passes only when it
			// lies in (5000, 10000].
			String x = temp[1].substring(1);
			String y = temp[2].substring(1);
			controllo = new ControlloSuDisminuti(Double.parseDouble(x), 0, Double.parseDouble(y), CondizioniTestDisminuti.DISMINUTI_MINORE_UGUALE_Y_DISMINUTO_MAGGIORE_X);
			return controllo;
		}
		return null;
	}
}
