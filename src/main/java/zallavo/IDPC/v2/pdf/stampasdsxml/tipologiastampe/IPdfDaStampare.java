package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;

/**
 * Template di una stampa: scrive le sue parti nel documento aperto.
 */
public interface IPdfDaStampare {

	void stampa(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception;

	/** nome del file del pdf (null se il template non ne propone uno) */
	String getFileName(ChiavePosizione chiave);
}
