/*
 * Contract for a study that exposes both its complete seasonal weighting and the seasonal
 * computation behind it.
 */
package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;

/**
 * Studio con ponderazione stagionale del numero addetti.
 */
public interface IStudioConPonderazioneStagionale {
	IPonderazione getPonderazioneStagionale() throws Exception;
	ICalcoloPonderazioneStagionale getCalcoloPonderazioneStagionale() throws Exception;
}
