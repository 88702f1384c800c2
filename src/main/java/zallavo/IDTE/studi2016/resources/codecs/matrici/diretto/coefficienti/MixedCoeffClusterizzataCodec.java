package zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.coefficienti;

import jalbelix.Matrice;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Coefficienti di un modello misto clusterizzato: righe cluster;nome;b, dove cluster 0 e' l'effetto
 * fisso (vale per tutti i cluster) e cluster k (1..K) l'effetto proprio del cluster k, che si somma al fisso.
 * Le variabili sono nell'ordine della loro prima comparsa nel file.
 */
public class MixedCoeffClusterizzataCodec extends RegCoeffCodec {

	public MixedCoeffClusterizzataCodec(int numeroCluster) {
		super(numeroCluster);
	}

	@Override
	public Vector<Matrice> decode() throws ResourceCodecException {
		List<String> nomi = new ArrayList<String>();
		List<double[]> valori = new ArrayList<double[]>();
		for (String[] riga : leggiRighe(";")) {
			int cluster = (int) numero(riga, 0);
			if (cluster < 0 || cluster > mNumeroCluster)
				throw new ResourceCodecException("Cluster fuori intervallo: " + String.join(";", riga));
			int i = nomi.indexOf(riga[1]);
			if (i < 0) {
				nomi.add(riga[1]);
				valori.add(new double[mNumeroCluster]);
				i = nomi.size() - 1;
			}
			double b = numero(riga, 2);
			for (int k = 0; k < mNumeroCluster; k++)
				if (cluster == 0 || cluster == k + 1)
					valori.get(i)[k] += b;
		}
		return colonne(valori.toArray(new double[0][]));
	}
}
