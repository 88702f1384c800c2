package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;

import java.util.Hashtable;

/**
 * Ventilatore che applica valori di default ai range di soglie per i
 * controlli di coerenza
 * 
 */
@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

	/**
	 * Inizializza il range per le voci 107 e 108 con ponderazione territoriale,
	 * sulla base delle unita' locali compilate o, per WM30U, delle superfici di
	 * vendita per classe territoriale
	 * 
	 * @param codiceIndicatore
	 * @return Valore di default corrispondente
	 * @throws Exception
	 */
	private SogliaMinimaMassima impostaRange107(String codiceIndicatore) throws Exception {
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

		double coeff107 = 0.0;
		double coeff108 = 0.0;

		double TERPOND[];
		if (this.codiceStudio.equalsIgnoreCase("VM11U")) {

			TERPOND = this.calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, "B00101",
					new String[] { "B00401", "B00501", "B00601", "B00701", "B00801" }, false, false);
		} else {
			TERPOND = this.calcolo.getClustersTerritoriali("comtr.txt", "B00101", new String[] { "B00101" }, false,
					false);
		}
		double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));
		if (this.codiceStudio.equalsIgnoreCase("WM03A") || this.codiceStudio.equalsIgnoreCase("WM03B")
				|| this.codiceStudio.equalsIgnoreCase("WM03C") || this.codiceStudio.equalsIgnoreCase("WM03D")) {

			nUnitaCompilate = this.calcolo.getUnitaLocaliCompilate(new String[] { "B00101", "B00301", "B00401" });
			TERPOND = this.calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, "B00101",
					new String[] { "B00101", "B00301", "B00401" }, true, false);
		} else if (this.codiceStudio.equalsIgnoreCase("WM04U")) {

			nUnitaCompilate = this.calcolo.getUnitaLocaliCompilate(new String[] { "B00601" });
			TERPOND = this.calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, "B00101", new String[] { "B00601" },
					false, false);
		}

		if (this.codiceStudio.equalsIgnoreCase("WM30U")) {

			double totven1 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 1, 1);
			double totven2 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 2, 2);
			double totven3 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 3, 3);
			double totven4 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 4, 4);
			double totven5 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 5, 5);
			double totven6 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 6, 6);
			double totven7 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 7, 7);
			double cum_ven_mq = this.calcolo.getSommaUnitaLocali("B00301");

			coeff107 = (totven1 + totven2 + totven4) / cum_ven_mq;
			coeff108 = (totven3 + totven5 + totven6 + totven7) / cum_ven_mq;
		} else {
			if (nUnitaCompilate == 0.0) {
				nUnitaCompilate = 1;
			}
			coeff107 = TERPOND[0] + TERPOND[1] + TERPOND[3] == 0.0 ? 0.0 : (TERPOND[0] + TERPOND[1] + TERPOND[3])
					/ nUnitaCompilate;
			coeff108 = TERPOND[2] + TERPOND[4] + TERPOND[5] + TERPOND[6] == 0.0 ? 0.0 : (TERPOND[2] + TERPOND[4]
					+ TERPOND[5] + TERPOND[6])
					/ nUnitaCompilate;

			if (coeff107 + coeff108 == 0d) {
				// nessun peso territoriale: tutto il peso va sul secondo gruppo
				coeff108 = 1;
			}
		}

		htSoglieCoeff.put("107", Double.toString(coeff107));
		htSoglieCoeff.put("108", Double.toString(coeff108));
		return this.impostaRangeConPonderazioneTerritoriale(codiceIndicatore, htSoglieCoeff);
	}

	/**
	 * Inizializza il range per le voci 109, 110 e 111 con ponderazione
	 * territoriale, sulla base delle unita' locali compilate
	 * 
	 * @param codiceIndicatore
	 * @return Valore di default corrispondente
	 * @throws Exception
	 */
	private SogliaMinimaMassima impostaRange109(String codiceIndicatore) throws Exception {
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

		double coeff109 = 0.0;
		double coeff110 = 0.0;
		double coeff111 = 0.0;

		double TERPOND[];

		TERPOND = this.calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER, "B00101", new String[] { "B00101" },
				false, true);

		double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));
		if (nUnitaCompilate == 0.0) {
			nUnitaCompilate = 1;
		}
		coeff109 = TERPOND[0] + TERPOND[1] + TERPOND[3] == 0.0 ? 0.0 : (TERPOND[0] + TERPOND[1] + TERPOND[3])
				/ nUnitaCompilate;
		coeff110 = TERPOND[2] / nUnitaCompilate;
		coeff111 = TERPOND[4] + TERPOND[5] == 0.0 ? 0.0 : (TERPOND[4] + TERPOND[5]) / nUnitaCompilate;

		htSoglieCoeff.put("109", Double.toString(coeff109));
		htSoglieCoeff.put("110", Double.toString(coeff110));
		htSoglieCoeff.put("111", Double.toString(coeff111));
		return this.impostaRangeConPonderazioneTerritoriale(codiceIndicatore, htSoglieCoeff);
	}
}
