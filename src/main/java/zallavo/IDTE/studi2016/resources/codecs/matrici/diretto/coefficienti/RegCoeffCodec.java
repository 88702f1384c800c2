package zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.coefficienti;

import jalbelix.Matrice;
import jalbelix.MatriceException;
import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.util.List;
import java.util.Vector;

/**
 * Coefficienti di regressione per cluster: una riga per variabile di regressione,
 * nell'ordine di getRegressione(), nel formato nome;b1;...;bK.
 * Restituisce K vettori colonna (q x 1), uno per cluster.
 */
public class RegCoeffCodec extends InputStreamResourceCodec<Vector<Matrice>> {

	protected int mNumeroCluster;

	public RegCoeffCodec(int numeroCluster) {
		mNumeroCluster = numeroCluster;
	}

	@Override
	public Vector<Matrice> decode() throws ResourceCodecException {
		List<String[]> righe = leggiRighe(";");
		double[][] tabella = new double[righe.size()][mNumeroCluster];
		for (int i = 0; i < righe.size(); i++)
			for (int k = 0; k < mNumeroCluster; k++)
				tabella[i][k] = coefficiente(righe.get(i), k);
		return colonne(tabella);
	}

	/**
	 * @return il coefficiente della variabile della riga per il cluster k (0 = primo)
	 */
	protected double coefficiente(String[] riga, int k) throws ResourceCodecException {
		return numero(riga, 1 + k);
	}

	/**
	 * @param tabella coefficienti [variabile][cluster]
	 * @return un vettore colonna per cluster
	 */
	protected Vector<Matrice> colonne(double[][] tabella) throws ResourceCodecException {
		Vector<Matrice> matrici = new Vector<Matrice>();
		try {
			for (int k = 0; k < mNumeroCluster; k++) {
				Matrice m = new Matrice(tabella.length, 1);
				for (int i = 0; i < tabella.length; i++)
					m.elementi[i] = tabella[i][k];
				matrici.add(m);
			}
		} catch (MatriceException e) {
			throw new ResourceCodecException("Nessun coefficiente letto");
		}
		return matrici;
	}
}
