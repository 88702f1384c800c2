/*
 * Draws a study's printout with OpenPDF tables: a cover page, a page header, and the sections of
 * the XML model. stampaQuadro wraps each section in a one-column outer table. Each grid, whether
 * inline or loaded through an include, becomes a nested table. Each XML cell becomes a PDF cell:
 * labels carry their own style text, model cells take their value from the print data's value
 * manager, and hboxes become nested tables. Every cell is styled through CreatoreCelle.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.risorse.PathBuilder;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfCopertina;
import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridConstraintsType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.HboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LabelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TitoloType;

import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

/**
 * Disegna le parti della stampa di uno studio: copertina, intestazione di pagina e quadri del modello XML
 * (ogni grid del modello diventa una tabella: colonne da gridColumnConstraints, colSpan/rowSpan dalle celle).
 */
public class CreatoreStrutture implements MyColor {

	protected static float[] LARGHEZZA_COLONNE_BASE = { 12, 88 };

	private CreatoreCelle cc = new CreatoreCelle();

	/**
	 * Returns the trimmed value, or the default when the key is missing or blank. The cover uses
	 * it so empty fields print a fallback such as "-" or the key's own value.
	 */
	private static String valore(Map<String, String> valori, String chiave, String predefinito) {
		String v = valori.get(chiave);
		return v == null || v.trim().isEmpty() ? predefinito : v.trim();
	}

	/**
	 * Copertina: immagine del modello dell'anno (se presente), dati anagrafici della posizione, parte specifica del
	 * template (copertina.aggiungiParteSpecifica), poi nuova pagina.
	 */
	public void stampaCopertina(DatiStampa datiStampa, Document document, PdfWriter writer, PdfCopertina copertina) throws Exception {
		ChiavePosizione chiave = datiStampa.getCampiChiave();
		Map<String, String> valori = datiStampa.getValoriCampi();
		// A missing classpath image gives a null URL, and in that case the cover is printed
		// without an image.
		URL immagine = CreatoreStrutture.class.getResource(new PathBuilder().buildImgUnicoAnnoPerCopertina(chiave.getAnno()));
		if (immagine != null)
			document.add(Image.getInstance(immagine));

		// The table has two relative columns, 30 and 70. The colspan "2" on the two title rows
		// makes each one fill the full width.
		PdfPTable tabella = new PdfPTable(new float[] { 30, 70 });
		tabella.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_NOME_STUDIO_PRINCIPALE, "Studio di settore " + chiave.getCodiceStudio(), "2");
		cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_NOME_MODELLO_PRINCIPALE,
				"Periodo d'imposta " + (Integer.parseInt(chiave.getAnno()) - 1), "2");
		cc.inserisciInterlinea(2, tabella);
		// Each pair is a label and a value, and each becomes one row of two cells. The activity
		// row adds the description after a space, or nothing when it is null.
		String[][] righe = { { "Codice fiscale", valore(valori, "CodiceFiscale", chiave.getCodiceFiscale()) },
				{ "Cognome", valore(valori, "Cognome", "-") }, { "Nome", valore(valori, "Nome", "-") },
				{ "Denominazione", valore(valori, "Denominazione", "-") },
				{ "Codice attivita'", valore(valori, "CodiceAttivita", chiave.getCodiceAttivita()) + " "
						+ (chiave.getCodiceAttivitaDescrizione() == null ? "" : chiave.getCodiceAttivitaDescrizione()) } };
		for (String[] riga : righe) {
			cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_COPERTINA, riga[0]);
			cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_COPERTINA, riga[1]);
		}
		// The template adds its own cells before completeRow. That way any unfinished row it
		// leaves is padded before the table is added.
		copertina.aggiungiParteSpecifica(datiStampa, tabella);
		tabella.completeRow();
		document.add(tabella);
		// The new page makes the model pages start after the cover.
		document.newPage();
	}

	/** Intestazione della pagina del modello: studio, periodo d'imposta e codice fiscale. */
	public void stampaIntestazionePaginaConLogoModello(Document document, DatiStampa datiStampa) throws DocumentException {
		ChiavePosizione chiave = datiStampa.getCampiChiave();
		// The first row holds the study on the left (70) and the tax code on the right (30). The
		// period row that follows spans both columns.
		PdfPTable tabella = new PdfPTable(new float[] { 70, 30 });
		tabella.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_NOME_STUDIO_PRINCIPALE, "Modello " + chiave.getCodiceStudio());
		cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_ALLINEAMENTO_DESTRA, "Codice fiscale " + chiave.getCodiceFiscale());
		cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_DESCRIZIONE_QUADRO, "Periodo d'imposta " + (Integer.parseInt(chiave.getAnno()) - 1), "2");
		// inserisciRighetta completes the current row before drawing the line, so the line always
		// spans the whole table.
		cc.inserisciRighetta(tabella, NERO, 0.5f);
		document.add(tabella);
	}

	/** Un quadro del modello: titoli, poi le grid (anche da include) come tabelle. */
	public void stampaQuadro(Document document, FormType form, DatiStampa datiStampa, PdfWriter writer) throws DocumentException {
		// The outer table has a single column, so each title and each grid table fills its own
		// full-width row.
		PdfPTable quadro = new PdfPTable(1);
		quadro.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		quadro.getDefaultCell().setBorder(GestioneStyleClass.getDefaultCellBorder());
		cc.inserisciInterlinea(1, quadro);
		aggiungiTitoli(quadro, form.getTitolo());
		for (Object includeOrGrid : form.getIncludeOrGrid()) {
			// An include is resolved through the model's year, and the grid it loads is then
			// handled like an inline grid.
			GridType grid = includeOrGrid instanceof IncludeType
					? new ReaderXML().getGridFromInclude(((IncludeType) includeOrGrid).getUrl(), datiStampa.getCampiChiave().getAnno())
					: (GridType) includeOrGrid;
			aggiungiTitoli(quadro, grid.getTitolo());
			quadro.addCell(creaTabella(grid, datiStampa));
		}
		document.add(quadro);
	}

	private void aggiungiTitoli(PdfPTable tabella, List<TitoloType> titoli) {
		for (TitoloType titolo : titoli)
			cc.aggiungiCella(tabella, InterpreteStile.getClasseStileDaStyleClass(titolo.getStyleClass()), titolo.getContent());
	}

	private PdfPTable creaTabella(GridType grid, DatiStampa datiStampa) {
		float[] larghezze;
		// Column widths come from the percent of each constraint. A missing percent counts as 1.
		// PdfPTable treats the widths as relative, so they need not add up to 100.
		if (grid.getColumnConstraints() != null && !grid.getColumnConstraints().getGridColumnConstraints().isEmpty()) {
			List<GridConstraintsType> colonne = grid.getColumnConstraints().getGridColumnConstraints();
			larghezze = new float[colonne.size()];
			for (int i = 0; i < larghezze.length; i++)
				larghezze[i] = colonne.get(i).getPercent() != null ? colonne.get(i).getPercent().floatValue() : 1;
		} else {
			// With no constraints, the column count is the widest row in spans. For example, rows
			// with spans (2,1) and (1) give 3 equal columns, and a grid with no rows gives 1.
			int n = 1;
			if (grid.getChildren() != null)
				for (RowType riga : grid.getChildren().getRow())
					n = Math.max(n, numeroColonne(riga.getCell()));
			larghezze = new float[n];
			java.util.Arrays.fill(larghezze, 1);
		}
		PdfPTable tabella = new PdfPTable(larghezze);
		tabella.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		if (grid.getChildren() != null)
			for (RowType riga : grid.getChildren().getRow()) {
				for (JAXBElement<? extends CellType> cella : riga.getCell())
					tabella.addCell(creaCella(cella.getValue(), datiStampa));
				// completeRow pads a short row, so every XML row starts a new table row instead of
				// running into the next one.
				tabella.completeRow();
			}
		return tabella;
	}

	/**
	 * A null colSpan counts as 1, so cells with spans 2, null and 1 give 4.
	 */
	private int numeroColonne(List<JAXBElement<? extends CellType>> celle) {
		int n = 0;
		for (JAXBElement<? extends CellType> cella : celle)
			n += cella.getValue().getColSpan() != null ? cella.getValue().getColSpan().intValue() : 1;
		return n;
	}

	private PdfPCell creaCella(CellType cella, DatiStampa datiStampa) {
		PdfPCell pdfCella;
		// LabelType takes its style and alignment from its style-class string. ModelCellType is
		// styled by its type and filled by the value manager. Any other cell type becomes an empty
		// cell with the unit style.
		if (cella instanceof LabelType)
			pdfCella = cc.creaCella(cella.getStyleClass(), ((LabelType) cella).getContent());
		else if (cella instanceof ModelCellType)
			pdfCella = cc.creaCella(InterpreteStile.getClasseStileDaType(cella),
					datiStampa.getGestoreValoriStampa().getValore((ModelCellType) cella));
		else if (cella instanceof HboxType) {
			List<JAXBElement<? extends CellType>> celle = ((HboxType) cella).getCell();
			// The max with 1 keeps an empty hbox at one column.
			PdfPTable hbox = new PdfPTable(Math.max(1, numeroColonne(celle)));
			hbox.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
			for (JAXBElement<? extends CellType> c : celle)
				hbox.addCell(creaCella(c.getValue(), datiStampa));
			hbox.completeRow();
			pdfCella = new PdfPCell(hbox);
			pdfCella.setBorder(GestioneStyleClass.getDefaultCellBorder());
		} else
			pdfCella = cc.creaCella(CLASSI_STILE.CLASSE_UNITA, "");
		// The spans are set after the cell is built, so they apply to every kind of cell, nested
		// hboxes included.
		if (cella.getColSpan() != null)
			pdfCella.setColspan(cella.getColSpan().intValue());
		if (cella.getRowSpan() != null)
			pdfCella.setRowspan(cella.getRowSpan().intValue());
		return pdfCella;
	}
}
