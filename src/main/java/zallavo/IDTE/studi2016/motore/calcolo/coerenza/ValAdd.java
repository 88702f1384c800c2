/*
 * Computes the KC053 index, value added per worker, as valoreCalcolato = value added / (head count
 * × 1000). Each private formula method chooses one value-added variant (2013, WM04U or 2015) and
 * one head-count class, stores the quotient, and then passes this instance to
 * StimaIndiceCoerenzaSvc.analizza with a month-weighted control. The 2015 formulas first run a
 * workforce check. When that check fails they set flagApplicabilita to 1, zero min and max, and
 * skip both the value and the analysis. The deprecated constructor selects a formula by name and
 * runs it through reflection while the object is being built. The newer constructor computes
 * nothing, and the public APP2016 and CA2016 methods set applicability and the value separately.
 */
package zallavo.IDTE.studi2016.motore.calcolo.coerenza;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaQualificaAssSocSportiva;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioPresenzaForzaLavoro;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2016.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF_WM04U;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;
import zallavo.IDTE.studi2016.motore.common.calcolo.nice.PondWG58U;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA14;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA15;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA17;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA19;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA19Cig;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiVG41U;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiVG91U;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiVG93U;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiWD03U;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiWD27U;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiWG50U;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Valore aggiunto lordo per addetto
 */
public class ValAdd extends Indice implements IIndiceConApplicabilita {

  /**
   * Returned by getCodiceIndice; being public and static, it can be read without building an
   * instance.
   */
  public static final String CODICE_INDICE = "KC053";
  /**
   * Fallback text returned by getDescrizioneDefault.
   */
  public static final String DESCRIZIONE_DEFAULT = "Valore aggiunto lordo per addetto";

  /**
   * Applicability result read through getFlagApplicabilita. It starts at 0. The 2015 formulas set
   * it to 1 when the workforce check fails and back to 0 otherwise, and the APP2016 methods
   * overwrite it with what ValutaApplicabilita returns. A later formula run on the same instance
   * replaces the earlier result.
   */
  private int flagApplicabilita = 0;
  
  public ValAdd(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,
      Map<String, String> mappaMetaDati) throws Exception {
    // No formula runs here, so valoreCalcolato and flagApplicabilita keep their initial values
    // until one of the public formula methods is called.
    super(calcolo, descrizione, ventilatore, mappaMetaDati);
  }

  // Invoca per riflessione il metodo di calcolo indicato da formulaCO
  @Deprecated
  public ValAdd(Calcolo calcolo, String formulaCO,String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati)
      throws Exception {
    // The superclass must be initialised first, because the formula invoked below reads calcolo
    // and writes inherited fields such as valoreCalcolato, min and max.
    super(calcolo, descrizione, ventilatore,mappaMetaDati);
    // Class.toString() returns "class " followed by the fully qualified name, and substring(6)
    // removes that six-character prefix so that Class.forName receives the bare name and resolves
    // the runtime class of this instance.
    Class c = Class.forName(this.getClass().toString().substring(6));
    // getDeclaredMethod finds only a no-argument method declared directly in that class, private
    // ones included. A name with no such method throws NoSuchMethodException, and a method that is
    // inherited but not redeclared is not found.
    Method m = c.getDeclaredMethod(formulaCO);
    // Runs the chosen formula on this instance while the constructor is still executing. An
    // exception thrown inside the formula arrives wrapped in InvocationTargetException, and the
    // constructor then throws instead of returning an object.
    m.invoke(this);
  }

  /**
   * Seasonal weighting: the value calcolo returns for B00901, capped at 365, divided by 365.
   * Example: 146 gives 146 / 365 = 0.4, while 400 is capped to 365 and gives 1.0.
   */
  protected double getPondStag() {
    double val = 0;
    double pond_stag = 0;
    val = Math.min(calcolo.getMaxUnitaLocali("B00901", "B00901"), 365.0);
    pond_stag = val / 365.0;
    return pond_stag;
  }

  /**
   * Scans every multiple quadro and returns the largest per-quadro candidate, where a candidate is
   * the greatest of B02901+B02902, B02501 and B02801. Example: quadro 0 with 100+50, 120 and 90
   * gives 150; quadro 1 with 80+40, 200 and 10 gives 200; so 200 is returned.
   */
  protected double getMaxVBS() throws Exception {
    // val and max start at 0 and only grow, so the result is 0 when there are no quadri or when
    // every candidate is negative.
    double val = 0, max = 0, maxTemp = 0;
    int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();
    for (int i = 0; i < nNumeroQuadri; i++) {
      double maxB02901 = calcolo.getDoubleValueQuadroMultiplo("B02901", i);
      double maxB02902 = calcolo.getDoubleValueQuadroMultiplo("B02902", i);
      double maxB29 = maxB02901 + maxB02902;
      double maxB02501 = calcolo.getDoubleValueQuadroMultiplo("B02501", i);
      double maxB02801 = calcolo.getDoubleValueQuadroMultiplo("B02801", i);
      // The unqualified max(...) is a method call; the local variable max only holds the best
      // value found so far.
      maxTemp = max(max(maxB29, maxB02501), maxB02801);
      // Using >= means a tie takes the later quadro, but the stored value equals max either way,
      // so the result is unchanged.
      if (maxTemp >= max) {
        val = maxTemp;
        max = maxTemp;
      }
    }
    return val;
  }

  /**
   * Same scan as getMaxVBS over different fields: each quadro's candidate is the greatest of
   * B03101+B03102, B02701 and B03001. It also returns 0 when there are no quadri or when no
   * candidate is positive.
   */
  protected double getMaxVBS_VG60U() throws Exception {
    double val = 0, max = 0, maxTemp = 0;
    int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();
    for (int i = 0; i < nNumeroQuadri; i++) {
      double maxB03101 = calcolo.getDoubleValueQuadroMultiplo("B03101", i);
      double maxB03102 = calcolo.getDoubleValueQuadroMultiplo("B03102", i);
      double maxB31 = maxB03101 + maxB03102;
      double maxB02701 = calcolo.getDoubleValueQuadroMultiplo("B02701", i);
      double maxB03001 = calcolo.getDoubleValueQuadroMultiplo("B03001", i);
      maxTemp = max(max(maxB31, maxB02701), maxB03001);
      if (maxTemp >= max) {
        val = maxTemp;
        max = maxTemp;
      }
    }
    return val;
  }

  /**
   * Same scan over a third set of fields: each candidate is the greatest of B03101, B03401 and
   * B03501+B03502. formula2015_WG60U caps this result at 365 and divides it by 365 to build its
   * seasonal weighting.
   */
  protected double getMaxVBS_WG60U() throws Exception {
    double val = 0, max = 0, maxTemp = 0;
    int nNumeroQuadri = calcolo.getNumeroQuadriMultipli();
    for (int i = 0; i < nNumeroQuadri; i++) {
      double maxB03101 = calcolo.getDoubleValueQuadroMultiplo("B03101", i);
      double maxB03401 = calcolo.getDoubleValueQuadroMultiplo("B03401", i);
      double maxB03501 = calcolo.getDoubleValueQuadroMultiplo("B03501", i);
      double maxB03502 = calcolo.getDoubleValueQuadroMultiplo("B03502", i);
      double maxSum35 = maxB03501+maxB03502;
      maxTemp = max(max(maxB03101, maxB03401), maxSum35);
      if (maxTemp >= max) {
        val = maxTemp;
        max = maxTemp;
      }
    }
    return val;
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A15.
   * 
   * @throws Exception
   */
  private void formula2014_A15_740() throws Exception {
    // Every non-2015 formula follows this order: compute value added, compute the weighted head
    // count, divide, and then run the coherence analysis. None of the private formulas is called
    // directly here; callers reach them by name through the reflective constructor.
    double valoreAggiunto = getValoreAggiunto2013();
    NumeroAddettiA15 formulaNumAdd = new NumeroAddettiA15(calcolo.getPosizione());
    double numAdd = formulaNumAdd.getADD_N(calcolo.getPonderazioneMesi(), true);
    // Scaling the divisor by 1000 expresses the result in thousands per worker. Example: 150000
    // over 3 workers gives 150000 / 3000 = 50. Under double arithmetic a zero head count yields
    // Infinity or NaN rather than an exception.
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);

    // Runs after valoreCalcolato is assigned, so the analysis receives an index that already
    // carries the new value.
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A15.
   * 
   * @throws Exception
   */
  private void formula2014_A15_750() throws Exception {
    double valoreAggiunto = getValoreAggiunto2013();
    NumeroAddettiA15 formulaNumAdd = new NumeroAddettiA15(calcolo.getPosizione());
    // Differs from formula2014_A15_740 only in the false flag passed to getADD_N.
    double numAdd = formulaNumAdd.getADD_N(calcolo.getPonderazioneMesi(), false);
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A12.
   * 
   * @throws Exception
   */
  private void formula2013_A12_740() throws Exception {
    double valoreAggiunto = getValoreAggiunto2013();
    NumeroAddettiA12 formulaNumAdd = new NumeroAddettiA12(calcolo.getPosizione());
    // Same steps as the A15 formulas, using the A12 head count with the true flag that the other
    // _740 variants pass.
    double numAdd = formulaNumAdd.getADD_N(calcolo.getPonderazioneMesi(), true);
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);

    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));

  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A12.
   * 
   * @throws Exception
   */
  private void formula2013_A12_760() throws Exception {
    double valoreAggiunto = getValoreAggiunto2013();
    NumeroAddettiA12 formulaNumAdd = new NumeroAddettiA12(calcolo.getPosizione());
    // The _760 variant passes false, like the _750 variants.
    double numAdd = formulaNumAdd.getADD_N(calcolo.getPonderazioneMesi(), false);
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> per WM04U con numero addetti A12.
   * 
   * @throws Exception
   */
  private void formulaWM04U_740() throws Exception {
    // Uses the WM04U value-added variant, which takes its production cost from
    // CalcoliQuadroF_WM04U; the head count is A12 with the true flag.
    double valoreAggiunto = getValoreAggiuntoWM04U();
    NumeroAddettiA12 formulaNumAdd = new NumeroAddettiA12(calcolo.getPosizione());
    double numAdd = formulaNumAdd.getADD_N(calcolo.getPonderazioneMesi(), true);
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> per WM04U con numero addetti A12.
   * 
   * @throws Exception
   */
  private void formulaWM04U_750() throws Exception {
    double valoreAggiunto = getValoreAggiuntoWM04U();
    NumeroAddettiA12 formulaNumAdd = new NumeroAddettiA12(calcolo.getPosizione());
    // Identical to formulaWM04U_740 except for the false flag.
    double numAdd = formulaNumAdd.getADD_N(calcolo.getPonderazioneMesi(), false);
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A16.
   * 
   * @throws Exception
   */
  private void formula2013_A16_740() throws Exception {
    double valoreAggiunto = getValoreAggiunto2013();
    NumeroAddettiA16 formulaNumAdd = new NumeroAddettiA16(calcolo.getPosizione());
    // A16 head count with the true flag; the remaining steps match formula2013_A12_740.
    double numAdd = formulaNumAdd.getADD_N(calcolo.getPonderazioneMesi(), true);
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A16.
   * 
   * @throws Exception
   */
  private void formula2013_A16_750() throws Exception {
    double valoreAggiunto = getValoreAggiunto2013();
    NumeroAddettiA16 formulaNumAdd = new NumeroAddettiA16(calcolo.getPosizione());
    // Identical to formula2013_A16_740 except for the false flag.
    double numAdd = formulaNumAdd.getADD_N(calcolo.getPonderazioneMesi(), false);
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A14.
   * 
   * @throws Exception
   */
  private void formula2013_A14_740_750() throws Exception {
    double valoreAggiunto = getValoreAggiunto2013();
    NumeroAddettiA14 formulaNumAdd = new NumeroAddettiA14(calcolo.getPosizione());
    // Unlike the other 2013 formulas, A14 takes its flag from calcolo.isCodFisc(), so one method
    // covers both cases in its name.
    double numAdd = formulaNumAdd.getNUMADD(calcolo.getPonderazioneMesi(), calcolo.isCodFisc());
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A17.
   * 
   * @throws Exception
   */
  private void formula2013_A17_740() throws Exception {
    double valoreAggiunto = getValoreAggiunto2013();
    NumeroAddettiA17 formulaNumAdd = new NumeroAddettiA17(calcolo.getPosizione());
    // A17 head count with the true flag.
    double numAdd = formulaNumAdd.getADD_N(calcolo.getPonderazioneMesi(), true);
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A17.
   * 
   * @throws Exception
   */
  private void formula2013_A17_750() throws Exception {
    double valoreAggiunto = getValoreAggiunto2013();
    NumeroAddettiA17 formulaNumAdd = new NumeroAddettiA17(calcolo.getPosizione());
    // Identical to formula2013_A17_740 except for the false flag.
    double numAdd = formulaNumAdd.getADD_N(calcolo.getPonderazioneMesi(), false);
    valoreCalcolato = valoreAggiunto / (numAdd * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A19, se presente forza lavoro.
   * 
   * @throws Exception
   */
  private void formula2015_1() throws Exception {
    // Every 2015 formula starts by asking ForzaLavoroSvc whether the workforce check is greater
    // than zero, and computes the value only when it is.
    ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
    boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
    // When the check fails, the flag becomes 1 and min and max are zeroed. valoreCalcolato is not
    // assigned and no analysis runs, so it keeps whatever value it held before.
    if (!calcoloApplicabile){
      flagApplicabilita = 1;
      min = 0.0;
      max = 0.0;
    }
    else{
    // Reset to 0 on every applicable run, so an earlier 1 on the same instance does not carry
    // over.
    flagApplicabilita = 0;
    double pond = calcolo.getPonderazioneMesi();
    NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
    boolean isCodFisc = calcolo.isCodFisc();
    double numAddetti = 0;
    // isCodFisc selects the head-count rule: the individual-business count when true, the company
    // count otherwise. Both rules receive the same weighting.
    if (isCodFisc) {
      numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
    } else {
      numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
    }
    double ValoreAggiunto2015 = getValoreAggiunto2015();
    // Same thousands scaling as the older formulas, with getValoreAggiunto2015 as the numerator.
    valoreCalcolato = (ValoreAggiunto2015) / (numAddetti * 1000);
    // Passes the local pond, which is the same getPonderazioneMesi value that the other 2015
    // formulas read again at this point.
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
         false, false, pond));
    }
  }

  /**
   * Calcolo <b>KC053</b> per WG58U con numero addetti A19 e ponderazione PondWG58U.
   * 
   * @throws Exception
   */
  private void formula2015_WG58U() throws Exception {
    ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
    boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
    if (!calcoloApplicabile){
      flagApplicabilita = 1;
      min = 0.0;
      max = 0.0;
    }
    else{
    flagApplicabilita = 0;
    // The head count is weighted by PondWG58U instead of the month weighting, but the analysis
    // below still receives getPonderazioneMesi, so the two weightings can differ within one run.
    double minPondPondStag = new PondWG58U().getPond(calcolo);
    NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
    boolean isCodFisc = calcolo.isCodFisc();
    double numAddetti = 0;
    if (isCodFisc) {
      numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(minPondPondStag);
    } else {
      numAddetti = numAddettiA19.getNumeroAddettiSocieta(minPondPondStag);
    }
    double ValoreAggiunto2015 = getValoreAggiunto2015();
    valoreCalcolato = (ValoreAggiunto2015) / (numAddetti * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
    }
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A19 comprensivo di CIG.
   * 
   * @throws Exception
   */
  private void formula2015_8() throws Exception {
    ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
    boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
    if (!calcoloApplicabile){
      flagApplicabilita = 1;
      min = 0.0;
      max = 0.0;
    }
    else{
    flagApplicabilita = 0;
    double pond = calcolo.getPonderazioneMesi();
    // The A19Cig head count replaces the plain A19 count; every other step matches formula2015_1.
    NumeroAddettiA19Cig numAddettiA19 = new NumeroAddettiA19Cig(calcolo.getPosizione());
    boolean isCodFisc = calcolo.isCodFisc();
    double numAddetti = 0;
    if (isCodFisc) {
      numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
    } else {
      numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
    }
    double ValoreAggiunto2015 = getValoreAggiunto2015();
    valoreCalcolato = (ValoreAggiunto2015) / (numAddetti * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
    }
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A19.
   * 
   * @throws Exception
   */
  private void formula2015_9() throws Exception {
    ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
    boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
    if (!calcoloApplicabile){
      flagApplicabilita = 1;
      min = 0.0;
      max = 0.0;
    }
    else{
    flagApplicabilita = 0;
    double pond = calcolo.getPonderazioneMesi();
    // Same steps as formula2015_1 and formula2015_7; the separate name lets a caller select it
    // through the reflective constructor.
    NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
    boolean isCodFisc = calcolo.isCodFisc();
    double numAddetti = 0;
    if (isCodFisc) {
      numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
    } else {
      numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
    }
    double ValoreAggiunto2015 = getValoreAggiunto2015();
    valoreCalcolato = (ValoreAggiunto2015) / (numAddetti * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
    }
   
  }

  /**
   * Calcolo <b>KC053</b> per WG60U con numero addetti A19 e ponderazione stagionale.
   * 
   * @throws Exception
   */
  private void formula2015_WG60U() throws Exception {
    ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
    boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
    if (!calcoloApplicabile){
      flagApplicabilita = 1;
      min = 0.0;
      max = 0.0;
    }
    else{
    flagApplicabilita = 0;
    double pond = calcolo.getPonderazioneMesi();
    // getMaxVBS_WG60U is evaluated twice, and each call rescans every quadro; the result is capped
    // at 365.
    double MAX_DAYS = (getMaxVBS_WG60U() > 365) ? 365 : getMaxVBS_WG60U();
    // Example: a maximum of 73 gives pond_stag = 73 / 365 = 0.2. With a month weighting of 0.5,
    // nuovoPond below is 0.2; with a month weighting of 0.1, it stays 0.1.
    double pond_stag = MAX_DAYS / 365.0;
    // The smaller of the two weightings scales the head count, so a short season lowers it even
    // when the month weighting is full.
    double nuovoPond = Math.min(pond, pond_stag);

    NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
    boolean isCodFisc = calcolo.isCodFisc();
    double numAddetti = 0;
    if (isCodFisc) {
      numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(nuovoPond);
    } else {
      numAddetti = numAddettiA19.getNumeroAddettiSocieta(nuovoPond);
    }

    double ValoreAggiunto2015 = getValoreAggiunto2015();
    valoreCalcolato = (ValoreAggiunto2015) / (numAddetti * 1000);
    // A zero seasonal weighting sets coerente to 1 before the analysis runs. nuovoPond is then at
    // most 0, and the head count receives that weighting.
    if (pond_stag == 0) {
      coerente = 1;
    }
    // The analysis receives the unreduced month weighting pond, not nuovoPond.
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, pond));
    }
  }

  /**
   * Calcolo <b>KC053</b> per WD03U.
   * 
   * @throws Exception
   */
  private void formula2015_WD03U() throws Exception {
    ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
    boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
    if (!calcoloApplicabile){
      flagApplicabilita = 1;
      min = 0.0;
      max = 0.0;
    }
    else{
    flagApplicabilita = 0;
    double pond = calcolo.getPonderazioneMesi();

    // WD03U head count; the ternary chooses between the same two rules by isCodFisc as the other
    // 2015 formulas.
    NumeroAddettiWD03U numAddettiA = new NumeroAddettiWD03U(calcolo.getPosizione());
    boolean isCodFisc = calcolo.isCodFisc();
    double numAddetti = isCodFisc ? numAddettiA.getNumeroAddettiDitteIndividuali(pond)
        : numAddettiA.getNumeroAddettiSocieta(pond);
    double ValoreAggiunto2015 = getValoreAggiunto2015();
    valoreCalcolato = (ValoreAggiunto2015) / (numAddetti * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
    }
  }

  /**
   * Calcolo <b>KC053</b> per WD27U.
   * 
   * @throws Exception
   */
  private void formula2015_WD27U() throws Exception {
    ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
    boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
    if (!calcoloApplicabile){
      flagApplicabilita = 1;
      min = 0.0;
      max = 0.0;
    }
    else{
    flagApplicabilita = 0;
    double pond = calcolo.getPonderazioneMesi();
    // WD27U head count, chosen by isCodFisc as in formula2015_1.
    NumeroAddettiWD27U numAddettiA = new NumeroAddettiWD27U(calcolo.getPosizione());
    boolean isCodFisc = calcolo.isCodFisc();
    double numAddetti = 0;
    if (isCodFisc) {
      numAddetti = numAddettiA.getNumeroAddettiDitteIndividuali(pond);
    } else {
      numAddetti = numAddettiA.getNumeroAddettiSocieta(pond);
    }
    double ValoreAggiunto2015 = getValoreAggiunto2015();
    valoreCalcolato = (ValoreAggiunto2015) / (numAddetti * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
    }
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A19 comprensivo di CIG.
   * 
   * @throws Exception
   */
  private void formula2015_4() throws Exception {
    ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
    boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
    if (!calcoloApplicabile){
      flagApplicabilita = 1;
      min = 0.0;
      max = 0.0;
    }
    else{
    flagApplicabilita = 0;
    double pond = calcolo.getPonderazioneMesi();
    // A19Cig head count; same steps as formula2015_8.
    NumeroAddettiA19Cig numAddettiA19 = new NumeroAddettiA19Cig(calcolo.getPosizione());
    boolean isCodFisc = calcolo.isCodFisc();
    double numAddetti = 0;
    if (isCodFisc) {
      numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
    } else {
      numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
    }
    double ValoreAggiunto2015 = getValoreAggiunto2015();
    valoreCalcolato = (ValoreAggiunto2015) / (numAddetti * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
    }
  }

  /**
   * Calcolo <b>KC053</b> per WG50U.
   * 
   * @throws Exception
   */
  private void formula2015_WG50U() throws Exception {
    ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
    boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
    if (!calcoloApplicabile){
      flagApplicabilita = 1;
      min = 0.0;
      max = 0.0;
    }
    else{
    flagApplicabilita = 0;
    double pond = calcolo.getPonderazioneMesi();
    // WG50U head count, chosen by isCodFisc; everything else matches formula2015_1.
    NumeroAddettiWG50U numAddettiWG50U = new NumeroAddettiWG50U(calcolo.getPosizione());
    boolean isCodFisc = calcolo.isCodFisc();
    double numAddetti = 0;
    if (isCodFisc) {
      numAddetti = numAddettiWG50U.getNumeroAddettiDitteIndividuali(pond);
    } else {
      numAddetti = numAddettiWG50U.getNumeroAddettiSocieta(pond);
    }
    double ValoreAggiunto2015 = getValoreAggiunto2015();
    valoreCalcolato = (ValoreAggiunto2015) / (numAddetti * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
    }
  }

  /**
   * Calcolo <b>KC053</b> con numero addetti A19.
   * 
   * @throws Exception
   */
  private void formula2015_7() throws Exception {
    ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
    boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.MAGGIORE_DI_ZERO, calcolo);
    if (!calcoloApplicabile){
      flagApplicabilita = 1;
      min = 0.0;
      max = 0.0;
    }
    else{
    flagApplicabilita = 0;
    double pond = calcolo.getPonderazioneMesi();
    // Plain A19 head count with the month weighting; same steps as formula2015_1.
    NumeroAddettiA19 numAddettiA19 = new NumeroAddettiA19(calcolo.getPosizione());
    boolean isCodFisc = calcolo.isCodFisc();
    double numAddetti = 0;
    if (isCodFisc) {
      numAddetti = numAddettiA19.getNumeroAddettiDitteIndividuali(pond);
    } else {
      numAddetti = numAddettiA19.getNumeroAddettiSocieta(pond);
    }
    double ValoreAggiunto2015 = getValoreAggiunto2015();
    valoreCalcolato = (ValoreAggiunto2015) / (numAddetti * 1000);
    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
    }
  }

  /**
   * Value added for the 2013 and 2014 formulas: revenue plus net aggi, minus positive production
   * cost, services, F01701, F02201 and the positive part of the negative-components delta.
   */
  private double getValoreAggiunto2013() throws Exception {

    RICAVI formuleRicavi = new RICAVI(calcolo.getPosizione());
    CV formuleCV = new CV(calcolo.getPosizione());
    CVPROD formuleCVProd = new CVPROD(calcolo.getPosizione());
    CE_SERVIZI formuleSpeseServizi = new CE_SERVIZI(calcolo.getPosizione());
    CalcoliQuadroF calcoliF = new CalcoliQuadroF();

    double ricavi = formuleRicavi.getRICAVI();
    // Net aggi is aggi revenue minus the aggi cost. The cost is clamped at 0, so a negative cost
    // never raises the result.
    double aggi = formuleRicavi.getRICAVI_AGGI() - Math.max(formuleCV.getCV_AGGI(), 0);
    // Only a positive production cost is subtracted.
    double CVPROD_POS_EURO = Math.max(formuleCVProd.getCVPROD_EURO(), 0);
    double speseAcquistiServizi = formuleSpeseServizi.getCE_SERVIZI_EURO();
    double altriCostiPerServizi = calcoliF.getF01701(calcolo.getPosizione());
    double oneriDiversiDiGestione = calcoliF.getF02201(calcolo.getPosizione());
    // Clamped at 0, so a negative difference never adds to value added.
    double altriComponentiNegativiAlNettoDegliUtiliAgliAssociati =
        Math.max(calcoliF.getDeltaComponentiNegativi(calcolo.getPosizione()), 0);

    // Example: ricavi 500, aggi 20 - 5 = 15, production cost 200, services 50, F01701 10, F02201 5
    // and delta 5 give 500 + 15 - 200 - 50 - 10 - 5 - 5 = 245.
    double valoreAggiunto = ricavi + aggi - CVPROD_POS_EURO - speseAcquistiServizi
        - altriCostiPerServizi - oneriDiversiDiGestione
        - altriComponentiNegativiAlNettoDegliUtiliAgliAssociati;

    return valoreAggiunto;
  }

  
  /**
   * Same formula as getValoreAggiunto2013 except for the production cost, which comes from
   * CalcoliQuadroF_WM04U and is not clamped at 0 here.
   */
  private double getValoreAggiuntoWM04U() throws Exception {
    RICAVI formuleRicavi = new RICAVI(calcolo.getPosizione());
    CV formuleCV = new CV(calcolo.getPosizione());
    CalcoliQuadroF_WM04U calcoliQuadroF_WM04U = new CalcoliQuadroF_WM04U(calcolo.getPosizione());
    CE_SERVIZI formuleSpeseServizi = new CE_SERVIZI(calcolo.getPosizione());
    CalcoliQuadroF calcoliF = new CalcoliQuadroF();

    double ricavi = formuleRicavi.getRICAVI();
    double aggi = formuleRicavi.getRICAVI_AGGI() - Math.max(formuleCV.getCV_AGGI(), 0);
    double CVPROD_POS_EURO = calcoliQuadroF_WM04U.getCVPROD_POS_F_EURO();
    double speseAcquistiServizi = formuleSpeseServizi.getCE_SERVIZI_EURO();
    double altriCostiPerServizi = calcoliF.getF01701(calcolo.getPosizione());
    double oneriDiversiDiGestione = calcoliF.getF02201(calcolo.getPosizione());
    double altriComponentiNegativiAlNettoDegliUtiliAgliAssociati =
        Math.max(calcoliF.getDeltaComponentiNegativi(calcolo.getPosizione()), 0);

    double valoreAggiunto = ricavi + aggi - CVPROD_POS_EURO - speseAcquistiServizi
        - altriCostiPerServizi - oneriDiversiDiGestione
        - altriComponentiNegativiAlNettoDegliUtiliAgliAssociati;

    return valoreAggiunto;
  }

  
  /**
   * Calcolo del Valore Aggiunto per 2015
   * 
   * @return
   * @throws Exception
   */
  private double getValoreAggiunto2015() throws Exception {

    // The production cost comes from CVPRODService, built on the whole calcolo. Revenue and aggi
    // come from the inherited getRicavi and getRicaviAggi rather than from RICAVI and CV as in the
    // 2013 variant.
    double cvProd = new CVPRODService(calcolo).getCVPROD_POS_EURO(calcolo.getPosizione());
    double ricavi = getRicavi(calcolo.getPosizione());
    double aggi = getRicaviAggi(calcolo.getPosizione());

    CE_SERVIZI formuleSpeseServizi = new CE_SERVIZI(calcolo.getPosizione());
    CalcoliQuadroF calcoliF = new CalcoliQuadroF();
    double speseAcquistiServizi = formuleSpeseServizi.getCE_SERVIZI_EURO();
    double altriCostiPerServizi = calcoliF.getF01701(calcolo.getPosizione());
    double oneriDiversiDiGestione = calcoliF.getF02201(calcolo.getPosizione());
    // The remaining terms match the 2013 formula, including the clamp on the delta.
    double altriComponentiNegativiAlNettoDegliUtiliAgliAssociati =
        Math.max(calcoliF.getDeltaComponentiNegativi(calcolo.getPosizione()), 0);

    double valoreAggiunto = ricavi + aggi - cvProd - speseAcquistiServizi - altriCostiPerServizi
        - oneriDiversiDiGestione - altriComponentiNegativiAlNettoDegliUtiliAgliAssociati;

    return valoreAggiunto;

  }

  /**
   * Calcolo <b>KC053</b> per VG41U.
   * 
   * @throws Exception
   */
  private void formula2014_VG41U_740_750() throws Exception {
    // VG41U passes both the month weighting and isCodFisc straight to getADD_N, as the A14 formula
    // does with its own class.
    double POND = calcolo.getPonderazioneMesi();
    boolean isCodFisc = calcolo.isCodFisc();
    calcolo.getTipoReddito();

    double valoreAggiunto = getValoreAggiunto2013();
    NumeroAddettiVG41U formulaNumAdd = new NumeroAddettiVG41U(calcolo.getPosizione());
    double numeroAddetti = formulaNumAdd.getADD_N(POND, isCodFisc);
    valoreCalcolato = valoreAggiunto / (numeroAddetti * 1000);

    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> per VG91U.
   * 
   * @throws Exception
   */
  private void formula2014_VG91U_740_750() throws Exception {
    double POND = calcolo.getPonderazioneMesi();
    boolean isCodFisc = calcolo.isCodFisc();
    calcolo.getTipoReddito();

    double valoreAggiunto = getValoreAggiunto2013();
    // VG91U head count, called the same way as in the VG41U formula.
    NumeroAddettiVG91U formulaNumAdd = new NumeroAddettiVG91U(calcolo.getPosizione());
    double numeroAddetti = formulaNumAdd.getADD_N(POND, isCodFisc);
    valoreCalcolato = valoreAggiunto / (numeroAddetti * 1000);

    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }

  /**
   * Calcolo <b>KC053</b> per VG93U.
   * 
   * @throws Exception
   */
  private void formula2014_VG93U_740_750() throws Exception {
    double POND = calcolo.getPonderazioneMesi();
    boolean isCodFisc = calcolo.isCodFisc();
    calcolo.getTipoReddito();

    double valoreAggiunto = getValoreAggiunto2013();
    // VG93U head count, called the same way as in the VG41U formula.
    NumeroAddettiVG93U formulaNumAdd = new NumeroAddettiVG93U(calcolo.getPosizione());
    double numeroAddetti = formulaNumAdd.getADD_N(POND, isCodFisc);
    valoreCalcolato = valoreAggiunto / (numeroAddetti * 1000);

    new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
        false, false, calcolo.getPonderazioneMesi()));
  }
 
  /**
   * Sets only the applicability flag, from the workforce-presence criterion; the value itself
   * comes from formulaCA2016_01.
   */
  public void formulaAPP2016_01() throws Exception {
   ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
   flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioPresenzaForzaLavoro(calcolo));
  }
   
  public void formulaAPP2016_01_SPORT() throws Exception {
    ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
    // Both criteria go to a single valutaSeApplicabile call, and its return value becomes the
    // flag.
    flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioPresenzaForzaLavoro(calcolo), new CriterioAssenzaQualificaAssSocSportiva(calcolo));
  }

  /**
   * Newer value computation: value added and head count both come from calcolo, and the metadata
   * key metadata.ponderazione.addetti chooses the head-count weighting. Unlike the private
   * formulas, it checks no applicability, runs no coherence analysis and leaves flagApplicabilita
   * unchanged.
   */
  public void formulaCA2016_01() throws Exception {
     double ValoreAggiunto = calcolo.getValoreAggiunto().getValoreAggiunto();
     String ponderazioneNumAdd = this.getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
     INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);
     double NumeroAddetti = numAdd.getNumeroAddetti(calcolo);
     // Same thousands scaling as the private formulas: 90000 over 2 workers gives 90000 / 2000 =
     // 45.
     valoreCalcolato = (ValoreAggiunto) / (NumeroAddetti * 1000);
  }


  /**
   * Returns the flag last written by a formula or APP2016 method, or 0 if none has run.
   */
  @Override
  public int getFlagApplicabilita() {
    return flagApplicabilita;
  }

  /**
   * Always returns KC053, whichever formula ran.
   */
  @Override
  public String getCodiceIndice() {
    return CODICE_INDICE;
  }
  
  /**
   * Package-private override that returns the fallback description.
   */
  @Override
  String getDescrizioneDefault() {
    return DESCRIZIONE_DEFAULT;
  }

}
