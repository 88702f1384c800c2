/*
 * Loads text resource files for a given year into maps of rows keyed by a chosen column, and
 * caches each map in one shared instance. getFile checks the cache under the name with a leading
 * "../" removed. On a miss, caricaFileNelContenitore joins the year's root path from PathBuilder
 * with that name. leggiFile then reads the resource line by line, and the map is stored under the
 * same stripped name.
 */
package zallavo.IDPC.v1.pdf.risorse;

import zallavo.IDPC.v1.pdf.exception.ErroreLetturaFileDiRisorsaException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class CaricatoreRisorse {
	
	/**
	 * Cache from file name, without a leading "../", to its parsed rows; only files read without
	 * error are put here, because a failed read throws before the put.
	 */
	private Map<String,Map<String,?>> contenitoreFileLetti = null;
	
	private static CaricatoreRisorse caricatoreRisorse;
	
	private CaricatoreRisorse(){
		contenitoreFileLetti=new HashMap<String,Map<String,?>>();
	}
	
	public static CaricatoreRisorse getInstance(){
		
		if(caricatoreRisorse==null){
			caricatoreRisorse= new CaricatoreRisorse();
		}
		return caricatoreRisorse;
	}
	
	/**
	 * Returns the cached or freshly loaded map, or null when the resource is missing or has no
	 * lines; such a failure is not cached, so a later call tries the read again.
	 */
	public Map<String,?> getFile(String fileNameDaXml,String anno, int colonnaChiaveMappa) throws ErroreLetturaFileDiRisorsaException{
		Map<String,?> returnMap=null;
		// Stripping "../" makes "../tab.txt" and "tab.txt" share one cache entry;
		// caricaFileNelContenitore strips the same way so the stored key matches.
		String nomeFileKEY=(fileNameDaXml.startsWith("../")) ? fileNameDaXml.substring(3) :fileNameDaXml;

		if(contenitoreFileLetti.containsKey(nomeFileKEY)){
			returnMap=contenitoreFileLetti.get(nomeFileKEY);
		}else{
			boolean isCaricato= caricaFileNelContenitore(fileNameDaXml,anno, colonnaChiaveMappa);
			if(isCaricato){
				returnMap=contenitoreFileLetti.get(nomeFileKEY);
			}
		}
		
		return returnMap;
	}
	
	private boolean caricaFileNelContenitore(String fileName, String anno, int colonnaChiaveMappa) throws ErroreLetturaFileDiRisorsaException{
		boolean isCaricato=false;
		
		fileName=(fileName.startsWith("../")) ? fileName.substring(3) :fileName;
		
		StringBuilder path= new StringBuilder();
		path.append(new PathBuilder().buildRootPath(anno));
		path.append(fileName);
		
		
		try{
			Map<String,?> myMap = leggiFile(path.toString(),colonnaChiaveMappa);
			// leggiFile either throws or returns a non-empty map, so reaching this put means the
			// load succeeded.
			contenitoreFileLetti.put(fileName,myMap);
			if (myMap!=null){
				isCaricato=true;
			}
		}catch(IOException e){
			isCaricato=false;
		}		
		catch(ErroreLetturaFileDiRisorsaException e1){
			isCaricato=false;
		}

		return isCaricato;
	}
	
	/** Caricatore files
	 *  legge fino a 4 colonne
	 * @param fileName percorso della risorsa da leggere
	 * @param colonnaChiaveMappa  numero di colonna da usare come chiave della mappa
	 * @return mappa delle righe lette, indicizzata per la colonna chiave
	 */
	 private Map<String,?> leggiFile(String fileName,int colonnaChiaveMappa) throws IOException, ErroreLetturaFileDiRisorsaException{
		String riga="";		
		
		// The path is resolved as a class resource, so it is read from the classpath rather than
		// from the file system.
		InputStream is = CaricatoreRisorse.class.getResourceAsStream(fileName);
		if (is==null){
			 throw new ErroreLetturaFileDiRisorsaException(new StringBuilder("non e' stato possibile leggere il file ").append(fileName).toString());
		}
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br =new BufferedReader(isr);
		
		
		Map<String,RigaFile> myMap = new HashMap<String,RigaFile>();
		String chiave="";
		
		// Each line becomes one row; a later line with the same key replaces the earlier one.
		while ((riga = br.readLine())!= null) {
			RigaFile4ColonneBeans beans = new RigaFile4ColonneBeans(riga);
			chiave=getOggettoDaUsareComeChiave(colonnaChiaveMappa,beans);
			
			myMap.put(chiave,beans);
		}
		
		// A resource with no lines is treated like a missing one and reported with the same
		// message.
		if (myMap.size()==0){
			 br.close();
			 String message = new StringBuilder("non e' stato possibile leggere il file ").append(fileName).toString();
			 throw new ErroreLetturaFileDiRisorsaException(message);
     	}
		
		br.close();
		
		return myMap;
	}
	
	/**
	 * Column numbers run from 1 to 4; any other value returns null, so every row goes under the
	 * null key and only the last line is kept.
	 */
	private String getOggettoDaUsareComeChiave(int posizioneChiave,RigaFile4ColonneBeans beans){
		switch(posizioneChiave){
		case 1:
			return beans.getColonna1();
		case 2:
			return beans.getColonna2();
		case 3:
			return beans.getColonna3();
		case 4:
			return beans.getColonna4();
		}
		return null;
	}
	
	
	private void setContenitoreFileLetti(Map<String,Map<String,?>> contenitoreFileLetti){
		this.contenitoreFileLetti=contenitoreFileLetti;
	}
	
}
