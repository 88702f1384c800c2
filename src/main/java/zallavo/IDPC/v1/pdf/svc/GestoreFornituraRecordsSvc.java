/*
 * Turns fixed-width text records into one key-value map per study and wraps each map, with its
 * records, in a DatiStudioDaStampare kept in a list. Records come either from a file, where each S
 * line opens a study followed by its T lines and an optional X line, or from one S, T and X set
 * passed directly. valorizzaMapDaRecords reads the S record at fixed offsets, then the T records
 * as code and value pairs, then the X record as one block, all into the same map.
 */
package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.datamodel.ContenitoreRecordsInput;
import zallavo.IDPC.v1.pdf.datamodel.DatiStudioDaStampare;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.AnagSpecifico;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.CampoDettaglioAnag;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.StudiGerico2012AnagSpecifico;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.StudiGerico2013AnagSpecifico;
import zallavo.IDPC.v1.pdf.risorse.xml.anag.StudiGerico2014AnagSpecifico;
import zallavo.IDPC.v3.pdf.datamodel.TipologiaRecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class GestoreFornituraRecordsSvc {
	
	public GestoreFornituraRecordsSvc(String pathFornitura) throws  Exception
	{
		init(pathFornitura);
	}
	
	
	public GestoreFornituraRecordsSvc(String recordS, List<String> recordsT, String recordX) throws  Exception
	{
		 // The list must be created here because the container overload of init only adds to it;
		 // without this line init would throw NullPointerException.
		 listaStudiDaStampare = new ArrayList<DatiStudioDaStampare>();
		 ContenitoreRecordsInput contenitore = new ContenitoreRecordsInput(recordS, recordsT, recordX);
		 init(contenitore);
	}

	/**
	 * One entry per study in input order, filled during construction and handed out as is by
	 * getListaDatiRicavatiDaFornitura.
	 */
	List<DatiStudioDaStampare> listaStudiDaStampare;
	

	private void init(ContenitoreRecordsInput contenitore)throws Exception
	{
		
		Map<String, String> posizione = valorizzaMapDaRecords(contenitore);
		DatiStudioDaStampare datiStudio = new DatiStudioDaStampare(contenitore, posizione);
		listaStudiDaStampare.add(datiStudio);
		
	}
	
	/**
	 * First groups all lines into containers, then builds a map and a DatiStudioDaStampare for
	 * each container in file order; the FileReader throws if the path cannot be opened.
	 */
	private void init(String pathFornitura) throws Exception
	{
	    listaStudiDaStampare = new ArrayList<DatiStudioDaStampare>();
	   
		BufferedReader br = new BufferedReader(new FileReader(new File(pathFornitura)));
		String recordS = null;
		List<String> recordsT = new ArrayList<String>();
		String recordX = null;
		String rigaGericout = br.readLine();
        Vector<ContenitoreRecordsInput> vContenitoreRecordsInput = new Vector<ContenitoreRecordsInput>();
		// Each outer pass steps over one header, trailer or other non-S line, then lets the inner
		// loop consume every study starting at the current line, so a T or X line with no S before
		// it is skipped.
		while(rigaGericout != null){

			// salto i record di testa e di coda
        	if (rigaGericout.startsWith(TipologiaRecord.RECORD_TESTA_0.getCharControllo()) ||
	               rigaGericout.startsWith(TipologiaRecord.RECORD_TESTA_A.getCharControllo()) ||
	               rigaGericout.startsWith(TipologiaRecord.RECORD_CODA.getCharControllo())   )
				  rigaGericout = br.readLine();
        	else if (!rigaGericout.startsWith(TipologiaRecord.RECORD_S.getCharControllo()))
				  rigaGericout = br.readLine(); // salto anche le righe di altro tipo (es. una riga vuota finale)
		
			  // One iteration per study: the S line, every consecutive T line, then at most one X
			  // line; rigaGericout is left on the first line not yet consumed.
			  while ((rigaGericout != null) && rigaGericout.startsWith( TipologiaRecord.RECORD_S.getCharControllo() )){

				  recordS = rigaGericout;
				  rigaGericout = br.readLine();
				  while ((rigaGericout != null) && rigaGericout.startsWith(TipologiaRecord.RECORD_T.getCharControllo())){
					  recordsT.add(rigaGericout);
					  rigaGericout = br.readLine();
				  } //fine del while T
				  if ((rigaGericout != null) && rigaGericout.startsWith(TipologiaRecord.RECORD_X.getCharControllo())){
					  recordX = rigaGericout;
					  rigaGericout = br.readLine();
				  }
				  //creo il contenitore dei records corrente
				  ContenitoreRecordsInput contenitoreRecordsInput = null;
				  if (recordX == null)
					  contenitoreRecordsInput = new ContenitoreRecordsInput(recordS, recordsT);
				  else
				     contenitoreRecordsInput = new ContenitoreRecordsInput(recordS, recordsT, recordX);
				  vContenitoreRecordsInput.add(contenitoreRecordsInput);
				  
				  //Resetto i campi per riutilizzarli per lo studio successivo
				  recordsT = new ArrayList<String>();
				  // The null check that picks the container constructor relies on this reset to
				  // tell whether the next study has its own X line; recordS needs none since each
				  // study overwrites it.
				  recordX = null;
				
				  if (rigaGericout == null)
                  break;
			      } //fine while S
	
		} //fine while
		
		// Maps are built only after the whole file has been grouped, so a record too short for a
		// substring call makes construction fail.
		for (ContenitoreRecordsInput contenitoreRecords:vContenitoreRecordsInput){
			 Map<String, String> posizione = valorizzaMapDaRecords(contenitoreRecords);

	        //Creo un oggetto DatiStudioDaStampare x ogni studio per stampare l'sds
	        DatiStudioDaStampare datiStudio = new DatiStudioDaStampare(contenitoreRecords, posizione);
	        
	        
	        listaStudiDaStampare.add(datiStudio);
	 	}//fine FOR   
		
	}
		
	
	
	
	
	
	/**
	 * Gathers every line of a file into one container: T lines accumulate, while a later S or X
	 * line replaces an earlier one, so with several studies only the last S and X remain.
	 */
	private ContenitoreRecordsInput creaContenitoreRecords(String pathFornitura) throws Exception
	{
		
		BufferedReader br = new BufferedReader(new FileReader(new File(pathFornitura)));
		String rigaGerout = br.readLine();
		
		
		String recordS = null;
		String recordX = null;
		List<String> recordsT = new ArrayList<String>();
		
		
		
		while(rigaGerout != null){
			
			
			if (rigaGerout.startsWith("S")){
				recordS = rigaGerout;
			}
			else if (rigaGerout.startsWith("T")){
				recordsT.add(rigaGerout);
			}
		    else if (rigaGerout.startsWith("X")){
		    	recordX = rigaGerout;
		    }
			
			rigaGerout = br.readLine();
		
		}
		
		
		
		ContenitoreRecordsInput contenitore = new ContenitoreRecordsInput(recordS, recordsT, recordX);
		
		return contenitore;

		
	}
	
	
	
	
	
	
	/**
	 * Partendo dalle righe del gerout, costruisce una mappa chiave valore, ponendo come chiave il campo e per 
	 * valore il relativo contenuto 
	 * 
	 * @return the posizione
	 * @throws IOException 
	 */
	private Map<String, String> valorizzaMapDaRecords( ContenitoreRecordsInput contenitoreRecordsInput) throws IOException {
		
		Map<String, String> posizione = new HashMap<String, String>();

		// Order matters: S fields go in first, then T codes, then the X block, so a T code equal
		// to an S key replaces the S value, and a later T record replaces an earlier one with the
		// same code.
		elaboraRecordAnagrafico( contenitoreRecordsInput.getRecordS(), posizione);

		for (String recT:contenitoreRecordsInput.getRecordsT()){
			elaboraRecordTabellare(recT, posizione);
		}

		if (contenitoreRecordsInput.getRecordsX() != null)
		   elaboraRecordsX(contenitoreRecordsInput.getRecordsX(), posizione);
		
		return posizione;
	}
	
	
	
	
	/**
	 * From index 101 the record holds 17-character pairs, a 6-character code and an 11-character
	 * value, before a 15-character tail. With length 150 the limit is 135: pairs are read at
	 * 101-107/107-118 and 118-124/124-135, then inizio is 135 and the loop stops. Codes stay
	 * untrimmed, values are trimmed; with length 117 the first value would end at 118 and
	 * substring throws.
	 */
	private void elaboraRecordTabellare(String recordT, Map<String, String> posizione){


		int inizio = 101;
		int CODA_RECORD = 15;
		
		while(recordT.length() - CODA_RECORD > inizio){
            
			String codice = recordT.substring(inizio, inizio+6);
			inizio = inizio + 6;
			String valore = recordT.substring(inizio, inizio+11);
			inizio = inizio + 11;
			posizione.put(codice, valore.trim());
		
		} // fine while
		
	}
	
	
	
	/**
	 * All positions are 0-based and fixed, so the S record must be at least 1880 characters long
	 * or substring throws StringIndexOutOfBoundsException.
	 */
	private void elaboraRecordAnagrafico(String recordS, Map<String, String> posizione) throws IOException {
		
		String cf = recordS.substring(1, 17).trim();
		String codiceAttivita = recordS.substring(89, 95);
		String descrCodAtt="";
		String anno = recordS.substring(95, 99);
		
		
		
		String nome = recordS.substring(104, 134);
		String cognome = recordS.substring(134, 164);
		String denominazione = recordS.substring(164, 224);
		
		// Only the tax code is trimmed; name, surname and company name keep their padding unless
		// blank, in which case they become "-", and DescrCodAtt is always an empty string.
		if (nome.trim().length() == 0)
			nome = "-";
		if (cognome.trim().length() == 0)
		    cognome = "-";
		if (denominazione.trim().length() ==0)
		    denominazione = "-";
		
		posizione.put("CodiceFiscale", cf);
		posizione.put("CodiceAttivita", codiceAttivita);
		posizione.put("DescrCodAtt", descrCodAtt);
		posizione.put("Cognome", cognome);
		posizione.put("Nome", nome);
		posizione.put("Denominazione", denominazione);
		
		
		String flagOmocodiceAsseverazione = recordS.substring(280, 281);
	    String cfAsseverazione = recordS.substring(73, 89);

	    
	    String flagOmocodiceAttestazione = recordS.substring(1768, 1769);
	    String cfAttestazione = recordS.substring(1769, 1785);
	    
	    
	    // Blank codes become "-" before both the named keys and the Y keys are filled, so each
	    // code is stored identically under two keys; the omocode flags are stored as read.
	    if (cfAsseverazione.trim().equals(""))
	    	cfAsseverazione = "-";
	    
	    if (cfAttestazione.trim().equals(""))
	    	cfAttestazione = "-";
	    
	    
	    posizione.put("CodiceFiscaleCAF", cfAsseverazione);
	    posizione.put("OmocodiceCAF", flagOmocodiceAsseverazione);
	    
	    posizione.put("CodiceFiscaleCAF2", cfAttestazione);
	    posizione.put("OmocodiceCAF2", flagOmocodiceAttestazione);
	    
	    
	    posizione.put("Y00201", flagOmocodiceAsseverazione);
		posizione.put("Y00301", cfAsseverazione);
		posizione.put("Y00401", flagOmocodiceAttestazione);
	    posizione.put("Y00501", cfAttestazione);
		
		
		// Study codes are 5 characters and amounts 11, all stored untrimmed; the first study code
		// also selects the extra fields below.
		String codStudio1 = recordS.substring(1763, 1768);
		String flagInizioCessazione = recordS.substring(1785, 1786);
		String mesiAttivitaPeriodoImposta = recordS.substring(1786, 1788);
		String codStudio1Ricavi = recordS.substring(1788, 1799);
		String codStudio2 = recordS.substring(1799, 1804);
		String codStudio2Ricavi = recordS.substring(1804, 1815);
		String codStudio3 = recordS.substring(1815, 1820);
		String codStudio3Ricavi = recordS.substring(1820, 1831);
		String codStudio4 = recordS.substring(1831, 1836);
		String codStudio4Ricavi = recordS.substring(1836, 1847);
		
		String ricaviAltreAttivitaStudi = recordS.substring(1847, 1858);
		String ricaviAltreAttivitaNoStudi = recordS.substring(1858, 1869);
		String ricaviDaAggi = recordS.substring(1869, 1880);
		
		posizione.put("Y03801", codStudio1);
		posizione.put("Y01901", flagInizioCessazione);
		posizione.put("Y02001", mesiAttivitaPeriodoImposta);
		posizione.put("Y02201", codStudio1Ricavi);
		posizione.put("Y02301", codStudio2);
		posizione.put("Y02401", codStudio2Ricavi);
		posizione.put("Y02501", codStudio3);
		posizione.put("Y02601", codStudio3Ricavi);
		posizione.put("Y02701", codStudio4);
		posizione.put("Y02801", codStudio4Ricavi);
		
		posizione.put("Y02901", ricaviAltreAttivitaStudi);
		posizione.put("Y03001", ricaviAltreAttivitaNoStudi);
		posizione.put("Y03101", ricaviDaAggi);

				
		
		
		//trovo quali campi aggiuntivi trattare:
		AnagSpecifico ulterioriCampiAnagSpecifici = null;
		// Only years 2012, 2013 and 2014 have an extra layout; any other year adds no further
		// keys.
		if (anno.equals("2012"))
			ulterioriCampiAnagSpecifici = new StudiGerico2012AnagSpecifico();
		else if (anno.equals("2013"))
			ulterioriCampiAnagSpecifici = new StudiGerico2013AnagSpecifico();
		else if (anno.equals("2014"))
		    ulterioriCampiAnagSpecifici = new StudiGerico2014AnagSpecifico();
		
		if (ulterioriCampiAnagSpecifici != null){
			List<CampoDettaglioAnag> campiAnagraficoSpecificiStudio = ulterioriCampiAnagSpecifici.getListaCampiDettaglio(codStudio1);
		    
		    if (campiAnagraficoSpecificiStudio != null){
		    	
		    	for (CampoDettaglioAnag campoDettaglioAnag:campiAnagraficoSpecificiStudio) {
		    		// Layout bytes are 1-based and inclusive, hence the -1 on the start only:
		    		// bytes 10 to 15 become substring(9, 15), six characters. These values are
		    		// untrimmed and may replace keys set above.
		    		int byteIniz = campoDettaglioAnag.getByteIniziale() - 1;
		    		int byteFin = campoDettaglioAnag.getByteFinale();
		    		String campoY = campoDettaglioAnag.getCodiceCampo();
		    		String valore = recordS.substring(byteIniz, byteFin);
		    		posizione.put(campoY, valore);
		    	}
		    	
		    }
		}
		
		
	}

	


	
	/**
	 * Everything from index 101 up to the 15-character tail goes, untrimmed, under H00101: with
	 * length 200 that is indexes 101 to 184, 84 characters, and a record shorter than 116 makes
	 * substring throw.
	 */
	private void elaboraRecordsX(String recordsX, Map<String, String> posizione) {

		int inizio = 101;
		int CODA_RECORD = 15;
		
        StringBuilder H00101 = new StringBuilder();
        H00101.append(recordsX.substring(inizio, recordsX.length() - CODA_RECORD));
	    posizione.put("H00101", H00101.toString());
		
	}
	
	
	/**
	 * Returns the list itself, so changes made by the caller are seen by this object.
	 */
	public List<DatiStudioDaStampare> getListaDatiRicavatiDaFornitura(){
		return listaStudiDaStampare;
	}
	
	
}
