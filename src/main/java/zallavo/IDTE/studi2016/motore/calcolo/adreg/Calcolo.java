package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.Aggi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.Costi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.ValoreAggiunto;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.margine.Margine;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConPonderazioneGiorni;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RF;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import it.zallavo.entrate.sds.math.parser.simple.IParserMatematico;
import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;
import jalbelix.TerritorialitaException;
import zallavo.IDPC.v1.pdf.risorse.PathBuilder;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ClusterType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2016.beansModel.GericoModel;
import zallavo.IDTE.studi2016.filtri.ManagerFiltri;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2016.jalbelix.Esito;
import zallavo.IDTE.studi2016.jalbelix.Motore;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.libreria.gerico.CodiciRegionali;
import zallavo.IDTE.studi2016.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2016.motore.common.GestisciNaN;
import zallavo.IDTE.studi2016.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.codecs.generici.chiavevalore.ChiaveValoreCodec;
import zallavo.IDTE.studi2016.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;
import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori.FormulaIndicatore;
import zallavo.IDTE.studi2016.libreria.xml.normalita.formule.FormulaType;
import zallavo.IDTE.studi2016.libreria.xml.normalita.formule.IndiceType;
import zallavo.IDTE.studi2016.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2016.motore.calcolo.coerenza.IndiceNice;
import zallavo.IDTE.studi2016.motore.calcolo.coerenza.MappaturaCoerenza;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.MappaturaFormule;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.ICondizioneRimanenzeFinali;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.MappaturaNormalita;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Calcolo di uno studio di settore su una posizione (Hashtable codice campo -> valore String).
 * Le sottoclassi Calcolo&lt;CODICE&gt; danno le variabili di analisi discriminante e di regressione
 * e i moduli di calcolo; calcola() mette i risultati (codici K) nella stessa posizione.
 * I campi non hanno inizializzatori: CalcoloDiGerico chiama init() prima di essi.
 */
public abstract class Calcolo extends CalcoloDiGerico {

	/** chiave della posizione che, se presente, disattiva lo sconto (ricalcoli) */
	public static final String FLAG_SCONTO_DISATTIVO = "FLAG_SCONTO_DISATTIVO";

	protected Hashtable posizione;
	public int tipoReddito;
	public boolean quadroG;
	protected CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;

	private String codiceStudio;
	private String codiceRegione;
	private Vector<Double> probabilitaCluster;
	private List<GericoModel> territorialitaSemplici;

	public Calcolo(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		this.posizione = posizione;
		codiceStudio = getStringValue("CodiceStudio").toUpperCase();
		String tipRedd = getStringValue("TipRedd");
		tipoReddito = tipRedd.equals("") ? 1 : Integer.parseInt(tipRedd);
		quadroG = tipoReddito == 2;
		codiceRegione = CodiciRegionali.getValoreCodiceRegione(codiceStudio, posizione);
		mCorrispondenzaRisorseStudio = new CorrispondenzaRisorseStudio(codiceStudio);
		territorialitaSemplici = new ArrayList<GericoModel>();
	}

	// ------------------------------------------------------------------
	// moduli e variabili dello studio
	// ------------------------------------------------------------------

	/** variabili di analisi discriminante */
	public abstract Vector<Double> getAD() throws Exception;

	/** variabili di regressione */
	public abstract Vector<Double> getRegressione() throws Exception;

	public abstract CalcoloDiscriminante getModuloCalcoloDiscriminante();

	public abstract CaricatoreMatrici getModuloCaricatoreMatriciRegressione();

	public abstract CaricatoreVentili getModuloCaricatoreVentili();

	protected abstract ISalvaCampiAggi getModuloSalvaCampiAggi();

	protected abstract IAggiCalcolabili getModuloAggiCalcolabili() throws Exception;

	protected abstract ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo();

	protected abstract IMetodologiaScorporaValori getModuloMetodologiaScorporaValori();

	protected abstract TipologiaScorporo getTipologiaScorporo();

	/** indici (da 0) delle variabili di regressione da cui scorporare gli aggi; null = nessuna */
	protected abstract int[] getElencoProgressiviVariabiliRegressioneDaScorporare();

	/**
	 * Descrizioni dei gruppi omogenei: di default i cluster del modello XML dello studio
	 * (dati/&lt;cs&gt;/&lt;CS&gt;.xml, elemento clusters).
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String percorso = new PathBuilder().buildPath(codiceStudio, "2016");
		try (InputStream is = Calcolo.class.getResourceAsStream(percorso)) {
			if (is == null)
				throw new IllegalStateException("Modello dello studio non trovato: " + percorso);
			JAXBContext ctx = JAXBContext.newInstance(ModelloType.class.getPackage().getName());
			ModelloType modello = (ModelloType) ((JAXBElement<?>) ctx.createUnmarshaller().unmarshal(is)).getValue();
			List<ClusterType> cluster = modello.getClusters().getCluster();
			String[] descrizioni = new String[cluster.size()];
			for (int i = 0; i < descrizioni.length; i++)
				descrizioni[i] = cluster.get(i).getContent();
			return descrizioni;
		} catch (IllegalStateException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("Modello dello studio " + percorso + ": " + e, e);
		}
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		return null;
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile061() {
		return null;
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() {
		return null;
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile082() {
		return null;
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile084() {
		return null;
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile107() {
		return null;
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile123() {
		return null;
	}

	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile125() {
		return null;
	}

	// ------------------------------------------------------------------
	// calcolo
	// ------------------------------------------------------------------

	/**
	 * Calcola lo studio sulla posizione: stima (KP.., KGRIST, KGRIMI, KFCALC), indicatori (KNRIST, KNRIMI),
	 * correttivi crisi (KACOR.., KARIST) e congruita' (KFCONG, KFCOCR).
	 */
	public void calcola() throws Exception {
		calcolaCongruita();
		if (!getStringValue("KFCALC").equals("0"))
			return;
		// indicatori
		calcolaIndicatori();

		// correttivi crisi: i filtri registrati col settaggio "vc" (MainInvisibile.caricaFiltri) scrivono KACOR2..5
		new ManagerFiltri().filtra(TipologieFiltri.FILTRO_CALCOLO_ATTIVAZIONE_CORRETTIVI_CRISI, this, posizione);

		// congruo se il dichiarato raggiunge il ricavo puntuale con i maggiori ricavi da normalita' (KNRIST);
		// KFCOCR = 1: congruo per effetto dei correttivi crisi (raggiunge KARIST)
		double dichiarato = getRicavoDichiarato();
		posizione.put("KFCONG", dichiarato >= getDoubleValue("KNRIST") ? "0" : "1");
		if (posizione.containsKey("KARIST"))
			posizione.put("KFCOCR", getStringValue("KFCONG").equals("1") && dichiarato >= getDoubleValue("KARIST") ? "1" : "0");
	}

	/**
	 * Analisi discriminante, regressione per cluster, scorporo aggi e sconto;
	 * scrive nella posizione KP01.., KGRIST, KGRIMI, KFCONG e KFCALC ("0" calcolabile, "1" no).
	 */
	public void calcolaCongruita() throws Exception {
		Vector<Double> x = getAD();
		Vector<Double> z = getRegressione();
		if (new GestisciNaN(x).isNaN() || new GestisciNaN(z).isNaN()) {
			posizione.put("KFCALC", "1");
			return;
		}
		Motore motore = creaMotore();
		motore.setVettoreDiscriminante(x);
		probabilitaCluster = motore.calcolaAnalisiDiscriminante();
		String[] valori = getValoriProbabilitaCluster();
		for (int k = 0; k < valori.length; k++)
			posizione.put("KP" + (k < 9 ? "0" : "") + (k + 1), valori[k]);

		// aggi (quadro F) solo per il reddito d'impresa: le variabili da scorporare sono della regressione d'impresa
		if (getTipologiaScorporo() == TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE && !quadroG
				&& getModuloAggiCalcolabili().isCalcolabile(posizione)) {
			double coefficiente = getModuloCalcoloCoefficienteScorporo().calcola(posizione);
			int[] indici = getElencoProgressiviVariabiliRegressioneDaScorporare();
			if (indici != null)
				for (int i : indici)
					z.set(i, getModuloMetodologiaScorporaValori().scorpora(z.get(i), coefficiente));
			getModuloSalvaCampiAggi().salva(posizione, coefficiente);
		}

		motore.setVettoreRegressione(z);
		Esito esito = motore.calcolaRegressione();
		if (this instanceof IStudioConSconto && ((IStudioConSconto) this).isApplicabile(posizione))
			((IStudioConSconto) this).applicaSconto(posizione, esito);

		// congruo se il dichiarato raggiunge il ricavo puntuale (l'adeguamento e' puntuale - dichiarato)
		long ricavoPuntuale = Math.round(esito.getRicavoAtteso());
		posizione.put("KGRIST", Long.toString(ricavoPuntuale));
		posizione.put("KGRIMI", Long.toString(Math.round(esito.getRicavoMinimo())));
		posizione.put("KFCONG", getRicavoDichiarato() >= ricavoPuntuale ? "0" : "1");
		posizione.put("KFCALC", "0");
	}

	private Motore creaMotore() throws Exception {
		Motore motore = new Motore(codiceStudio, codiceRegione, getModuloCalcoloDiscriminante(), getModuloCaricatoreMatriciRegressione());
		motore.setNumCluster(getDescrizioniGruppiOmogenei().length);
		motore.caricaMatrici();
		return motore;
	}

	/**
	 * Probabilita' come stringhe di 6 cifre con 5 decimali impliciti ("012345" = 0,12345), come le stampa l'esito.
	 */
	public String[] getValoriProbabilitaCluster() {
		if (probabilitaCluster == null)
			return new String[0];
		String[] valori = new String[probabilitaCluster.size()];
		for (int k = 0; k < valori.length; k++)
			valori[k] = String.format("%06d", Math.round(probabilitaCluster.get(k) * 100000));
		return valori;
	}

	/**
	 * Ricavi (compensi, quadro G) dichiarati ai fini della congruita'.
	 */
	public double getRicavoDichiarato() throws Exception {
		return quadroG ? getDoubleValue("G00101") : getRicavi().getRicavi();
	}

	// ------------------------------------------------------------------
	// accesso ai campi
	// ------------------------------------------------------------------

	/** valore numerico del campo; assente o vuoto = 0 */
	public double getDoubleValue(String codice) {
		return valore(posizione.get(codice));
	}

	private static double valore(Object obj) {
		if (obj == null)
			return 0;
		if (obj instanceof Number)
			return ((Number) obj).doubleValue();
		String s = obj.toString().trim();
		return s.equals("") ? 0 : Double.parseDouble(s);
	}

	/** valore del campo come stringa; assente = "" */
	public String getStringValue(String codice) {
		Object obj = posizione.get(codice);
		return obj == null ? "" : obj.toString().trim();
	}

	public Hashtable getPosizione() {
		return posizione;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public String getCodiceRegione() {
		return codiceRegione;
	}

	public String getCodiceFiscale() {
		return getStringValue("CodiceFiscale");
	}

	public int getTipoReddito() {
		return tipoReddito;
	}

	/** true se il codice fiscale e' di una persona fisica (16 caratteri) */
	public boolean isCodFisc() {
		return getCodiceFiscale().length() == 16;
	}

	public CorrispondenzaRisorseStudio getCorrispondenzaRisorseStudio() {
		return mCorrispondenzaRisorseStudio;
	}

	/** mesi di attivita'/12 se inizio o cessazione nell'anno (InizioCessazione 1..5), altrimenti 1 */
	public double getPonderazioneMesi() {
		double inizioCessazione = getDoubleValue("InizioCessazione");
		double mesi = getDoubleValue("MesiAttPerImp");
		return inizioCessazione >= 1 && inizioCessazione <= 5 && mesi > 0 ? mesi / 12 : 1;
	}

	public double potenza(double base, double esponente) {
		return Math.pow(base, esponente);
	}

	public double min(double a, double b) {
		return Math.min(a, b);
	}

	public double max(double a, double b) {
		return Math.max(a, b);
	}

	/** il maggiore dei valori (0 se vuoto o tutti negativi) */
	public double max(double[] valori) {
		double maggiore = 0;
		for (double v : valori)
			maggiore = Math.max(maggiore, v);
		return maggiore;
	}

	public IParserMatematico getParserMatematico() {
		return new SempliceParserMatematico();
	}

	/**
	 * Valori per codice merceologico: la risorsa dati/&lt;cs&gt;/&lt;cs&gt;varcode.txt elenca le coppie di campi
	 * "campoCodice;campoValore" del quadro dello studio; i valori con lo stesso codice si sommano.
	 */
	public Hashtable sommaVarCode(String cs) throws Exception {
		String studio = cs.toLowerCase();
		Hashtable<String, Double> somme = new Hashtable<String, Double>();
		for (Map.Entry<String, String> coppia : new InputStreamResourcesService<Map<String, String>>()
				.getResource(SystemPath.GERICO_DATI + studio + "/" + studio + "varcode.txt", new ChiaveValoreCodec(";", 0, 1)).entrySet()) {
			String codice = getStringValue(coppia.getKey());
			if (!codice.equals(""))
				somme.put(codice, somme.getOrDefault(codice, 0D) + getDoubleValue(coppia.getValue()));
		}
		return somme;
	}

	public StudioDiSettore getStudioDiSettore() {
		return new StudioDiSettore(codiceStudio);
	}

	/** somma dei valori (percentuali) dei codici merceologici da "da" ad "a" compresi */
	public double sommaSetMerc(Hashtable codiciMerceologici, int da, int a) {
		double somma = 0;
		for (Object o : codiciMerceologici.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			int codice = Integer.parseInt(e.getKey().toString().trim());
			if (codice >= da && codice <= a)
				somma += valore(e.getValue());
		}
		return somma;
	}

	// ------------------------------------------------------------------
	// quadri multipli (unita' locali): campo C dell'unita' i sotto la chiave C_i
	// ------------------------------------------------------------------

	public int getNumeroQuadriMultipli() {
		return (int) getDoubleValue("QuadriMultipli");
	}

	public double getDoubleValueQuadroMultiplo(String codice, int i) {
		return getDoubleValue(codice + "_" + i);
	}

	public String getStringValueQuadroMultiplo(String codice, int i) {
		return getStringValue(codice + "_" + i);
	}

	public double getDoubleValueQM_ventili(String codice, int i) {
		return getDoubleValueQuadroMultiplo(codice, i);
	}

	/** campo compilato: valore non vuoto e, se numerico, diverso da 0 */
	private boolean isCompilato(String codice, int i) {
		String s = getStringValueQuadroMultiplo(codice, i);
		if (s.equals(""))
			return false;
		try {
			return Double.parseDouble(s) != 0;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	private boolean isUnitaCompilata(String[] campi, int i) {
		for (String c : campi)
			if (isCompilato(c, i))
				return true;
		return false;
	}

	public double getSommaUnitaLocali(String codice) {
		double somma = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++)
			somma += getDoubleValueQuadroMultiplo(codice, i);
		return somma;
	}

	/** numero di unita' locali con almeno uno dei campi compilato */
	public double getUnitaLocaliCompilate(String[] campi) {
		int n = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++)
			if (isUnitaCompilata(campi, i))
				n++;
		return n;
	}

	/** numero di unita' locali con tutti i campi compilati */
	public double getUnitaLocaliCompilateAnd(String[] campi) {
		int n = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			boolean tutti = true;
			for (String c : campi)
				tutti = tutti && isCompilato(c, i);
			if (tutti)
				n++;
		}
		return n;
	}

	/** true se al piu' una unita' locale ha i campi compilati */
	public boolean isMonopunto(String[] campi) {
		return getUnitaLocaliCompilate(campi) <= 1;
	}

	/** campo "valore" dell'unita' locale con il massimo di "campoMax" (a parita', il maggiore dei valori) */
	public double getMaxUnitaLocali(String campoMax, String valore) {
		double max = Double.NEGATIVE_INFINITY, risultato = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			double m = getDoubleValueQuadroMultiplo(campoMax, i);
			double v = getDoubleValueQuadroMultiplo(valore, i);
			if (m > max || (m == max && v > risultato)) {
				max = m;
				risultato = v;
			}
		}
		return risultato;
	}

	/** campo "valore" della prima unita' locale con il massimo di "campoMax" */
	public double getMaxUnitaLocaliPrimo(String campoMax, String valore) {
		return getQMConSommaMaxPrimo(new String[] { campoMax }, valore);
	}

	/** campo "valore" della prima unita' locale con la somma massima dei campi */
	public double getQMConSommaMaxPrimo(String[] campi, String valore) {
		double max = Double.NEGATIVE_INFINITY, risultato = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			double somma = 0;
			for (String c : campi)
				somma += getDoubleValueQuadroMultiplo(c, i);
			if (somma > max) {
				max = somma;
				risultato = getDoubleValueQuadroMultiplo(valore, i);
			}
		}
		return risultato;
	}

	/** somma del campo sulle unita' locali con il campo condizione compilato */
	public double getSommaCondizionataUnitaLocali(String somma, String condizione) {
		double s = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++)
			if (isCompilato(condizione, i))
				s += getDoubleValueQuadroMultiplo(somma, i);
		return s;
	}

	/** somma del campo sulle unita' locali in cui il campo condizione vale "valore" */
	public double getSommaCondizionataUnitaLocali(String somma, String condizione, String valore) {
		double s = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++)
			if (getDoubleValueQuadroMultiplo(condizione, i) == Double.parseDouble(valore))
				s += getDoubleValueQuadroMultiplo(somma, i);
		return s;
	}

	/** somma di campoSomma sulle unita' compilate (campi richiesti) con il comune tra quelli indicati */
	public double getSommaCondizionataQMComuniSpecifici(String[] comuni, String campoComune, String campoSomma, String[] richiesti) {
		double s = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (!isUnitaCompilata(richiesti, i))
				continue;
			String comune = getStringValueQuadroMultiplo(campoComune, i);
			for (String c : comuni)
				if (c.equalsIgnoreCase(comune))
					s += getDoubleValueQuadroMultiplo(campoSomma, i);
		}
		return s;
	}

	// ------------------------------------------------------------------
	// territorialita' e differenziali: file "chiave;valore" letti con TerritorialitaService
	// (chiave: codice catastale del comune, sigla della provincia o codice della regione)
	// ------------------------------------------------------------------

	private TerrChiaveValoreResultCaseInsensitive tabellaTerritoriale(String file) throws Exception {
		return new TerritorialitaService().caricaMappaChiaveValore(mCorrispondenzaRisorseStudio, file, ";", 0, 1);
	}

	/** sigla della provincia del comune (CODICE_CATASTALE_PROVINCIA_REGIONE: codCat;sigla;codReg) */
	public String getSiglaProvinciaDaCodiceCatastale(String codiceCatastale) throws Exception {
		return new TerritorialitaService().getDatoComune(codiceCatastale, TerritorialitaService.COLONNA_PROVINCIA);
	}

	/** codice della regione del comune */
	public String getRegione(String codiceCatastale) throws Exception {
		return new TerritorialitaService().getDatoComune(codiceCatastale, TerritorialitaService.COLONNA_REGIONE);
	}

	/** chiave del comune nel file al livello: 0 comune, 1 provincia, 3 (o 2) regione */
	private String chiave(String codiceCatastale, int livello) throws Exception {
		if (livello == 1)
			return getSiglaProvinciaDaCodiceCatastale(codiceCatastale);
		if (livello >= 2)
			return getRegione(codiceCatastale);
		return codiceCatastale;
	}

	/** valore del file per il comune al livello indicato; null se il comune non c'e' */
	private Double valoreTerritoriale(String file, String codiceCatastale, int livello) throws Exception {
		if (codiceCatastale == null || codiceCatastale.trim().equals(""))
			return null;
		String chiave = chiave(codiceCatastale, livello);
		TerrChiaveValoreResultCaseInsensitive t = tabellaTerritoriale(file);
		return t.contiene(chiave) ? t.getValore(chiave) : null;
	}

	/** cluster territoriale del comune (livello 0 comune, 1 provincia, 3 regione); -1 se assente */
	public int getClusterTerritoriale(String file, String codiceCatastale, int livello) throws Exception {
		Double v = valoreTerritoriale(file, codiceCatastale, livello);
		return v == null ? -1 : (int) v.doubleValue();
	}

	/** cluster del comune anagrafico ("comunale", "provinciale", "regionale") */
	public double getClusterAnagrafico(String file, String livello) throws Exception {
		int l = livello.equalsIgnoreCase("provinciale") ? 1 : livello.equalsIgnoreCase("regionale") ? 3 : 0;
		return getClusterTerritoriale(file, getStringValue("CodiceCatastale"), l);
	}

	private int numeroClusterTerritoriali(String file) throws Exception {
		return (int) tabellaTerritoriale(file).getMassimo();
	}

	/**
	 * Ponderazione territoriale (TERPOND): per ogni cluster del file, numero di unita' locali compilate
	 * con il comune (la provincia, se provincia) nel cluster; se nessuna e anagrafica, il comune anagrafico.
	 */
	public double[] getClustersTerritoriali(String file, String campoComune, String[] campiRichiesti, boolean anagrafica, boolean provincia) throws Exception {
		double[] terpond = new double[numeroClusterTerritoriali(file)];
		int livello = provincia ? 1 : 0;
		int compilate = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (!isUnitaCompilata(campiRichiesti, i))
				continue;
			compilate++;
			int c = getClusterTerritoriale(file, getStringValueQuadroMultiplo(campoComune, i), livello);
			if (c >= 1)
				terpond[c - 1]++;
		}
		if (compilate == 0 && anagrafica) {
			int c = getClusterTerritoriale(file, getStringValue("CodiceCatastale"), livello);
			if (c >= 1)
				terpond[c - 1]++;
		}
		return terpond;
	}

	/** come getClustersTerritoriali con il comune dell'unita' locale in B00101 */
	public double[] getClustersTerritoriali(String file, String[] campiRichiesti, boolean anagrafica, boolean provincia) throws Exception {
		return getClustersTerritoriali(file, "B00101", campiRichiesti, anagrafica, provincia);
	}

	/** cluster territoriale prevalente fra le unita' locali (0 se nessuno) */
	public double getCluster(String file, String[] campiRichiesti, boolean anagrafica, boolean provincia) throws Exception {
		double[] terpond = getClustersTerritoriali(file, campiRichiesti, anagrafica, provincia);
		int cluster = 0;
		for (int c = 0; c < terpond.length; c++)
			if (terpond[c] > 0 && (cluster == 0 || terpond[c] > terpond[cluster - 1]))
				cluster = c + 1;
		return cluster;
	}

	/** cluster del comune dell'unita' locale i (0 se l'unita' non e' compilata o il comune manca) */
	public int getClusterSingolaUnitaLocalePerVentili(String file, String campoComune, String[] campiRichiesti, int i, boolean anagrafica, boolean provincia) throws Exception {
		if (!isUnitaCompilata(campiRichiesti, i))
			return 0;
		return Math.max(getClusterTerritoriale(file, getStringValueQuadroMultiplo(campoComune, i), provincia ? 1 : 0), 0);
	}

	/** somma del campo sulle unita' locali con il comune (B00101) in un cluster fra clusterDa e clusterA */
	public double getSommaUnitaLocaliTerritoriale(String file, String campo, int clusterDa, int clusterA) throws Exception {
		return getSommaCondizionataUnitaLocaliTerritorialeWM05U(file, "B00101", campo, campo, clusterDa, clusterA);
	}

	public double getSommaCondizionataUnitaLocaliTerritorialeWM05U(String file, String campoComune, String campoSomma, String campoRichiesto, int clusterDa, int clusterA) throws Exception {
		double s = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (!isCompilato(campoRichiesto, i))
				continue;
			int c = getClusterTerritoriale(file, getStringValueQuadroMultiplo(campoComune, i), 0);
			if (c >= clusterDa && c <= clusterA)
				s += getDoubleValueQuadroMultiplo(campoSomma, i);
		}
		return s;
	}

	/**
	 * Scrive la ponderazione territoriale nella posizione: KTP1nn = percentuale (intera) di unita' nel cluster nn.
	 */
	public void impostaTerrPonderata(double[] terpond) {
		double totale = 0;
		for (double t : terpond)
			totale += t;
		for (int c = 0; c < terpond.length; c++) {
			long perc = totale == 0 ? 0 : Math.round(terpond[c] * 100 / totale);
			posizione.put("KTP" + "1" + (c < 9 ? "0" : "") + (c + 1), Long.toString(perc));
		}
	}

	/** scrive un valore calcolato (es. KTGENE, KTS001) nella posizione */
	public void setValueInGericoModel(String codice, double valore) {
		posizione.put(codice, Long.toString(Math.round(valore)));
	}

	/** modello del campo della posizione (es. un cluster territoriale scritto con setValueInGericoModel) */
	public GericoModel getModel(String codice) {
		return new GericoModel(codice, posizione);
	}

	/** registra un campo di territorialita' semplice (KTGENE, KTS001, ...) calcolato dallo studio */
	public void addTerr(GericoModel model) {
		territorialitaSemplici.add(model);
	}

	public boolean hasTerritorialitaPonderata() {
		return getNumeroTerrPond() > 0;
	}

	public boolean hasTerritorialitaSemplice() {
		return getNumeroTerrSempl() > 0;
	}

	/** numero di territorialita' ponderate scritte nella posizione (KTP<n>01) */
	public int getNumeroTerrPond() {
		int n = 0;
		while (posizione.containsKey("KTP" + (n + 1) + "01"))
			n++;
		return n;
	}

	/** numero di territorialita' semplici registrate dallo studio con addTerr */
	public int getNumeroTerrSempl() {
		return territorialitaSemplici.size();
	}

	private double differenziale(String file, String codiceCatastale, int livello) throws Exception {
		Double v = valoreTerritoriale(file, codiceCatastale, livello);
		if (v == null)
			throw new TerritorialitaException("Differenziale assente in " + file + " per " + codiceCatastale);
		return v;
	}

	/** media dei differenziali dei comuni delle unita' locali compilate (anagrafico se nessuna e anagrafica) */
	public double getSommaDifferenzialiComunali(String file, String campoComune, String[] richiesti, boolean anagrafica) throws Exception {
		return mediaDifferenziali(file, campoComune, richiesti, anagrafica, 0);
	}

	/** come getSommaDifferenzialiComunali sul file provinciale, sempre per sigla (VG92U legge lo stesso file anche con getDifferenzialeProvinciale) */
	public double getSommaDifferenzialiProvinciali(String file, String campoComune, String[] richiesti, boolean anagrafica, boolean provincia) throws Exception {
		return mediaDifferenziali(file, campoComune, richiesti, anagrafica, 1);
	}

	private double mediaDifferenziali(String file, String campoComune, String[] richiesti, boolean anagrafica, int livello) throws Exception {
		double somma = 0;
		int n = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (!isUnitaCompilata(richiesti, i))
				continue;
			somma += differenziale(file, getStringValueQuadroMultiplo(campoComune, i), livello);
			n++;
		}
		if (n == 0)
			return anagrafica ? differenziale(file, getStringValue("CodiceCatastale"), livello) : 0;
		return somma / n;
	}

	/** somma sulle unita' locali compilate di differenziale del comune per campoPeso */
	public double getProdottoDifferenzialiComunali(String file, String campoComune, String[] richiesti, String campoPeso) throws Exception {
		double somma = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++)
			if (isUnitaCompilata(richiesti, i))
				somma += differenziale(file, getStringValueQuadroMultiplo(campoComune, i), 0) * getDoubleValueQuadroMultiplo(campoPeso, i);
		return somma;
	}

	/**
	 * Somma delle percentuali (campi percentuali) per il differenziale della regione di codice corrispondente,
	 * piu' le percentuali delle colonne scalari (differenziale 1), diviso 100 e arrotondato a decimali.
	 */
	public double getSommaDifferenzialiRegionali(String file, String[] percentuali, String[] codiciRegione, String[] colonneScalari, int decimali) throws Exception {
		double somma = 0;
		for (int i = 0; i < percentuali.length; i++) {
			double p = getDoubleValue(percentuali[i]);
			if (p != 0) {
				somma += p * tabellaTerritoriale(file).getValore(codiciRegione[i]);
			}
		}
		for (String c : colonneScalari)
			somma += getDoubleValue(c);
		double scala = Math.pow(10, decimali);
		return Math.round(somma / 100 * scala) / scala;
	}

	/** differenziale comunale del comune nel campo indicato (es. "CodiceCatastale") */
	public double getDifferenziale(String file, String campo) throws Exception {
		return differenziale(file, getStringValue(campo), 0);
	}

	/** differenziale della provincia del comune nel campo indicato */
	public double getDifferenzialeProvinciale(String file, String campo, boolean anagrafica) throws Exception {
		return differenziale(file, getStringValue(campo), 1);
	}

	public double getDifferenzialeRegionale(String file, String campo) throws Exception {
		return differenziale(file, getStringValue(campo), 3);
	}

	// elementi contabili (modello 2016, dai campi della posizione)

	public ICvProd getCvProd() throws Exception {
		return new CvProd(posizione);
	}

	public ICosti getCosti() throws Exception {
		return new Costi(posizione);
	}

	public IVbs getVbs() throws Exception {
		return new VBS(posizione);
	}

	public IRicavi getRicavi() throws Exception {
		return new RICAVI(posizione);
	}

	public IAggi getAggi() throws Exception {
		return new Aggi(posizione);
	}

	public IRimanenzeEsistenze getRimanenzeEsistenze() throws Exception {
		return new RF(posizione);
	}

	public IRimanenzeEsistenzeProdotti getRimanenzeEsistenzeProdotti() throws Exception {
		return new RF(posizione);
	}

	public ISpese getSpese() throws Exception {
		return new CalcoliQuadroG(posizione);
	}

	/** costo per il godimento di beni di terzi, canoni, ammortamenti, oneri diversi e altre componenti negative */
	public Costi getCostoPerIlGodimentoDiBeniDiTerzi() throws Exception {
		return new Costi(posizione);
	}

	public Costi getCanoni() throws Exception {
		return new Costi(posizione);
	}

	public Costi getAmmortamenti() throws Exception {
		return new Costi(posizione);
	}

	public Costi getOneriDiversiDiGestione() throws Exception {
		return new Costi(posizione);
	}

	public Costi getAltriComponentiNegativi() throws Exception {
		return new Costi(posizione);
	}

	public ValoreAggiunto getValoreAggiunto() throws Exception {
		return new ValoreAggiunto(posizione);
	}

	public IMargine getMargine() throws Exception {
		return new Margine();
	}

	public CalcoliQuadroG getCompensi() throws Exception {
		return new CalcoliQuadroG(posizione);
	}

	/** ricavi di congruita' (KGRIST) + maggiori ricavi di normalita' degli indici gia' calcolati */
	public double getCompensiRicaviPerNormalita(double sommaMaggioriRicavi) {
		return getDoubleValue("KGRIST") + sommaMaggioriRicavi;
	}

	/** compensi (quadro G) o ricavi piu' aggi netti (ricavi ad aggio - costo del venduto dei beni ad aggio) */
	public double getCompensiRicaviAggiDichiarati() throws Exception {
		if (quadroG)
			return CalcoliUtili.getCompensiDichiaratiG(posizione);
		return CalcoliUtili.getRicavi(posizione) + CalcoliUtili.getRicaviAggi(posizione) - CalcoliUtili.getCvAggi(posizione);
	}

	// numero addetti (solo gli studi CalcoloV2016; per gli altri UnsupportedOperationException: i chiamanti ripiegano sui mattoni)

	public INumeroAddetti getNumeroAddetti() throws Exception {
		return getNumeroAddetti((String) null);
	}

	/** ponderazione: "uno", "stagionale", "giorni", altrimenti mesi di attivita' */
	public INumeroAddetti getNumeroAddetti(String ponderazione) throws Exception {
		IPonderazione p = this::getPonderazioneMesi;
		if ("uno".equals(ponderazione))
			p = () -> 1.0;
		else if ("stagionale".equals(ponderazione))
			p = ((IStudioConPonderazioneStagionale) this).getPonderazioneStagionale();
		else if ("giorni".equals(ponderazione))
			p = ((IStudioConPonderazioneGiorni) this).getPonderazioneGiorni();
		return getNumeroAddetti(p);
	}

	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		throw new UnsupportedOperationException("Numero addetti 2016 non previsto per lo studio " + codiceStudio);
	}

	// ------------------------------------------------------------------
	// indicatori
	// ------------------------------------------------------------------

	private Indice[] indici;
	private IndiceNE[] indiciNormalitaNE;

	/** probabilita' di appartenenza ai cluster (dell'ultimo calcolo di congruita', altrimenti calcolate) */
	public List<Double> getListaProbabilitaCluster() {
		try {
			if (probabilitaCluster == null)
				probabilitaCluster = new Vector<Double>(new ProbabilitaAppartenenzaCluster()
						.calcolaProbabilitaAppartenenzaCluster(this));
		} catch (Exception e) {
			throw new IllegalStateException("Probabilita' dei cluster dello studio " + codiceStudio + ": " + e, e);
		}
		return probabilitaCluster;
	}

	/** cluster territoriale generale (KTGENE) per le soglie di coerenza */
	public int getTerrCoerenza() {
		return (int) getDoubleValue("KTGENE");
	}

	/** indicatori di coerenza calcolati (vuoto se lo studio non ha la mappatura) */
	public Indice[] getIndici() {
		return indici == null ? new Indice[0] : indici;
	}

	/** indicatori di normalita' calcolati, nell'ordine della mappatura */
	public IndiceNE[] getIndiciNormalitaNE() {
		return indiciNormalitaNE == null ? new IndiceNE[0] : indiciNormalitaNE;
	}

	/** nomi (classi) degli indicatori di normalita' della mappatura, passati per il filtro FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE */
	public String[] creaElencoNomiIndiciNE() throws Exception {
		MappaturaNormalita mappatura = mappaturaNormalita();
		if (mappatura == null)
			return new String[0];
		Vector<String> elenco = mappatura.getTabellaIndicatoriPerStudio(!quadroG);
		new ManagerFiltri().filtra(
				TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE, elenco);
		return elenco.toArray(new String[0]);
	}

	private MappaturaNormalita mappaturaNormalita() throws Exception {
		try {
			return new MappaturaNormalita(codiceStudio);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	/**
	 * Indicatori di coerenza (KCnnn/KEnnn + suffissi) e di normalita' (KNnnn + suffissi, KNRIST, KNRIMI) secondo le
	 * mappature dati/cs/cs_co_mappaturaformule.xml e cs_ne_mappaturaformule.xml; formule per nome:
	 * formulaAPP, formulaCA, formulaCO (coerenza), formulaCA/CO/MR (normalita'), del modello 740 o 750/760.
	 */
	public void calcolaIndicatori() throws Exception {
		indici = null;
		indiciNormalitaNE = null;
		if (!getStringValue("KFCALC").equals("0"))
			return;
		boolean impresa = !quadroG;
		boolean personaFisica = isCodFisc();
		MappaturaFormule formule = new MappaturaFormule();
		VentilatoreIndicatori ventilatore = null;

		MappaturaCoerenza mappaturaCoerenza = null;
		try {
			mappaturaCoerenza = new MappaturaCoerenza(codiceStudio);
		} catch (FileNotFoundException e) {
			// studio senza indicatori di coerenza
		}
		List<Indice> listaIndici = new ArrayList<Indice>();
		if (mappaturaCoerenza != null) {
			ventilatore = new VentilatoreIndicatori(this, codiceStudio, impresa);
			for (IndiceType tipo : mappaturaCoerenza.getIndicatori(impresa)) {
				String calcolo = nomeFormula(formule, tipo.getFormulaCalcolo(), personaFisica);
				if (calcolo == null)
					continue; // indice senza formula per il modello di questo contribuente
				Indice indice = (Indice) Class
						.forName(Indice.class.getPackage().getName() + "." + tipo.getNome())
						.getConstructor(Calcolo.class, String.class, VentilatoreIndicatori.class, Map.class)
						.newInstance(this, tipo.getDescrizione(), ventilatore, mappaturaCoerenza.getMetaData(tipo.getNome(), impresa));
				String app = nomeFormula(formule, tipo.getFormulaApplicabilita(), personaFisica);
				if (app != null)
					invoca(indice, "formulaAPP" + app);
				boolean applicabile = !(indice instanceof IIndiceConApplicabilita)
						|| ((IIndiceConApplicabilita) indice).getFlagApplicabilita() == 0;
				if (applicabile) {
					invoca(indice, "formulaCA" + calcolo);
					invoca(indice, "formulaCO" + nomeFormula(formule, tipo.getFormulaCoerenza(), personaFisica));
				}
				scriviIndice(indice);
				listaIndici.add(indice);
			}
		}
		indici = listaIndici.toArray(new Indice[0]);

		List<IndiceNE> listaNE = new ArrayList<IndiceNE>();
		MappaturaNormalita mappaturaNormalita = mappaturaNormalita();
		double sommaMaggioriRicavi = 0;
		if (mappaturaNormalita != null) {
			if (ventilatore == null)
				ventilatore = new VentilatoreIndicatori(this, codiceStudio, impresa);
			List<String> nomi = Arrays.asList(creaElencoNomiIndiciNE());
			for (IndiceType tipo : mappaturaNormalita.getIndicatori(impresa)) {
				String nome = tipo.getNome();
				if (!nomi.contains(nome))
					continue;
				String coeff = mappaturaNormalita.getCoefficienteMR(nome, personaFisica, impresa);
				IndiceNormalitaNE indice = (IndiceNormalitaNE) Class
						.forName(IndiceNE.class.getPackage().getName() + "." + nome)
						.getConstructor(Calcolo.class, String.class, String.class, VentilatoreIndicatori.class,
								double.class, double.class, HashMap.class)
						.newInstance(this, nome, tipo.getDescrizione(), ventilatore, coeff == null ? 0 : Double.parseDouble(coeff), sommaMaggioriRicavi,
								mappaturaNormalita.getMetaData(nome, impresa));
				indice.applicaFormule(mappaturaNormalita.getFormula(nome, MappaturaNormalita.FORMULE_CALCOLO, personaFisica, impresa),
						mappaturaNormalita.getFormula(nome, MappaturaNormalita.FORMULE_COERENZA, personaFisica, impresa),
						mappaturaNormalita.getFormula(nome, MappaturaNormalita.FORMULE_MAGGIOR_RICAVO, personaFisica, impresa),
						"true".equals(tipo.getMRSeCalcolabile()), "true".equals(tipo.getNormaleSeIndeterminato()), "true".equals(tipo.getNormaleSeNonCalcolabile()));
				sommaMaggioriRicavi += indice.getMaggiorRicavo();
				scriviIndice(indice);
				listaNE.add(indice);
			}
		}
		indiciNormalitaNE = listaNE.toArray(new IndiceNE[0]);
		posizione.put("KNRIST", Long.toString(Math.round(getDoubleValue("KGRIST") + sommaMaggioriRicavi)));
		posizione.put("KNRIMI", Long.toString(Math.round(getDoubleValue("KGRIMI") + sommaMaggioriRicavi)));
	}

	private static String nomeFormula(MappaturaFormule formule,
			List<FormulaType> lista, boolean personaFisica) {
		FormulaIndicatore formula = formule.individuaFormula(
				new ArrayList<FormulaIndicatore>(lista), personaFisica);
		return formula == null ? null : formula.getNome();
	}

	private static void invoca(Object indice, String nomeFormula) throws Exception {
		try {
			indice.getClass().getMethod(nomeFormula).invoke(indice);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	/** KCnnn/KEnnn: A calcolabile, B coerente, X applicabilita'; per i KC anche C segno, D valore, E minimo, F massimo, J segno del minimo */
	private void scriviIndice(Indice indice) {
		String codice = indice.getCodiceIndice();
		posizione.put(codice + GericoConstants.SUFFISSO_FLAG_CALCOLABILE, Integer.toString(indice.calcolabile()));
		posizione.put(codice + GericoConstants.SUFFISSO_FLAG_COERENTE, Integer.toString(indice.coerente()));
		if (indice instanceof IIndiceConApplicabilita)
			posizione.put(codice + GericoConstants.SUFFISSO_FLAG_APPLICABILITA,
					Integer.toString(((IIndiceConApplicabilita) indice).getFlagApplicabilita()));
		if (indice instanceof IndiceNice)
			return;
		posizione.put(codice + GericoConstants.SUFFISSO_FLAG_SEGNO, Integer.toString(indice.segno()));
		posizione.put(codice + GericoConstants.SUFFISSO_VALORE_CALCOLATO, indice.getValoreCalcolato());
		posizione.put(codice + GericoConstants.SUFFISSO_VALORE_MINIMO, indice.getValoreMinimo());
		posizione.put(codice + GericoConstants.SUFFISSO_VALORE_MASSIMO, indice.getValoreMassimo());
		posizione.put(codice + GericoConstants.SUFFISSO_FLAG_SEGNO_VALORE_MINIMO, Integer.toString(indice.getSegnoValoreMinimo()));
	}

	/** KNnnn: A calcolabile, B normale (0) o no (1), C segno, D valore, G soglia di riferimento (x100), H valore normale, L maggior ricavo */
	private void scriviIndice(IndiceNE indice) {
		String codice = indice.getIdIndice();
		posizione.put(codice + GericoConstants.SUFFISSO_FLAG_CALCOLABILE, Integer.toString(indice.getCalcolabile()));
		posizione.put(codice + GericoConstants.SUFFISSO_FLAG_COERENTE, indice.isCoerente() ? "0" : "1");
		posizione.put(codice + GericoConstants.SUFFISSO_FLAG_SEGNO, indice.getValoreCalcolato() < 0 ? "1" : "0");
		posizione.put(codice + GericoConstants.SUFFISSO_VALORE_CALCOLATO, Long.toString(Math.round(Math.abs(indice.getValoreCalcolato()) * 100)));
		posizione.put(codice + GericoConstants.SUFFISSO_VALORE_RIFERIMENTO, Long.toString(Math.round(indice.getSogliaRiferimento() * 100)));
		posizione.put(codice + GericoConstants.SUFFISSO_VALORE_NORMALE, Long.toString(Math.round(indice.getValoreNormale())));
		posizione.put(codice + GericoConstants.SUFFISSO_MAGGIOR_RICAVO, Long.toString(Math.round(indice.getMaggiorRicavo())));
		if (indice instanceof ICondizioneRimanenzeFinali) {
			IndiceNormalitaNE rf = (IndiceNormalitaNE) indice;
			posizione.put(codice + GericoConstants.SUFFISSO_VALORE_CALCOLATO_RF, Long.toString(Math.round(rf.getValoreRF() * 100)));
			posizione.put(codice + GericoConstants.SUFFISSO_VALORE_RIFERIMENTO_RF, Long.toString(Math.round(rf.getSogliaRF() * 100)));
			posizione.put(codice + GericoConstants.SUFFISSO_FLAG_CALCOLABILITA_RF, rf.isRFCalcolabile() ? "0" : "1");
		}
	}
}
