package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio che dichiara i campi delle esistenze e rimanenze di prodotti finiti e in corso di lavorazione.
 */
public interface IStudioConEsistenzeRimanenzeProdotti {
	String getCampoEsistenzeInizialiRelativeProdottiFiniti();
	String getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
	String getCampoRimanenzeFinaliRelativeProdottiFiniti();
	String getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
}
