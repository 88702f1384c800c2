package zallavo.IDPC.v1.pdf.datamodel;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Documento e writer di una stampa, per i chiamanti che chiudono il documento da se' (ambiente non web).
 */
public class ScatolaCinese {

	private Document document;
	private PdfWriter writer;

	public ScatolaCinese(Document document, PdfWriter writer) {
		this.document = document;
		this.writer = writer;
	}

	public Document getDocument() {
		return document;
	}

	public PdfWriter getWriter() {
		return writer;
	}
}
