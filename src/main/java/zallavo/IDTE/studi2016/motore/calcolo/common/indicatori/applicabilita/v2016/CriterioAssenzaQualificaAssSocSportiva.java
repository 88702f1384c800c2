package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;

/**
 * Applicabile se il contribuente non ha la qualifica di associazione o societa' sportiva
 * (chiave QualificaAssSocSportiva della posizione diversa da "1").
 */
public class CriterioAssenzaQualificaAssSocSportiva implements ICriterioApplicabilita {

	public static final String QUALIFICA_ASS_SOC_SPORTIVA = "QualificaAssSocSportiva";

	private Calcolo calcolo;

	public CriterioAssenzaQualificaAssSocSportiva(Calcolo calcolo) {
		this.calcolo = calcolo;
	}

	public boolean isApplicabile() {
		return !calcolo.getStringValue(QUALIFICA_ASS_SOC_SPORTIVA).equals("1");
	}
}
