package zallavo.IDTE.studi2016.motore.crisi.efficienzaproduttiva;

import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.crisi.common.Annualita;

/**
 * Campi delle ore settimanali e delle settimane lavorate del professionista in un'annualita' precedente (dati crisi).
 */
public class StudioConOreSettimaneAP implements IStudioConOreSettimane {

	private final int anno;

	public StudioConOreSettimaneAP(Annualita annualita) {
		anno = annualita.indice + 1;
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		return "ORE_SETT_" + anno + "AP_PROF";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "SETTIMANE_" + anno + "AP_PROF";
	}
}
