package zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.giorni;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

/**
 * Giornate massime dell'anno: 26 per mese di attivita' se inizio o cessazione nell'anno, altrimenti 312 (ValAddGio).
 */
public class MaxGiornate {

	public double calcola(Calcolo calcolo) {
		double inizioCessazione = calcolo.getDoubleValue("InizioCessazione");
		double mesi = calcolo.getDoubleValue("MesiAttPerImp");
		return inizioCessazione >= 1 && inizioCessazione <= 5 && mesi > 0 ? mesi * 26 : 312;
	}
}
