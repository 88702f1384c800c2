/*
 * Tests how MainInvisibile and InvisibileCtrl start from the command line, capturing standard
 * output for each run. A missing archive or an unknown option prints a message followed by the
 * usage line. Loading filters with a null argument makes ManagerFiltri remove VbsNE from an
 * indicator list. A machine file naming another workstation makes InvisibileCtrl.main refuse
 * -memorizza, even for a one-character file name.
 */
package zallavo.IDTE.studi2016.invisibile.avvio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDTE.studi2016.filtri.ManagerFiltri;
import zallavo.IDTE.studi2016.invisibile.controller.InvisibileCtrl;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;

public class MainInvisibileTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	/**
	 * Swaps System.out for an in-memory buffer while the lambda runs. The finally block restores
	 * the original stream even if run throws, so later output is not lost.
	 */
	private static String output(Runnable avvio) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush is on, so each println reaches the buffer before it is read.
		System.setOut(new PrintStream(buffer, true));
		try {
			avvio.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void avvioRifiutaArgomentiErratiEBloccoDiAltraPostazioneECaricaIlFiltroVbs() throws Exception {
		String uso = output(() -> new MainInvisibile().avvia(new String[] {"gerinv", "-elabora"}));
		assertTrue(uso, uso.startsWith("Archivio mancante.") && uso.contains("Uso: gerinv -opzioni archivio"));
		String fornitura = cartella.newFile("fornitura.txt").getPath();
		uso = output(() -> new MainInvisibile().avvia(new String[] {"gerinv", "-stampa", fornitura}));
		assertTrue(uso, uso.startsWith("-stampa: opzione non valida.") && uso.contains("Uso: gerinv"));

		// The temporary root is given to SystemPath before caricaFiltri and the SystemPath
		// constants below are used.
		new SystemPath(cartella.getRoot().getPath());
		// settaggio vc spento: ManagerFiltri carica il filtro che toglie VbsNE dall'elenco degli indicatori di normalita'
		new MainInvisibile().caricaFiltri(null);
		Vector<String> elenco = new Vector<String>(List.of("DuScorteNE", "VbsNE", "RendOraNE"));
		new ManagerFiltri().filtra(TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE, elenco);
		assertEquals(List.of("DuScorteNE", "RendOraNE"), elenco);

		// Files.write does not create missing parent folders, so the folders are made first.
		new File(SystemPath.GERICO_SISTEMA).mkdirs();
		Files.write(new File(SystemPath.FILE_MACCHINE).toPath(), List.of("altrapostazione;3;01/01/2016 10:00:00"));
		String rifiuto = output(() -> InvisibileCtrl.main(new String[] {"gerinv", "-memorizza", fornitura}));
		assertTrue(rifiuto, rifiuto.startsWith("Sono in corso operazioni bloccanti presso un'altra postazione"));
		// anche con un nome di fornitura di un solo carattere
		String breve = cartella.newFile("f.txt").getPath();
		rifiuto = output(() -> InvisibileCtrl.main(new String[] {"gerinv", "-memorizza", breve}));
		assertTrue(rifiuto, rifiuto.startsWith("Sono in corso operazioni bloccanti presso un'altra postazione"));
	}
}
