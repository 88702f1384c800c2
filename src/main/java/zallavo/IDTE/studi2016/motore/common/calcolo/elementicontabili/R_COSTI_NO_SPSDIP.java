package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

/**
 * Costi senza le spese per lavoro dipendente: TOT_COSTI_NOSPSDIP = CVPROD_POS + questo (CalcoloVD39U).
 */
public class R_COSTI_NO_SPSDIP extends ElementoContabile {

	public R_COSTI_NO_SPSDIP(Hashtable posizione, boolean duplicazione) throws Exception {
		super(posizione);
	}

	/** = TOTSER_CAN_OMAG_LIB (lettura del nome; "_4" non spiegato nel codice). */
	public double getR_COSTI_NO_SPSDIP_4() throws Exception {
		return new TOTSER_CAN_OMAG_LIB(posizione).getTOTSER_CAN_OMAG_LIB();
	}
}
