package zallavo.IDTE.studi2016.motore.common;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattonePersonaleUtil;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AmministratoriNonSoci;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AssociatiPartecipazione;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CoCoCoPrevImpresa;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CollaboratoriImpresaFamiliare;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.DipendentiCassaIntegrazione;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.FamiliariDiversi;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Soci;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Formule del numero addetti per mattone del quadro A, come espressioni sui campi (GestisciFormule).
 * Il mattone e' l'ordinale di MattoniPersonale (1 = A05 ... 22 = VG94U); le righe di ogni mattone si ricavano
 * dalle sezioni del personale (campo per campo), tenendo i soli campi lettera + 5 cifre della grammatica.
 */
public class NumeroAddetti extends Formule {
	public static final int PF = 1;
	public static final int PNF = 2;
	public static final Integer FORMULA_13 = Integer.valueOf(13);

	private static final Map<Double, NumeroAddetti> ISTANZE = new HashMap<Double, NumeroAddetti>();

	private final String pond;

	private NumeroAddetti(double pond) {
		this.pond = String.valueOf(pond).replace('.', ',');
		caricaHtFormule();
	}

	/** istanza per la ponderazione data (una per valore) */
	public static synchronized NumeroAddetti getInstance(double pond) {
		NumeroAddetti istanza = ISTANZE.get(pond);
		if (istanza == null) {
			istanza = new NumeroAddetti(pond);
			ISTANZE.put(pond, istanza);
		}
		return istanza;
	}

	/** formula generale delle societa' per ogni mattone */
	@Override
	protected void caricaHtFormule() {
		htFormule = new Hashtable<Integer, String>();
		for (int m = 1; m < MattoniPersonale.values().length; m++)
			htFormule.put(m, formulaGenerale(m, PNF));
	}

	public String getFormula(Integer chiave) {
		return htFormule.get(chiave);
	}

	public int individuaMattone(Hashtable posizione) {
		return new MattonePersonaleUtil().individuaMattone(posizione).ordinal();
	}

	/** somma delle giornate retribuite dei dipendenti */
	public String getDipendenti(int mattone) {
		return righe(mattone, new Dipendenti(), 1);
	}

	/** giornate di cassa integrazione (righe sottratte ai dipendenti) */
	public String getGiornateSospensione(int mattone) {
		return righe(mattone, new DipendentiCassaIntegrazione(), -1);
	}

	/** titolare (persona fisica) + dipendenti/312 + (collaboratori + amministratori non soci)*pond + percentuali/100 */
	public String formulaGenerale(int mattone, int tipo) {
		return formula(mattone, tipo, pond, true);
	}

	public String formulaSenzaPercentuali(int mattone, int tipo) {
		return formula(mattone, tipo, pond, false);
	}

	/** formula generale senza ponderazione (pond = 1) */
	public String formulaGeneraleAD(int mattone, int tipo) {
		return formula(mattone, tipo, "1", true);
	}

	private String formula(int mattone, int tipo, String pond, boolean percentuali) {
		StringBuilder f = new StringBuilder(tipo == PF ? pond : "0");
		f.append("+").append(getDipendenti(mattone)).append("/312");
		f.append("+(").append(righe(mattone, new CoCoCoPrevImpresa(), 1)).append("+")
				.append(righe(mattone, new AmministratoriNonSoci(), 1)).append(")*").append(pond);
		if (percentuali)
			f.append("+(").append(righe(mattone, new CollaboratoriImpresaFamiliare(), 1)).append("+")
					.append(righe(mattone, new FamiliariDiversi(), 1)).append("+")
					.append(righe(mattone, new AssociatiPartecipazione(), 1)).append("+")
					.append(righe(mattone, new Soci(), 1)).append(")/100");
		return f.toString();
	}

	/**
	 * Campi A001..A020 (colonne 01 e 02) con cui la sezione cresce (segno 1) o cala (segno -1): "(A00101+A00201)", "0" se nessuno.
	 */
	private String righe(int mattone, SezionePersonale sezione, int segno) {
		StringBuilder s = new StringBuilder();
		if (mattone > 0 && mattone < MattoniPersonale.values().length) {
			MattoniPersonale m = MattoniPersonale.values()[mattone];
			for (int r = 1; r <= 20; r++)
				for (int c = 1; c <= 2; c++) {
					String campo = String.format("A%03d%02d", r, c);
					Hashtable<String, String> prova = new Hashtable<String, String>();
					prova.put(campo, "1");
					try {
						if (sezione.getValore(m, prova) * segno > 0)
							s.append(s.length() == 0 ? "(" : "+").append(campo);
					} catch (Exception e) {
						return "0";
					}
				}
		}
		return s.length() == 0 ? "0" : s.append(")").toString();
	}
}
