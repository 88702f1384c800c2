package zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.coefficienti;

import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

/**
 * Coefficienti di un modello misto: righe nome;fisso;u1;...;uK, coefficiente del cluster k = fisso + uk.
 */
public class MixedCoeffCodec extends RegCoeffCodec {

	public MixedCoeffCodec(int numeroCluster) {
		super(numeroCluster);
	}

	@Override
	protected double coefficiente(String[] riga, int k) throws ResourceCodecException {
		return numero(riga, 1) + numero(riga, 2 + k);
	}
}
