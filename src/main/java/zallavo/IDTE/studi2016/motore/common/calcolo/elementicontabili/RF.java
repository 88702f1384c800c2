package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Rapporto tra rimanenze finali e ricavi (DuScorteNE).
 */
public class RF extends ElementoContabile implements IRimanenzeEsistenze, IRimanenzeEsistenzeProdotti {

	public RF(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getRF() throws Exception {
		return (v("F01301") + v("F00702")) / v("F00101");
	}

	/**
	 * Rimanenze finali massime: quelle con cui la durata delle scorte (giacenza media (F01201 + rimanenze)/2 * 365 / CVPROD)
	 * vale la soglia in giorni.
	 */
	public double getRF_MAX(double soglia) throws Exception {
		return 2 * soglia * new CVPROD(posizione).getCVPROD_EURO() / 365 - v("F01201");
	}

	/** Rimanenze massime: soglia RF per i ricavi (F00101 + F00201). */
	public double getRF_MAX_2015(double soglia) throws Exception {
		return soglia * CalcoliUtili.getRicavi(posizione);
	}

	public double getDeltaRimanenzeEsistenze() throws Exception {
		return new CalcoliQuadroF().getDeltaRimanenzeEsistenza(posizione);
	}

	/** Rimanenze finali non ultrannuali + opere ultrannuali art.93 (come DuScorteNE). */
	public double getRimanenzeFinali() throws Exception {
		return v("F01301") + v("F00702");
	}

	public double getRimanenzeFinaliUltra() throws Exception {
		return v("F00701");
	}

	public double getEsistenzeInizialiUltra() throws Exception {
		return v("F00601");
	}

	/** Esistenze iniziali delle costruzioni: opere ultrannuali + altre (lettura dei nomi). */
	public double getEsistenze_iniziali_costr_euro() throws Exception {
		return v("F00601") + v("F01201");
	}

	/** Rimanenze finali delle costruzioni: opere ultrannuali + altre (lettura dei nomi). */
	public double getRimanenze_finali_costr_euro() throws Exception {
		return v("F00701") + v("F01301");
	}
}
