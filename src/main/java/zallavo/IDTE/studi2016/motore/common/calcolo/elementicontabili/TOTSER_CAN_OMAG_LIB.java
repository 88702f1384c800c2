/*
 * Adds CE_SERVIZI to ALTS_CAN_OMAG_LIB_DIP for the same position; the two getters differ only in
 * which CE_SERVIZI variant they add.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * TOTSER_CAN_OMAG_LIB = CE_SERVIZI + ALTS_CAN_OMAG_LIB.
 */
public class TOTSER_CAN_OMAG_LIB extends ElementoContabile {

	public TOTSER_CAN_OMAG_LIB(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getTOTSER_CAN_OMAG_LIB() throws Exception {
		// Each call builds new helper objects on the stored table, so nothing is cached between
		// calls.
		return new CE_SERVIZI(posizione).getCE_SERVIZI_EURO() + new ALTS_CAN_OMAG_LIB_DIP(posizione).getALTS_CAN_OMAG_LIB_DIP_EURO();
	}

	/** Con CE_SERVIZI_EURO_2. */
	public double getTOTSER_CAN_OMAG_LIB_2() throws Exception {
		return new CE_SERVIZI(posizione).getCE_SERVIZI_EURO_2() + new ALTS_CAN_OMAG_LIB_DIP(posizione).getALTS_CAN_OMAG_LIB_DIP_EURO();
	}
}
