/*
 * Copies the name, income type and start year of a ModelloType element into the StudioService
 * passed as helper.
 */
package zallavo.IDTE.studi2016.services.studio.analisi.trasversale;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2016.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2016.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2016.services.studio.StudioService;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

public class ModelloTypeAnalyzer implements TagAnalyzer<StudioService> {

	/*
	 * Valorizza il servizio con codice studio, tipologia reddito e anno di decorrenza del modello.
	 */
	@Override
	public void analyze(StudioService helper, String fieldName, Object xmlElementParent, Object xmlElement, int index)
			throws JaxbedXmlException {
		// The cast assumes the element is a ModelloType; any other type throws ClassCastException.
		ModelloType modelloType = (ModelloType) xmlElement;
		
		String codiceStudio = modelloType.getNome(); 
		
		helper.setCodiceStudio(codiceStudio);
		BigInteger biTipologiaReddito = modelloType.getTipologiaReddito();
		// intValue keeps only the low 32 bits of a larger BigInteger, and a missing value throws
		// NullPointerException here.
		helper.initDaTipologiaReddito(biTipologiaReddito.intValue());
		XMLGregorianCalendar gregorianCalendar = modelloType.getAnnoDecorrenza();
		// Only the year field is kept; month and day are dropped.
		int annoDecorrenza = gregorianCalendar.getYear();
		helper.setAnnoDecorrenza(annoDecorrenza);
	}
}
