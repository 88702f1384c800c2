/*
 * Computes coherence index KC021, services per staff member, using one of two formulas that the
 * deprecated constructor selects by name through reflection. formula2015 divides the sum of three
 * declared service counts by the NumeroAddettiA19 staff figure. formula2015_WG34U instead
 * estimates a count for each of three groups: it takes a percentage share of revenues plus aggi
 * and divides it by local-unit averages of two fields. It then spreads the total over opening days
 * and divides by a NumeroAddettiWG34U staff figure weighted by the smaller of the months and
 * seasonal weightings. Both formulas end by passing the index to StimaIndiceCoerenzaSvc.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiWG34U;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class NumServAdd extends Indice {

	public static final String CODICE_INDICE = "KC021";

	public static final String DESCRIZIONE_DEFAULT = "Numero di servizi per addetto";

	public NumServAdd(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public NumServAdd(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Strips the "class " prefix from Class.toString() to get the class name, then invokes the
		// private formula whose name is formulaCO.
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	@SuppressWarnings("unused")
	private void formula2015() throws Exception {

		boolean isCodFisc = calcolo.isCodFisc();
		// pond only weights the staff count here; the service sum itself is not scaled.
		double pond = calcolo.getPonderazioneMesi();
		double numAddetti = 0.0;
		double num_serv = 0.0;

		num_serv = getDoubleValue("D02601") + getDoubleValue("D02701") + getDoubleValue("D02801");
		NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());

		if (isCodFisc) {
			numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
		} else {
			numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
		}

		// Example: 300 + 200 + 100 services and 4 staff give 150.
		valoreCalcolato = num_serv / numAddetti;
		
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	@SuppressWarnings("unused")
	private void formula2015_WG34U() throws Exception {

		Hashtable<?, ?> map = calcolo.getPosizione();

		double media_taglio_donna = 0.0;
		double media_taglio_uomo = 0.0;
		double media_shampoo_uomo = 0.0;
		double media_taglio_bambino = 0.0;
		double media_shampoo_bambino = 0.0;
		double media_piega_donna = 0.0;

		double num_serv_donna = 0.0;
		double num_serv_uomo = 0.0;
		double num_serv_bambino = 0.0;

		double num_serv_tot = 0.0;
		double num_serv_giorn = 0.0;

		// ricavi and aggi are read once and added in every group, so each group's share applies to
		// the same base.
		double ricavi = getRicavi(map);
		double aggi = getRicaviAggi(map);

		double numAddetti = 0.0;

		media_taglio_donna = getMediaCampoUnitaLocali(calcolo, "B01801");
		media_piega_donna = getMediaCampoUnitaLocali(calcolo, "B01901");

		/* evita la divisione per zero */
		if (media_taglio_donna + media_piega_donna > 0) {
			double accDonna = calcolo.getDoubleValue("D00401");

			// accDonna acts as a percentage of ricavi plus aggi: 40 on a base of 50000 gives
			// 20000, and dividing by averages of 20 + 5 gives 800.
			num_serv_donna = accDonna * ((ricavi + aggi) / 100) / (media_taglio_donna + media_piega_donna);
		}

		media_taglio_uomo = getMediaCampoUnitaLocali(calcolo, "B01401");
		media_shampoo_uomo = getMediaCampoUnitaLocali(calcolo, "B01601");

		/* evita la divisione per zero */
		if (media_taglio_uomo + media_shampoo_uomo > 0) {
			double accUomo = calcolo.getDoubleValue("D00501");

			num_serv_uomo = accUomo * ((ricavi + aggi) / 100) / (media_taglio_uomo + media_shampoo_uomo);
		}

		media_taglio_bambino = getMediaCampoUnitaLocali(calcolo, "NEW002");
		media_shampoo_bambino = getMediaCampoUnitaLocali(calcolo, "NEW003");

		/* evita la divisione per zero */
		if (media_taglio_bambino + media_shampoo_bambino > 0) {
			double accBambino = calcolo.getDoubleValue("D00601");

			num_serv_bambino = accBambino * ((ricavi + aggi) / 100) / (media_taglio_bambino + media_shampoo_bambino);
		}

		num_serv_tot = num_serv_donna + num_serv_uomo + num_serv_bambino;

		double giorniApertura = getMediaCampoUnitaLocali(calcolo, "B01001");

		// A mean above 365, or no declared days, falls back to a full year, so the daily figure
		// never divides by zero.
		if (giorniApertura > 365 || giorniApertura == 0) {
			giorniApertura = 365;
		}

		num_serv_giorn = num_serv_tot / giorniApertura;

		/** calcolo della ponderazione **/
		double pondStag = calcolo.getMaxUnitaLocali("B01001", "B01001") / 365;

		if (pondStag > 1 || pondStag == 0) {
			pondStag = 1;
		}

		// The smaller weighting is used: a months weighting of 1 and a seasonal weighting of 0.8
		// give 0.8 for the staff count.
		double minPondPondStag = min(calcolo.getPonderazioneMesi(), pondStag);

		NumeroAddettiWG34U numAddettiWG34U = new NumeroAddettiWG34U(calcolo.getPosizione());

		numAddetti = (calcolo.isCodFisc()) ? numAddettiWG34U.getNumeroAddettiDitteIndividuali(minPondPondStag) : numAddettiWG34U.getNumeroAddettiSocieta(minPondPondStag);

		valoreCalcolato = num_serv_giorn / numAddetti;
		
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));

	}

	/**
	 * Averages a field over local units by summing positive values from each multiple quadro,
	 * skipping non-numeric ones, and dividing by the figure from getUnitaLocaliCompilate, so
	 * values 20 and 30 over a figure of 2 give 25. It returns 0 when that figure is not positive,
	 * and the callers' sum checks rely on this to skip a group.
	 */
	private static double getMediaCampoUnitaLocali(Calcolo calcolo, String campo) {

		double dVal = 0.0;

		double denominatoreCalcolo = calcolo.getUnitaLocaliCompilate(new String[] { campo });

		if (denominatoreCalcolo > 0) {
			double numeratoreCalcolo = 0.0;
			int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();
			for (int i = 0; i < nNumeroQuadri; i++) {
				try {
					dVal = calcolo.getDoubleValueQuadroMultiplo(campo, i);
					// Only positive values add to the sum; the denominator is computed separately
					// and is not adjusted here.
					if (dVal > 0) {
						numeratoreCalcolo += calcolo.getDoubleValueQuadroMultiplo(campo, i);
					}
				} catch (NumberFormatException e) {
					// valori non numerici ignorati
				}
			}
			return numeratoreCalcolo / denominatoreCalcolo;
		}

		return 0;

	}

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

}
