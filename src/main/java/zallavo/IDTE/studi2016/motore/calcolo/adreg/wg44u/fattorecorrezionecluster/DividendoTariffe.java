package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

/**
 * Numeratore del calcolo della Tariffa Media nell'ambito della Formula della Tariffa Media
 */
public abstract class DividendoTariffe {

}
