package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u;

import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class WG44UAggregazioneTerritorialeResourcesCodec<R>  extends InputStreamResourceCodec<R> {
	
	private BufferedReader mReader;
	

		/*
		 *  this method overrides setInput to wrap the InputStream
		 *  in a BufferedReader
		 */
		@Override
		public void setInput(InputStream resourceInputStream)  throws ResourceCodecException {
			super.setInput(resourceInputStream);
			// UTF-8
			InputStreamReader isr = null;
			try {
				isr = new InputStreamReader(resourceInputStream,"UTF-8");
			}catch (Exception e) {
				throw new ResourceCodecException("Impossibile creare l'input stream reader");
			}
			mReader = new BufferedReader(isr);
		}
		
		public void releaseInput() throws ResourceCodecException {
			if (mReader != null) {
				try { 
				    mReader.close();
				}
				catch (IOException e) {
					 throw new ResourceCodecException(e);
				}
				
			}
		}
		
		/**
		 * 
		 * @return the next line of the input, or null at the end
		 */
		protected String getLine() throws ResourceCodecException {
		
			try {
				String line = mReader.readLine();
				return line;
			}
			catch (IOException e) {
				throw new ResourceCodecException(e);
			}
			
		}// end of method: getLine()

		

}
