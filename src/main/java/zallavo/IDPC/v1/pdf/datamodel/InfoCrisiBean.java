package zallavo.IDPC.v1.pdf.datamodel;

/**
 * Correttivi di crisi previsti per lo studio, con la loro descrizione.
 */
public class InfoCrisiBean {

	private boolean studioConCrisi;
	private boolean corr1Presente, corr2Presente, corr3Presente, corr4Presente, corr5Presente;
	private String corr1Descr, corr2Descr, corr3Descr, corr4Descr, corr5Descr;

	public boolean isStudioConCrisi() {
		return studioConCrisi;
	}

	/** Lo studio e' con crisi se almeno un correttivo e' presente (da chiamare dopo i set dei correttivi). */
	public void setStudioConCrisi() {
		this.studioConCrisi = corr1Presente || corr2Presente || corr3Presente || corr4Presente || corr5Presente;
	}

	public boolean isCorr1Presente() {
		return corr1Presente;
	}

	public void setCorr1Presente(boolean corr1Presente) {
		this.corr1Presente = corr1Presente;
	}

	public boolean isCorr2Presente() {
		return corr2Presente;
	}

	public void setCorr2Presente(boolean corr2Presente) {
		this.corr2Presente = corr2Presente;
	}

	public boolean isCorr3Presente() {
		return corr3Presente;
	}

	public void setCorr3Presente(boolean corr3Presente) {
		this.corr3Presente = corr3Presente;
	}

	public boolean isCorr4Presente() {
		return corr4Presente;
	}

	public void setCorr4Presente(boolean corr4Presente) {
		this.corr4Presente = corr4Presente;
	}

	public boolean isCorr5Presente() {
		return corr5Presente;
	}

	public void setCorr5Presente(boolean corr5Presente) {
		this.corr5Presente = corr5Presente;
	}

	public String getCorr1Descr() {
		return corr1Descr;
	}

	public void setCorr1Descr(String corr1Descr) {
		this.corr1Descr = corr1Descr;
	}

	public String getCorr2Descr() {
		return corr2Descr;
	}

	public void setCorr2Descr(String corr2Descr) {
		this.corr2Descr = corr2Descr;
	}

	public String getCorr3Descr() {
		return corr3Descr;
	}

	public void setCorr3Descr(String corr3Descr) {
		this.corr3Descr = corr3Descr;
	}

	public String getCorr4Descr() {
		return corr4Descr;
	}

	public void setCorr4Descr(String corr4Descr) {
		this.corr4Descr = corr4Descr;
	}

	public String getCorr5Descr() {
		return corr5Descr;
	}

	public void setCorr5Descr(String corr5Descr) {
		this.corr5Descr = corr5Descr;
	}
}
