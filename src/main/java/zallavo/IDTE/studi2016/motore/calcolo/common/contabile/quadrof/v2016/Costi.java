package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ElementoContabile;

import java.util.Hashtable;

/**
 * Costi del quadro F degli studi 2016 (stesse formule degli elementi contabili, senza i KN).
 */
public class Costi extends ElementoContabile implements ICosti {

	public Costi(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double getCE_SPS_DIP_EURO() throws Exception {
		return new CE_SPS_DIP(posizione, true).getCE_SPS_DIP_EURO();
	}

	public double getMAX_CE_SPS_DIP_EURO() throws Exception {
		return new CE_SPS_DIP(posizione, true).getMAX_CE_SPS_DIP_EURO();
	}

	public double getSpesePerAcquistoDiServizi() throws Exception {
		return new CE_SERVIZI(posizione).getCE_SERVIZI_EURO();
	}

	public double getALTS_CAN_OMAG_LIB_EURO() throws Exception {
		return new ALTS_CAN_OMAG_LIB_DIP(posizione).getALTS_CAN_OMAG_LIB_DIP_EURO();
	}

	public double getTOTSER_CAN_OMAG_LIB_EURO() throws Exception {
		return getSpesePerAcquistoDiServizi() + getALTS_CAN_OMAG_LIB_EURO();
	}

	public double getAL_COSTI_SPS_EURO() throws Exception {
		return getTOTSER_CAN_OMAG_LIB_EURO() + getCE_SPS_DIP_EURO();
	}

	public double getTOT_COSTI(double cvProd) throws Exception {
		return cvProd + getAL_COSTI_SPS_EURO();
	}

	/** Costi annui (Reddit): cv + servizi + altri costi per servizi + F01803 + max(F01901 - F01905, 0). */
	public double getCostiAnnui(double cvProd) throws Exception {
		return cvProd + getSpesePerAcquistoDiServizi() + v("F01701") + v("F01803") + getMAX_CE_SPS_DIP_EURO();
	}

	/** Costo per il godimento di beni di terzi: di cui canoni di locazione finanziaria (F01804). */
	public double getDiCuiPerLocazioneFinanziaria() throws Exception {
		return v("F01804");
	}

	/** Canoni: costo per il godimento di beni di terzi (F01801; descrizione di KC091). */
	public double getCanoniDiLocazione() throws Exception {
		return v("F01801");
	}

	public double getAmmortamenti() throws Exception {
		return v("F02001");
	}

	/** Oneri diversi di gestione al netto di abbonamenti a giornali, omaggi e perdite su crediti. */
	public double getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite() throws Exception {
		return v("F02201") - v("F02202") - v("F02203") - v("F02204");
	}

	/** Altre componenti negative al netto degli utili agli associati, non negative (ValAdd). */
	public double getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati() throws Exception {
		return MAX(v("F02301") - v("F02302"), 0);
	}
}
