/*
 * Produces PDFs through the print services and checks them by extracting their text. Three cases
 * are covered: a whole supply file printed into one PDF per position under output/, the outcome
 * section rendered from K and W fields that are already computed, and the list of positions.
 * Records are built as fixed-width lines of 1898 characters. Every PDF is turned into text with
 * whitespace collapsed before the substring checks, so the assertions don't depend on layout. The
 * WEB context is shared by the outcome test and the list test.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStruttureEsito;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStruttureEsitoSinteticoGenerale;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.NomeClasseEstrattore;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.TipoApplicazioneChiamante;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfGericoModello;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndicatoriType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IndiceType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ListaIndiciType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

public class StampaTest {

	private static final Contesto WEB = new Contesto(TipoApplicazioneChiamante.WEB.getTipoApplicazione(),
			NomeClasseEstrattore.INTERPRETE_VALORE.getClassName());

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	/** record di 1898 caratteri del tipo dato, con i valori alle posizioni date (posizione, valore, ...) */
	private static String record(char tipo, Object... campi) {
		// Each record is padded with spaces to the full width. Field positions are zero-based
		// offsets into this array, and the record type sits at offset 0.
		char[] r = new char[1898];
		Arrays.fill(r, ' ');
		r[0] = tipo;
		for (int i = 0; i < campi.length; i += 2)
			((String) campi[i + 1]).getChars(0, ((String) campi[i + 1]).length(), r, (Integer) campi[i]);
		return new String(r);
	}

	private static String testo(byte[] pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf);
		StringBuilder sb = new StringBuilder();
		// PdfReader numbers pages from 1, hence the loop bounds.
		for (int p = 1; p <= reader.getNumberOfPages(); p++)
			sb.append(new PdfTextExtractor(reader).getTextFromPage(p)).append('\n');
		// Every whitespace run becomes one space, so a phrase broken across lines, such as
		// "Dipendenti a tempo pieno", still matches with contains.
		return sb.toString().replaceAll("\\s+", " "); // le celle strette vanno a capo
	}

	/** Fornitura di una posizione WG44U, con una riga vuota finale: un pdf in output/ con copertina e quadri. */
	@Test(timeout = 30000)
	public void stampaLaFornituraInUnPdfPerPosizione() throws Exception {
		File fornitura = cartella.newFile("fornitura.txt");
		// The T record payload is a run of 6-character field codes, each followed by its value
		// right-aligned in 11 characters, for example "F00101" then "     150000".
		String t = "Y00101" + String.format("%11s", "2") + "A00101" + String.format("%11s", "3") + "F00101" + String.format("%11s", "150000");
		// The supply holds an A header, one S/T position and a closing 9 record. The lines are
		// joined with CRLF and followed by an extra empty line.
		Files.writeString(fornitura.toPath(), String.join("\r\n", record('A'),
				record('S', 1, "RSSMRA80A01H501U", 89, "551000", 95, "2016", 104, "MARIO", 134, "ROSSI", 1763, "WG44U"),
				record('T', 1, "RSSMRA80A01H501U", 101, t), record('9')) + "\r\n\r\n");
		// The output name is built from the tax code, the study, 1 and the year of the S record.
		// The file is deleted first, so a file left over from an earlier run cannot satisfy the
		// exists check.
		File pdf = new File("output", "RSSMRA80A01H501U_WG44U_1_2016.pdf").getAbsoluteFile();
		pdf.delete();
		try {
			new StampaBatchSdsSvc().avviaStampaFornitura(fornitura.getPath(), new PdfGericoModello());
			assertTrue(pdf.exists());
			String testo = testo(Files.readAllBytes(pdf.toPath()));
			assertTrue(testo, testo.contains("RSSMRA80A01H501U") && testo.contains("551000 Alberghi") && testo.contains("ROSSI"));
			assertTrue(testo, testo.contains("QUADRO F") && testo.contains("150000") && testo.contains("Dipendenti a tempo pieno"));
		} finally {
			pdf.delete();
			// Deleting the parent removes output/ only if it is empty, because File.delete does
			// not remove a directory that still has entries.
			pdf.getParentFile().delete();
		}
	}

	private static IndiceType indice(String codice, String descrizione, int precisione) {
		IndiceType indice = new IndiceType();
		indice.setId(codice);
		indice.setDescrizione(descrizione);
		indice.setPrecisione(BigInteger.valueOf(precisione));
		return indice;
	}

	private static String stampaEsito(Map<String, String> valori, boolean sintesiW) throws Exception {
		ChiavePosizione chiave = new ChiavePosizione("RSSMRA80A01H501U", "WG44U", "1", "2016", "471110", "1", "2", "1.0.0");
		ModelloType modello = new ReaderXML().getModelloType("WG44U", "2016");
		IndicatoriType indicatori = new IndicatoriType();
		indicatori.setCoerenza(new ListaIndiciType());
		indicatori.setNormalita(new ListaIndiciType());
		// The index precision sets how stored values are scaled for display: KC001, with precision
		// 100, shows the stored 15025 as 150,25, while KN001, with precision 1, shows 2500
		// unscaled, printed as 2.500.
		indicatori.getCoerenza().getIndice().add(indice("KC001", "Ricarico", 100));
		indicatori.getNormalita().getIndice().add(indice("KN001", "Durata delle scorte", 1));
		modello.getIndicatori().add(indicatori);
		DatiStampa ds = new DatiStampa(modello, valori, chiave, WEB);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		Document doc = new Document();
		PdfWriter writer = PdfWriter.getInstance(doc, os);
		doc.open();
		// sintesiW picks the general synthetic outcome for recalculated W data in place of the
		// standard outcome built by CreatoreStruttureEsito.
		if (sintesiW)
			new CreatoreStruttureEsitoSinteticoGenerale(TIPO_DATO_ANALIZZATO.ricalcolatoW).stampaEsito(doc, ds, writer, TIPO_DATO_ANALIZZATO.ricalcolatoW);
		else
			new CreatoreStruttureEsito().stampaEsito(doc, ds, writer);
		doc.close();
		return testo(os.toByteArray());
	}

	/** L'esito gia' calcolato (campi K e W) diventa la sezione dell'esito: congruo / non congruo, valori, adeguamento. */
	@Test
	public void stampaLaSezioneDellEsitoDaiValoriK() throws Exception {
		Map<String, String> valori = new HashMap<String, String>();
		valori.put("KFCONG", "1");
		valori.put("KGRIST", "120000");
		valori.put("KNRIST", "130000");
		valori.put("W02401", "100000");
		valori.put("KC001B", "1"); // indici: valori registrati x precisione, flag B 1 = non coerente / non normale
		valori.put("KC001D", "15025");
		valori.put("KN001B", "1");
		valori.put("KN001L", "2500");
		String esito = stampaEsito(valori, false);
		// Amounts are printed with a dot as the thousands separator, so 120000 appears as 120.000.
		assertTrue(esito, esito.contains("NON CONGRUO") && esito.contains("120.000") && esito.contains("30.000"));
		assertTrue(esito, esito.contains("Ricarico Non coerente 150,25") && esito.contains("NON COERENTE")
				&& esito.contains("Durata delle scorte Non normale") && esito.contains("NON NORMALE") && esito.contains("2.500"));

		valori.put("KFCONG", "0");
		esito = stampaEsito(valori, false);
		// The text must not contain "NON CONGRUO", because a plain contains("CONGRUO") would also
		// match inside that phrase.
		assertTrue(esito, esito.contains("CONGRUO") && !esito.contains("NON CONGRUO"));

		// WFCONG is set only before the synthetic W print; the K values from the earlier steps
		// stay in the map.
		valori.put("WFCONG", "1");
		esito = stampaEsito(valori, true);
		assertTrue(esito, esito.contains("Non ricorrono le condizioni") && esito.contains("NON CONGRUO"));
		assertFalse(esito, esito.contains("bla bla"));
	}

	@Test
	public void stampaLElencoDellePosizioni() throws Exception {
		List<ElementoElencoPosizioni> elenco = List.of(
				new ElementoElencoPosizioni("RSSMRA80A01H501U", "ROSSI MARIO", "WG44U", "2016", "CONGRUO"),
				new ElementoElencoPosizioni("VRDLGU70B02F205X", "VERDI LUIGI", "WG44U", "2016", "NON CONGRUO"));
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// The list is written straight to the stream, and its heading carries the element count, 2
		// here.
		new StampaSdsSvc(WEB).stampaElenco(os, elenco);
		String testo = testo(os.toByteArray());
		assertTrue(testo, testo.contains("Elenco delle posizioni (2)") && testo.contains("RSSMRA80A01H501U")
				&& testo.contains("VERDI LUIGI") && testo.contains("NON CONGRUO"));
	}
}
