/*
 * Enumerates the applications, each with a lowercase name string, and converts NomeType values
 * from the XML controls model into the matching constant.
 */
package zallavo.IDTE.studi2016.libreria.gerico;

import zallavo.IDTE.studi2016.libreria.xml.controlli.NomeType;

public enum Applicazioni {
	GERICO("gerico"),
	GERICOINVISIBILE("gericoinvisibile"),
	GERICOW("gericow"),
	TELEMATICOGERICO("telematicogerico"),
	PARAMETRI("parametri");
	
	private String nome;

	Applicazioni(String nomeApplicazione){
		this.nome = nomeApplicazione;
	}
	
	public String getNome() {
		return nome;
	}	
	
	/**
	 * Maps each NomeType constant to the constant of the same name. Any NomeType value without a
	 * case here throws IllegalArgumentException, so a new NomeType value needs a case added here.
	 * A null argument makes the switch throw NullPointerException.
	 */
	public static Applicazioni impostaNome(NomeType nomeType) throws IllegalArgumentException{
		switch (nomeType) {
			case GERICO:
				return Applicazioni.GERICO;
				
			case GERICOINVISIBILE:
				return Applicazioni.GERICOINVISIBILE;
				
			case GERICOW:
				return Applicazioni.GERICOW;
				
			case TELEMATICOGERICO:
				return Applicazioni.TELEMATICOGERICO;
				
			case PARAMETRI:
				return Applicazioni.PARAMETRI;
		
			default:
				throw new IllegalArgumentException();
		}
	}
	
	

}
