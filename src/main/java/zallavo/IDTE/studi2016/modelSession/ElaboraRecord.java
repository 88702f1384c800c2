package zallavo.IDTE.studi2016.modelSession;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.DatiStudioDaStampare;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;
import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Elabora le posizioni di una fornitura con il calcolo del loro studio e ne tiene il consuntivo.
 */
public class ElaboraRecord implements GericoConstants {

	/** chiavi della posizione (nomi CODE_*) e campi Y del record S da cui si valorizzano */
	private static final String[][] CAMPI_Y = {
			{CODE_INIZIO_CESSAZIONE, "Y01901"}, {CODE_MESI_ATTIVITA, "Y02001"}, {CODE_STUDIO_RICAVI, "Y02201"},
			{CODE_STUDIO_SECONDARIO_2, "Y02301"}, {CODE_STUDIO_SECONDARIO_2_RICAVI, "Y02401"},
			{CODE_STUDIO_SECONDARIO_3, "Y02501"}, {CODE_STUDIO_SECONDARIO_3_RICAVI, "Y02601"},
			{CODE_STUDIO_SECONDARIO_4, "Y02701"}, {CODE_STUDIO_SECONDARIO_4_RICAVI, "Y02801"},
			{CODE_RICAVI_ALTRE_ATT_STUDI, "Y02901"}, {CODE_RICAVI_ALTRE_ATT_NON_STUDI, "Y03001"},
			{CODE_RICAVI_AGGI_FISSI, "Y03101"}};

	/**
	 * Consuntivo di una posizione; toString() e' la sua riga del file esito.
	 */
	public static class ConsuntivoStudio {
		String codiceFiscale;
		String codiceStudio;
		/** motivo della mancata elaborazione, null se l'elaborazione non e' stata chiesta */
		String motivo;
		boolean elaborato;
		boolean congruo;
		boolean memorizzato;

		@Override
		public String toString() {
			String esito = codiceFiscale + ";" + codiceStudio;
			if (elaborato)
				esito += ";elaborata;" + (congruo ? "congrua" : "non congrua");
			else if (motivo != null)
				esito += ";non elaborata;" + motivo;
			return esito + (memorizzato ? ";memorizzata" : "");
		}
	}

	private List<ConsuntivoStudio> consuntivoStudi = new ArrayList<ConsuntivoStudio>();

	/**
	 * Aggiunge la posizione al consuntivo e, se richiesto, la calcola con la classe del suo studio
	 * (Calcolo + codice studio); i risultati tornano nella posizione.
	 * 
	 * @return il consuntivo della posizione
	 */
	public ConsuntivoStudio elabora(DatiStudioDaStampare dati, boolean elabora) {
		ConsuntivoStudio consuntivo = new ConsuntivoStudio();
		consuntivo.codiceFiscale = dati.getPosizione().get(CODE_FISCALE);
		consuntivo.codiceStudio = dati.getPosizione().get("Y03801").trim();
		consuntivoStudi.add(consuntivo);
		if (!elabora)
			return consuntivo;
		try {
			Hashtable<String, String> posizione = creaPosizione(dati);
			if (consuntivo.codiceStudio.isEmpty())
				throw new ClassNotFoundException();
			Calcolo calcolo = (Calcolo) Class.forName(PACKAGE_CLASSI_AD_REG + ".Calcolo" + consuntivo.codiceStudio.toUpperCase())
					.getConstructor(Hashtable.class).newInstance(posizione);
			calcolo.calcola();
			if (!FLAG_ZERO.equals(posizione.get(CODE_CALCOLABILE))) {
				consuntivo.motivo = "studio non calcolabile";
				return consuntivo;
			}
			consuntivo.elaborato = true;
			consuntivo.congruo = FLAG_ZERO.equals(posizione.get(CODE_NON_CONGRUITA)) || "1".equals(posizione.get("KFCOCR"));
		} catch (ClassNotFoundException e) {
			consuntivo.motivo = "studio non gestito";
		} catch (InvocationTargetException e) {
			consuntivo.motivo = "errore nel calcolo: " + e.getCause();
		} catch (Exception | LinkageError e) {
			consuntivo.motivo = "errore nel calcolo: " + e;
		}
		return consuntivo;
	}

	/**
	 * Crea la posizione da calcolare: i campi letti dalla fornitura (valori senza spazi) e le chiavi che il motore legge.
	 */
	static Hashtable<String, String> creaPosizione(DatiStudioDaStampare dati) {
		Hashtable<String, String> posizione = new Hashtable<String, String>();
		for (Map.Entry<String, String> campo : dati.getPosizione().entrySet())
			if (!campo.getKey().trim().isEmpty()) // il lettore registra anche le coppie vuote dei record T
				posizione.put(campo.getKey(), campo.getValue().trim());
		posizione.put(CODE_STUDIO, posizione.get("Y03801"));
		posizione.put(CODE_ANNO, dati.getContenitoreRecordsInput().getRecordS().substring(95, 99));
		for (String[] campoY : CAMPI_Y)
			posizione.put(campoY[0], posizione.get(campoY[1]));
		ChiavePosizione chiave = new PreparazioneDatiStampaSvc().creaChiavePosizione(dati.getContenitoreRecordsInput());
		posizione.put(CODE_MODELLO_DICHIARAZIONE, chiave.getModelloDichiarazione_valore());
		posizione.put(CODE_TIPO_REDDITO, chiave.getTipoReddito());
		posizione.put(CODICE_NUOVO_INCREMENTO_MAGAZZINO, FLAG_CVPROD_NON_REIMPOSTATO);
		posizione.put(CODE_NUMERO_QUADRI_MULTIPLI, String.valueOf(numeraQuadriMultipli(dati.getContenitoreRecordsInput().getRecordsT(), posizione)));
		return posizione;
	}

	/**
	 * Numera le unita' del quadro multiplo B: nei record T i codici B di un'unita' vengono in ordine crescente e un codice
	 * non maggiore del precedente apre l'unita' successiva; il campo dell'unita' i va sotto codice + "_" + i, la chiave
	 * senza indice tiene la prima occorrenza del codice.
	 * 
	 * @return il numero delle unita' compilate
	 */
	private static int numeraQuadriMultipli(List<String> recordsT, Hashtable<String, String> posizione) {
		Set<String> codiciVisti = new HashSet<String>();
		String precedente = null;
		int unita = 0;
		for (String[] coppia : PreparazioneDatiStampaSvc.coppieRecordsT(recordsT)) {
			String codice = coppia[0];
			if (!codice.startsWith(QUADRO_MULTIPLO))
				continue;
			if (precedente == null || codice.compareTo(precedente) <= 0)
				unita++;
			precedente = codice;
			posizione.put(codice + "_" + (unita - 1), coppia[1]);
			if (codiciVisti.add(codice))
				posizione.put(codice, coppia[1]);
		}
		return unita;
	}

	public List<ConsuntivoStudio> getConsuntivoStudi() {
		return consuntivoStudi;
	}

	public int contaStudi() {
		return consuntivoStudi.size();
	}

	public int contaStudiNonElaborati() {
		return (int) consuntivoStudi.stream().filter(c -> !c.elaborato).count();
	}

	public int contaStudiCongrui() {
		return (int) consuntivoStudi.stream().filter(c -> c.congruo).count();
	}

	public int contaStudiNonMemorizzati() {
		return (int) consuntivoStudi.stream().filter(c -> !c.memorizzato).count();
	}
}
