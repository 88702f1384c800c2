package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;

import java.util.Hashtable;

/**
 * Costo del venduto degli studi 2016.
 */
public class CvProd extends CVPROD implements ICvProd {

	public CvProd(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/** Costo del venduto e della produzione di servizi (gia' compreso F01501). */
	public double getCvProdSerEsito() throws Exception {
		return getCVPROD_EURO();
	}

	public double getGiacenzaMediaDelMagazzino() throws Exception {
		return CalcoliUtili.getGmMagazzino(posizione);
	}

	/** CVPROSE = costo del venduto + spese per servizi (non limitato a zero: KE002 lo vuole negativo se incoerente). */
	public double getCvProseNice() throws Exception {
		return getCVPROD_EURO() + new CE_SERVIZI(posizione).getCE_SERVIZI_EURO();
	}
}
