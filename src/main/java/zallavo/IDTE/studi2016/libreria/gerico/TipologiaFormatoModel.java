package zallavo.IDTE.studi2016.libreria.gerico;

/**
 * @Category Model
 * 
 * Enum che contiene i tipi dei campi di un modello.
 * 
 * <br>
 * 
 */
public enum TipologiaFormatoModel{
	 Alfanumerico,
	 
	 AlfanumericoSingolaLinea,
	 
	 CAP,
	 
	 Casella,
	 
	 CodiceAttivita,
	 
	 CodiceCatastale,
	 
	 CodiceFiscale, 
	 
	 CodiceStudio, 
	 
	 Decimale, 
	 
	 Importo,
	 
	 ImportoSegno,
	 
	 Lista,
	 
	 Numerico,
	 
	 Percentuale,
	 
	 Provincia,
	 
	 UpperCaseLettersModel
}
