/*
 * Page event handler that writes "Pagina n" when each page ends. The text is centred between the
 * margins of the document passed to the constructor, 20 points below its bottom margin.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.event;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.GestioneStyleClass;

/**
 * A fine pagina scrive il numero di pagina in basso al centro.
 */
public class OnEndPageEventHandler extends PdfPageEventHelper {

	private Document document;

	public OnEndPageEventHandler(Document document) {
		this.document = document;
	}

	@Override
	public void onEndPage(PdfWriter writer, Document doc) {
		// The margins are taken from the constructor's document, not from the doc argument.
		ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER,
				new Phrase("Pagina " + writer.getPageNumber(), GestioneStyleClass.getLabelFont(null)),
				(document.left() + document.right()) / 2, document.bottom() - 20, 0);
	}
}
