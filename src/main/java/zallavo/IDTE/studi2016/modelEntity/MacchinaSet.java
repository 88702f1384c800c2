package zallavo.IDTE.studi2016.modelEntity;

import zallavo.IDTE.studi2016.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Blocchi delle operazioni sull'archivio condiviso tra le postazioni: il file SystemPath.FILE_MACCHINE
 * ha una riga <code>macchina;operazione;data</code> per ogni operazione in corso.
 */
public class MacchinaSet {

	private final String macchina = nomeMacchina();

	/**
	 * @param operazione operazione da eseguire (3 = batch)
	 * @param utente non usato
	 * @return true se nessun'altra postazione ha un'operazione in corso
	 */
	public boolean operazioneFileMacchine(int operazione, String utente) {
		for (String riga : leggi())
			if (!riga.split(";")[0].equals(macchina))
				return false;
		return true;
	}

	/**
	 * Registra l'operazione in corso su questa postazione.
	 */
	public void registraUtente(int operazione, String utente) {
		try {
			Files.write(file(), List.of(macchina + ";" + operazione + ";" + MetodiUtili.dataAStringa(new Date())),
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Toglie le operazioni di questa postazione.
	 */
	public void chiudiOperazione() {
		List<String> altre = new ArrayList<String>();
		for (String riga : leggi())
			if (!riga.split(";")[0].equals(macchina))
				altre.add(riga);
		try {
			if (Files.exists(file()))
				Files.write(file(), altre);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private List<String> leggi() {
		List<String> righe = new ArrayList<String>();
		try {
			if (Files.exists(file()))
				for (String riga : Files.readAllLines(file()))
					if (!riga.trim().isEmpty())
						righe.add(riga);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return righe;
	}

	private static Path file() {
		return Paths.get(SystemPath.FILE_MACCHINE);
	}

	private static String nomeMacchina() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (IOException e) {
			return "localhost";
		}
	}
}
