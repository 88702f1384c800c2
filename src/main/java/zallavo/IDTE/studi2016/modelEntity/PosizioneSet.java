package zallavo.IDTE.studi2016.modelEntity;

import zallavo.IDPC.v1.pdf.datamodel.ContenitoreRecordsInput;
import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Archivio locale delle posizioni (SystemPath.FILE_STUDI): i record S, T*, X di ogni posizione, come nella fornitura.
 * Una posizione e' individuata da codice fiscale e codice studio del record S.
 */
public class PosizioneSet {

	private Map<String, List<String>> posizioni = new LinkedHashMap<String, List<String>>();

	/**
	 * Carica l'archivio locale (un archivio vuoto o assente non ha posizioni).
	 */
	public PosizioneSet() {
		Path archivio = Paths.get(SystemPath.FILE_STUDI);
		List<String> records = null;
		try {
			if (Files.exists(archivio))
				for (String riga : Files.readAllLines(archivio, Charset.defaultCharset())) {
					if (riga.startsWith(GericoConstants.RECORD_POSIZIONALE_S))
						posizioni.put(chiave(riga), records = new ArrayList<String>());
					if (records != null && !riga.isEmpty())
						records.add(riga);
				}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Memorizza la posizione, sostituendo quella con la stessa chiave.
	 */
	public void memorizza(ContenitoreRecordsInput contenitore) {
		List<String> records = new ArrayList<String>();
		records.add(contenitore.getRecordS());
		records.addAll(contenitore.getRecordsT());
		if (contenitore.getRecordsX() != null)
			records.add(contenitore.getRecordsX());
		posizioni.put(chiave(contenitore.getRecordS()), records);
	}

	/**
	 * Riscrive l'archivio, dopo averne salvato la copia in SystemPath.FILE_STUDI_BAK.
	 */
	public void salva() throws IOException {
		Path archivio = Paths.get(SystemPath.FILE_STUDI);
		if (Files.exists(archivio))
			Files.copy(archivio, Paths.get(SystemPath.FILE_STUDI_BAK), StandardCopyOption.REPLACE_EXISTING);
		StringBuilder sb = new StringBuilder();
		for (List<String> records : posizioni.values())
			for (String record : records)
				sb.append(record).append(GericoConstants.STRINGA_CR_LF_FINE_RECORD);
		Files.write(archivio, sb.toString().getBytes(Charset.defaultCharset()));
	}

	private static String chiave(String recordS) {
		return recordS.substring(1, 17).trim() + ";" + recordS.substring(1763, 1768);
	}
}
