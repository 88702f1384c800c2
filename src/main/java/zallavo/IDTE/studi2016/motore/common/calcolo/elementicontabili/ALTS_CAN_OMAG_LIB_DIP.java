package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * Altri costi per servizi, canoni di locazione non finanziaria, omaggi e giornali (CalcoloVM81U).
 */
public class ALTS_CAN_OMAG_LIB_DIP extends ElementoContabile {

	public ALTS_CAN_OMAG_LIB_DIP(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getALTS_CAN_OMAG_LIB_DIP_EURO() throws Exception {
		return v("F01701") + v("F01803") + v("F02203") + v("F02202");
	}

	/** ALTS_CAN_OMAG_LIB + spese per lavoro dipendente (positive). */
	public double getR_ALTS_CAN_OMAG_LIB_DIP_EURO(boolean duplicazione) throws Exception {
		return getALTS_CAN_OMAG_LIB_DIP_EURO() + new CE_SPS_DIP(posizione, duplicazione).getMAX_CE_SPS_DIP_EURO(duplicazione);
	}
}
