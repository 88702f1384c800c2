/*
 * Computes the accounting figures of the normality-analysis summary (quadri F and G) from a copy
 * of the print data's field values, and returns each one as a Double.toString string. The simple
 * getters call one or two CalcoliUtili formulas over that table. The compound getters (value
 * added, MOL, business income, income or loss) call the simpler getters and parse their strings
 * back to doubles, so each call recomputes the whole chain. A checked exception from any formula
 * is rethrown as IllegalStateException.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common.calcoli;

import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;

import java.util.Hashtable;

/**
 * Prospetto dei dati contabili (quadri F e G) dell'analisi della normalita' economica, con le formule dei quadri del
 * motore (CalcoliUtili, come il prospetto della stampa completa di Gerico). Ogni valore e' un numero come Double.toString.
 */
public class CalcolatriceProspettoAnalisiNormalita {

	/**
	 * Filled once in the constructor with putAll, so later changes to the DatiStampa map are not
	 * seen. Hashtable rejects null keys and values, so a source map holding a null makes the
	 * constructor throw NullPointerException.
	 */
	private Hashtable<String, String> p = new Hashtable<String, String>();

	public CalcolatriceProspettoAnalisiNormalita(DatiStampa datiStampa) {
		p.putAll(datiStampa.getValoriCampi());
	}

	private interface Formula {
		double calcola() throws Exception;
	}

	/**
	 * Lets the getters avoid a throws clause: the result is formatted with Double.toString (1500
	 * gives "1500.0") and any failure becomes an IllegalStateException.
	 */
	private String s(Formula f) {
		try {
			return Double.toString(f.calcola());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private double v(String campo) throws Exception {
		return CalcoliUtili.getDoubleValue(campo, p);
	}

	/**
	 * Raw numeric value of any single field, read through CalcoliUtili.getDoubleValue over the
	 * copied table.
	 */
	public String get(String campo) {
		return s(() -> v(campo));
	}

	public String getRicavi() {
		return s(() -> CalcoliUtili.getRicaviEdilizia(p));
	}

	public String getAdeguamento() {
		return s(() -> CalcoliUtili.getAdeguamento(p));
	}

	public String getRicaviAggi() {
		return s(() -> CalcoliUtili.getRicaviAggi(p) - CalcoliUtili.getCvAggi(p));
	}

	public String getCvProd() {
		return s(() -> new CVPROD(p).getCVPROD_EURO());
	}

	public String getAltriCostiPerServizi() {
		// The giornali/omaggio amount is added here and subtracted in getOneri, so it moves
		// between the two lines and their sum stays the same.
		return s(() -> CalcoliUtili.getAltriCostiServizi(p) + CalcoliUtili.getOneriGiornaliOmaggio(p));
	}

	public String getOneri() {
		return s(() -> CalcoliUtili.getOneriDiversi(p) + CalcoliUtili.getComponentiNegativeNettoUtili(p) - CalcoliUtili.getOneriGiornaliOmaggio(p));
	}

	/** totale ricavi - (costo del venduto + servizi + altri costi + beni di terzi + oneri + perdite su crediti) */
	public String getValoreAggiunto() {
		// Worked example: ricavi 100000, adeguamento 0, aggi 0, cvprod 40000, servizi 10000, altri
		// servizi 5000, beni di terzi 3000, oneri 2000 and F02204 0 give "40000.0".
		return s(() -> Double.parseDouble(getRicavi()) + Double.parseDouble(getAdeguamento()) + Double.parseDouble(getRicaviAggi())
				- Double.parseDouble(getCvProd()) - CalcoliUtili.getSpeseAcquistiServizi(p) - Double.parseDouble(getAltriCostiPerServizi())
				- CalcoliUtili.getCostoGodBeniTer(p) - Double.parseDouble(getOneri()) - v("F02204"));
	}

	public String getMOL() {
		return s(() -> Double.parseDouble(getValoreAggiunto()) - CalcoliUtili.getSpeseLavDip(p));
	}

	public String getAmmortamentiAccantonamenti() {
		return s(() -> CalcoliUtili.getAmmortamenti(p) + CalcoliUtili.getAccantonamenti(p));
	}

	public String getRisultatoGestione() {
		return s(() -> CalcoliUtili.getRisultGestFinanzStraord(p));
	}

	public String getRedditoImpresa() {
		// MOL minus depreciation and provisions, plus the financial and extraordinary result, less
		// utili and the raw fields F01806 and F02003.
		return s(() -> Double.parseDouble(getMOL()) - Double.parseDouble(getAmmortamentiAccantonamenti()) + Double.parseDouble(getRisultatoGestione())
				- CalcoliUtili.getUtili(p) - v("F01806") - v("F02003"));
	}

	/** compensi dichiarati + adeguamento + altri proventi lordi (quadro G) */
	public String getCompensiTotali() {
		return s(() -> CalcoliUtili.getCompensiDichiaratiG(p) + CalcoliUtili.getAdeguamentoStudiSettore(p) + CalcoliUtili.getAltriProventiLordi(p));
	}

	public String getCostiTotali() {
		return s(() -> CalcoliUtili.getSpeseLavDipG(p) + CalcoliUtili.getSpeseCoCoCoG(p) + CalcoliUtili.getCompensiTerziG(p) + CalcoliUtili.getConsumiG(p)
				+ CalcoliUtili.getAltreSpeseG(p) + CalcoliUtili.getAmmortamentiG(p) + CalcoliUtili.getAltreComponentiNegativeG(p));
	}

	public String getGestioneStraordinaria() {
		return s(() -> CalcoliUtili.getGestioneStraordinariaG(p));
	}

	/** compensi totali - costi totali + gestione straordinaria */
	public String getRedditoPerdita() {
		// Example: compensi 80000, costi 50000 and gestione straordinaria 1000 give "31000.0".
		return s(() -> Double.parseDouble(getCompensiTotali()) - Double.parseDouble(getCostiTotali()) + Double.parseDouble(getGestioneStraordinaria()));
	}
}
