/*
 * Adds services, rents, gifts and papers (TOTSER_CAN_OMAG_LIB) to staff costs (CE_SPS_DIP). The
 * duplication flag, fixed at construction or passed per call, decides whether CE_SPS_DIP subtracts
 * the directors' share F01905.
 */
package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO.
 */
public class AL_COSTI_SPS extends ElementoContabile {
	/**
	 * This flag is used only by the no-argument getter; the overloads that take a parameter use
	 * that parameter instead.
	 */
	private boolean duplicazione;

	public AL_COSTI_SPS(Hashtable posizione, boolean duplicazione) throws Exception {
		super(posizione);
		this.duplicazione = duplicazione;
	}

	public double getAL_COSTI_SPS_EURO(boolean duplicazione) throws Exception {
		return new TOTSER_CAN_OMAG_LIB(posizione).getTOTSER_CAN_OMAG_LIB() + new CE_SPS_DIP(posizione, duplicazione).getCE_SPS_DIP_EURO(duplicazione);
	}

	public double getAL_COSTI_SPS_EURO() throws Exception {
		return getAL_COSTI_SPS_EURO(duplicazione);
	}

	/** Con TOTSER_CAN_OMAG_LIB_2. */
	public double getAL_COSTI_SPS_EURO_2(boolean duplicazione) throws Exception {
		return new TOTSER_CAN_OMAG_LIB(posizione).getTOTSER_CAN_OMAG_LIB_2() + new CE_SPS_DIP(posizione, duplicazione).getCE_SPS_DIP_EURO(duplicazione);
	}
}
