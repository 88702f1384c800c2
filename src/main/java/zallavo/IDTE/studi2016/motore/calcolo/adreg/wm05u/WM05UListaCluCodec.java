/*
 * Base for resource codecs that read a UTF-8 text resource line by line. setInput wraps the stream
 * in a buffered reader, subclasses pull lines through getLine, and releaseInput closes the reader.
 * setInput must be called first, or getLine throws NullPointerException.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u;

import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class WM05UListaCluCodec<R> extends InputStreamResourceCodec<R> {

	private BufferedReader mReader;
	
	@Override
	public void setInput(InputStream resourceInputStream) throws ResourceCodecException {
		super.setInput(resourceInputStream);
		InputStreamReader isr = null;
		try {
			isr = new InputStreamReader(resourceInputStream,"UTF-8");
		} catch (Exception e) {
			throw new ResourceCodecException("Impossibile creare l'input stream reader");
		}
		mReader = new BufferedReader(isr);
	}
	
	/**
	 * Does nothing if no input was set, and wraps close failures in ResourceCodecException.
	 */
	public void releaseInput() throws ResourceCodecException {
		if( mReader!=null )
			try {
				mReader.close();
			} catch (IOException e) {
				throw new ResourceCodecException(e);
			}		
	}
	
	/**
	 * Returns null once the stream is exhausted, so callers loop until they get null.
	 */
	protected String getLine() throws ResourceCodecException{
		try {
			String line=mReader.readLine();
			return line;
		} catch (IOException e) {
			throw new ResourceCodecException(e);
		}
	}
	
}
