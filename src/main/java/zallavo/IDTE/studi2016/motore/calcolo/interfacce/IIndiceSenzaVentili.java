package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Indice senza ventili (marcatore).
 */
public interface IIndiceSenzaVentili {
}
