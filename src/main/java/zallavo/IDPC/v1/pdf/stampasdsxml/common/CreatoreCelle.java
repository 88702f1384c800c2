package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Chunk;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;

/**
 * Crea le celle delle tabelle della stampa con lo stile della loro classe (GestioneStyleClass).
 */
public class CreatoreCelle {

	/** Cella con il testo nello stile della classe. */
	public PdfPCell creaCella(CLASSI_STILE classe, String testo) {
		Chunk chunk = new Chunk(GestioneStyleClass.formattaTesto(classe, testo == null ? "" : testo), GestioneStyleClass.getLabelFont(classe));
		if (GestioneStyleClass.getChunkBGColor(classe) != null)
			chunk.setBackground(GestioneStyleClass.getChunkBGColor(classe));
		PdfPCell cella = new PdfPCell(new Phrase(chunk));
		cella.setBorder(GestioneStyleClass.getCellBorder(classe));
		cella.setHorizontalAlignment(GestioneStyleClass.getHAlign(classe));
		if (GestioneStyleClass.getVAlign(classe) != 0)
			cella.setVerticalAlignment(GestioneStyleClass.getVAlign(classe));
		if (GestioneStyleClass.getCellColor(classe) != null)
			cella.setBackgroundColor(GestioneStyleClass.getCellColor(classe));
		return cella;
	}

	/**
	 * Cella da una o piu' style class del modello separate da ";" (es. "dicituraEsito;a_destra"): la prima da' lo
	 * stile, "a_destra"/"a_sinistra" l'allineamento.
	 */
	public PdfPCell creaCella(String styleClasses, String testo) {
		CLASSI_STILE classe = null;
		int allineamento = -1;
		for (String styleClass : new InterpreteStile().parserStyleClassMultiplo(styleClasses)) {
			CLASSI_STILE c = InterpreteStile.getClasseStileDaStyleClass(styleClass);
			if (c == CLASSI_STILE.CLASSE_ALLINEAMENTO_DESTRA || c == CLASSI_STILE.CLASSE_ALLINEAMENTO_SINISTRA)
				allineamento = GestioneStyleClass.getHAlign(c);
			else if (classe == null)
				classe = c;
		}
		PdfPCell cella = creaCella(classe != null ? classe : InterpreteStile.getClasseStileDaStyleClass(null), testo);
		if (allineamento >= 0)
			cella.setHorizontalAlignment(allineamento);
		return cella;
	}

	public void aggiungiCella(PdfPTable tabella, CLASSI_STILE classe, String testo) {
		tabella.addCell(creaCella(classe, testo));
	}

	public void aggiungiCella(PdfPTable tabella, CLASSI_STILE classe, String testo, String colspan) {
		PdfPCell cella = creaCella(classe, testo);
		cella.setColspan(Integer.parseInt(colspan));
		tabella.addCell(cella);
	}

	public void aggiungiCella(PdfPTable tabella, String styleClasses, String testo) {
		tabella.addCell(creaCella(styleClasses, testo));
	}

	public void inserisciCellaVuota(PdfPTable tabella) {
		inserisciCellaVuota(tabella, null);
	}

	/** cella vuota senza bordo, con lo sfondo indicato (null = nessuno) */
	public void inserisciCellaVuota(PdfPTable tabella, Color sfondo) {
		PdfPCell cella = new PdfPCell(new Phrase(""));
		cella.setBorder(Rectangle.NO_BORDER);
		if (sfondo != null)
			cella.setBackgroundColor(sfondo);
		tabella.addCell(cella);
	}

	/** riga sottile di colore e spessore dati, su tutta la larghezza della tabella (chiude la riga in corso) */
	public void inserisciRighetta(PdfPTable tabella, Color colore, float spessore) {
		tabella.completeRow();
		PdfPCell cella = new PdfPCell(new Phrase(""));
		cella.setColspan(tabella.getNumberOfColumns());
		cella.setFixedHeight(spessore);
		cella.setBorder(Rectangle.NO_BORDER);
		cella.setBackgroundColor(colore);
		tabella.addCell(cella);
	}

	/** n righe vuote su tutta la larghezza della tabella (chiude la riga in corso) */
	public void inserisciInterlinea(int n, PdfPTable tabella) {
		tabella.completeRow();
		for (int i = 0; i < n; i++) {
			PdfPCell cella = new PdfPCell(new Phrase(" "));
			cella.setColspan(tabella.getNumberOfColumns());
			cella.setBorder(Rectangle.NO_BORDER);
			tabella.addCell(cella);
		}
	}
}
