/*
 * Configures the direct regression loader for the mixed variant by assigning its own coefficient
 * and inverse-regression codecs after the base constructor has run.
 */
package zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.mixed;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.coefficienti.MixedCoeffCodec;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.matriciregressione.RegInvCodec;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.CaricatoreMatriciRegrDiretto;

public class CaricatoreMatriciRegrDirettoMixed extends CaricatoreMatriciRegrDiretto { // Parametri particolari
	
	/**
	 * Passed to RegInvCodec as the column where regression values start.
	 */
	private static final int INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE = 2;
	
	public CaricatoreMatriciRegrDirettoMixed(Calcolo calcolo) {
		super(calcolo);
		
		// The coefficient codec is sized by the count of homogeneous group descriptions.
		final int numeroCluster = calcolo.getDescrizioniGruppiOmogenei().length;

		mRegCoefCodec = new MixedCoeffCodec( numeroCluster );			

		
		mRegInvCodec = new RegInvCodec( INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE );

	}


}
