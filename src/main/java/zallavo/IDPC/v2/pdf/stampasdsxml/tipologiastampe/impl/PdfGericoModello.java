/*
 * Prints a cover followed by the filled-in model into the same document and writer.
 * PdfCopertinaGerico's stampa runs first, then PdfModello's. Both parts are created once per
 * instance and reused on every stampa call.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;

public class PdfGericoModello extends PdfSdsTemplateAbstract {

	PdfCopertinaGerico copertina = new PdfCopertinaGerico();
	PdfModello modello = new PdfModello();

	@Override
	public void stampa(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception {

		copertina.stampa(document, datiStampa, writer);
		modello.stampa(document, datiStampa, writer);

	}

	@Override
	public String getFileName(ChiavePosizione chiave) {
		return null;
	}

}
