package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;

/**
 * Documento (A4) della stampa di uno studio.
 */
public class SdsLibro extends Document {

	public SdsLibro() {
		super(PageSize.A4, 30, 30, 30, 40);
	}
}
