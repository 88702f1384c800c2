/*
 * Cover variant whose aggiungiParteSpecifica appends, in this order, a "Versione Gerico" label
 * cell and the key's Gerico version cell, both cover-styled, to the given key-data table; the rest
 * of the cover comes from PdfCopertina's stampa.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;

public class PdfCopertinaGerico extends PdfCopertina {
	
	CreatoreCelle creatoreCelle = new CreatoreCelle();
	
	@Override
	public void aggiungiParteSpecifica(DatiStampa datiStampa, PdfPTable tabellaDatiChiave) {
		String versioneGerico = datiStampa.getCampiChiave().getVersioneGerico();
		creatoreCelle.aggiungiCella(tabellaDatiChiave, CLASSI_STILE.CLASSE_CELLA_COPERTINA, "Versione Gerico");
		creatoreCelle.aggiungiCella(tabellaDatiChiave, CLASSI_STILE.CLASSE_CELLA_COPERTINA, versioneGerico);
	}
}
