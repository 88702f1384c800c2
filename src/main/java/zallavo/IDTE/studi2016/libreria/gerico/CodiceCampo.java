/*
 * Binds each field identifier to the field-code string it carries, which getCodice returns.
 */
package zallavo.IDTE.studi2016.libreria.gerico;

public enum CodiceCampo {
	ANNO_ALBO_N("AnnoIscriz"),
	INIZ_ATTIVITA("InizioCessazione"),
	MESI_ATTIVITA("MesiAttPerImp"),
	INIZIO_ANNO_N("AnnoInizioAtt"),
	INTERR_ANNO_N("AnnoInter");
	
	private String codiceGerico;
	
	CodiceCampo (String id) {
		codiceGerico = id;
	}
	
	public String getCodice() {
		return codiceGerico;
	}

}
