package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Indice con valore e soglia della condizione sulle rimanenze finali (RF).
 */
public interface ICondizioneRimanenzeFinali {
	void setValoreRF(double valoreRF);
	void setSogliaRF(double sogliaRF);
}
