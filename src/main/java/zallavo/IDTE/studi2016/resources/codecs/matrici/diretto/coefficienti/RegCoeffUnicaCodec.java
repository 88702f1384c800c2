package zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.coefficienti;

import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

/**
 * Coefficienti di una regressione unica: righe nome;b, lo stesso vettore per ciascuno dei K cluster.
 */
public class RegCoeffUnicaCodec extends RegCoeffCodec {

	public RegCoeffUnicaCodec(int numeroCluster) {
		super(numeroCluster);
	}

	@Override
	protected double coefficiente(String[] riga, int k) throws ResourceCodecException {
		return numero(riga, 1);
	}
}
