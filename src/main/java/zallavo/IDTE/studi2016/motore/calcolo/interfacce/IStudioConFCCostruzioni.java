package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio delle costruzioni con fattore di correzione dei costi (IncCosGestValProdNE).
 */
public interface IStudioConFCCostruzioni {
	double calcolaFC_NEW(double fc, double costiResidualiDiGestione, double costiMax) throws Exception;
}
