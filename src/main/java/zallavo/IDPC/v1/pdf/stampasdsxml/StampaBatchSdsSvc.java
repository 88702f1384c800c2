/*
 * Renders one PDF per study position and writes it to an "output" directory under the working
 * directory. Both entry points first call initProprieta, then get the studies from
 * GestoreFornituraRecordsSvc. The studies come either from a supply file path or from a single S
 * record, its T records and an X record. For each study, a ChiavePosizione is built from the input
 * records. StampaSdsSvc then writes the PDF with the given template into an in-memory stream, and
 * scriviFileSuDisco saves the bytes under a name built from that key. Errors are printed, not
 * rethrown.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.DatiStudioDaStampare;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.NomeClasseEstrattore;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.TipoApplicazioneChiamante;
import zallavo.IDPC.v1.pdf.svc.GestoreFornituraRecordsSvc;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.IPdfDaStampare;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class StampaBatchSdsSvc{
	private Contesto contesto = null;
	StampaSdsSvc stampaSdsSvc=null;
	String DEFAULT_PATH_STAMPA=null;
	
	/**
	 * Runs at the start of each entry point, so every run gets a new context and service; mkdir
	 * creates only the final "output" level.
	 */
	private void initProprieta(){
		contesto=new Contesto(TipoApplicazioneChiamante.WEB.getTipoApplicazione(), NomeClasseEstrattore.INTERPRETE_VALORE.getClassName());
		stampaSdsSvc = new StampaSdsSvc(contesto);
		// The trailing separator lets the generated file name be appended directly.
		DEFAULT_PATH_STAMPA=new StringBuilder(new File("output").getAbsolutePath()).append(File.separator).toString();
		if(!new File(DEFAULT_PATH_STAMPA).exists()){
			File dirOut = new File(DEFAULT_PATH_STAMPA);
			dirOut.mkdir();
		}
	}
	
	public void avviaStampaFornitura(String pathFornitura, IPdfDaStampare templatePdf){
		try{
			initProprieta();
			GestoreFornituraRecordsSvc gestoreFornituraRecordsSvc = new GestoreFornituraRecordsSvc(pathFornitura);
			List<DatiStudioDaStampare> fornituraStudi= gestoreFornituraRecordsSvc.getListaDatiRicavatiDaFornitura();
		    
			for(DatiStudioDaStampare studio : fornituraStudi){
				// A per-study try: a failing study is printed and the loop moves on to the next
				// one.
				try{
					// Record S must be at least 1768 characters long for both substrings; a
					// shorter one throws StringIndexOutOfBoundsException, which the catch below
					// handles.
					String annoStampa = studio.getContenitoreRecordsInput().getRecordS().substring(95,99);
					String codiceStudio = studio.getContenitoreRecordsInput().getRecordS().substring(1763,1768);
					Map<String,String> hashcampi = studio.getPosizione();
					ChiavePosizione chiave = new PreparazioneDatiStampaSvc().creaChiavePosizione(studio.getContenitoreRecordsInput());
					OutputStream os = new ByteArrayOutputStream();
				
					stampaSdsSvc.getPdf(os, chiave, hashcampi, templatePdf);
				
					// The cast holds because os was created as a ByteArrayOutputStream just above.
					byte[] output = ((ByteArrayOutputStream)os).toByteArray();
				
					// A file that already has this name is overwritten by scriviFileSuDisco.
					String pathOut = new StringBuilder(DEFAULT_PATH_STAMPA).append(new GeneratoreNomeFile().getNome(chiave)).toString();
					scriviFileSuDisco(pathOut, output);
				
					System.out.println(new StringBuilder("Fine stampa: ").append(codiceStudio).toString());
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	
	public void avviaStampaDiUnaPosizione(String recS, List<String> recT, String recX, IPdfDaStampare templatePdf){
		try{
			initProprieta();
			
			GestoreFornituraRecordsSvc gestoreFornituraRecordsSvc = new GestoreFornituraRecordsSvc(recS, recT,recX);
			List<DatiStudioDaStampare> fornituraStudi= gestoreFornituraRecordsSvc.getListaDatiRicavatiDaFornitura();
		    
			// There is no per-study try here, so the first failure ends the loop and skips the
			// remaining studies.
			for(DatiStudioDaStampare studio : fornituraStudi){
				
				String annoStampa = studio.getContenitoreRecordsInput().getRecordS().substring(95,99);
				String codiceStudio = studio.getContenitoreRecordsInput().getRecordS().substring(1763,1768);
				Map<String,String> hashcampi = studio.getPosizione();
				ChiavePosizione chiave = new PreparazioneDatiStampaSvc().creaChiavePosizione(studio.getContenitoreRecordsInput());
				OutputStream os = new ByteArrayOutputStream();
				
				stampaSdsSvc.getPdf(os, chiave, hashcampi, templatePdf);
				
				byte[] output = ((ByteArrayOutputStream)os).toByteArray();
				
				String pathOut = new StringBuilder(DEFAULT_PATH_STAMPA).append(new GeneratoreNomeFile().getNome(chiave)).toString();
				scriviFileSuDisco(pathOut, output);
				
				System.out.println(new StringBuilder("Fine stampa: ").append(codiceStudio).toString());
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	
	/**
	 * Writes the whole array in one call; any error is printed, and the file may then be partial
	 * or missing.
	 */
	public void scriviFileSuDisco(String path, byte[] myByteArray){
		File myFile = new File(path);
		FileOutputStream myFos;
		BufferedOutputStream myBos;
		try{
			myFos = new FileOutputStream(myFile);
			myBos= new BufferedOutputStream(myFos);
			myBos.write(myByteArray);
			myBos.flush();
			myBos.close();
			myFos.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	private class GeneratoreNomeFile {

		private final String undersc = "_";

		public GeneratoreNomeFile() {

		}

		/**
		 * Joins the getCodiceFiscale, getCodiceStudio, getProgressivo and getAnno values with
		 * underscores; for example "AAA", "X1234", "001" and "2014" give "AAA_X1234_001_2014.pdf".
		 */
		public String getNome(ChiavePosizione chiavePosizione) {
			String cf = chiavePosizione.getCodiceFiscale();
			String cs = chiavePosizione.getCodiceStudio();
			String progressivo = chiavePosizione.getProgressivo();
			String anno = chiavePosizione.getAnno();

			StringBuilder sb = new StringBuilder();
			sb.append(cf);
			sb.append(undersc);
			sb.append(cs);
			sb.append(undersc);
			sb.append(progressivo);
			sb.append(undersc);
			sb.append(anno);
			sb.append(".pdf");
			return sb.toString();
		}

	}
	
}
