/*
 * Writes the list of positions into an already open document as a single five-column table. The
 * table holds a title with the count spanning all columns, a spacer, a bold header row, and then
 * one row per position, each followed by a thin dark-blue rule.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.GestioneStyleClass;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;

import java.util.List;

/**
 * Elenco delle posizioni: una riga per posizione (codice fiscale, denominazione, studio, anno, esito).
 */
public class PdfFunzionalitaElenco {

	public void stampaElenco(Document document, List<ElementoElencoPosizioni> posizioni) throws DocumentException {
		CreatoreCelle cc = new CreatoreCelle();
		// The relative widths 22, 38, 12, 10 and 18 add up to 100, so each one is the column's
		// share of the table width in percent.
		PdfPTable tabella = new PdfPTable(new float[] { 22, 38, 12, 10, 18 });
		tabella.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		// The first three rows of the table are repeated at the top of each further page the table
		// spans.
		tabella.setHeaderRows(3);
		// The span is passed as the string "5" so the title covers all five columns. An empty list
		// gives a title reading "(0)" followed only by the headers.
		cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO, "Elenco delle posizioni (" + posizioni.size() + ")", "5");
		cc.inserisciInterlinea(1, tabella);
		for (String titolo : new String[] { "Codice fiscale", "Denominazione", "Studio", "Anno", "Esito" })
			cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, titolo);
		for (ElementoElencoPosizioni posizione : posizioni) {
			cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, posizione.getCodiceFiscale());
			cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, posizione.getDenominazione());
			cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, posizione.getCodiceStudio());
			cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, posizione.getAnno());
			cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, posizione.getEsito());
			cc.inserisciRighetta(tabella, MyColor.AZZURRO_SCURO, 0.5f);
		}
		document.add(tabella);
	}
}
