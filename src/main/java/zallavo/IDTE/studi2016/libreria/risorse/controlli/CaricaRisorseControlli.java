/*
 * Checks at startup that the controls' properties XML can be parsed, discarding the parsed
 * document.
 */
package zallavo.IDTE.studi2016.libreria.risorse.controlli;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.risorse.CaricaRisorseException;
import zallavo.IDTE.studi2016.libreria.risorse.CaricatoreRisorseProperty;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Carica l'xml delle proprieta' dei controlli (SystemPath.FILE_PROPRIETA_CONTROLLO_XML) e ne verifica la lettura.
 */
public class CaricaRisorseControlli implements CaricatoreRisorseProperty {

	@Override
	public void caricaRisorse() throws CaricaRisorseException {
		String risorsa = SystemPath.FILE_PROPRIETA_CONTROLLO_XML;
		// A missing resource gives a null stream; parse rejects it, and like any parse or I/O
		// error it is rethrown as CaricaRisorseException.
		try (InputStream is = CaricaRisorseControlli.class.getResourceAsStream(risorsa)) {
			DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
		} catch (Exception e) {
			throw new CaricaRisorseException("Proprieta' dei controlli non leggibili: " + risorsa, e);
		}
	}
}
