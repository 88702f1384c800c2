package zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto;

import jalbelix.Matrice;
import zallavo.IDTE.studi2016.jalbelix.Motore;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2016.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.coefficienti.RegCoeffCodec;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.matriciregressione.RegInvCodec;

import java.util.Vector;

/**
 * Carica dai file di testo dello studio (nomi da CorrispondenzaRisorseStudio) le matrici del Motore:
 * INV  inversa della covarianza dell'AD, p righe nome;v1;...;vp (p x p);
 * MEDIE medie dei cluster, p righe nome;m1;...;mK (K vettori p x 1);
 * RMSE  K righe cluster;rmse (1 x K);
 * COEFF coefficienti di regressione, col codec mRegCoefCodec della sottoclasse (K vettori q x 1);
 * REGINV Inv(Z'Z), col codec mRegInvCodec della sottoclasse (K matrici q x q; un solo blocco vale per tutti i cluster).
 * Gli studi a doppio quadro contabile con reddito di lavoro autonomo leggono MEDIE, RMSE, COEFF e REGINV
 * del lavoro autonomo (tipi con suffisso _PROF); INV e' la stessa.
 */
public abstract class CaricatoreMatriciRegrDiretto implements CaricatoreMatrici {

	protected InputStreamResourceCodec<Vector<Matrice>> mRegCoefCodec;
	protected InputStreamResourceCodec<Vector<Matrice>> mRegInvCodec;
	private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;
	private String mSuffissoProf;

	protected CaricatoreMatriciRegrDiretto(Calcolo calcolo) {
		mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
		mSuffissoProf = CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(calcolo.getCodiceStudio())
				&& calcolo.getTipoReddito() == TipoReddito.AUTONOMO.getTipoReddito() ? "_PROF" : "";
	}

	public void caricaMatrici(Motore motore, String codiceStudio, String codiceRegione) throws CaricatoreRisorsaException {
		int numeroCluster = motore.getNumCluster();
		try {
			motore.setMatriceCovarianza(carica(codiceStudio, codiceRegione, "INV", new RegInvCodec(1)).get(0));
			motore.setMatriciMedie(carica(codiceStudio, codiceRegione, "MEDIE" + mSuffissoProf, new RegCoeffCodec(numeroCluster)));
			motore.setMatriceRmse(carica(codiceStudio, codiceRegione, "RMSE" + mSuffissoProf, new RegCoeffCodec(1)).get(0).trasposta());
			motore.setMatriciCoefficientiRegressione(carica(codiceStudio, codiceRegione, "COEFF" + mSuffissoProf, mRegCoefCodec));
			Vector<Matrice> inverse = carica(codiceStudio, codiceRegione, "REGINV" + mSuffissoProf, mRegInvCodec);
			while (inverse.size() < numeroCluster)
				inverse.add(inverse.get(0));
			motore.setMatriciRegressione(inverse);
		} catch (CaricatoreRisorsaException e) {
			throw e;
		} catch (Exception e) {
			throw new CaricatoreRisorsaException(e);
		}
	}

	private Vector<Matrice> carica(String codiceStudio, String codiceRegione, String tipo, InputStreamResourceCodec<Vector<Matrice>> codec)
			throws Exception {
		String nome = mCorrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica(codiceStudio.toLowerCase(), codiceRegione, tipo);
		return new InputStreamResourcesService<Vector<Matrice>>().getResource(nome, codec);
	}
}
