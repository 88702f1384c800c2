package zallavo.IDTE.studi2016.resources.codecs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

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

	public abstract R decode() throws ResourceCodecException;
}
