package zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.coefficienti.RegCoeffCodec;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.matriciregressione.RegInvCodec;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.CaricatoreMatriciRegrDiretto;

public class CaricatoreMatriciRegrDirettoPerCluster extends CaricatoreMatriciRegrDiretto { // Parametri particolari
	
	private static final int INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE = 3;
	
	public CaricatoreMatriciRegrDirettoPerCluster(Calcolo calcolo) {
		super(calcolo);
		
		// Il codec per importare le matrici dei coefficienti di regressione
		// dipende dal numero di CLUSTER
		
		final int numeroCluster = calcolo.getDescrizioniGruppiOmogenei().length;

		mRegCoefCodec = new RegCoeffCodec( numeroCluster );			

		// Il codec delle matrici Inv(X'X) non dipende dal numero di cluster,
		// ma solo dalla colonna di inizio dei valori di regressione
		
		mRegInvCodec = new RegInvCodec( INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE );

	}


}
