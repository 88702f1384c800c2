package zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita;

/**
 * Calcolabilita' dello scorporo aggi di VM80U e VM85U: stessa regola della specifica 2013.
 */
public class AggiCalcolabiliTipoVM80U extends AggiCalcolabiliSpecificaTecnicaAggi2013 {
}
