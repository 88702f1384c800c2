/*
 * Holds one territoriality type: its reference file name, description and, for clustered types,
 * level and cluster count, plus its kind, clustering variant, weighted cluster descriptions and
 * 1-based position in the mapping list. TerritorialitaSvc sets kind, variant and position after
 * creation.
 */
package zallavo.IDPC.v2.pdf.risorse.territorialita;

import java.util.Vector;

public class TipologiaTerritorialita {

	 //Campi comuni a tutte le territitorialità:
	 private String nomeFileRiferimentoMnemonico;
	 private String descrizione;
	 
	 //Campi territorialita' clusterizzata:
	 private String livelloTerritorialita;
	 private String numeroCluster; 
 
	 
	 public enum TipoTerritorialita {clusterizzata, semplice, crisi}
	
	 public enum TipoTerritorialita_Clusterizzata{ponderata, specifica}
	 
	 /**
	  * A default only: the four-argument constructor overrides it with clusterizzata, the
	  * two-argument one with semplice.
	  */
	 private TipoTerritorialita tipo = TipoTerritorialita.semplice;
	 
	 /**
	  * Stays null unless set; TerritorialitaSvc sets it only inside its clusterizzata branches.
	  */
	 private TipoTerritorialita_Clusterizzata tipoClusterizzazione  = null;
	 
	 private Vector<String> descrizioniClusterTerritorialePonderato = new Vector<String>();
	 
	 /**
	  * 1-based; objects whose position is never set, such as crisis entries, keep 1.
	  */
	 private int posizioneInElencoMappatura = 1;
	 
	 
	 
	 
	 
	 public TipologiaTerritorialita(String nomeFileRiferimentoMnemonico_P, String descrizione_P, String livelloTerritorialita_P,  
			 String numeroCluster_P) {
		 
		 this.setNomeFileRiferimentoMnemonico(nomeFileRiferimentoMnemonico_P);
		 this.descrizione 			 = descrizione_P;
		 this.livelloTerritorialita  = livelloTerritorialita_P;
		 this.numeroCluster          = numeroCluster_P;
		 this.tipo = TipologiaTerritorialita.TipoTerritorialita.clusterizzata;

		 
	 }
	 
	 
	 public TipologiaTerritorialita(String nomeFileRiferimentoMnemonico_P, String descrizione_P) {
		 
		 this.setNomeFileRiferimentoMnemonico(nomeFileRiferimentoMnemonico_P);
		 this.descrizione 			 = descrizione_P;
		 this.tipo = TipologiaTerritorialita.TipoTerritorialita.semplice;

	 }
	 
	 
	 public void addDescrizioniClusterTerritoriale(String descCluster){
		 this.descrizioniClusterTerritorialePonderato.addElement(descCluster);
	 }
	 
	 private void setNomeFileRiferimentoMnemonico(String s){
		 this.nomeFileRiferimentoMnemonico = pulisciNomeFile(s);
	 }

	 public String getNomeFileRiferimentoMnemonico() {
		return nomeFileRiferimentoMnemonico;
	}
	 public String getDescrizione() {
		 return descrizione;
	 }
	 public String getLivelloTerritorialita() {
		return livelloTerritorialita;
	}
	public String getNumeroCluster() {
		return numeroCluster;
	}
	
	public TipoTerritorialita getTipo() {
		return this.tipo;
	}
	public Vector<String> getDescrizioniClusterTerritorialePonderato() {
		return descrizioniClusterTerritorialePonderato;
	}
	 
	
	 
	 /**
	  * Removes a single leading dash: "-ABC" becomes "ABC", while "--ABC" becomes "-ABC".
	  */
	 private String pulisciNomeFile(String nomeFile){
		 
		 String s = nomeFile.startsWith("-") ? nomeFile.substring(1) : nomeFile;
		 return s;
	 }



	/**
	 * Zero-based index into the descriptions vector; an index at or past its size throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getDescrizioneClusterTerritorialePonderatoAt(int cluster) {
		return descrizioniClusterTerritorialePonderato.get(cluster);
	}



	public void setTipo(TipoTerritorialita tipologia) {
		this.tipo = tipologia;
		
		
	}


	public TipoTerritorialita_Clusterizzata getTipoClusterizzazione() {
		return tipoClusterizzazione;
	}


	public void setTipoClusterizzazione(
			TipoTerritorialita_Clusterizzata tipoClusterizzazione) {
		this.tipoClusterizzazione = tipoClusterizzazione;
	}


	public void setPosizioneInElencoMappatura(int posizione) {
		this.posizioneInElencoMappatura = posizione;
	}


	/**
	 * Returned as decimal text, so position 3 comes back as "3".
	 */
	public String getPosizioneInElencoMappatura() {
		return Integer.toString(this.posizioneInElencoMappatura);
	}
	
	
}
