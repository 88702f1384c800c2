/*
 * Holds five crisis adjustments, numbered 1 to 5, each with a presence flag and a description, for
 * printing the outcome. The flag and description setters only write the arrays. The summary flag
 * is computed only when setStudioConCrisi is called, so call it after all the presence flags are
 * set.
 */
package zallavo.IDPC.v1.pdf.datamodel;

/**
 * Correttivi crisi previsti per lo studio nell'annualita' (presenza e descrizione), per la stampa dell'esito.
 */
public class InfoCrisiBean {

	/**
	 * The arrays have six slots so the adjustment number can be used directly as the index. Slot 0
	 * is never written here, so it stays false or null.
	 */
	private final boolean[] presente = new boolean[6];
	private final String[] descrizione = new String[6];
	private boolean studioConCrisi;

	/** lo studio ha la crisi se almeno un correttivo e' previsto */
	public void setStudioConCrisi() {
		// The flag is reset and then rebuilt from every slot, so calling this again after a flag
		// changes gives the current result.
		studioConCrisi = false;
		for (boolean p : presente)
			studioConCrisi |= p;
	}

	public boolean isStudioConCrisi() {
		return studioConCrisi;
	}

	public boolean isCorr1Presente() { return presente[1]; }
	public boolean isCorr2Presente() { return presente[2]; }
	public boolean isCorr3Presente() { return presente[3]; }
	public boolean isCorr4Presente() { return presente[4]; }
	public boolean isCorr5Presente() { return presente[5]; }

	public void setCorr1Presente(boolean p) { presente[1] = p; }
	public void setCorr2Presente(boolean p) { presente[2] = p; }
	public void setCorr3Presente(boolean p) { presente[3] = p; }
	public void setCorr4Presente(boolean p) { presente[4] = p; }
	public void setCorr5Presente(boolean p) { presente[5] = p; }

	public String getCorr1Descr() { return descrizione[1]; }
	public String getCorr2Descr() { return descrizione[2]; }
	public String getCorr3Descr() { return descrizione[3]; }
	public String getCorr4Descr() { return descrizione[4]; }
	public String getCorr5Descr() { return descrizione[5]; }

	public void setCorr1Descr(String d) { descrizione[1] = d; }
	public void setCorr2Descr(String d) { descrizione[2] = d; }
	public void setCorr3Descr(String d) { descrizione[3] = d; }
	public void setCorr4Descr(String d) { descrizione[4] = d; }
	public void setCorr5Descr(String d) { descrizione[5] = d; }
}
