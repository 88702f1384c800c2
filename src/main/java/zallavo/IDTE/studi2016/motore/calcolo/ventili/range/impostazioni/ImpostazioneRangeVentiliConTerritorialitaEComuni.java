package zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni;

public class ImpostazioneRangeVentiliConTerritorialitaEComuni {
	private String fileTerritorialita;
	private String codiceCampoComune;
	private String[] campiRichiesti;
	private boolean anagrafica;
	private boolean provincia;
	/** crete un posto dove definisco quali informazioni debbono essere usate per il calcolo del range di impostazione*/
	public ImpostazioneRangeVentiliConTerritorialitaEComuni(String fileTerritorialita, String codiceCampoComune, String[] campiRichiesti, boolean anagrafica, boolean provincia){
		 this.fileTerritorialita = fileTerritorialita;
		 this.codiceCampoComune = codiceCampoComune;
		 this.campiRichiesti = campiRichiesti;
		 this.anagrafica = anagrafica;
		 this.provincia = provincia;
	 }
	/**
	 * @return the fileTerritorialita
	 */
	public String getFileTerritorialita() {
		return fileTerritorialita;
	}
	/**
	 * @return the codiceCampoComune
	 */
	public String getCodiceCampoComune() {
		return codiceCampoComune;
	}
	/**
	 * @return the campiRichiesti
	 */
	public String[] getCampiRichiesti() {
		return campiRichiesti;
	}
	/**
	 * @return the anagrafica
	 */
	public boolean isAnagrafica() {
		return anagrafica;
	}
	/**
	 * @return the provincia
	 */
	public boolean isProvincia() {
		return provincia;
	}

	 
	 
}
