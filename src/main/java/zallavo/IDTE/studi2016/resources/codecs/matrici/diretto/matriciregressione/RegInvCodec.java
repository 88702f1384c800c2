package zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.matriciregressione;

import jalbelix.Matrice;
import jalbelix.MatriceException;
import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.util.Vector;

/**
 * Matrici quadrate (es. Inv(Z'Z) per cluster) scritte riga per riga: in ogni riga le colonne prima di
 * colonnaInizioValori sono etichette (es. cluster;tipo;nome), le altre i q valori della riga.
 * Ogni q righe si chiude una matrice q x q; i blocchi sono nell'ordine dei cluster.
 */
public class RegInvCodec extends InputStreamResourceCodec<Vector<Matrice>> {

	private int mColonnaInizioValori;

	public RegInvCodec(int colonnaInizioValori) {
		mColonnaInizioValori = colonnaInizioValori;
	}

	@Override
	public Vector<Matrice> decode() throws ResourceCodecException {
		Vector<Matrice> blocchi = new Vector<Matrice>();
		Matrice blocco = null;
		int r = 0;
		try {
			for (String[] riga : leggiRighe(";")) {
				int n = riga.length - mColonnaInizioValori;
				if (blocco == null) {
					blocco = new Matrice(n, n);
					r = 0;
				}
				if (n != blocco.colonne)
					throw new ResourceCodecException("Riga con " + n + " valori in una matrice " + blocco.colonne + "x" + blocco.colonne);
				for (int j = 0; j < n; j++)
					blocco.elementi[r * n + j] = numero(riga, mColonnaInizioValori + j);
				if (++r == n) {
					blocchi.add(blocco);
					blocco = null;
				}
			}
		} catch (MatriceException e) {
			throw new ResourceCodecException("Riga senza valori");
		}
		if (blocco != null || blocchi.isEmpty())
			throw new ResourceCodecException("Matrice incompleta o assente");
		return blocchi;
	}
}
