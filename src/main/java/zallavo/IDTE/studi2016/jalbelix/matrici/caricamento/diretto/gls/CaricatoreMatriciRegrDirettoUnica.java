package zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.coefficienti.RegCoeffUnicaCodec;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.matriciregressione.RegInvCodec;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.CaricatoreMatriciRegrDiretto;

public class CaricatoreMatriciRegrDirettoUnica extends CaricatoreMatriciRegrDiretto { // Parametri particolari
	
	private static final int INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE = 2;
	
	public CaricatoreMatriciRegrDirettoUnica(Calcolo calcolo) {
		super(calcolo);
		
		// Nel caso di regressione unica,
		// il codec per importare le matrici dei coefficienti di regressione
		// dipende sempre dal numero di cluster!
		
		final int numeroCluster = calcolo.getDescrizioniGruppiOmogenei().length;

		mRegCoefCodec = new RegCoeffUnicaCodec( numeroCluster );
		
		mRegInvCodec = new RegInvCodec( INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE );

	}


}
