package zallavo.IDTE.studi2016.motore.common;

import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * Funzioni comuni sui campi della posizione (quadri F e G).
 */
public class CalcoliUtili {

	/**
	 * Built once, on the first getAlias call, and read only through that synchronized method.
	 */
	private static Map<String, String> sAlias;

	/**
	 * Valore numerico del campo (codice o alias di GericoConstants); assente o vuoto = 0.
	 */
	public static double getDoubleValue(String codice, Map posizione) throws Exception {
		// The key under its own name wins; the alias is tried only when this lookup gives null.
		Object obj = posizione.get(codice);
		if (obj == null) {
			// The alias maps a GericoConstants value back to its field name, so a caller may pass
			// the constant's value instead of the field code.
			String campo = getAlias().get(codice);
			if (campo != null)
				obj = posizione.get(campo);
		}
		if (obj == null)
			return 0;
		if (obj instanceof Number)
			return ((Number) obj).doubleValue();
		String valore = obj.toString().trim();
		if (valore.length() == 0)
			return 0;
		// A comma decimal separator is accepted, so "1234,5" reads as 1234.5. Grouped text such as
		// "1.234,5" becomes "1.234.5" and throws NumberFormatException.
		return Double.parseDouble(valore.replace(',', '.'));
	}

	/**
	 * Alias dei campi F/G/X (costanti di GericoConstants col nome del codice campo) -> codice campo.
	 */
	private static synchronized Map<String, String> getAlias() {
		// The map is filled inside the lock, so concurrent first callers never see a half-built
		// map.
		if (sAlias == null) {
			sAlias = new HashMap<String, String>();
			try {
				for (Field campo : GericoConstants.class.getFields()) {
					// Only static String fields named F, G or X plus five digits count. get(null)
					// works because the field is static. getFields has no fixed order, so if two
					// constants share a value, which name wins is not fixed.
					if (Modifier.isStatic(campo.getModifiers()) && campo.getType() == String.class
							&& campo.getName().matches("[FGX]\\d{5}"))
						sAlias.put((String) campo.get(null), campo.getName());
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return sAlias;
	}

	/**
	 * Arrotondamento come in SAS 8 (stesso algoritmo di FunzioneRoundSas8); NaN e infiniti restano tali
	 * (gli indici li riconoscono come indeterminati o non calcolabili).
	 */
	public static double roundSas8(double valore, int decimali) {
		// These values are returned untouched, because new BigDecimal would throw
		// NumberFormatException on them.
		if (Double.isNaN(valore) || Double.isInfinite(valore))
			return valore;
		// new BigDecimal(double) keeps the exact binary value, so 2.345 is 2.34499999.... Scale 9
		// HALF_UP turns it back into 2.345000000 before the shift.
		BigDecimal bd = new BigDecimal(valore);
		bd = bd.setScale(9, RoundingMode.HALF_UP);
		bd = bd.multiply(new BigDecimal(Math.pow(10, decimali)));
		// Adding just over one half, then flooring (or ceiling when negative), rounds half away
		// from zero. At 2 decimals, 2.345 becomes 234.5 + 0.500000000001, floors to 235 and gives
		// 2.35. At -1 decimals, 1234 becomes 123.4, then 123, then 1230.
		bd = (bd.doubleValue() >= 0) ? bd.add(new BigDecimal(0.500000000001)) : bd.subtract(new BigDecimal(0.500000000001));
		bd = (bd.doubleValue() >= 0) ? new BigDecimal(Math.floor(bd.doubleValue())) : new BigDecimal(Math.ceil(bd.doubleValue()));
		bd = bd.divide(BigDecimal.valueOf(Math.pow(10, decimali)));
		return bd.doubleValue();
	}

	/**
	 * Valore del campo dell'unita' locale indice (chiave codice_indice), "" se assente.
	 */
	public static String getStringValueQuadroMultiplo(String codice, int indice, Map posizione) {
		Object obj = posizione.get(codice + "_" + indice);
		return obj == null ? "" : obj.toString();
	}

	/**
	 * Every field below is read through here, so an absent or blank field counts as 0 in each sum.
	 */
	private static double v(String codice, Map posizione) throws Exception {
		return getDoubleValue(codice, posizione);
	}

	// quadro F

	/** Ricavi: F00101 + F00201 (ricavi art.85 + altri proventi considerati ricavi; formula non nel codice). */
	public static double getRicavi(Map p) throws Exception {
		return v("F00101", p) + v("F00201", p);
	}

	public static double getRicaviArt85ab(Map p) throws Exception {
		return v("F00101", p);
	}

	/** Ricavi ai fini della congruita' (edilizia): ricavi + rimanenze - esistenze ultrannuali (formula non nel codice). */
	public static double getRicaviEdilizia(Map p) throws Exception {
		// For example, ricavi 100000, F00701 5000 and F00601 3000 give 102000.
		return getRicavi(p) + v("F00701", p) - v("F00601", p);
	}

	public static double getAdeguamento(Map p) throws Exception {
		return v("F00301", p);
	}

	public static double getRicaviAggi(Map p) throws Exception {
		return v("F00801", p);
	}

	/** Costo del venduto dei beni ad aggio: esistenze - rimanenze + acquisti (KE004). */
	public static double getCvAggi(Map p) throws Exception {
		// For example, 2000 - 500 + 10000 = 11500.
		return v("F00901", p) - v("F01001", p) + v("F01101", p);
	}

	public static double getSpeseAcquistiServizi(Map p) throws Exception {
		return v("F01601", p);
	}

	public static double getAltriCostiServizi(Map p) throws Exception {
		return v("F01701", p);
	}

	public static double getOneriGiornaliOmaggio(Map p) throws Exception {
		return v("F02202", p) + v("F02203", p);
	}

	public static double getCostoGodBeniTer(Map p) throws Exception {
		return v("F01801", p);
	}

	public static double getCostoGodBeniTerLocazione(Map p) throws Exception {
		return v("F01803", p);
	}

	public static double getOneriDiversi(Map p) throws Exception {
		return v("F02201", p);
	}

	public static double getComponentiNegativeNettoUtili(Map p) throws Exception {
		// F02302 is subtracted here and is also returned on its own by getUtili.
		return v("F02301", p) - v("F02302", p);
	}

	public static double getSpeseLavDip(Map p) throws Exception {
		return v("F01901", p);
	}

	public static double getAmmortamenti(Map p) throws Exception {
		return v("F02001", p);
	}

	public static double getAccantonamenti(Map p) throws Exception {
		return v("F02101", p);
	}

	/** Risultato gestione finanziaria - interessi + proventi - oneri straordinari (formula non nel codice). */
	public static double getRisultGestFinanzStraord(Map p) throws Exception {
		return v("F02401", p) - v("F02501", p) + v("F02601", p) - v("F02701", p);
	}

	public static double getUtili(Map p) throws Exception {
		return v("F02302", p);
	}

	/** Beni strumentali in proprieta': valore - di cui in locazione non finanziaria e finanziaria. */
	public static double getBeniStrumentaliMobiliProp(Map p) throws Exception {
		// For example, a value of 50000 less 10000 and 15000 leaves 25000.
		return v("F02901", p) - v("F02902", p) - v("F02903", p);
	}

	public static double getBeniStrumentaliMobLocFin(Map p) throws Exception {
		return v("F02903", p);
	}

	public static double getEsenzioneIva(Map p) throws Exception {
		return v("F03001", p);
	}

	public static double getRimanenzeNonUltra(Map p) throws Exception {
		return v("F01301", p);
	}

	public static double getRimanenzeUltra(Map p) throws Exception {
		return v("F00701", p);
	}

	public static double getRimanenzeUltraArt93(Map p) throws Exception {
		return v("F00702", p);
	}

	public static double getEsistenzeUltra(Map p) throws Exception {
		return v("F00601", p);
	}

	/** Giacenza media del magazzino: (esistenze + rimanenze)/2 (formula non nel codice). */
	public static double getGmMagazzino(Map p) throws Exception {
		// For example, 4000 and 6000 give 5000. If either field is absent it counts as 0, which
		// halves the other.
		return (v("F01201", p) + v("F01301", p)) / 2;
	}

	// quadro G

	public static double getCompensiDichiaratiG(Map p) throws Exception {
		return v("G00101", p);
	}

	public static double getAdeguamentoStudiSettore(Map p) throws Exception {
		return v("G00201", p);
	}

	public static double getAltriProventiLordi(Map p) throws Exception {
		return v("G00301", p);
	}

	public static double getSpeseLavDipG(Map p) throws Exception {
		return v("G00501", p);
	}

	public static double getSpeseCoCoCoG(Map p) throws Exception {
		return v("G00601", p);
	}

	public static double getCompensiTerziG(Map p) throws Exception {
		return v("G00701", p);
	}

	public static double getConsumiG(Map p) throws Exception {
		return v("G00801", p);
	}

	public static double getAltreSpeseG(Map p) throws Exception {
		return v("G00901", p);
	}

	public static double getAmmortamentiG(Map p) throws Exception {
		return v("G01101", p);
	}

	public static double getAltreComponentiNegativeG(Map p) throws Exception {
		return v("G01201", p);
	}

	/** Plusvalenze - minusvalenze patrimoniali. */
	public static double getGestioneStraordinariaG(Map p) throws Exception {
		return v("G00401", p) - v("G01001", p);
	}

	public static double getValBeniStrumMobG(Map p) throws Exception {
		return v("G01401", p);
	}

	public static double getValBeniStrumMobLocazioneG(Map p) throws Exception {
		return v("G01402", p);
	}

	public static double getEsenzioneIvaG(Map p) throws Exception {
		return v("G01501", p);
	}
}
