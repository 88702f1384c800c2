package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

import java.util.Hashtable;

/**
 * Sceglie la classe del costo del venduto dello studio (CVPROD2015 per gli studi evoluti nel 2015).
 */
public class CVPRODService {
	private Calcolo calcolo;

	public CVPRODService(Calcolo calcolo) {
		this.calcolo = calcolo;
	}

	public ICVPROD getCVPRODClass(Hashtable posizione) throws Exception {
		return CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(calcolo.getCodiceStudio(), 2015) ? new CVPROD2015(posizione) : new CVPROD(posizione);
	}

	public double getCVPROD_EURO(Hashtable posizione) throws Exception {
		return getCVPRODClass(posizione).getCVPROD_EURO();
	}

	public double getCVPROD_POS_EURO(Hashtable posizione) throws Exception {
		return getCVPRODClass(posizione).getCVPROD_POS_EURO();
	}

	/** Costo del venduto e della produzione di servizi (stampa dell'esito). */
	public double getCvProdSerEsito(Hashtable posizione) throws Exception {
		return getCVPROD_EURO(posizione);
	}

	/** CVPROSE = costo del venduto + spese per servizi (KE002: negativo = incoerente). */
	public double getCvProseNice(Hashtable posizione) throws Exception {
		return getCVPROD_EURO(posizione) + new CE_SERVIZI(posizione).getCE_SERVIZI_EURO();
	}
}
