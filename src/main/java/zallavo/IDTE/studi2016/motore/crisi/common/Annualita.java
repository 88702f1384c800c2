package zallavo.IDTE.studi2016.motore.crisi.common;

/**
 * Annualita' del calcolo dell'efficienza produttiva: la corrente e le tre precedenti (1AP, 2AP, 3AP).
 * indice = posizione nei vettori dei campi delle annualita' precedenti (-1 per la corrente).
 */
public enum Annualita {
	ANNUALITA_CORRENTE(-1),
	ANNUALITA_1AP(0),
	ANNUALITA_2AP(1),
	ANNUALITA_3AP(2);

	public final int indice;

	Annualita(int indice) {
		this.indice = indice;
	}
}
