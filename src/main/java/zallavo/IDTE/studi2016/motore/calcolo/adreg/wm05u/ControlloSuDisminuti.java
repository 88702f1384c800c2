/*
 * Holds one or two thresholds and the chosen comparison, then tests disminuti values against them.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u;

public class ControlloSuDisminuti {
	double x,y,i;
	CondizioniTestDisminuti condizioniTestDisminuti;
	
	public ControlloSuDisminuti(double x,double i,double y,CondizioniTestDisminuti condizioniTestDisminuti){
		this.x=x;
		this.i=i;
		this.y=y;
		this.condizioniTestDisminuti=condizioniTestDisminuti;
	}
	
	/**
	 * A null condition throws NullPointerException at equals. For example, with x=5000, y=10000
	 * and the range condition, 7000 passes but 5000 fails, because the lower bound is exclusive.
	 */
	public boolean isOk(double disminuti){
		boolean esitoTest=false;
		if ( condizioniTestDisminuti.equals(CondizioniTestDisminuti.DISMINUTI_MINORE_UGUALE_X))
			esitoTest = disminuti<=x;
		else if(condizioniTestDisminuti.equals(CondizioniTestDisminuti.DISMINUTI_MAGGIORE_X))
			esitoTest = disminuti>x;
		else if(condizioniTestDisminuti.equals(CondizioniTestDisminuti.DISMINUTI_MINORE_UGUALE_Y_DISMINUTO_MAGGIORE_X))
			esitoTest = disminuti>x && disminuti<=y;
		return esitoTest;
	}
}
