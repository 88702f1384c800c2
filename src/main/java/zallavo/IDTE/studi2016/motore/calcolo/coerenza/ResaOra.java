/*
 * Computes the hourly-yield coherence index coded KC037: declared compensation less payments to
 * third parties and collaboration expenses, divided by a headcount times 50 hours times 48 weeks.
 * Each formula method reads its inputs through the calcolo held by the superclass and writes the
 * result into the inherited valoreCalcolato. The private formulas then pass the index to
 * StimaIndiceCoerenzaSvc with a month-weighted control. The variants differ in where the headcount
 * comes from: either a NumeroAddetti helper alone, or an employee count plus a factor built from
 * the weekly-hours and yearly-weeks fields. The deprecated constructor picks one formula by its
 * method name and runs it by reflection during construction; the other constructor runs none.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA05;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA14;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA20;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiVG41U;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiVG91U;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiVG93U;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiVG94U;

import java.lang.reflect.Method;
import java.util.Map;

public class ResaOra extends Indice {

	@SuppressWarnings("unused")
	private double numAddNorm;
	@SuppressWarnings("unused")
	private String ore;
	@SuppressWarnings("unused")
	private String settimane;
	@SuppressWarnings("unused")
	private String soci;

	public static final String CODICE_INDICE = "KC037";
	public static final String DESCRIZIONE_DEFAULT = "Resa oraria";

	/**
	 * Computes nothing, so valoreCalcolato stays as the superclass leaves it until a formula
	 * method such as formulaCA2016_01 is called.
	 */
	public ResaOra(final Calcolo calcolo, final String descrizione, final VentilatoreIndicatori ventilatore,
			final Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/*
	 * Invokes by reflection the formula method named by formulaCO.
	 */
	@Deprecated
	public ResaOra(final Calcolo calcolo, final String formulaCO, final String descrizione,
			final Ventilatore ventilatore, final Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);

		// Class.toString() yields "class " followed by the binary name, so dropping the first six
		// characters leaves a name Class.forName accepts; the class found is the runtime class,
		// which may be a subclass.
		Class<?> c = Class.forName(ResaOra.this.getClass().toString().substring(6));

		// getDeclaredMethod looks only at parameterless methods declared directly on that runtime
		// class, so formulaCO must match a formula method name exactly, or NoSuchMethodException
		// propagates out of the constructor.
		Method m = c.getDeclaredMethod(formulaCO);

		// The formula runs after super has stored calcolo and the metadata, so the index is fully
		// computed when construction returns; an exception thrown inside the formula arrives
		// wrapped in InvocationTargetException.
		m.invoke(this);
	}

	/**
	 * Variant whose headcount comes entirely from NumeroAddettiA14, with no hours or weeks fields
	 * read.
	 */
	private void formula2013_A14_740_750() throws Exception {
		double numeratore = 0.0;
		double numAdd = 0.0;

		CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());
		double compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());
		double speseCoCo = calcoliG.getG00601(calcolo.getPosizione());
		double compensiATerzi = calcoliG.getG00701(calcolo.getPosizione());

		numeratore = compensiDichiarati - speseCoCo - compensiATerzi;

		// ponderazione
		NumeroAddettiA14 formulaNumAdd = new NumeroAddettiA14(calcolo.getPosizione());
		// The month weighting and the codFisc flag are passed to the A14 helper as arguments; no
		// hours or weeks factor is applied in this method.
		numAdd = formulaNumAdd.getADD_N_PROF(calcolo, calcolo.getPonderazioneMesi(), calcolo.isCodFisc());

		// 50 hours times 48 weeks gives 2400 hours per headcount unit; e.g. a net of 48,000 with
		// numAdd 2 gives 48000 / 4800 = 10. A zero headcount yields infinity or NaN in double
		// arithmetic rather than an exception.
		this.valoreCalcolato = numeratore / (numAdd * 50.0 * 48.0);

		// Hands the computed value to the coherence estimation, together with a control that
		// carries the month weighting; the two false flags are passed as they stand.
		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	/**
	 * Weights the declared weekly hours and yearly weeks against caps of 50 hours and 48 weeks
	 * times the month weighting. It multiplies the two weights into a correction factor and adds
	 * that factor to the VG41U employee count.
	 */
	private void formula2014_VG41U_740_750() throws Exception {
		double resaOra = 0.0;
		boolean isCodFisc = calcolo.isCodFisc();
		double pond = calcolo.getPonderazioneMesi();
		double PESO_ORE = 0.0;
		double PESO_SETT = 0.0;
		double fattoreCorrettivo = 0.0;
		double nDipendentiVG41U = 0.0;
		double numeroAddetti = 0.0;
		double compensiDichiarati = 0.0;
		double spesePrestazioniCol = 0.0;
		double compensiTerzi = 0.0;

		// Throws ClassCastException if the current calcolo does not implement
		// IStudioConOreSettimane; that interface supplies the codes of the hours and weeks fields
		// read next.
		IStudioConOreSettimane studioConOreSettimane = (IStudioConOreSettimane) calcolo;
		String codiceCampoOreSettimanali = studioConOreSettimane.getCodiceOldCampoOreSettimanali();
		String codiceCampoSettimaneAnno = studioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();

		double oreSettimanali = getDoubleValue(codiceCampoOreSettimanali);
		double settimaneAnno = getDoubleValue(codiceCampoSettimaneAnno);

		// With codFisc set the hours are used as they are; otherwise they are first divided by
		// A00701 to get a per-person figure. E.g. 40 hours gives min(50, 40) / 50 = 0.8, and 80
		// hours with A00701 = 2 also gives 0.8.
		PESO_ORE = isCodFisc ? min(50.0, oreSettimanali) / 50.0
				: min(50.0, oreSettimanali / getDoubleValue("A00701")) / 50.0;
		// The week cap scales with the month weighting but the divisor stays 48, so pond 0.5 with
		// 44 weeks gives min(24, 44) / 48 = 0.5, while pond 1 gives 44 / 48 ≈ 0.917.
		PESO_SETT = isCodFisc ? min(48.0 * pond, settimaneAnno) / 48.0
				: min(48.0 * pond, settimaneAnno / getDoubleValue("A00701")) / 48.0;
		// For non-negative inputs the factor lies between 0 and pond; with the figures above, 0.8
		// * 0.917 ≈ 0.733.
		fattoreCorrettivo = PESO_ORE * PESO_SETT;

		nDipendentiVG41U = new NumeroAddettiVG41U(calcolo.getPosizione()).getDipendenti();
		// With codFisc the factor is added once; otherwise it is multiplied by A00701 first. E.g.
		// 1 employee and factor 0.733 gives 1.733, or 2.467 when A00701 = 2.
		numeroAddetti = isCodFisc ? fattoreCorrettivo + nDipendentiVG41U
				: nDipendentiVG41U + getDoubleValue("A00701") * fattoreCorrettivo;

		CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());
		compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());
		spesePrestazioniCol = calcoliG.getG00601(calcolo.getPosizione());
		compensiTerzi = calcoliG.getG00701(calcolo.getPosizione());

		// Same 2400-hour denominator as the A14 variant: a net of 85,000 over 1.733 * 2400 ≈ 4160
		// gives about 20.43. The order of the two subtractions does not change the result.
		resaOra = (compensiDichiarati - compensiTerzi - spesePrestazioniCol) / (numeroAddetti * 48.0 * 50.0);
		this.valoreCalcolato = resaOra;

		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	/**
	 * Same steps as the VG41U variant, but the employees come from NumeroAddettiVG91U and A00901
	 * serves as the per-person divisor and multiplier.
	 */
	private void formula2014_VG91U_740_750() throws Exception {
		double resaOra = 0.0;
		boolean isCodFisc = calcolo.isCodFisc();
		double pond = calcolo.getPonderazioneMesi();
		double PESO_ORE = 0.0;
		double PESO_SETT = 0.0;
		double fattoreCorrettivo = 0.0;
		double nDipendentiVG91U = 0.0;
		double numeroAddetti = 0.0;
		double compensiDichiarati = 0.0;
		double compensiTerzi = 0.0;
		double spesePrestazioniCol = 0.0;

		IStudioConOreSettimane studioConOreSettimane = (IStudioConOreSettimane) calcolo;
		String WEEK_N_STR = studioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();
		String ORE_SET_N_STR = studioConOreSettimane.getCodiceOldCampoOreSettimanali();

		double WEEK_N = getDoubleValue(WEEK_N_STR);
		double ORE_SET_N = getDoubleValue(ORE_SET_N_STR);

		// A00901 is read again for the weeks weight and for numeroAddetti, so all three steps
		// depend on the same field.
		PESO_ORE = isCodFisc ? min(50.0, ORE_SET_N) / 50.0 : min(50.0, ORE_SET_N / getDoubleValue("A00901")) / 50.0;
		PESO_SETT = isCodFisc ? min(48.0 * pond, WEEK_N) / 48.0
				: min(48.0 * pond, WEEK_N / getDoubleValue("A00901")) / 48.0;
		fattoreCorrettivo = PESO_ORE * PESO_SETT;
		nDipendentiVG91U = new NumeroAddettiVG91U(calcolo.getPosizione()).getDipendenti();
		numeroAddetti = isCodFisc ? fattoreCorrettivo + nDipendentiVG91U
				: nDipendentiVG91U + getDoubleValue("A00901") * fattoreCorrettivo;

		CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());
		compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());
		compensiTerzi = calcoliG.getG00701(calcolo.getPosizione());
		spesePrestazioniCol = calcoliG.getG00601(calcolo.getPosizione());

		resaOra = (compensiDichiarati - compensiTerzi - spesePrestazioniCol) / (numeroAddetti * 48.0 * 50.0);
		this.valoreCalcolato = resaOra;

		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	/**
	 * Same steps as the VG41U variant, with employees from NumeroAddettiVG93U and A00801 as the
	 * per-person divisor and multiplier.
	 */
	private void formula2014_VG93U_740_750() throws Exception {
		double resaOra = 0.0;
		boolean isCodFisc = calcolo.isCodFisc();
		double pond = calcolo.getPonderazioneMesi();

		double PESO_ORE = 0.0;
		double PESO_SETT = 0.0;
		double fattoreCorrettivo = 0.0;
		double nDipendentiVG93U = 0.0;
		double numeroAddetti = 0.0;
		double compensiDichiarati = 0.0;
		double compensiTerzi = 0.0;
		double spesePrestazioniCol = 0.0;

		IStudioConOreSettimane studioConOreSettimane = (IStudioConOreSettimane) calcolo;

		String codiceCampoOreSettimanali = studioConOreSettimane.getCodiceOldCampoOreSettimanali();
		String codiceCampoSettimaneAnno = studioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();

		double oreSettimanali = getDoubleValue(codiceCampoOreSettimanali);
		double settimaneAnno = getDoubleValue(codiceCampoSettimaneAnno);

		PESO_ORE = isCodFisc ? min(50.0, oreSettimanali) / 50.0
				: min(50.0, oreSettimanali / getDoubleValue("A00801")) / 50.0;

		PESO_SETT = isCodFisc ? min(48.0 * pond, settimaneAnno) / 48.0
				: min(48.0 * pond, settimaneAnno / getDoubleValue("A00801")) / 48.0;

		fattoreCorrettivo = PESO_ORE * PESO_SETT;
		nDipendentiVG93U = new NumeroAddettiVG93U(calcolo.getPosizione()).getDipendenti();
		numeroAddetti = isCodFisc ? fattoreCorrettivo + nDipendentiVG93U
				: nDipendentiVG93U + getDoubleValue("A00801") * fattoreCorrettivo;

		CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());
		compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());
		// Here G00601 goes into compensiTerzi and G00701 into spesePrestazioniCol, the reverse of
		// the VG41U variant; both are subtracted, so the result is the same.
		compensiTerzi = calcoliG.getG00601(calcolo.getPosizione());
		spesePrestazioniCol = calcoliG.getG00701(calcolo.getPosizione());

		resaOra = (compensiDichiarati - compensiTerzi - spesePrestazioniCol) / (numeroAddetti * 48.0 * 50.0);
		this.valoreCalcolato = resaOra;

		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	/**
	 * Same steps as the VG41U variant, with employees from NumeroAddettiVG94U and A00501 as the
	 * per-person divisor and multiplier.
	 */
	private void formula2014_VG94U_740_750() throws Exception {
		double resaOra = 0.0;
		boolean isCodFisc = calcolo.isCodFisc();
		double pond = calcolo.getPonderazioneMesi();

		double PESO_ORE = 0.0;
		double PESO_SETT = 0.0;
		double fattoreCorrettivo = 0.0;
		double nDipendentiVG94U = 0.0;
		double numeroAddetti = 0.0;
		double compensiDichiarati = 0.0;
		double compensiTerzi = 0.0;
		double spesePrestazioniCol = 0.0;

		IStudioConOreSettimane studioConOreSettimane = (IStudioConOreSettimane) calcolo;

		String codiceCampoOreSettimanali = studioConOreSettimane.getCodiceOldCampoOreSettimanali();
		String codiceCampoSettimaneAnno = studioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();

		double oreSettimanali = getDoubleValue(codiceCampoOreSettimanali);
		double settimaneAnno = getDoubleValue(codiceCampoSettimaneAnno);

		PESO_ORE = isCodFisc ? min(50.0, oreSettimanali) / 50.0
				: min(50.0, oreSettimanali / getDoubleValue("A00501")) / 50.0;

		PESO_SETT = isCodFisc ? min(48.0 * pond, settimaneAnno) / 48.0
				: min(48.0 * pond, settimaneAnno / getDoubleValue("A00501")) / 48.0;

		fattoreCorrettivo = PESO_ORE * PESO_SETT;
		nDipendentiVG94U = new NumeroAddettiVG94U(calcolo.getPosizione()).getDipendenti();
		numeroAddetti = isCodFisc ? fattoreCorrettivo + nDipendentiVG94U
				: nDipendentiVG94U + getDoubleValue("A00501") * fattoreCorrettivo;

		CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());
		compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());
		compensiTerzi = calcoliG.getG00701(calcolo.getPosizione());
		spesePrestazioniCol = calcoliG.getG00601(calcolo.getPosizione());

		resaOra = (compensiDichiarati - compensiTerzi - spesePrestazioniCol) / (numeroAddetti * 48.0 * 50.0);
		this.valoreCalcolato = resaOra;

		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	/**
	 * Uses A00501 like the VG94U variant, but the base count comes from
	 * NumeroAddettiA05.getNumAddetti rather than from a getDipendenti call.
	 */
	private void formula2014_A05_740_750() throws Exception {
		double resaOra = 0.0;
		boolean isCodFisc = calcolo.isCodFisc();
		double pond = calcolo.getPonderazioneMesi();
		double PESO_ORE = 0.0;
		double PESO_SETT = 0.0;
		double fattoreCorrettivo = 0.0;

		double nDipendentiA05 = 0.0;
		double numeroAddetti = 0.0;
		double compensiDichiarati = 0.0;
		double compensiTerzi = 0.0;
		double spesePrestazioniCol = 0.0;

		IStudioConOreSettimane studioConOreSettimane = (IStudioConOreSettimane) calcolo;
		String codiceCampoOreSettimanali = studioConOreSettimane.getCodiceOldCampoOreSettimanali();
		String codiceCampoSettimaneAnno = studioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();

		double oreSettimanali = getDoubleValue(codiceCampoOreSettimanali);
		double settimaneAnno = getDoubleValue(codiceCampoSettimaneAnno);

		PESO_ORE = isCodFisc ? min(50.0, oreSettimanali) / 50.0
				: min(50.0, oreSettimanali / getDoubleValue("A00501")) / 50.0;
		PESO_SETT = isCodFisc ? min(48.0 * pond, settimaneAnno) / 48.0
				: min(48.0 * pond, settimaneAnno / getDoubleValue("A00501")) / 48.0;

		fattoreCorrettivo = PESO_ORE * PESO_SETT;
		nDipendentiA05 = new NumeroAddettiA05(calcolo.getPosizione()).getNumAddetti();
		numeroAddetti = isCodFisc ? fattoreCorrettivo + nDipendentiA05
				: nDipendentiA05 + getDoubleValue("A00501") * fattoreCorrettivo;

		CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());
		compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());
		spesePrestazioniCol = calcoliG.getG00601(calcolo.getPosizione());
		compensiTerzi = calcoliG.getG00701(calcolo.getPosizione());

		resaOra = (compensiDichiarati - compensiTerzi - spesePrestazioniCol) / (numeroAddetti * 48.0 * 50.0);
		this.valoreCalcolato = resaOra;

		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	/**
	 * Reads A00601_PROF_NEW once into a local and uses it as the per-person divisor and
	 * multiplier; the employees come from NumeroAddettiA20.getDIP_N_PROF.
	 */
	private void formula2015_1() throws Exception {
		double resaOra = 0.0;
		double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
		boolean isCodFisc = calcolo.isCodFisc();
		double pond = calcolo.getPonderazioneMesi();

		double PESO_ORE = 0.0;
		double PESO_SETT = 0.0;
		double fattoreCorrettivo = 0.0;
		double numeroAddetti = 0.0;
		double compensiDichiarati = 0.0;
		double compensiTerzi = 0.0;
		double spesePrestazioniCol = 0.0;

		IStudioConOreSettimane studioConOreSettimane = (IStudioConOreSettimane) calcolo;

		String codiceCampoOreSettimanali = studioConOreSettimane.getCodiceOldCampoOreSettimanali();
		String codiceCampoSettimaneAnno = studioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();

		double oreSettimanali = getDoubleValue(codiceCampoOreSettimanali);
		double settimaneAnno = getDoubleValue(codiceCampoSettimaneAnno);

		PESO_ORE = isCodFisc ? min(50.0, oreSettimanali) / 50.0 : min(50.0, oreSettimanali / A00601_PROF_NEW) / 50.0;
		PESO_SETT = isCodFisc ? min(48.0 * pond, settimaneAnno) / 48.0
				: min(48.0 * pond, settimaneAnno / A00601_PROF_NEW) / 48.0;
		fattoreCorrettivo = PESO_ORE * PESO_SETT;

		NumeroAddettiA20 dipendentiPROF = new NumeroAddettiA20(calcolo.getPosizione());
		double numeroDipendentiPROF = dipendentiPROF.getDIP_N_PROF();
		numeroAddetti = isCodFisc ? fattoreCorrettivo + numeroDipendentiPROF
				: numeroDipendentiPROF + A00601_PROF_NEW * fattoreCorrettivo;

		CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());
		compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());
		compensiTerzi = calcoliG.getG00601(calcolo.getPosizione());
		spesePrestazioniCol = calcoliG.getG00701(calcolo.getPosizione());

		resaOra = (compensiDichiarati - compensiTerzi - spesePrestazioniCol) / (numeroAddetti * 48.0 * 50.0);
		this.valoreCalcolato = resaOra;

		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));
	}

	/**
	 * Gives the same result as formula2015_1 for the same data. It differs only in reading
	 * A00601_PROF_NEW through getDoubleValue at each use and in fetching the employee count before
	 * forming the factor.
	 */
	private void formula2015_2() throws Exception {
		double resaOra = 0.0;
		boolean isCodFisc = calcolo.isCodFisc();
		double pond = calcolo.getPonderazioneMesi();

		double PESO_ORE = 0.0;
		double PESO_SETT = 0.0;
		double fattoreCorrettivo = 0.0;
		double numeroAddetti = 0.0;
		double compensiDichiarati = 0.0;
		double compensiTerzi = 0.0;
		double spesePrestazioniCol = 0.0;

		IStudioConOreSettimane studioConOreSettimane = (IStudioConOreSettimane) calcolo;

		String codiceCampoOreSettimanali = studioConOreSettimane.getCodiceOldCampoOreSettimanali();
		String codiceCampoSettimaneAnno = studioConOreSettimane.getCodiceOldCampoSettimaneNellAnno();

		double oreSettimanali = getDoubleValue(codiceCampoOreSettimanali);
		double settimaneAnno = getDoubleValue(codiceCampoSettimaneAnno);

		PESO_ORE = isCodFisc ? min(50.0, oreSettimanali) / 50.0
				: min(50.0, oreSettimanali / getDoubleValue("A00601_PROF_NEW")) / 50.0;
		PESO_SETT = isCodFisc ? min(48.0 * pond, settimaneAnno) / 48.0
				: min(48.0 * pond, settimaneAnno / getDoubleValue("A00601_PROF_NEW")) / 48.0;

		NumeroAddettiA20 dipendentiPROF = new NumeroAddettiA20(calcolo.getPosizione());
		double numeroDipendentiPROF = dipendentiPROF.getDIP_N_PROF();

		fattoreCorrettivo = PESO_ORE * PESO_SETT;
		numeroAddetti = isCodFisc ? fattoreCorrettivo + numeroDipendentiPROF
				: numeroDipendentiPROF + getDoubleValue("A00601_PROF_NEW") * fattoreCorrettivo;

		CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());
		compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());
		compensiTerzi = calcoliG.getG00601(calcolo.getPosizione());
		spesePrestazioniCol = calcoliG.getG00701(calcolo.getPosizione());

		resaOra = (compensiDichiarati - compensiTerzi - spesePrestazioniCol) / (numeroAddetti * 48.0 * 50.0);
		this.valoreCalcolato = resaOra;

		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, calcolo.getPonderazioneMesi()));

	}

	/**
	 * Compensation and expenses come from calcolo's getCompensi and getSpese, and the headcount
	 * from an INumeroAddetti chosen by a metadata value, so no hours or weeks fields are read.
	 * Unlike the private formulas, it only sets valoreCalcolato and does not call
	 * StimaIndiceCoerenzaSvc.
	 */
	public void formulaCA2016_01() throws Exception{

		ISpese formuleSpese = calcolo.getSpese();

		double CompensiDichiarati = calcolo.getCompensi().getCompensi();
		double CompensiCorrispostiATerzi =formuleSpese.getCompensiCorrispostiATerzi();
		double SpesePerPrestazioniDiCoCoCo = formuleSpese.getSpesePerPrestazioniDiCoCoCo();
		
		// The value stored under metadata.ponderazione.addetti selects which headcount
		// implementation calcolo returns on the next line.
		String ponderazioneNumAdd = this.getValoreDaMappaMetaDati("metadata.ponderazione.addetti");

		INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);//NumeroAddetti
		
		double NumeroAddetti = numAdd.getNumeroAddetti(calcolo);
		
		// The integer product 50*48 = 2400 is promoted to double when multiplied by NumeroAddetti,
		// so the division is floating point, and a zero headcount yields infinity or NaN.
		valoreCalcolato = (CompensiDichiarati - CompensiCorrispostiATerzi - SpesePerPrestazioniDiCoCoCo) / (NumeroAddetti*50*48);
	}
	

	/**
	 * @return the numAddNorm
	 */
	public double getNumAddNorm() {
		return numAddNorm;
	}

	/**
	 * @return the ore
	 */
	public String getOre() {
		return ore;
	}

	/**
	 * @return the settimane
	 */
	public String getSettimane() {
		return settimane;
	}

	/**
	 * @return the soci
	 */
	public String getSoci() {
		return soci;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}
}
