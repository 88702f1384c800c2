/*
 * Works out which territoriality types apply to one study for a year and income type, and keeps
 * them in a vector for retrieval or printing. The file names listed in the mapping become
 * TipologiaTerritorialita objects numbered by 1-based position; each one loaded as clusterizzata
 * is then resolved against the study's data keys into a specific, weighted or plain type. A crisis
 * type is appended when the crisis map lists the study. getVTipologiaTerritorialitaApplicataStudio
 * must run before stampaConsoleTipologieApplicate, which reads the vector it fills.
 */
package zallavo.IDPC.v2.pdf.risorse.territorialita;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;
import zallavo.IDPC.v2.pdf.risorse.territorialita.res.MappaturaTerritorialitaReader;
import zallavo.IDPC.v2.pdf.risorse.territorialita.res.TerritorialitaCrisiMapBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;

import javax.xml.bind.JAXBException;

public class TerritorialitaSvc {

		Map<String, String> mapDati = null;
		/**
		 * Replaced by a new vector on every call to crea and null until the first one.
		 */
		Vector<TipologiaTerritorialita> vTipologiaTerritorialitaApplicataStudio;
	
		private void crea(String anno, String codiceStudio, Map<String, String> map, String tipoReddito) 
				throws JAXBException, IOException, Exception {
			
			TipologiaTerritorialitaBuilder descterObj = new TipologiaTerritorialitaBuilder(anno);
			
			MappaturaTerritorialitaReader mappaturaTerritorialitaReader = new MappaturaTerritorialitaReader();
			
			Vector<String> nomiFileTerritorialitaPrevisteSuXml = 
					mappaturaTerritorialitaReader.getNomiFileRiferimento(codiceStudio, anno, tipoReddito);
		 	
			this.vTipologiaTerritorialitaApplicataStudio = new  Vector<TipologiaTerritorialita>();
			// Incremented before use, so the first file gets position 1, which then feeds the KTP
			// code building below.
			int indexTerrNellElenco = 0;
			for (String nomeFileTerritorialita: nomiFileTerritorialitaPrevisteSuXml){
				
				indexTerrNellElenco++;
				
				TipologiaTerritorialita tipologiaApplicabile = 
						descterObj.getTipologiaTerritorialitaObj(nomeFileTerritorialita);
				
				
				
				tipologiaApplicabile.setPosizioneInElencoMappatura(indexTerrNellElenco);
				
				
				
				// Only types loaded as clusterizzata are re-examined; the others are added
				// unchanged.
				if (tipologiaApplicabile.getTipo() == TipologiaTerritorialita.TipoTerritorialita.clusterizzata){
										
					//Controllo se sono presenti campi KTGENE, KTS001, KTS002 che indicano una situazione di territorialita
				    // clusterizzata specifica
					
					boolean foundKtSpecifica = map.containsKey("KTGENE") || map.containsKey("KTS001") || map.containsKey("KTS002");
					
					// Any of the three KT keys makes the type specific; otherwise KTP codes built
					// from cluster count and list position choose weighted when at least one is
					// present, plain when none is.
					if (!foundKtSpecifica){
					
					    //Se la territorialita' è clusterizzata allora è necessario verificare quale tra i possibili cluster è corretto
						
						//Creo i codici KTP (con il numero del cluster territoriale)
						
						
						Utility util = new Utility();
						Vector<String> codiciKTP_v = util.creaCodiciCampoKTP(tipologiaApplicabile.getNumeroCluster(), 
								                  tipologiaApplicabile.getPosizioneInElencoMappatura());
						//Verifico se almeno uno dei codici KTP è presente in mappa
						
						
					    boolean almenoUnCodiceKtpPresente = util.neContieneAlmenoUno(codiciKTP_v, map);
						
					    if (almenoUnCodiceKtpPresente){
					    	tipologiaApplicabile.setTipo(TipologiaTerritorialita.TipoTerritorialita.clusterizzata);
					    	tipologiaApplicabile.setTipoClusterizzazione(TipologiaTerritorialita.TipoTerritorialita_Clusterizzata.ponderata);
					    }else{
					    	//Territorialita' clusterizzata senza una chiara indicazione dei parametri di clusterizzazione
					    	//La tratto come semplice 
					    	tipologiaApplicabile.setTipo(TipologiaTerritorialita.TipoTerritorialita.semplice);
					    }
						
					      
				     } else{
				    	 tipologiaApplicabile.setTipo(TipologiaTerritorialita.TipoTerritorialita.clusterizzata);
				    	 tipologiaApplicabile.setTipoClusterizzazione(TipologiaTerritorialita.TipoTerritorialita_Clusterizzata.specifica);
				     }
					
				 }
				
				vTipologiaTerritorialitaApplicataStudio.addElement(tipologiaApplicabile);
			}
			
			
			//Territorialita' di crisi:
			
			Map<String, TerritorialitaCrisiMapBuilder.SpecificaStudio> myMap =  new
					  TerritorialitaCrisiMapBuilder(anno, codiceStudio, tipoReddito).getMap();
			
			
			// The crisis map may be null or lack the study, in which case no crisis entry is
			// added.
			if ((myMap != null) && (myMap.containsKey(codiceStudio))){
				
				TerritorialitaCrisiMapBuilder.SpecificaStudio specStudio = myMap.get(codiceStudio);
				String nomeFile = specStudio.getNomeFileRef();
				TipologiaTerritorialita tt = descterObj.getTipologiaTerritorialitaObj(nomeFile);
				// The copy carries over name, description, level and cluster count only; it starts
				// at position 1 with no cluster descriptions, and its type is then switched from
				// the constructor's clusterizzata to crisi.
				TipologiaTerritorialita ttCrisi = new TipologiaTerritorialita(tt.getNomeFileRiferimentoMnemonico(),
                                 tt.getDescrizione(),
                                 tt.getLivelloTerritorialita(),
                                 tt.getNumeroCluster()
                                 );
				ttCrisi.setTipo(TipologiaTerritorialita.TipoTerritorialita.crisi);
				
				vTipologiaTerritorialitaApplicataStudio.add(ttCrisi);
				
			}
			
			
		}
		
		/**
		 * Runs crea on each call and returns the newly built vector; a vector returned by an
		 * earlier call is not changed afterwards.
		 */
		public Vector<TipologiaTerritorialita> getVTipologiaTerritorialitaApplicataStudio(Map<String, String> dati, String anno, 
				                                       String codiceStudio, String tipoReddito) 
				                                       throws JAXBException, IOException, Exception {
			
			this.crea(anno, codiceStudio, dati, tipoReddito);
			return vTipologiaTerritorialitaApplicataStudio;
		}
		
		/**
		 * Consults the mapping only for year 2015; every other year returns false without reading
		 * it.
		 */
		public boolean loStudioHaTerritorialita(String codiceStudio, String anno, String tipoReddito) throws JAXBException, IOException{
		  
			
			boolean test = false;
			
			if (anno.equals("2015")){
				MappaturaTerritorialitaReader mappaturaReader = new MappaturaTerritorialitaReader();
				test = mappaturaReader.isFilePresente(codiceStudio, anno, tipoReddito);
			}
			
			return test;
		
		}

		/**
		 * Throws NullPointerException if called before any vector has been built.
		 */
		public void stampaConsoleTipologieApplicate(){
			
			for (TipologiaTerritorialita tt : vTipologiaTerritorialitaApplicataStudio) {
				System.out.println("-----");
				System.out.print("LivelloTerritorialita" + tt.getLivelloTerritorialita() + ", ");
				System.out.print("getNomeFileRiferimentoMnemonico" + tt.getNomeFileRiferimentoMnemonico() + ", ");
				System.out.print("getDescrizione: " + tt.getDescrizione() + ", ");
				System.out.print("NumeroCluster" + tt.getNumeroCluster() + ", ");
				System.out.println("getTipo" + tt.getTipo());
			}
			
		}
}
