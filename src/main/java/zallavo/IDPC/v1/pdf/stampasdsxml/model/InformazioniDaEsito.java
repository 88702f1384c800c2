/*
 * Builds the already-computed outcome of a position from its field values and the study model. The
 * constructor collects the coherence and normality indices of the indicator groups that match the
 * key's income type. The status checks, adjustment beans, cluster probabilities and summary
 * estimate all read these lists and the same value map. Each TIPO_DATO_ANALIZZATO value picks the
 * leading character of the field codes it reads. The three nested beans carry the results to the
 * print.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.FakeIndiceGerico;
import zallavo.IDPC.v1.pdf.datamodel.InfoCrisiBean;
import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;
import zallavo.IDPC.v1.pdf.svc.CrisiSvc;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ClusterType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndicatoriType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndiceType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ListaIndiciType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Esito gia' calcolato della posizione, letto dai campi K (dichiarato) e W (ricalcolato dall'Agenzia) dei valori,
 * con le descrizioni (indicatori, cluster) del modello dello studio. Senza campi K l'esito e' vuoto: congruo, nessun indice.
 */
public class InformazioniDaEsito {

	private ModelloType modello;
	private Map<String, String> valori;
	private ChiavePosizione chiave;
	private List<FakeIndiceGerico> indicatoriCoerenza = new ArrayList<FakeIndiceGerico>();
	private List<FakeIndiceGerico> indicatoriNormalita = new ArrayList<FakeIndiceGerico>();

	public InformazioniDaEsito(ModelloType modello, Map<String, String> valori, ChiavePosizione chiave) {
		this.modello = modello;
		this.valori = valori;
		this.chiave = chiave;
		// A group with no income type matches every key; otherwise its type is compared as a
		// string with the key's income type.
		for (IndicatoriType indicatori : modello.getIndicatori()) {
			if (indicatori.getTipoReddito() == null || indicatori.getTipoReddito().toString().equals(chiave.getTipoReddito())) {
				aggiungiIndici(indicatori.getCoerenza(), indicatoriCoerenza);
				aggiungiIndici(indicatori.getNormalita(), indicatoriNormalita);
			}
		}
	}

	/**
	 * A null list adds nothing. A missing precision defaults to 1, and every index built here
	 * shares the same value map.
	 */
	private void aggiungiIndici(ListaIndiciType lista, List<FakeIndiceGerico> destinazione) {
		if (lista == null)
			return;
		for (IndiceType indice : lista.getIndice()) {
			double precisione = indice.getPrecisione() == null ? 1 : indice.getPrecisione().doubleValue();
			destinazione.add(new FakeIndiceGerico(indice.getId(), indice.getDescrizione(), valori, precisione));
		}
	}

	private String carattere(TIPO_DATO_ANALIZZATO tipo) {
		return tipo.getCarattereInizialeCodiceCampo();
	}

	/**
	 * An absent or blank field reads as 0; a non-numeric value throws NumberFormatException.
	 */
	private double getDouble(String codice) {
		String v = valori.get(codice);
		return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
	}

	/**
	 * The declared type checks each index itself; any other type checks its recalculated twin. An
	 * empty list returns true, so a position with no indices counts as coherent and normal.
	 */
	private boolean isSenzaAnomalie(List<FakeIndiceGerico> indici, TIPO_DATO_ANALIZZATO tipo) {
		for (FakeIndiceGerico indice : indici) {
			if ((tipo == TIPO_DATO_ANALIZZATO.dichiarato ? indice : indice.getStessoIndiceRicalcolato()).isAnomalo())
				return false;
		}
		return true;
	}

	/** anno di decorrenza del modello dello studio (l'anno della chiave se il modello non lo indica) */
	public int getAnnoDecorrenza() {
		// Falls back to the key's year parsed as an int; a non-numeric year throws
		// NumberFormatException.
		return modello.getAnnoDecorrenza() != null ? modello.getAnnoDecorrenza().getYear() : Integer.parseInt(chiave.getAnno());
	}

	public boolean isCoerente() {
		return isSenzaAnomalie(indicatoriCoerenza, TIPO_DATO_ANALIZZATO.dichiarato);
	}

	public boolean isNormale() {
		return isSenzaAnomalie(indicatoriNormalita, TIPO_DATO_ANALIZZATO.dichiarato);
	}

	public List<FakeIndiceGerico> getIndicatoriCorenzaList() {
		return indicatoriCoerenza;
	}

	public List<FakeIndiceGerico> getIndicatoriNormalitaList() {
		return indicatoriNormalita;
	}

	/** correttivi crisi previsti per lo studio nell'anno (CrisiSvc) */
	public InfoCrisiBean getInfoCrisiBean() {
		// A new CrisiSvc is created on every call, and the year is trimmed before it is parsed.
		return new CrisiSvc().getListaCorrettiviApplicati(chiave.getCodiceStudio(), Integer.parseInt(chiave.getAnno().trim()));
	}

	public ValoriAdeguamentoBean getValoriAdeguamentoBean() {
		return creaValoriAdeguamento(TIPO_DATO_ANALIZZATO.dichiarato);
	}

	public ValoriAdeguamentoBean getValoriAdeguamentoBeanRicalcoloW() {
		return creaValoriAdeguamento(TIPO_DATO_ANALIZZATO.ricalcolatoW);
	}

	/**
	 * Adeguamento = ricavo puntuale (con i correttivi crisi se presenti, altrimenti da congruita' e normalita') meno
	 * i ricavi dichiarati ai fini della congruita' (W02401, o i ricavi/compensi dei quadri F/G), se positivo.
	 */
	private ValoriAdeguamentoBean creaValoriAdeguamento(TIPO_DATO_ANALIZZATO tipo) {
		String c = carattere(tipo);
		boolean autonomo = "2".equals(chiave.getTipoReddito());
		// The ARIST field wins whenever its key exists, even if it is blank (it then reads 0);
		// only a missing key falls back to NRIST.
		double puntuale = valori.containsKey(c + "ARIST") ? getDouble(c + "ARIST") : getDouble(c + "NRIST");
		double dichiarati;
		try {
			// W02401 is used for both data types when present. If the formula fails, dichiarati
			// becomes 0 and the adjustment equals the whole point estimate.
			dichiarati = valori.containsKey("W02401") ? getDouble("W02401")
					: autonomo ? CalcoliUtili.getCompensiDichiaratiG(valori) : CalcoliUtili.getRicavi(valori);
		} catch (Exception e) {
			dichiarati = 0;
		}
		String descrizione = "Maggiori " + (autonomo ? "compensi" : "ricavi") + " da dichiarare per l'adeguamento";
		// Example: puntuale 120000 and dichiarati 100000 give "20000.0"; dichiarati 130000 gives
		// "0.0". The storno is always empty with "0.0".
		return new ValoriAdeguamentoBean(descrizione, Double.toString(Math.max(0, puntuale - dichiarati)), "", "0.0");
	}

	public List<ClusterBean> getElencoProbabilitaAppartenenzaCluster() {
		return getAppartenenzaCluster(TIPO_DATO_ANALIZZATO.dichiarato);
	}

	public List<ClusterBean> getElencoProbabilitaAppartenenzaClusterW() {
		return getAppartenenzaCluster(TIPO_DATO_ANALIZZATO.ricalcolatoW);
	}

	/** cluster del modello con la probabilita' di appartenenza dei campi KP01.. (WP01..) */
	public List<ClusterBean> getAppartenenzaCluster(TIPO_DATO_ANALIZZATO tipo) {
		List<ClusterBean> elenco = new ArrayList<ClusterBean>();
		if (modello.getClusters() == null)
			return elenco;
		// Codes are numbered from 1 in model order and padded to two digits: the first cluster
		// reads P01, the tenth P10, the hundredth P100. A missing or blank value becomes "0" and
		// is flagged as a default.
		int n = 1;
		for (ClusterType cluster : modello.getClusters().getCluster()) {
			String codice = carattere(tipo) + "P" + (n < 10 ? "0" : "") + n++;
			String valore = valori.get(codice);
			boolean assente = valore == null || valore.trim().isEmpty();
			elenco.add(new ClusterBean(codice, cluster.getContent(), assente ? "0" : valore.trim(), assente));
		}
		return elenco;
	}

	public StimaStudio getStimaStudio(TIPO_DATO_ANALIZZATO tipo) {
		// Not congruent only when the FCONG field equals exactly 1; an absent field reads 0 and
		// counts as congruent.
		boolean congruo = getDouble(carattere(tipo) + "FCONG") != 1;
		boolean coerente = isSenzaAnomalie(indicatoriCoerenza, tipo);
		boolean normale = isSenzaAnomalie(indicatoriNormalita, tipo);
		// The positive premium-regime text is used only when all three conditions hold.
		String testo = (congruo && coerente && normale ? "Ricorrono" : "Non ricorrono")
				+ " le condizioni di congruita', coerenza e normalita' per l'accesso al regime premiale"
				+ " (art. 10, commi da 9 a 13, del D.L. n. 201/2011)";
		return new StimaStudio(congruo ? "CONGRUO" : "NON CONGRUO", coerente ? "COERENTE" : "NON COERENTE",
				normale ? "NORMALE" : "NON NORMALE", testo);
	}

	/** Valore di adeguamento e storno (valore "0.0" = nessuno storno). */
	public static class ValoriAdeguamentoBean {
		private String descrizione, valore, descrizioneStorno, valoreStorno;

		public ValoriAdeguamentoBean(String descrizione, String valore, String descrizioneStorno, String valoreStorno) {
			this.descrizione = descrizione;
			this.valore = valore;
			this.descrizioneStorno = descrizioneStorno;
			this.valoreStorno = valoreStorno;
		}

		public String getDescrizione() {
			return descrizione;
		}

		public String getValore() {
			return valore;
		}

		public String getDescrizioneStorno() {
			return descrizioneStorno;
		}

		public String getValoreStorno() {
			return valoreStorno;
		}
	}

	/** Cluster (codice KPnn/WPnn), descrizione e probabilita'; defaultValue se il campo manca. */
	public static class ClusterBean {
		private String codice, descrizione, valore;
		/**
		 * True when the probability field was missing or blank and "0" was put in its place.
		 */
		private boolean defaultValue;

		public ClusterBean(String codice, String descrizione, String valore, boolean defaultValue) {
			this.codice = codice;
			this.descrizione = descrizione;
			this.valore = valore;
			this.defaultValue = defaultValue;
		}

		public String getCodice() {
			return codice;
		}

		public String getDescrizione() {
			return descrizione;
		}

		public String getValore() {
			return valore;
		}

		public boolean isDefaultValue() {
			return defaultValue;
		}
	}

	/** Esito sintetico: congruita', coerenza, normalita' e testo del regime premiale. */
	public static class StimaStudio {
		private String congruita, coerenza, normalita, testoPremiale;

		public StimaStudio(String congruita, String coerenza, String normalita, String testoPremiale) {
			this.congruita = congruita;
			this.coerenza = coerenza;
			this.normalita = normalita;
			this.testoPremiale = testoPremiale;
		}

		public String getCongruita() {
			return congruita;
		}

		public String getCoerenza() {
			return coerenza;
		}

		public String getNormalita() {
			return normalita;
		}

		public String getTestoPremiale() {
			return testoPremiale;
		}
	}
}
