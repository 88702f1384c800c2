/*
 * Implements one study's calculation on top of Calcolo. getAD collects the discriminant-analysis
 * variables from the declared data. getRegressione builds regression variables, each scaled by a
 * private-share coefficient derived from the national health service weight. The module getters
 * tell the base class which discriminant, matrix, ventile, aggi and scorporo strategies to use.
 * applicaSconto reruns the calculation with the coefficient key set to 1.0 and clamps the
 * recomputed estimates into the Esito. All computation reads the posizione table handed to the
 * constructor.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConCalcoloPesoSSN;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2016.motore.calcolo.peso.pesossn.ICalcoloSSN;
import zallavo.IDTE.studi2016.motore.calcolo.peso.pesossn.moduli.CalcoloPesoSSNImprese2013;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.Ricalcolo;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.Esito;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Also provides the health-service weight module and the discount rules through the two
 * interfaces, so one instance serves the base calculation, the SSN weight and the discount.
 */
public class CalcoloVG95U extends Calcolo implements IStudioConCalcoloPesoSSN, IStudioConSconto {

    /**
     * il codice di incremento per il coefficiente di privatizzazione
     */
    public static final String CODICE_INCREMENTO_COEFFPRIV = "ricalcoloCOEFFPRIV";

    /**
     * The posizione table holds the declared fields; every getDoubleValue and helper call in this
     * class reads from it.
     */
    public CalcoloVG95U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Returns eleven values whose order of addition fixes each variable's position in the vector,
     * so inserting or reordering adds shifts every later variable.
     */
    @Override
    public Vector<Double> getAD() throws Exception {
        // inizializza le variabili
        Vector<Double> variabiliAD = new Vector<>();
        double Z00101 = getDoubleValue("Z00101");
        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
        // The employee count is weighted by the months ponderation and depends on whether the
        // declarant is identified by tax code.
        double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(), isCodFisc());
        // Totals field B01301 over all declared local units rather than reading a single value.
        double CUM_CURA_TERMALE_MQ = getSommaUnitaLocali("B01301");

        double E02001 = getDoubleValue("E02001");
        double Z00201 = getDoubleValue("Z00201");
        double Z00301 = getDoubleValue("Z00301");
        double Z00701 = getDoubleValue("Z00701");
        double Z00801 = getDoubleValue("Z00801");
        double Z01201 = getDoubleValue("Z01201");
        // Five flags or counts are summed into one variable, e.g. values 1, 0, 1, 0, 0 give
        // CENTRO_BENESSERE = 2.
        double CENTRO_BENESSERE = Z00201 + Z00301 + Z00701 + Z00801 + Z01201;
        double Z00401 = getDoubleValue("Z00401");

        double Z00501 = getDoubleValue("Z00501");
        double E02301 = getDoubleValue("E02301");
        double E02401 = getDoubleValue("E02401");
        double E02501 = getDoubleValue("E02501");
        double Z00601 = getDoubleValue("Z00601");

        variabiliAD.add(Z00101);
        variabiliAD.add(ADD_N);
        variabiliAD.add(CUM_CURA_TERMALE_MQ);
        variabiliAD.add(E02001);
        variabiliAD.add(CENTRO_BENESSERE);
        variabiliAD.add(Z00401);
        variabiliAD.add(Z00501);
        variabiliAD.add(E02301);
        variabiliAD.add(E02401);
        variabiliAD.add(E02501);
        variabiliAD.add(Z00601);
        return variabiliAD;
    }

    /**
     * COEFFPRIV starts as 1 minus the SSN weight computed against D039NEW1 and is replaced
     * outright when posizione carries CODICE_INCREMENTO_COEFFPRIV. Every returned variable is
     * multiplied by it, e.g. PESO_SSN 0.25 gives COEFFPRIV 0.75 and 10000 of services becomes
     * 7500.
     */
    @Override
    public Vector<Double> getRegressione() throws Exception {
        // inizializza le variabili
        Vector<Double> variabiliReg = new Vector<>();
        // calcola il peso del servizio sanitario nazionale
        double PESO_SSN = getModuloCalcoloPesoSSN().getPesoSSN(this, posizione, "D039NEW1", true, false);
        // calcola l'incidenza presunta del ricavo lordo privato
        double COEFFPRIV = 1 - PESO_SSN;
        // se trova il codice di incremento per il coefficiente di privatizzazione,
        // ricalcola l'incidenza presunta del ricavo lordo privato
        if (posizione.containsKey(CODICE_INCREMENTO_COEFFPRIV)) {
            // sostituisce COEFFPRIV con il valore associato al codice di incremento
            COEFFPRIV = getDoubleValue(CODICE_INCREMENTO_COEFFPRIV);
        }

        ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
        double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
        double SSN_ALTS_CAN_OMAG_LIB = ALTS_CAN_OMAG_LIB_EURO * COEFFPRIV;

        CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
        double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
        double SSN_CE_SERVIZI = CE_SERVIZI_EURO * COEFFPRIV;

        CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
        // Uses the maximum variant of the personnel cost, with the same true flag passed to both
        // constructor and getter.
        double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
        double SSN_CE_SPS_DIP = CE_SPS_DIP_EURO * COEFFPRIV;

        CVPROD cvProd = new CVPROD(posizione);
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        // KNMACV is added before scaling, so both SSN_CVPROD_POS and TOT_COSTI include it.
        CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
        double SSN_CVPROD_POS = CVPROD_POS_EURO * COEFFPRIV;

        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
        double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(getPonderazioneMesi());
        // Sums the municipal differentials read from the SGCOMP4 file keyed by B00101, then rounds
        // to four decimals, e.g. 1.23456 becomes 1.2346 and with 2 collaborators SOCI_COL_RETR is
        // 2.4692.
        double df2ret = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SGCOMP4, "B00101", new String[]{"B00101"}, true);
        df2ret = CalcoliUtili.roundSas8(df2ret, 4);
        double SOCI_COL_RETR = SOCI_COL_N * df2ret;
        double SSN_SOCI_COL_RETR = SOCI_COL_RETR * COEFFPRIV;

        // Unscaled euro amounts are summed first and scaled once, which equals the sum of the
        // separately scaled terms.
        double TOTSER_CAN_OMAG_LIB_EURO = CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO;
        double SSN_TOTSER_CAN_OMAG_LIB = TOTSER_CAN_OMAG_LIB_EURO * COEFFPRIV;

        // Total costs combine the KNMACV-adjusted production costs, services with fees, and
        // personnel cost.
        double TOT_COSTI = CVPROD_POS_EURO + TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
        double SSN_TOT_COSTI = TOT_COSTI * COEFFPRIV;

        VBS vbs = new VBS(posizione);
        double VBS_EURO = vbs.getVBS_EURO();

        // Square root of turnover times the months ponderation, e.g. VBS 40000 with ponderation
        // 0.5 gives 200 × 0.5 = 100. A negative VBS_EURO makes Math.pow return NaN.
        double VBS_05_POND_EURO = Math.pow(VBS_EURO, 0.5) * getPonderazioneMesi();
        double SSN_VBS_05_POND = VBS_05_POND_EURO * COEFFPRIV;

        double VBS_POND_EURO = VBS_EURO * getPonderazioneMesi();
        double SSN_VBS_POND = VBS_POND_EURO * COEFFPRIV;

        // The progressive 5 returned by getElencoProgressiviVariabiliRegressioneDaScorporare
        // points into this order, so reordering changes which variable is separated out.
        variabiliReg.add(SSN_ALTS_CAN_OMAG_LIB);
        variabiliReg.add(SSN_CE_SERVIZI);
        variabiliReg.add(SSN_CE_SPS_DIP);
        variabiliReg.add(SSN_CVPROD_POS);
        variabiliReg.add(SSN_SOCI_COL_RETR);
        variabiliReg.add(SSN_TOTSER_CAN_OMAG_LIB);
        variabiliReg.add(SSN_TOT_COSTI);
        variabiliReg.add(SSN_VBS_05_POND);
        variabiliReg.add(SSN_VBS_POND);

        return variabiliReg;
    }

    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // Seven labels, built as a new array on each call.
        return new String[] { "Centro massaggi", "Centro dimagrimento", "Solarium con offerta estesa all'estetica", "Solarium",
                "Altri servizi per il benessere fisico", "Centro benessere", "Stabilimenti termali"};
    }

    /**
     * {@inheritDoc }
     *
     * @return un modulo CalcoloDiscriminanteFunzioneFisher
     */
    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // Each module getter here returns a new instance on every call, and those that take this
        // are bound to the current calculation and its posizione.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    /**
     * {@inheritDoc }
     *
     * @return un modulo CaricatoreMatriciRegrDirettoPerCluster
     */
    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    /**
     * {@inheritDoc }
     *
     * @return un modulo CaricatoreVentiliDiretto
     */
    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDiretto(this);
    }

    /**
     * {@inheritDoc }
     *
     * @return un modulo SalvaCampiAggiSpecificaTecnicaAggi2013
     */
    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    /**
     * {@inheritDoc }
     *
     * @return un modulo AggiCalcolabiliSpecificaTecnicaAggi2013
     */
    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        return new AggiCalcolabiliSpecificaTecnicaAggi2013();
    }

    /**
     * {@inheritDoc }
     *
     * @return un modulo CoefficienteScorporoSpecificaTecnicaAggi2013
     */
    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
    }

    /**
     * {@inheritDoc }
     *
     * @return un modulo MetodologiaScorporaValoriNoApprox
     */
    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        return new MetodologiaScorporaValoriNoApprox();
    }

    /**
     * {@inheritDoc }
     *
     * @return SCORPORO_SOLO_REGRESSIONE
     */
    @Override
    protected TipologiaScorporo getTipologiaScorporo() {
        // Scorporo is applied to regression values only, not to the discriminant variables.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    /**
     * {@inheritDoc }
     *
     * @return la variabile da scorporare dalla regressione
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // array unidimensionale con indicazione delle variabili 
        // regressive da scorporare 
        final int[] variabili = new int[]{5};
        // Only one regression variable, identified by progressive 5, is separated out.
        return variabili;
    }

    /**
     * {@inheritDoc }
     *
     * @return un modulo CalcoloPesoSSNImprese2013
     */
    @Override
    public ICalcoloSSN getModuloCalcoloPesoSSN() {
        // getRegressione calls this getter directly, so a new weight module is built every time
        // the regression variables are computed.
        return new CalcoloPesoSSNImprese2013();
    }

    /**
     * Fornisce lo standard della verifica di applicabilità dello sconto
     * <p>
     * Verifica che lo sconto non sia stato disattivato
     *
     * @param posizione con dentro tutti i dati dichiarati
     * @return <b>false</b> se è presente FLAG_SCONTO_DISATTIVO, diversamente <b>true</b>
     * @throws Exception in caso di errori di calcolo
     */
    @Override
    public boolean isApplicabile(Hashtable posizione) throws Exception {
        // Only the presence of the key counts; any value under FLAG_SCONTO_DISATTIVO, including
        // null-like or zero values, disables the discount.
        if (posizione.containsKey("FLAG_SCONTO_DISATTIVO")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fornisce lo sconto dell'esito, adattando i ricavi e i compensi offerti
     *
     * @param posizione con dentro tutti i dati dichiarati
     * @param esito da scontare
     * @throws Exception in caso di errori di calcolo
     */
    @Override
    public void applicaSconto(Hashtable posizione, Esito esito) throws Exception {
        // calcola i nuovi importi teorici e minimi secondo l'applicazione dello sconto
        Map mapValoriInc = new Hashtable();
        // The key is the one getRegressione looks for. With 1.0 there, each SSN_ variable equals
        // its full euro amount instead of being reduced by the SSN weight.
        mapValoriInc.put(CODICE_INCREMENTO_COEFFPRIV, Double.valueOf(1.0));
        Ricalcolo ricalcolo = new Ricalcolo();
        // The returned table is read only for KGRIST and KGRIMI below.
        Hashtable hashValori = ricalcolo.ricalcolo(mapValoriInc, posizione, false);

        // determina il compenso minimo e quello teorico:
        // la stima ricalcolata, limitata tra D039NEW1 e il ricavo dell'esito aumentato di D039NEW1
        double KG39NEW = CalcoliUtili.getDoubleValue("D039NEW1", posizione);
        double STIMA_TEORICO_TOTALE = CalcoliUtili.getDoubleValue("KGRIST", hashValori);
        // Clamps the recomputed estimate between D039NEW1 and the current expected revenue plus
        // D039NEW1. With D039NEW1 5000, ricavo atteso 50000 and estimate 60000, min gives 55000
        // and max keeps 55000. With estimate 3000, the result is raised to 5000.
        double COMPENSO_TEORICO = Math.max(Math.min(STIMA_TEORICO_TOTALE, esito.getRicavoAtteso() + KG39NEW), KG39NEW);
        double STIMA_MINIMO_TOTALE = CalcoliUtili.getDoubleValue("KGRIMI", hashValori);
        // Same clamp for the minimum, using the Esito's current minimum revenue as the base of the
        // upper bound.
        double COMPENSO_MINIMO = Math.max(Math.min(STIMA_MINIMO_TOTALE, esito.getRicavoMinimo() + KG39NEW), KG39NEW);

        // Both values are rounded to the nearest whole unit before overwriting the Esito, so the
        // original expected and minimum revenues are no longer available afterwards.
        esito.setRicavoAtteso(Math.round(COMPENSO_TEORICO));
        esito.setRicavoMinimo(Math.round(COMPENSO_MINIMO));
    }
}
