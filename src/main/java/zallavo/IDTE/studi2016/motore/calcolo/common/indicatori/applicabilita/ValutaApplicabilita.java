package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita;

/**
 * Flag di applicabilita' di un indice: 0 applicabile se tutti i criteri valgono, altrimenti 1.
 */
public class ValutaApplicabilita {

	public int valutaSeApplicabile(ICriterioApplicabilita... criteri) throws Exception {
		for (ICriterioApplicabilita criterio : criteri)
			if (!criterio.isApplicabile())
				return 1;
		return 0;
	}
}
