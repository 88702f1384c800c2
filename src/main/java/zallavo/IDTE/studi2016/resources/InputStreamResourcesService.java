package zallavo.IDTE.studi2016.resources;

import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;

import java.io.InputStream;

/**
 * Legge una risorsa dal classpath (percorso nel JAR) e la decodifica con il codec indicato.
 */
public class InputStreamResourcesService<R> {

	public R getResource(String jarPath, InputStreamResourceCodec<R> codec) throws ResourceServiceException {
		InputStream is = InputStreamResourcesService.class.getResourceAsStream(jarPath);
		if (is == null)
			throw new ResourceServiceException("Risorsa non trovata: " + jarPath);
		try {
			codec.setInput(is);
			return codec.decode();
		} catch (ResourceCodecException | RuntimeException e) {
			ResourceServiceException rse = new ResourceServiceException("Risorsa " + jarPath + ": " + e);
			rse.initCause(e);
			throw rse;
		} finally {
			try {
				codec.releaseInput();
				is.close();
			} catch (Exception e) {
				// chiusura: nulla da fare
			}
		}
	}
}
