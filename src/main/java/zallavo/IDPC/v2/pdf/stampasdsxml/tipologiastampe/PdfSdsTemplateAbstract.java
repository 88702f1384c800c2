/*
 * Base of the print templates: it shares the MyColor constants and builds file names by joining
 * tax code, study code, progressive and year with underscores, followed by ".pdf".
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;

/**
 * Base dei template di stampa.
 */
public abstract class PdfSdsTemplateAbstract implements IPdfDaStampare, MyColor {

	/** CF_STUDIO_PROGRESSIVO_ANNO.pdf */
	protected String creaNomeFile(ChiavePosizione chiave) {
		return chiave.getCodiceFiscale() + "_" + chiave.getCodiceStudio() + "_" + chiave.getProgressivo() + "_" + chiave.getAnno() + ".pdf";
	}
}
