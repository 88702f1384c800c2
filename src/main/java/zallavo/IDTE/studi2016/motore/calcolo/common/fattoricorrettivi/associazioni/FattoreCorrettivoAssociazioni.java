package zallavo.IDTE.studi2016.motore.calcolo.common.fattoricorrettivi.associazioni;

import zallavo.IDTE.studi2016.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;

/**
 * Fattore correttivo per associazioni e societa': ore e settimane divise per il numero di soci/associati
 * (stessa formula del fattore individuale).
 */
public class FattoreCorrettivoAssociazioni extends FattoreCorrettivoIndividuale {
}
