/*
 * Prints a page header with the model logo, then each form from the print data whose income type
 * fits the key's, each through its own CreatoreStrutture.stampaQuadro call, and finally starts a
 * new page. A form fits when it carries no income type, or when its number as text equals the
 * key's string ignoring case. File names put a "modello_" prefix on the superclass's name.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStrutture;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormsType;

import java.math.BigInteger;

public class PdfModello extends PdfSdsTemplateAbstract {

	CreatoreStrutture creatoreStrutture;
	
	@Override
	public void stampa(Document document, DatiStampa datiStampa, PdfWriter writer)
			throws Exception {
		creatoreStrutture = new CreatoreStrutture();
		creatoreStrutture.stampaIntestazionePaginaConLogoModello(document, datiStampa);
		stampaModelloCompilato(document, datiStampa,writer);
	}

	private void stampaModelloCompilato(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception {

		String tipoRedditoDaChiave = datiStampa.getCampiChiave().getTipoReddito();

		FormsType myForms = datiStampa.getForms();
		
		for (FormType myForm : myForms.getForm()) {
			
			BigInteger tipoRedditoDaForm = myForm.getTipoReddito();
			
			if (isFormCongruenteTipoRedditoChiave(tipoRedditoDaChiave, tipoRedditoDaForm))
				new CreatoreStrutture().stampaQuadro(document, myForm, datiStampa, writer);

		}
		
		// Runs after the loop even when no form fit, so whatever is printed next begins on a fresh
		// page.
		document.newPage();
		
	}

	private boolean isFormCongruenteTipoRedditoChiave(String tipoRedditoDaChiave, BigInteger tipoRedditoDaForm) {

		// A form without an income type is printed whatever the key says.
		if (tipoRedditoDaForm == null) {
			return true;

		}

		String tipoRedditoFormStringValue = tipoRedditoDaForm.toString();

		// BigInteger.toString writes no leading zeros: form type 1 gives "1", which matches a key
		// of "1" but not "01".
		if (tipoRedditoDaChiave.equalsIgnoreCase(tipoRedditoFormStringValue))
			return true;
		else
			return false;
	}


	@Override
	public String getFileName(ChiavePosizione chiave) {

		return "modello_".concat(super.creaNomeFile(chiave));
	}
}
