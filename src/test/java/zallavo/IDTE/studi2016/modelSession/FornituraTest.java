/*
 * Runs the supply processing end to end on generated fixed-width files. It checks the summary
 * counts, the outcome file and the archive of stored positions, then builds the engine key map for
 * a single position. Records are 1898 characters long, with the type at offset 0 and 'A' in the
 * last column, and the T record carries code/value pairs. SystemPath is pointed at the temporary
 * folder first, so the outcome, archive and backup files land there. A second run on the same file
 * shows that stored positions replace those with the same tax code and study.
 */
package zallavo.IDTE.studi2016.modelSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDPC.v1.pdf.svc.GestoreFornituraRecordsSvc;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;

public class FornituraTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	/** record di 1898 caratteri del tipo dato, con i valori alle posizioni date (posizione, valore, ...) */
	private static String record(char tipo, Object... campi) {
		char[] r = new char[1898];
		Arrays.fill(r, ' ');
		r[0] = tipo;
		// Each record ends with 'A' at the last offset, 1897.
		r[1897] = 'A';
		for (int i = 0; i < campi.length; i += 2)
			((String) campi[i + 1]).getChars(0, ((String) campi[i + 1]).length(), r, (Integer) campi[i]);
		return new String(r);
	}

	/** record S e T di una posizione; le coppie del record T sono codice, valore, ... */
	private static List<String> posizione(String cf, String studio, String... coppie) {
		StringBuilder t = new StringBuilder();
		for (int i = 0; i < coppie.length; i += 2)
			t.append(coppie[i]).append(String.format("%11s", coppie[i + 1]));
		// The S record puts the tax code at offset 1, the activity code at 89, the year at 95 and
		// the study at 1763. The T record repeats the tax code and starts its fields at 101.
		return List.of(record('S', 1, cf, 89, "471110", 95, "2016", 1763, studio), record('T', 1, cf, 101, t.toString()));
	}

	private Fornitura esegui(File file, boolean elabora, boolean memorizza) {
		StatoElaborazione stato = new StatoElaborazione(1);
		Fornitura fornitura = new Fornitura(stato, file.getPath(), elabora, memorizza, false);
		fornitura.run();
		// State 2 is required after every run. The collected error messages become the assertion
		// text, so a failure shows why it happened.
		assertEquals(fornitura.getMessaggiErrore().toString(), 2, stato.getStato());
		return fornitura;
	}

	@Test(timeout = 20000)
	public void elaboraEMemorizzaLePosizioniDellaFornitura() throws Exception {
		new SystemPath(cartella.getRoot().getPath());
		cartella.newFolder("archivi");
		List<String> righe = new ArrayList<String>(List.of(record('A')));
		righe.addAll(posizione("RSSMRA80A01H501U", "XT01U", "Y00101", "2", "D00101", "1", "F00201", "2", "F00101", "1000"));
		righe.addAll(posizione("VRDLGU70B02F205X", "XT01U", "Y00101", "2", "D00101", "1", "F00201", "2", "F00101", "1"));
		righe.addAll(posizione("BNCNNA75C43L219Y", "ZZ99U", "Y00101", "2", "F00101", "80000"));
		righe.add(record('9'));
		righe.add(""); // riga vuota finale
		File file = cartella.newFile("fornitura.txt");
		Files.write(file.toPath(), righe);

		ElaboraRecord consuntivo = esegui(file, true, true).getElaboraRecord();
		// There are three positions, and the ZZ99U one is not processed. Of the two XT01U
		// positions, only the one with F00101 at 1000 instead of 1 comes out congruous.
		assertEquals(3, consuntivo.contaStudi());
		assertEquals(1, consuntivo.contaStudiNonElaborati());
		assertEquals(1, consuntivo.contaStudiCongrui());
		assertEquals(0, consuntivo.contaStudiNonMemorizzati());
		List<String> esito = Files.readAllLines(new File(cartella.getRoot(), SystemPath.FILE_ESITO).toPath());
		// Entries at indexes 2 to 4 of the outcome file hold one semicolon-separated line per
		// position: tax code, study, processed flag, outcome and storage flag.
		assertEquals(List.of("RSSMRA80A01H501U;XT01U;elaborata;congrua;memorizzata",
				"VRDLGU70B02F205X;XT01U;elaborata;non congrua;memorizzata",
				"BNCNNA75C43L219Y;ZZ99U;non elaborata;studio non gestito;memorizzata"), esito.subList(2, 5));

		// memorizzata di nuovo: ogni posizione sostituisce quella con lo stesso codice fiscale e studio
		esegui(file, false, true);
		// After the second run the archive holds exactly the six S and T records, each once, so
		// the re-stored positions replaced the old ones instead of being appended, and a backup
		// copy exists.
		assertEquals(righe.subList(1, 7), Files.readAllLines(new File(SystemPath.FILE_STUDI).toPath()));
		assertTrue(new File(SystemPath.FILE_STUDI_BAK).exists());
	}

	@Test
	public void chiaviDellaPosizionePerIlMotore() throws Exception {
		List<String> records = posizione("BNCNNA75C43L219Y", "XT01U", "Y00101", "1", "B00101", "H501", "B00401", "100", "B00101", "F205",
				"B01501", "7");
		// posizione senza record X
		Hashtable<String, String> pos = ElaboraRecord.creaPosizione(
				new GestoreFornituraRecordsSvc(records.get(0), records.subList(1, 2), null).getListaDatiRicavatiDaFornitura().get(0));
		assertEquals("XT01U", pos.get("CodiceStudio"));
		assertEquals("2016", pos.get("Anno"));
		assertEquals("1", pos.get("ModelloDichiarazione"));
		assertEquals("2", pos.get("TipRedd")); // modello con quadro RE: lavoro autonomo
		assertEquals("-1", pos.get("KNNUCV"));
		assertEquals("2", pos.get("QuadriMultipli"));
		// un codice B non maggiore del precedente apre l'unita' successiva (B01501 e' della seconda)
		assertEquals(List.of("H501", "H501", "F205", "100", "7"),
				List.of(pos.get("B00101"), pos.get("B00101_0"), pos.get("B00101_1"), pos.get("B00401_0"), pos.get("B01501_1")));
		// The trace runs as follows: B00101 H501 and B00401 100 go to unit 0; B00101 F205 is not
		// greater than B00401, so it opens unit 1; B01501 7 then stays in unit 1. B01501 therefore
		// has no unit-0 key.
		assertFalse(pos.containsKey("B01501_0"));
	}
}
