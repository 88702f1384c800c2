/*
 * Prints a cover section by handing the print data, the open document, the writer and this
 * instance to a new CreatoreStrutture's stampaCopertina. The hook aggiungiParteSpecifica takes the
 * print data and a key-data table and adds nothing here. PdfCopertinaGerico overrides it to append
 * two cells.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStrutture;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;

public class PdfCopertina extends PdfSdsTemplateAbstract {
	
	CreatoreStrutture creatoreStrutture;
	
	@Override
	public void stampa(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception {
		// The field is replaced with a new CreatoreStrutture on every stampa call.
		creatoreStrutture =  new CreatoreStrutture();
		creatoreStrutture.stampaCopertina(datiStampa, document, writer, this);		
	}

	@Override
	public String getFileName(ChiavePosizione chiave) {
		return null;
	}

	public void aggiungiParteSpecifica(DatiStampa datiStampa, PdfPTable tabellaDatiChiave) {
		
	}
}
