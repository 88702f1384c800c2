package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.ICondizioneRimanenzeFinali;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Durata delle scorte (KC004): giacenza media del magazzino * 365 / costo del venduto, con la condizione
 * sulle rimanenze finali (valore e soglia RF, scritti da chi applica la condizione).
 */
public class DuScorte extends Indice implements ICondizioneRimanenzeFinali {
	public static final String CODICE_INDICE = "KC004";
	public static final String DESCRIZIONE_DEFAULT = "Durata delle scorte";

	private double valoreRF;
	private double sogliaRF;

	public DuScorte(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatoreIndicatori, mappaMetaDati);
	}

	public void formulaCA2016_01() throws Exception {
		valoreCalcolato = calcolo.getCvProd().getGiacenzaMediaDelMagazzino() * 365 / calcolo.getCvProd().getCVPROD_EURO();
	}

	public void setValoreRF(double valoreRF) {
		this.valoreRF = valoreRF;
	}

	public void setSogliaRF(double sogliaRF) {
		this.sogliaRF = sogliaRF;
	}

	/** 0 se il valore RF e' calcolabile, 1 se no */
	public int isRFCalcolabile() {
		return Double.isNaN(valoreRF) || Double.isInfinite(valoreRF) ? 1 : 0;
	}

	/** valore RF * 100 */
	public String getValoreRF() {
		return isRFCalcolabile() == 0 ? Long.toString(Math.round(valoreRF * 100)) : "0";
	}

	/** soglia RF * 100 */
	public String getSogliaRF() {
		return Long.toString(Math.round(sogliaRF * 100));
	}

	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
