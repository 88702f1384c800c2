package zallavo.IDPC.v2.pdf.stampasdsxml.common;

/**
 * Dato un anno fornisce l'elenco degli studi in vigore.
 */

public class CodiciStudioPerAnnoSvc implements ICodiciStudioPerAnno {

	/**
	 * In base all'anno scelto, restituisce l'array corrispondente,
	 * o null se l'anno non e' gestito.
	 */
	public String[] getCodiciStudio(String annoRichiesto) {
		String[] out = null;
		
		int anno = Integer.parseInt(annoRichiesto);
		
		switch (anno) {
		case 2011:
			out = ICodiciStudioPerAnno.codiciStudio2011;
			break;
		case 2012:
			out = ICodiciStudioPerAnno.codiciStudio2012;
			break;		
		case 2013:
			out = ICodiciStudioPerAnno.codiciStudio2013;
			break;
		case 2014:
			out = ICodiciStudioPerAnno.codiciStudio2014;
			break;	
		case 2015:
			out = ICodiciStudioPerAnno.codiciStudio2015;
			break;
		case 2016:
			out = ICodiciStudioPerAnno.codiciStudio2016;
			break;	
		default:
			break;
		}
		return out;
	}
}
