package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * Spese per lavoro dipendente; con duplicazione si toglie la quota degli amministratori (F01905)
 * gia' contata nel numero addetti.
 */
public class CE_SPS_DIP extends ElementoContabile {
	private boolean duplicazione;

	public CE_SPS_DIP(Hashtable posizione, boolean duplicazione) throws Exception {
		super(posizione);
		this.duplicazione = duplicazione;
	}

	public double getCE_SPS_DIP_EURO(boolean duplicazione) throws Exception {
		return v("F01901") - (duplicazione ? v("F01905") : 0);
	}

	public double getCE_SPS_DIP_EURO() throws Exception {
		return getCE_SPS_DIP_EURO(duplicazione);
	}

	public double getMAX_CE_SPS_DIP_EURO(boolean duplicazione) throws Exception {
		return MAX(getCE_SPS_DIP_EURO(duplicazione), 0);
	}

	public double getMAX_CE_SPS_DIP_EURO() throws Exception {
		return getMAX_CE_SPS_DIP_EURO(duplicazione);
	}
}
