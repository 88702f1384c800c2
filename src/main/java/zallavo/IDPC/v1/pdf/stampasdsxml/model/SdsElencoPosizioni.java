/*
 * A4 document with 30-point left, right and top margins and a 40-point bottom margin.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;

/**
 * Documento (A4) dell'elenco delle posizioni.
 */
public class SdsElencoPosizioni extends Document {

	public SdsElencoPosizioni() {
		super(PageSize.A4, 30, 30, 30, 40);
	}
}
