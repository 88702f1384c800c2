package zallavo.IDTE.studi2016.resources.codecs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodifica una risorsa letta da un InputStream in un oggetto di tipo R.
 * La base legge per righe di testo (UTF-8); le sottoclassi implementano decode().
 */
public abstract class InputStreamResourceCodec<R> {

	private BufferedReader mRighe;

	public void setInput(InputStream resourceInputStream) throws ResourceCodecException {
		mRighe = new BufferedReader(new InputStreamReader(resourceInputStream, StandardCharsets.UTF_8));
	}

	public void releaseInput() throws ResourceCodecException {
		if (mRighe != null) {
			try {
				mRighe.close();
			} catch (IOException e) {
				throw new ResourceCodecException(e);
			}
			mRighe = null;
		}
	}

	/**
	 * @return la prossima riga non vuota dell'input, o null alla fine
	 */
	protected String leggiRiga() throws ResourceCodecException {
		try {
			String riga = mRighe.readLine();
			while (riga != null && riga.trim().length() == 0)
				riga = mRighe.readLine();
			return riga;
		} catch (IOException e) {
			throw new ResourceCodecException(e);
		}
	}

	/**
	 * @return le righe non vuote che restano, divise con il separatore (regex) e con le colonne senza spazi ai lati
	 */
	protected List<String[]> leggiRighe(String separatore) throws ResourceCodecException {
		List<String[]> righe = new ArrayList<String[]>();
		for (String riga = leggiRiga(); riga != null; riga = leggiRiga()) {
			String[] colonne = riga.split(separatore);
			for (int i = 0; i < colonne.length; i++)
				colonne[i] = colonne[i].trim();
			righe.add(colonne);
		}
		return righe;
	}

	/**
	 * @return il numero nella colonna indicata della riga
	 */
	protected static double numero(String[] riga, int colonna) throws ResourceCodecException {
		try {
			return Double.parseDouble(riga[colonna]);
		} catch (RuntimeException e) {
			throw new ResourceCodecException("Valore numerico mancante o errato in colonna " + colonna + ": " + String.join(";", riga));
		}
	}

	public abstract R decode() throws ResourceCodecException;
}
