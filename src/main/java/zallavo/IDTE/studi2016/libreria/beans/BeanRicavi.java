/*
 * Carries the four field codes under which the minimum and estimated revenue, from both the
 * calculation and the recalculation, are reported.
 */
package zallavo.IDTE.studi2016.libreria.beans;

/**
 * Codici campo dei ricavi (minimo e puntuale, calcolo e ricalcolo) da stampare nell'esito.
 */
public class BeanRicavi {

	private String codiceCampoRicavoMinimo;
	private String codiceCampoRicavoStimato;
	private String codiceCampoRicavoMinimoRicalc;
	private String codiceCampoRicavoStimatoRicalc;

	/**
	 * Arguments follow field order: minimum, then estimated, then their recalculation
	 * counterparts.
	 */
	public BeanRicavi(String minimo, String stimato, String minimoRicalc, String stimatoRicalc) {
		codiceCampoRicavoMinimo = minimo;
		codiceCampoRicavoStimato = stimato;
		codiceCampoRicavoMinimoRicalc = minimoRicalc;
		codiceCampoRicavoStimatoRicalc = stimatoRicalc;
	}

	public String getCodiceCampoRicavoMinimo() {
		return codiceCampoRicavoMinimo;
	}

	public void setCodiceCampoRicavoMinimo(String codice) {
		codiceCampoRicavoMinimo = codice;
	}

	public String getCodiceCampoRicavoStimato() {
		return codiceCampoRicavoStimato;
	}

	public void setCodiceCampoRicavoStimato(String codice) {
		codiceCampoRicavoStimato = codice;
	}

	/**
	 * The two recalculation codes have no setters, so they keep the values given to the
	 * constructor.
	 */
	public String getCodiceCampoRicavoMinimoRicalc() {
		return codiceCampoRicavoMinimoRicalc;
	}

	public String getCodiceCampoRicavoStimatoRicalc() {
		return codiceCampoRicavoStimatoRicalc;
	}
}
