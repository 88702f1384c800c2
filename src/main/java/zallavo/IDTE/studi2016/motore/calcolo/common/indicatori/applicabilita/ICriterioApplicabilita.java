package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita;

/**
 * Condizione perche' un indice sia applicabile.
 */
public interface ICriterioApplicabilita {
	boolean isApplicabile() throws Exception;
}
