package zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita;

/**
 * Calcolabilita' dello scorporo aggi di WM13U: stessa regola della specifica 2013.
 */
public class AggiCalcolabiliTipoWM13U extends AggiCalcolabiliSpecificaTecnicaAggi2013 {
}
